/*
 * Sends analytics events through the shared SensorsDataAPI instance. Each method fills a fresh
 * JSONObject from its arguments plus any fixed values, then calls track with one event name. A
 * JSONException from put is printed and the event is not sent, because track sits in the same try.
 * Several methods share an event name and differ only in the properties they attach.
 */
package app.util;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.teltevex.vep.bean.AliyunVideoListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    /**
     * mkt_page is fixed to 首页, so every marketing click reports that page; the three arguments go
     * under keys of the same names.
     */
    public static void trackMarketingClick(String mkt_type, String mkt_name, String mkt_location) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("mkt_page", "首页");
            properties.put("mkt_type", mkt_type);
            properties.put("mkt_name", mkt_name);
            properties.put("mkt_location", mkt_location);
            SensorsDataAPI.sharedInstance().track("mkt_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a login page display with the caller's reason as its only property.
     */
    public static void trackLoginPageShow(String show_reason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("show_reason", show_reason);
            SensorsDataAPI.sharedInstance().track("login_page_show", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes no arguments; contact_type is always 在线咨询.
     */
    public static void trackContact() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("contact_type", "在线咨询");
            SensorsDataAPI.sharedInstance().track("contact", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends popup_show with only title, page title and content. trackPopupActivityShow uses the
     * same event name with template and activity fields added.
     */
    public static void trackPopupShow(String popup_title, String popup_page_title, String popup_content) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("popup_title", popup_title);
            properties.put("popup_page_title", popup_page_title);
            properties.put("popup_content", popup_content);
            SensorsDataAPI.sharedInstance().track("popup_show", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends popup_btn_click with the popup titles and the clicked element's type and name.
     * trackPopupActivityButtonClick reuses this event name.
     */
    public static void trackPopupButtonClick(String popup_title, String popup_page_title, String popup_element_type, String popup_element_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("popup_title", popup_title);
            properties.put("popup_page_title", popup_page_title);
            properties.put("popup_element_type", popup_element_type);
            properties.put("popup_element_name", popup_element_name);
            SensorsDataAPI.sharedInstance().track("popup_btn_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same popup_show event as trackPopupShow, extended with template type, activity id and
     * activity name, so both kinds of popup report under one event.
     */
    public static void trackPopupActivityShow(String popup_title, String popup_page_title, String popup_template_type,
                                              String popup_activityid, String popup_activityname, String popup_content) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("popup_title", popup_title);
            properties.put("popup_page_title", popup_page_title);
            properties.put("popup_template_type", popup_template_type);
            properties.put("popup_activityid", popup_activityid);

            properties.put("popup_activityname", popup_activityname);
            properties.put("popup_content", popup_content);
            SensorsDataAPI.sharedInstance().track("popup_show", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same popup_btn_click event as trackPopupButtonClick, extended with template type, activity
     * id and activity name.
     */
    public static void trackPopupActivityButtonClick(String popup_title, String popup_page_title, String popup_template_type,
                                                     String popup_activityid, String popup_activityname,
                                                     String popup_element_type, String popup_element_name
    ) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("popup_title", popup_title);
            properties.put("popup_page_title", popup_page_title);
            properties.put("popup_template_type", popup_template_type);
            properties.put("popup_activityid", popup_activityid);
            properties.put("popup_activityname", popup_activityname);

            properties.put("popup_element_type", popup_element_type);
            properties.put("popup_element_name", popup_element_name);
            SensorsDataAPI.sharedInstance().track("popup_btn_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a push notification click with each argument under the key of the same name.
     * org.json drops a key whose value is null, so a null argument is omitted from the event.
     */
    public static void trackAppPushClick(String pushid, String push_title, String push_msg_link, String push_type, String push_content) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pushid", pushid);
            properties.put("push_title", push_title);
            properties.put("push_msg_link", push_msg_link);
            properties.put("push_type", push_type);
            properties.put("push_content", push_content);
            SensorsDataAPI.sharedInstance().track("app_push_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * register_type is always "App".
     */
    public static void trackRegisterSuccess() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("register_type", "App");
            SensorsDataAPI.sharedInstance().track("register_success", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a marketing page share with the share channel and source.
     */
    public static void trackMarketingShare(String share_type, String mkt_source) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("share_type", share_type);
            properties.put("mkt_source", mkt_source);
            SensorsDataAPI.sharedInstance().track("mkt_page_share", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the video item directly, so it must be non-null; only JSONException is caught. The
     * title goes to video_content, the branch id to aff_institution_id and the creator name to
     * aff_institution_name. channel_type is fixed to 详情页.
     */
    public static void trackVideoLike(String button_status, AliyunVideoListBean.VideoDataBean.VideoListBean videoItem) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("video_id", videoItem.getId());
            properties.put("author_id", videoItem.getAuthor_id());

            properties.put("nickname", videoItem.getNickname());
            properties.put("video_content", videoItem.getTitle());
            properties.put("video_duration", videoItem.getDuration());

            properties.put("button_status", button_status);
            properties.put("aff_institution_id", videoItem.getBranchId());
            properties.put("aff_institution_name", videoItem.getCreateUserName());
            properties.put("channel_type", "详情页");
            SensorsDataAPI.sharedInstance().track("video_like", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same video fields as trackVideoLike, with share_type in place of button_status
     * and no channel_type.
     */
    public static void trackVideoShare(String share_type, AliyunVideoListBean.VideoDataBean.VideoListBean videoItem) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("video_id", videoItem.getId());
            properties.put("author_id", videoItem.getAuthor_id());

            properties.put("nickname", videoItem.getNickname());
            properties.put("video_content", videoItem.getTitle());
            properties.put("video_duration", videoItem.getDuration());

            properties.put("share_type", share_type);
            properties.put("aff_institution_id", videoItem.getBranchId());
            properties.put("aff_institution_name", videoItem.getCreateUserName());
            SensorsDataAPI.sharedInstance().track("video_share", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
