/*
 * Gives the app one shared object with a method for each server endpoint it calls. Each method
 * adds a service path, puts its arguments into the query string, a map or a prebuilt body, and
 * passes path, data and callback to a static network helper. The methods return nothing, so every
 * result arrives only through the callback the caller supplies. Apart from the singleton reference
 * the class holds no state, so calls can come in any order and a repeated call simply sends the
 * request again. Fixed page sizes and type flags are written into the paths here, so callers pass
 * only page numbers, ids and filter maps.
 */
package app.api;

import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.api.NetUtil2;
import com.teltevex.vep.bean.AllLearnedDataBean;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.BoutiqueItemBean;
import com.teltevex.vep.bean.BranchApplyRecordBean;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.CourseEvaluationInfo;
import com.teltevex.vep.bean.CourseGoodsDetailBean;
import com.teltevex.vep.bean.CourseInfoBean;
import com.teltevex.vep.bean.CourseItemInfo;
import com.teltevex.vep.bean.CourseListBean;
import com.teltevex.vep.bean.CourseQuickLearnBean;
import com.teltevex.vep.bean.FollowListBean;
import com.teltevex.vep.bean.GetBranchInfoBean;
import com.teltevex.vep.bean.GetMoreCouponBean;
import com.teltevex.vep.bean.GetPlayAuthBean;
import com.teltevex.vep.bean.GetRecentPlayCourseBean;
import com.teltevex.vep.bean.GetSSidBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.GetScormBean;
import com.teltevex.vep.bean.GetUserISPopups;
import com.teltevex.vep.bean.GetUserPopups;
import com.teltevex.vep.bean.GoodsCategoryBean;
import com.teltevex.vep.bean.GuildBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeBannerBean;
import com.teltevex.vep.bean.HomeByConditionBean;
import com.teltevex.vep.bean.HomeElaborateCourseBean;
import com.teltevex.vep.bean.HomeJobRecruitmentBean;
import com.teltevex.vep.bean.HomeLastBean;
import com.teltevex.vep.bean.HomePopularityRankingBean;
import com.teltevex.vep.bean.HomeProfessionalCourseBean;
import com.teltevex.vep.bean.HomeQualityCourseBean;
import com.teltevex.vep.bean.HomeRecommendRankingBean;
import com.teltevex.vep.bean.HomeShortVideoBean;
import com.teltevex.vep.bean.IdcardDiscernBean;
import com.teltevex.vep.bean.LiveBean;
import com.teltevex.vep.bean.MessageBean;
import com.teltevex.vep.bean.MessageListBean;
import com.teltevex.vep.bean.MyCertificatesBean;
import com.teltevex.vep.bean.MyExamBean;
import com.teltevex.vep.bean.PosterseneratorBean;
import com.teltevex.vep.bean.ResTokenInfo;
import com.teltevex.vep.bean.ResourcePlayAuth;
import com.teltevex.vep.bean.StartPageBean;
import com.teltevex.vep.bean.StsTokenBean;
import com.teltevex.vep.bean.StudyCollegesBean;
import com.teltevex.vep.bean.TagListBean;
import com.teltevex.vep.bean.TalentBannerBean;
import com.teltevex.vep.bean.TalentRecruitBean;
import com.teltevex.vep.bean.TalentRecruitPartBean;
import com.teltevex.vep.bean.TaskRuleBean;
import com.teltevex.vep.bean.TrainingTaskBean;
import com.teltevex.vep.bean.UploadVideoBean;
import com.teltevex.vep.bean.UserInfoBean;
import com.teltevex.vep.bean.UserTagsBean;
import com.teltevex.vep.bean.VersionInfoBean;
import com.teltevex.vep.bean.VivoBehaviorUploadBeans;

import app.net.ResponseCallback;

import g.b.b.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton with one method per server endpoint. Each method builds a relative path, appends query
 * values exactly as given with no encoding (except the nickname, which is URL-encoded), and
 * hands the path, parameters and callback to NetUtil
 * (one call goes to NetUtil2). A null String or Integer concatenated into a path becomes the text
 * "null": getCourseInfo("7", null, "2") asks for taskId=null.
 */
public class ApiService {
    /**
     * Holds the shared object; it is public and not final, so any code that assigns it changes
     * what getInstance returns from then on.
     */
    public static ApiService instance;

    /**
     * Creates the object lazily on the first call and returns that same object on later calls, as
     * long as the field has not been changed elsewhere.
     */
    public static ApiService getInstance() {
        return instance == null ? instance = new ApiService() : instance;
    }

    public void getScormInfo(int resourceId, ResponseCallback<BaseBean<GetScormBean>> responseCallback) {
        // The int id is concatenated as decimal text, so resourceId 42 produces "?resId=42"; a
        // negative id is sent with its minus sign.
        NetUtil.getRequest(ApiUrls.scormInfoUrl + "?resId=" + resourceId, null, responseCallback);
    }

    public void getCourseInfo(String courseId, String taskId, String taskType, ResponseCallback<BaseBean<CourseInfoBean>> responseCallback) {
        // The three values go in the fixed order courseId, taskId, taskType; getCourseInfo("7",
        // "3", "2") asks for "?courseId=7&taskId=3&taskType=2".
        NetUtil.getRequest(ApiUrls.findCourseInfoUrl + "?courseId=" + courseId + "&taskId=" + taskId + "&taskType=" + taskType, null, responseCallback);
    }

    public void reportCoursePlay(int courseId, int taskId, String taskType, String courseItemId, int cur, int max, ResponseCallback<BaseBean> responseCallback) {
        // Every value in the JSON map is a String, so the int arguments are turned into text with
        // String.valueOf before they are put in.
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("taskId", String.valueOf(taskId));
        // courseItemId is put in exactly as the caller passed it, while the other ids arrive as
        // ints and are converted.
        map.put("courseItemId", courseItemId);
        map.put("cur", String.valueOf(cur));
        map.put("max", String.valueOf(max));
        map.put("taskType", taskType);
        // The polling interval is fixed at "5" here; reportLearningProgress posts to the same
        // saveLogUrl but takes the interval from its caller.
        map.put("pollingTime", "5");
        // Sends the map as a JSON body; the ordering of keys in a HashMap is not defined, so
        // nothing should depend on the order in which fields appear.
        NetUtil.postJsonMap(ApiUrls.saveLogUrl, map, responseCallback);
    }

    public void getResourcePlayAuth(int resourceId, ResponseCallback<BaseBean<ResourcePlayAuth>> resourcePlayAuthBaseBeanResponseCallback) {
        // Asks the resource service for a playback token; getPlayAuthToken below asks the course
        // service and returns the same ResourcePlayAuth type.
        NetUtil.getRequest("resource/v1/resAccessToken/getPlayAuthToken?resId=" + resourceId, null, resourcePlayAuthBaseBeanResponseCallback);
    }

    //获取播放倍速token
    public void getPlayAuthToken(Integer resourceId, ResponseCallback<BaseBean<ResourcePlayAuth>> resourcePlayAuthBaseBeanResponseCallback) {
        // Takes a boxed Integer, so a null id is sent as "resId=null" rather than failing while
        // the path is built.
        NetUtil.getRequest("course/v1/open/courseItem/getPlayAuthToken?resId=" + resourceId, null, resourcePlayAuthBaseBeanResponseCallback);
    }

    public void getCourseEvaluation(String courseId, ResponseCallback<BaseBean<CourseEvaluationInfo>> baseBeanResponseCallback) {
        // Only the course id is sent; the returned CourseEvaluationInfo is passed to the caller's
        // callback.
        NetUtil.getRequest(ApiUrls.getEvaluationInfoUrl + "?courseId=" + courseId, null, baseBeanResponseCallback);
    }


    public void getValidCourseItems(String taskId, int courseId, ResponseCallback<BaseBean<List<CourseItemInfo>>> listResponseCallback) {
        // The filter goes to getRequest as a map, with a null query string argument, instead of
        // being concatenated into the path the way most neighbouring GET methods do it.
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("courseId", String.valueOf(courseId));
        // taskType is fixed at "2" for this lookup, so the caller supplies only taskId and
        // courseId.
        map.put("taskType", "2");
        NetUtil.getRequest("course/v1/open/courseItem/getValidCourseItemInfo", map, listResponseCallback);
    }

    /**
     * Posts to the same log endpoint as reportCoursePlay but takes courseItemId as an int and the
     * polling interval from the caller.
     */
    public void reportLearningProgress(int courseId, int taskId, String taskType, int courseItemId, int cur, int max
            , int pollingTime, ResponseCallback<BaseBean> listResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("taskId", String.valueOf(taskId));
        map.put("courseItemId", String.valueOf(courseItemId));
        map.put("cur", String.valueOf(cur));
        // max is divided by 1000 with integer division before it is sent, while cur is sent
        // unchanged; max 125400 becomes "125" and max 999 becomes "0".
        map.put("max", String.valueOf(max / 1000));
        // Whatever interval the caller passes is sent as given; reportCoursePlay always sends "5".
        map.put("pollingTime", String.valueOf(pollingTime));
        map.put("taskType", taskType);
        NetUtil.postJsonMap(ApiUrls.saveLogUrl, map, listResponseCallback);
    }

    public void getQuickLearn(String taskId, String taskType, ResponseCallback<BaseBean<CourseQuickLearnBean>> baseBeanResponseCallback) {
        // taskId and taskType are concatenated as raw text into the quick-learn query.
        NetUtil.getRequest("course/v1/open/courseItem/quickLearn?taskId=" + taskId + "&taskType=" + taskType, null, baseBeanResponseCallback);
    }

    // 上报浏览时间
    public void reportLearningLength(int learningLength, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // The int is turned into text by concatenating it with an empty string; 90 is posted as
        // {"learningLength":"90"}.
        Map<String, String> map = new HashMap<>();
        map.put("learningLength", learningLength + "");
        NetUtil.postJsonMap(ApiUrls.timingNotifyUrl, map, baseBeanResponseCallback);
    }

    /**
     * 查询用户登录身份
     *
     * @param baseBeanResponseCallback
     */
    public void getLoginIdentity(ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // Takes no arguments; the identity comes back only through the callback.
        NetUtil.getRequest("usercenter/v1/user/findLoginIdentity", null, baseBeanResponseCallback);
    }

    //保存用户登录身份
    public void saveLoginIdentity(int loginIdentity, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // The identity is written with a GET request whose only argument is the int in the query
        // string.
        NetUtil.getRequest("usercenter/v1/user/saveLoginIdentity?loginIdentity=" + loginIdentity, null, baseBeanResponseCallback);
    }

    public void getDeviceToken(Map<String, String> params, String what, ResponseCallback<BaseBean> cb) {
        // The caller's map is the JSON body, and `what` is appended as the "type" query value, so
        // the same endpoint serves different token types.
        NetUtil.postJsonMap("c/v1/userDevice/getToken?type=" + what, params, cb);
    }

    /**
     * 判断用户是否为分公司管理员
     *
     * @param baseBeanResponseCallback
     */
    public void isBranchAdmin(ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // The domain query value is fixed in the path, so this call never varies with its
        // arguments.
        NetUtil.getRequest("usercenter/v1/administrator/isBranchAdmin?domain=\"\"", null, baseBeanResponseCallback);
    }

    /**
     * 获取订单版本
     *
     * @param key
     * @param callback
     */
    public void getOrderVersion(String key, ResponseCallback<BaseBean> callback) {
        // The key is appended as raw text after "key=".
        NetUtil.getRequest("mks/v1/order/getVersion?key=" + key, null, callback);
    }

    /**
     * 打开APP
     *
     * @param map
     * @param baseBeanResponseCallback
     */
    public void activateMember(Map<String, Object> map, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // Uses postJsonObject because the map's values are Objects, so numbers or nested values
        // can go into the body without first being turned into Strings.
        NetUtil.postJsonObject("marketing/v1/member/active", map, baseBeanResponseCallback);
    }

    public void uploadVivoBehavior(VivoBehaviorUploadBeans vivoBehaviorUploadBeans, String accessToken, ResponseCallback<BaseBean> callback) {
        // The token, the wall-clock time in milliseconds and the value of System.nanoTime are read
        // when the path is built, so each call carries a fresh timestamp and nonce; the bean is
        // passed to postMarketing as the body.
        NetUtil.postMarketing("openapi/v1/advertiser/behavior/upload?access_token=" + accessToken + "&timestamp=" + System.currentTimeMillis() + "&nonce=" + System.nanoTime(), vivoBehaviorUploadBeans, callback);
    }

    public void getAccessInfo(ResponseCallback<BaseBean> callback) {
        // The type flag is fixed at 0 in the path.
        NetUtil.getRequest("marketing-mix/v1/accessInfo/get?type=0", null, callback);
    }

    public void judgeCanApply(String phone, ResponseCallback<BaseBean> responseCallback) {
        // The phone value is appended to the query exactly as given.
        NetUtil.getRequest("usercenter/v1/branchApplyRecord/judgeIfCanApply?phone=" + phone, null, responseCallback);
    }

    /**
     * 上传图片使用类
     *
     * @param list
     * @param baseBeanResponseCallback
     */

    public void uploadLocalMedia(List<LocalMedia> list, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // The whole list of picked media is given to the helper in one call, and the callback
        // receives one BaseBean for the upload.
        NetUtil.uploadImages(list, baseBeanResponseCallback);
    }

    /**
     * 提交评分数据
     *
     * @param courseId
     * @param score
     * @param baseBeanResponseCallback
     */
    // 课程评价接口网络请求
    public void submitCourseScore(String courseId, String score, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // The same score string is posted under three separate keys, so all three rated aspects of
        // the course get identical values.
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("courseContentScore", score);
        map.put("trainEffectScore", score);
        map.put("trainMethodScore", score);
        // The map is posted as JSON to the evaluation endpoint, keyed by courseId.
        NetUtil.postJsonMap(ApiUrls.evaluateCourseUrl, map, baseBeanResponseCallback);
    }

    //获取成为会员列表
    public void getMemberClick(int type, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // The int type picks which list the server returns.
        NetUtil.getRequest("c/v1/talent/getMemberClick?type=" + type, null, baseBeanResponseCallback);
    }

    //获取开店认证列表
    public void getBranchTypeBySelf(ResponseCallback<BaseBean<Integer>> baseBeanResponseCallback) {
        // The result is a boxed Integer wrapped in BaseBean, delivered through the callback.
        NetUtil.getRequest("usercenter/v1/branchApplyRecord/findBranchTypeBySelf", null, baseBeanResponseCallback);
    }

    //查询当前用户是会员还是公司
    public void getBranchOrigin(String phone, ResponseCallback<BaseBean<Integer>> baseBeanResponseCallback) {
        // The argument is appended as the branchId query value exactly as given.
        NetUtil.getRequest("usercenter/v1/branchApplyRecord/findBranchOrigin?branchId=" + phone, null, baseBeanResponseCallback);
    }

    //查询门户站信息
    public void getBranchInformation(Integer branchId, Map<String, String> searchMap, ResponseCallback<BaseBean<GetBranchInfoBean>> informationByIdResponseCallback) {
        // The branch id travels in the query string while the caller's search map is the JSON
        // body; a null branchId is sent as "branchId=null".
        NetUtil.postJsonMap("cms/v1/information/getBranchInformationByBid?branchId=" + branchId, searchMap, informationByIdResponseCallback);
    }

    /**
     * 更新用户信息
     *
     * @param searchMap
     * @param baseBeanResponseCallback
     */

    public void updateUser(Map<String, String> searchMap, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // Sends the caller's whole map in one update; the updateNickname, updateBirthday and
        // updateGender methods below each send a single field in the query with no map.
        NetUtil.postRequest("usercenter/v1/user/updateUser", searchMap, baseBeanResponseCallback);
    }

    public void getSaasBranchDomain(String domainId, ResponseCallback<GetSaasBranchDomainBean> baseBeanResponseCallback) {
        // The id becomes a path segment, not a query value, so an id of "12" requests
        // ".../saasBranchDomain/12".
        NetUtil.getRequest("modular/admin/v1/saasBranchDomain/" + domainId, null, baseBeanResponseCallback);
    }

    // 修改用户昵称
    public void updateNickname(String nickname, ResponseCallback<BaseBean> callback) {
        // Uri.encode percent-encodes the nickname, so a space becomes "%20" and "&" becomes "%26",
        // and the name stays one query value.
        NetUtil.postRequest("usercenter/v1/user/updateUser?nickname=" + Uri.encode(nickname), null, callback);
    }

    // 修改用户生日
    public void updateBirthday(String birthday, ResponseCallback<BaseBean> callback) {
        // The birthday text is appended as given, so its format must be whatever the server
        // accepts.
        NetUtil.postRequest("usercenter/v1/user/updateUser?birthday=" + birthday, null, callback);
    }

    // 修改用户性别
    public void updateGender(int gender, ResponseCallback<BaseBean> callback) {
        // The int gender is sent as decimal text in the query.
        NetUtil.postRequest("usercenter/v1/user/updateUser?gender=" + gender, null, callback);
    }

    // 查找个人信息
    public void getUserInfo(ResponseCallback<BaseBean<UserInfoBean>> callback) {
        // Takes no arguments; the profile comes back as UserInfoBean through the callback.
        NetUtil.getRequest("usercenter/v1/user/getUserInfo", null, callback);
    }

    // 查询系统配置信息
    public void getConfiguration(String key, ResponseCallback<BaseBean<GetSSidBean>> callback) {
        // The configuration key becomes the last path segment, as in getSaasBranchDomain.
        NetUtil.getRequest("modular/admin/v1/configurations/" + key, null, callback);
    }

    //身份证识别
    public void discernIdcard(Map<String, String> searchMap, ResponseCallback<BaseBean<IdcardDiscernBean>> idcardDiscernBeanResponseCallback) {
        // Posts the caller's map as JSON to the recognition endpoint; verifyIdcardAffirm below
        // posts to a sibling endpoint and returns the same bean type.
        NetUtil.postJsonMap("monitor/v1/ai/oauth/idcardDiscern", searchMap, idcardDiscernBeanResponseCallback);
    }


    public void verifyIdcardAffirm(Map<String, String> searchMap, ResponseCallback<BaseBean<IdcardDiscernBean>> idcardDiscernBeanResponseCallback) {
        // Takes the same kind of map and returns the same IdcardDiscernBean as discernIdcard, so
        // callers can decode both replies the same way.
        NetUtil.postJsonMap("monitor/v1/ai/oauth/idcardAffirm", searchMap, idcardDiscernBeanResponseCallback);
    }

    public void verifyFace(String userImage, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // The image string is sent as the single "userImage" field of a JSON body.
        Map<String, String> map = new HashMap<>();
        map.put("userImage", userImage);
        NetUtil.postJsonMap("monitor/v1/ai/oauth/faceverify", map, baseBeanResponseCallback);
    }

    //发送埋点数据
    public void trackSensorsEvent(Map<String, Object> map, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // The event map has Object values, so it goes through postJsonObject unchanged.
        NetUtil.postJsonObject("ds/v1/sensors/track", map, baseBeanResponseCallback);
    }

    //上报用户位置
    public void saveUserLocation(Map<String, String> map, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // Posts the caller's location map as a JSON body.
        NetUtil.postJsonMap("lbs/v1/common/saveUserLocation", map, baseBeanResponseCallback);
    }

    /**
     * This method and the seven below it post the caller's search map to sibling
     * recommendation-config endpoints; they differ only in path and in the bean type the callback
     * receives.
     */
    public void getQualityCourseList(Map<String, String> searchMap, ResponseCallback<BaseBean<HomeQualityCourseBean>> homeQualityCourseBeanResponseCallback) {
        NetUtil.postJsonMap("c/v1/client/recommendationConfig/listCourse", searchMap, homeQualityCourseBeanResponseCallback);
    }

    public void getPopularityRankingList(Map<String, String> searchMap, ResponseCallback<BaseBean<HomePopularityRankingBean>> homePopularityRankingBeanResponseCallback) {
        NetUtil.postJsonMap("c/v1/client/recommendationConfig/listRankingList", searchMap, homePopularityRankingBeanResponseCallback);
    }

    public void getRecommendRankingList(Map<String, String> searchMap, ResponseCallback<BaseBean<HomeRecommendRankingBean>> homeRecommendRankingBeanResponseCallback) {
        NetUtil.postJsonMap("c/v1/client/recommendationConfig/listRankingListRecommend", searchMap, homeRecommendRankingBeanResponseCallback);
    }

    public void getProfessionalCourseList(Map<String, String> searchMap, ResponseCallback<BaseBean<HomeProfessionalCourseBean>> homeProfessionalCourseBeanResponseCallback) {
        NetUtil.postJsonMap("c/v1/client/recommendationConfig/listProfessionalCourses", searchMap, homeProfessionalCourseBeanResponseCallback);
    }

    public void getElaborateCourseList(Map<String, String> searchMap, ResponseCallback<BaseBean<HomeElaborateCourseBean>> homeElaborateCourseBeanResponseCallback) {
        NetUtil.postJsonMap("c/v1/client/recommendationConfig/listElaborateCourse", searchMap, homeElaborateCourseBeanResponseCallback);
    }

    public void getShortVideoList(Map<String, String> searchMap, ResponseCallback<BaseBean<HomeAllWatchBean>> homeAllWatchBeanResponseCallback) {
        NetUtil.postJsonMap("c/v1/client/recommendationConfig/listShortVideo", searchMap, homeAllWatchBeanResponseCallback);
    }

    public void getPeripheryList(Map<String, String> searchMap, ResponseCallback<BaseBean<HomeLastBean>> getPeripheryListResponseCallback) {
        NetUtil.postJsonMap("c/v1/client/recommendationConfig/listPeriphery", searchMap, getPeripheryListResponseCallback);
    }

    public void getJobRecruitmentList(Map<String, String> searchMap, ResponseCallback<BaseBean<HomeJobRecruitmentBean>> homeJobRecruitmentBeanResponseCallback) {
        NetUtil.postJsonMap("c/v1/client/recommendationConfig/listJobRecruitment", searchMap, homeJobRecruitmentBeanResponseCallback);
    }

    public void findCustomTagByCondition(Map<String, String> searchMap, ResponseCallback<BaseBean<HomeByConditionBean>> homeByConditionBeanResponseCallback) {
        // Posts the same kind of condition map to the custom-tag service instead of the
        // recommendation config.
        NetUtil.postJsonMap("c/v1/customTag/findByCondition", searchMap, homeByConditionBeanResponseCallback);
    }

    //获取商品分类列表
    public void getGoodsCategoryList(ResponseCallback<BaseBean<List<GoodsCategoryBean>>> goodsCategoryBeanResponseCallback) {

        // Takes no arguments; the reply is decoded as a list of categories.
        NetUtil.getRequest("order/v1/open/goodsCategory/findSaaSCategoryList", null, goodsCategoryBeanResponseCallback);
    }

    //商品详情
    public void getGoodsDetailById(String goodsId, ResponseCallback<BaseBean<CourseGoodsDetailBean>> CourseGoodsDetailBeanResponseCallback) {
        // The goods id is appended to the query as given.
        NetUtil.getRequest("order/v1/open/goodsLearner/findGoodsDetailById?goodsId=" + goodsId, null, CourseGoodsDetailBeanResponseCallback);
    }

    //查询用户标签
    public void getUserTags(ResponseCallback<BaseBean<List<UserTagsBean>>> userTagsBeanResponseCallback) {
        // Returns the list of tags for the current request's user.
        NetUtil.getRequest("usercenter/v1/userTag/findUserTags", null, userTagsBeanResponseCallback);
    }

    //领取优惠券
    public void receiveCoupon(String ucode, ResponseCallback<BaseBean> receiveCouponResponseCallback) {
        // The ucode value is appended as given; the reply is a plain BaseBean.
        NetUtil.getRequest("marketing-mix/v1/couponUser/receive?ucode=" + ucode, null, receiveCouponResponseCallback);
    }

    //获取人才招聘banner
    public void getTalentBanner(Map<String, String> map, ResponseCallback<TalentBannerBean> talentBannerBeanResponseCallback) {
        // Paging is fixed at the first page of five items, and the callback type is the banner
        // bean itself rather than a BaseBean wrapper.
        NetUtil.postJsonMap("c/v1/client/cycleBlock/findByCondition?pageNum=1&pageSize=5", map, talentBannerBeanResponseCallback);
    }

    //批量新增自定义标签
    public void batchSaveUserTags(String body, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // The body is a JSON string the caller has already built, and it is sent as is through
        // postJsonString.
        NetUtil.postJsonString("usercenter/v1/userTag/batchSave", body, baseBeanResponseCallback);
    }

    //查询是否弹窗
    public void getUserIsPopup(String channel, ResponseCallback<BaseBean<GetUserISPopups>> baseBeanResponseCallback) {
        // The channel value decides which popup check the server runs.
        NetUtil.getRequest("c/v1/userPopup/findIsPopup?channel=" + channel, null, baseBeanResponseCallback);
    }

    public void getUserPopups(ResponseCallback<GetUserPopups> userPopupsResponseCallback) {
        // The callback is typed with GetUserPopups directly, with no BaseBean wrapper.
        NetUtil.getRequest("c/v1/userPopup/findUserPopups", null, userPopupsResponseCallback);
    }

    public void createUploadVideo(String fileName, ResponseCallback<BaseBean<UploadVideoBean>> stsTokenBeanResponseCallback) {
        // A POST with a null body; fileName is appended raw and fileType is fixed at 1.
        NetUtil.postRequest("gx-homemaking/v1/microSite/createUploadVideo?fileName=" + fileName + "&fileType=1", null, stsTokenBeanResponseCallback);
    }

    public void getStsToken(Map<String, String> map, ResponseCallback<BaseBean<StsTokenBean>> stsTokenBeanResponseCallback) {
        // This is the one request in the class routed through NetUtil2 instead of NetUtil; the map
        // is passed to it unchanged.
        NetUtil2.postJsonMap("short_video/v1/client/getStsToken", map, stsTokenBeanResponseCallback);
    }

    public void cancelFollow(Map<String, String> map, ResponseCallback<BaseBean> tagListBeanResponseCallback) {
        // cancelFollow and saveFollow below post the same kind of map to paired cancel and save
        // endpoints.
        NetUtil.postJsonMap("c/v1/follow/cancel", map, tagListBeanResponseCallback);
    }

    public void getTagList(Map<String, String> map, ResponseCallback<BaseBean<TagListBean>> tagListBeanResponseCallback) {
        // Posts a filter map and receives a TagListBean.
        NetUtil.postJsonMap("model/v1/tag/list", map, tagListBeanResponseCallback);
    }

    public void saveFollow(Map<String, String> map, ResponseCallback<BaseBean> tagListBeanResponseCallback) {
        NetUtil.postJsonMap("c/v1/follow/save", map, tagListBeanResponseCallback);
    }

    //获取问卷模板信息
    public void getWjTemplateInfo(String wjId, ResponseCallback<BaseBean<GuildBean>> guildBeanResponseCallback) {
        // A POST with a null body whose arguments are all in the query; editCheck is fixed at 0
        // and onceCheck at 1.
        NetUtil.postRequest("wj/v1/template/templateInfo?wjId=" + wjId + "&editCheck=0&onceCheck=1", null, guildBeanResponseCallback);
    }

    // 收藏以及报名提交学员信息
    public void collectWjForLogin(String json, ResponseCallback<BaseBean> guildBeanResponseCallback) {
        // type=3 and typeId=1 are fixed in the query, while the caller's JSON text is the body.
        NetUtil.postJsonString("wj/v1/template/collectWjForLogin?type=3&typeId=1", json, guildBeanResponseCallback);
    }

    //查询最近学习的课程
    public void getRecentPlayCourse(ResponseCallback<BaseBean<GetRecentPlayCourseBean>> guildBeanResponseCallback) {
        // Takes no arguments; the most recently played course comes back through the callback.
        NetUtil.getRequest("course/v1/open/course/getRecentPlayCourse", null, guildBeanResponseCallback);
    }

    //获取启动页列表
    public void getStartPageList(Map<String, String> map, ResponseCallback<BaseBean<StartPageBean>> startPageBeanResponseCallback) {
        // Lists start pages with the caller's filter map; hitStartPage below reports a click to
        // the sibling endpoint.
        NetUtil.postJsonMap("c/v1/client/startpage/list", map, startPageBeanResponseCallback);
    }

    //上报启动页点击
    public void hitStartPage(Map<String, String> map, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // Posts the caller's map to record the click, and the reply is a plain BaseBean.
        NetUtil.postJsonMap("c/v1/client/startpage/hit", map, baseBeanResponseCallback);
    }

    //查询人才招聘列表
    public void getTalentRecruitList(Map<String, Object> map, int pageNum, ResponseCallback<BaseBean<TalentRecruitBean>> talentRecruitBeanResponseCallback) {
        // The page number comes from the caller while the page size is fixed at 10; the filter map
        // has Object values.
        NetUtil.postJsonObject("recruit/v1/client/position/findByCondition?pageNum=" + pageNum + "&pageSize=10", map, talentRecruitBeanResponseCallback);
    }

    //查询版本更新信息
    public void getVersionInfo(Map<String, String> map, ResponseCallback<BaseBean<VersionInfoBean>> baseBeanResponseCallback) {
        // The caller's map carries the version to look up.
        NetUtil.postJsonMap("c/v1/client/versionInfo/findByVersionNum", map, baseBeanResponseCallback);
    }

    //关注列表
    public void getCraftsmanFollowList(Map<String, String> map, int page, ResponseCallback<BaseBean<FollowListBean>> responseCallback) {
        // The page size is fixed at 1000000 while the page number comes from the caller.
        NetUtil.postJsonMap("c/v1/craftsman/findH5CraftsmanList?pageNum=" + page + "&pageSize=1000000", map, responseCallback);
    }

    //获取海报图片
    public void getPosterGenerator(String url, ResponseCallback<BaseBean<List<PosterseneratorBean>>> responseCallback) {
        // The url argument is appended after "preUrl=" with no encoding.
        NetUtil.getRequest("c/v1/posters/generator?preUrl=" + url, null, responseCallback);

    }

    //获取未读消息数
    public void getUnreadMessageCount(Map<String, String> map, ResponseCallback<BaseBean> responseCallback) {
        // Both message calls here post the caller's map to the notify service.
        NetUtil.postJsonMap("notify/v1/user/msg/toc/unreadCount", map, responseCallback);
    }

    //获取消息分类列表
    public void getMessageCategoryList(Map<String, String> map, ResponseCallback<BaseBean<MessageBean>> responseCallback) {
        // Returns the categories of messages as a MessageBean.
        NetUtil.postJsonMap("notify/v1/user/msg/toc/categoryList", map, responseCallback);
    }

    //获取轮播图
    public void getRotationList(String saasId, String branchId, ResponseCallback<HomeBannerBean> responseCallback) {
        // frontendType is fixed at 2; saasId and branchId are appended in that order, and the
        // callback gets the banner bean with no BaseBean wrapper.
        NetUtil.getRequest("cms/v1/rotation/findRotationListInfo?frontendType=2&saasId=" + saasId + "&branchId=" + branchId, null, responseCallback);
    }

    //公司或者分公司是否可以做人才验证
    public void checkBranchInfo(ResponseCallback<BaseBean<Integer>> responseCallback) {
        // Takes no arguments; the result is a boxed Integer.
        NetUtil.getRequest("c/v1/talent/checkBranchInfo", null, responseCallback);
    }

    //获取秀课堂
    public void getStudyColleges(String page, Map<String, String> map, ResponseCallback<BaseBean<StudyCollegesBean>> responseCallback) {
        // The page arrives as a String and the page size is fixed at 20.
        NetUtil.postJsonMap("c/v1/branchDataIndex/list?pageNum=" + page + "&pageSize=20", map, responseCallback);

    }

    //人才验证会员
    public void getTalentList(int page, ResponseCallback<BaseBean<TalentRecruitPartBean>> responseCallback) {
        // The page size is fixed at 10000 and dataType at 1.
        NetUtil.getRequest("c/v1/talent/getTalentList?pageNum=" + page + "&pageSize=10000&dataType=1", null, responseCallback);

    }

    //查询是否是申请人
    public void getBranchApplyBySelf(ResponseCallback<BaseBean<Integer>> responseCallback) {
        // Takes no arguments and returns an Integer result.
        NetUtil.getRequest("usercenter/v1/branchApplyRecord/findBySelf", null, responseCallback);
    }

    //读取全部消息
    public void readAllMessages(Map<String, Object> map, ResponseCallback<BaseBean> responseCallback) {
        // Posts the Object-valued map that selects which messages are marked read.
        NetUtil.postJsonObject("notify/v1/user/msg/toc/readAll", map, responseCallback);
    }

    //获取消息分页列表
    public void getMessageListPage(Map<String, Object> map, int pageInit, ResponseCallback<BaseBean<MessageListBean>> responseCallback) {
        // The page number comes from the caller and the page size is fixed at 10.
        NetUtil.postJsonObject("notify/v1/user/msg/list?pageNum=" + pageInit + "&pageSize=10", map, responseCallback);
    }

    //获取文章信息
    public void getArticleInfo(Map<String, String> map, ResponseCallback<BaseBean<BoutiqueItemBean>> responseCallback) {
        // Posts the map identifying the article and receives a BoutiqueItemBean.
        NetUtil.postJsonMap("cms/v1/article/getArticleInfo", map, responseCallback);

    }

    //获取全部学习数据
    public void getAllLearnedData(ResponseCallback<BaseBean<AllLearnedDataBean>> responseCallback) {
        // Takes no arguments and returns the overall learning statistics.
        NetUtil.getRequest("bi/v1/statistics/getAllLearnedData", null, responseCallback);
    }

    //搜索短视频列表
    public void searchShortVideo(int pageNum, int pageSize, String branchId, String deviceId, ResponseCallback<BaseBean<HomeAllWatchBean>> responseCallback) {
        // Builds the JSON body here from the paging values, so callers pass numbers rather than a
        // map.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        // branchId is always put in the map, even when it is null or empty.
        map.put("branchId", branchId);
        // TextUtils.isEmpty is true for null and for "", so deviceId is put in only when it has at
        // least one character.
        if (!TextUtils.isEmpty(deviceId)) {
            map.put("deviceId", deviceId);
        }
        NetUtil.postJsonMap("short_video/v1/client/search", map, responseCallback);

    }

    //查询我的优惠券
    public void findCouponUserByCondition(Map<String, Object> SearchMap, ResponseCallback<BaseBean<List<GetMoreCouponBean>>> getMoreCouponsBeanSearchAbstractResponseCallback) {
        // The caller's Object-valued search map is the body; the reply is a list of the user's
        // coupons.
        NetUtil.postJsonObject("marketing-mix/v1/couponUser/findByCondition", SearchMap, getMoreCouponsBeanSearchAbstractResponseCallback);
    }

    //自动领取优惠券
    public void autoGetCoupon(ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // A POST with no body and no query arguments.
        NetUtil.postRequest("marketing-mix/v1/couponUser/autoGetCoupon", null, baseBeanResponseCallback);

    }

    //点开优惠券获取跳转路由
    public void getCouponRoute(String couponId, ResponseCallback<BaseBean> baseBeanResponseCallback) {
        // The coupon id is appended raw; the reply carries the route to open.
        NetUtil.getRequest("marketing-mix/v1/coupon/getroute?couponId=" + couponId, null, baseBeanResponseCallback);
    }

    //查询更多优惠券
    public void getMoreCoupons(Map<String, Object> SearchMap, ResponseCallback<BaseBean<List<GetMoreCouponBean>>> moreCouponsResponseCallback) {
        // Uses the same map shape and bean list as findCouponUserByCondition, but the coupon
        // service, not the coupon-user service.
        NetUtil.postJsonObject("marketing-mix/v1/coupon/findByCondition", SearchMap, moreCouponsResponseCallback);
    }

    //获取图片或文档地址
    public void getImageOrDocUrl(int resourceId, d_2<BaseBean> baseBeanResponseCallback) {
        // The resource id is sent as id in the query, and the callback object is passed to
        // getRequest unchanged.
        NetUtil.getRequest("resource/v1/resource/getImageOrDocUrl?id=" + resourceId, null, baseBeanResponseCallback);
    }

    public void getPlayAuth(String videoId, ResponseCallback<BaseBean<GetPlayAuthBean>> getPlayAuthBeanResponseCallback) {
        // hashCover=true is fixed in the query beside the caller's video id.
        NetUtil.getRequest("short_video/v1/client/playAuthByVideoId?videoId=" + videoId + "&hashCover=true", null, getPlayAuthBeanResponseCallback);
    }

    public void getShortVideoDetail(Map<String, String> map, ResponseCallback<BaseBean<HomeShortVideoBean>> baseBeanResponseCallback) {
        // Posts the caller's map to get one short video's details.
        NetUtil.postJsonMap("short_video/v1/client/detail", map, baseBeanResponseCallback);
    }

    public void getBranchIdsByAdmin(ResponseCallback<BaseBean<ArrayList<Integer>>> baseBeanResponseCallback) {
        // The reply is an ArrayList of Integer branch ids.
        NetUtil.getRequest("usercenter/v1/administrator/findBranchIdsByCurrAdmin", null, baseBeanResponseCallback);
    }

    public void getFansCount(String phone, ResponseCallback<BaseBean<Map<String, Integer>>> baseBeanResponseCallback) {
        // The argument is appended as the orgId query value exactly as given.
        NetUtil.getRequest("c/v1/follow/countFans?orgId=" + phone, null, baseBeanResponseCallback);
    }

    //查询申请记录
    public void findBranchApplyByPhone(String phone, ResponseCallback<BaseBean<List<BranchApplyRecordBean>>> baseBeanResponseCallback) {
        // The phone value is appended raw; the reply is a list of apply records.
        NetUtil.getRequest("usercenter/v1/branchApplyRecord/findByPhone?phone=" + phone, null, baseBeanResponseCallback);
    }

    //查询点赞数
    public void getPraiseCount(String branchId, ResponseCallback<BaseBean<Map<String, Integer>>> responseCallback) {
        // The reply maps string keys to Integer counts.
        NetUtil.getRequest("short_video/v1/client/queryPraiseCount?branchId=" + branchId, null, responseCallback);
    }

    //点赞短视频
    public void praiseShortVideo(Map<String, String> map, ResponseCallback<BaseBean> responseCallback) {
        // This method and the four below post the caller's map to sibling single-video endpoints
        // (praise, share, play, follow and cancel_praise), each with a plain BaseBean reply.
        NetUtil.postJsonMap("short_video/v1/client/single/praise", map, responseCallback);
    }

    //分享短视频
    public void shareShortVideo(Map<String, String> map, ResponseCallback<BaseBean> responseCallback) {
        NetUtil.postJsonMap("short_video/v1/client/single/share", map, responseCallback);
    }

    //增加播放量
    public void playShortVideo(Map<String, String> map, ResponseCallback<BaseBean> responseCallback) {
        NetUtil.postJsonMap("short_video/v1/client/single/play", map, responseCallback);
    }

    //关注短视频
    public void followShortVideo(Map<String, String> map, ResponseCallback<BaseBean> responseCallback) {
        NetUtil.postJsonMap("short_video/v1/client/single/follow", map, responseCallback);
    }

    //取消点赞短视频
    public void cancelPraise(Map<String, String> map, ResponseCallback<BaseBean> responseCallback) {
        NetUtil.postJsonMap("short_video/v1/client/single/cancel_praise", map, responseCallback);
    }

    //获取任务规则
    public void getTaskRule(String taskId, ResponseCallback<BaseBean<TaskRuleBean>> responseCallback) {
        // The task id is appended raw to the query.
        NetUtil.getRequest("task/v1/taskRule/findTaskRule?taskId=" + taskId, null, responseCallback);
    }

    //获取文档访问token
    public void getDocumentAccessToken(int resourceId, ResponseCallback<BaseBean<ResTokenInfo>> responseCallback) {
        // Asks the resource service for a document token by int id, as getResourcePlayAuth does
        // for playback.
        NetUtil.getRequest("resource/v1/resAccessToken/getDocumentAccessToken?resId=" + resourceId, null, responseCallback);

    }

    //获取商城商品列表
    public void findMallGoodsList(Map<String, Object> data, String pageNum, Integer pageSize, ResponseCallback<BaseBean<CourseListBean>> courseListBeanResponseCallback) {
        // pageNum is a String and pageSize is an Integer, so both are concatenated as given, in
        // the order pageNum then pageSize.
        NetUtil.postJsonObject("order/v1/trainingGoodsMall/findMallGoodsList?pageNum=" + pageNum + "&pageSize=" + pageSize, data, courseListBeanResponseCallback);
    }

    //获取直播列表
    public void getLiveList(int page, ResponseCallback<BaseBean<LiveBean>> responseCallback) {
        // The page size is fixed at 10 and comes before pageNum in the query.
        NetUtil.getRequest("live/v1/liveCourseOpen/getLiveList?pageSize=10&pageNum=" + page, null, responseCallback);

    }

    //保存头部信息
    public void saveHeaderInfo(Map<String, String> map, ResponseCallback<BaseBean<CommWebBean>> responseCallback) {
        // Posts the caller's header map and receives a CommWebBean.
        NetUtil.postJsonMap("live/v1/tiw/saveHeaderInfo", map, responseCallback);

    }

    //获取我的证书
    public void getMyCertificates(ResponseCallback<BaseBean<List<MyCertificatesBean>>> responseCallback) {
        // Takes no arguments; the reply is a list of certificates.
        NetUtil.getRequest("subsidy/v1/certificate/findMyCertificates", null, responseCallback);

    }

    //查询我的考试
    public void getUserExams(int page, ResponseCallback<BaseBean<MyExamBean>> responseCallback) {
        // Concatenating the literal 10 makes "pageSize=10", so page 2 asks for
        // "?pageNum=2&pageSize=10".
        NetUtil.getRequest("exam/v1/userExam/findUserExams?pageNum=" + page + "&pageSize=" + 10, null, responseCallback);
    }

    //开始考试
    public void joinExam(Integer practiceId, Integer businessId, ResponseCallback<BaseBean> responseCallback) {
        // businessType is always 3.
        NetUtil.getRequest("exam/v1/userPractice/joinExam?practiceId=" + practiceId + "&businessType=3&businessId=" + businessId, null, responseCallback);

    }

    //获取我的培训详情
    public void getTaskDetail(String taskId, String version, ResponseCallback<BaseBean<CourseDetailBean>> responseCallback) {
        // The task id goes in as "id", followed by the caller's version string.
        NetUtil.getRequest("task/v1/client/taskDetail?id=" + taskId + "&version=" + version, null, responseCallback);

    }

    public void getTaskDetailWithoutLogin(Integer taskId, ResponseCallback<BaseBean<CourseDetailBean>> responseCallback) {
        // The version is fixed: "&version=" + 1 gives "version=1" for every task id.
        NetUtil.getRequest("task/v1/client/taskDetailWithoutLogin?id=" + taskId + "&version=" + 1, null, responseCallback);
    }

    //查询我的培训列表
    public void getTrainingTaskList(int pageNum, int tag, ResponseCallback<BaseBean<TrainingTaskBean>> baseBeanResponseCallback) {
        // The page size is fixed at 10 and the caller's tag is sent as taskStatus; pageNum 1 with
        // tag 0 gives "?pageNum=1&pageSize=10&taskStatus=0".
        NetUtil.getRequest("task/v1/client/taskList?pageNum=" + pageNum + "&pageSize=" + 10 + "&taskStatus=" + tag, null, baseBeanResponseCallback);

    }

}
