/*
 * Receives callbacks from the TPush push SDK and turns most results into a status string, which is
 * written to the "xg.test" log and passed to showStatus. Tag and account results also send a
 * broadcast that carries a numeric step. Notification clicks are reported to EventTracker. For
 * notification clicks and text messages, the custom JSON content is checked for a "key" entry. The
 * receiver keeps no state between callbacks.
 */
package com.teltevex.vep.module.tpush.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import app.util.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承XGPushBaseReceiver的广播接收器，实现需要的方法，以此来接收TPush SDK的反馈信息
 */
public class MessageReceiver extends XGPushBaseReceiver {

    //注册结果回调
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // If either argument is null, the whole callback is skipped, logging included.
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // An errorCode of 0 counts as success; any other value is reported together with the
        // message object.
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.getToken();

        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }

        Log.d("xg.test", text);
        showStatus(context, text);
    }


    //反注册结果回调
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d("xg.test", text);
        showStatus(context, text);
    }


    // 广播中的step：3代表设置标签、4代表删除标签、5代表绑定账号、6代表删除账号
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d("xg.test", text);
        showStatus(context, text);
        // The broadcast is sent on success and on failure alike, and listeners get only step, not
        // the tag name or the error code.
        Intent intent = new Intent("com.qq.xgdemo.activity.TEST_ACTION");
        intent.putExtra("step", 3);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d("xg.test", text);
        showStatus(context, text);

        // Same as in onSetTagResult, but with step 4.
        Intent intent = new Intent("com.qq.xgdemo.activity.TEST_ACTION");
        intent.putExtra("step", 4);
        context.sendBroadcast(intent);
    }

    //通知点击回调
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Action type is compared with the SDK's clicked and delete values. Any other type leaves
        // text as the empty string, which is still logged and shown below.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            //通知在通知栏被点击
            text = "通知被打开 :" + message;
            // A notification action type of 1 is tracked with an empty target. Any other type is
            // tracked with the activity name, so the event records where the tap led.
            if (message.getNotificationActionType() == 1) {
                EventTracker.trackAppPushClick(message.getMsgId() + "", message.getTitle(), "", "打开应用", message.getContent());
            } else {
                EventTracker.trackAppPushClick(message.getMsgId() + "", message.getTitle(), message.getActivityName(), "跳转链接", message.getContent());
            }
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            //通知被清除事件
            text = "通知被清除 :" + message;
        }

        //获取自定义key-value
        String customContent = message.getCustomContent();
        // Null or empty custom content skips parsing. Malformed JSON only has its stack trace
        // printed, and the callback then goes on to log text.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    // isNull is true both for a missing key and for a JSON null, so getString is
                    // reached only when a value is present.
                    String value = obj.getString("key");
                    Log.d("xg.test", "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        Log.d("xg.test", text);
        showStatus(context, text);
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {
        // Step 6 is broadcast whether or not errorCode is 0.
        Intent intent = new Intent("com.qq.xgdemo.activity.TEST_ACTION");
        intent.putExtra("step", 6);
        context.sendBroadcast(intent);
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {
        // Step 5 is broadcast whether or not errorCode is 0.
        Intent intent = new Intent("com.qq.xgdemo.activity.TEST_ACTION");
        intent.putExtra("step", 5);
        context.sendBroadcast(intent);

    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {

    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {

    }

    //push消息
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // The full toString() of the message becomes the status text; custom content is handled as
        // in onNotificationClickedResult.
        String text = "收到消息:" + message.toString();
        //获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d("xg.test", "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
        Log.d("xg.test", text);
        showStatus(context, text);
    }


    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "您有1条新消息, 通知被展示 ， " + message.toString();
        showStatus(context, text);
        // The push channel goes only to the log, not to showStatus.
        Log.d("xg.test", text + ", PushChannel:" + message.getPushChannel());
    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String message, String operateName) {
        // Only logged, at info level; no broadcast is sent and showStatus is not called.
        String text = "action - onQueryTagsResult, errorCode:" + errorCode + ", operateName:" + operateName + ", data: " + message;
        Log.i("xg.test", text);
    }


    /**
     * Declared final, so subclasses cannot replace it; the status strings built in the callbacks
     * above are passed here.
     */
    public final void showStatus(Context context, String status) {
    }
}
