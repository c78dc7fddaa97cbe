/*
 * Sends chat messages to a single user through the IM SDK message manager. Each send helper builds
 * the SDK message, then posts a local display event before sending, so the event fires even if the
 * send later fails, and finally calls sendMessage with high priority and no group. sendMessage
 * ignores progress and success; on failure it either starts a new IM login or shows a toast whose
 * text comes from showTIMErrorMessage.
 */
package com.elbevex.user.module.chat.util;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.chat.entry.TIMCVComment;
import com.elbevex.user.module.chat.message.CVMessage;
import com.elbevex.user.module.chat.message.TextMessage;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.widget.toast.ToastManager;

public class MessageUtils {

    public static void sendText(String msg, String userID) {
        // The text is trimmed before the message is created, and a null msg throws here.
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(msg.trim());
        V2TIMOfflinePushInfo info = null;
        // Offline push info is attached only when the created message reports a text element;
        // otherwise null is passed to sendMessage.
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info = new V2TIMOfflinePushInfo();
        }

        EventHelper.post("update_text_message_chat", new TextMessage(message));


        sendMessage(message, userID, null, V2TIMMessage.V2TIM_PRIORITY_HIGH, false, info);
    }

    //发起获取简历
    public static void sendGetCVMessage(String userID, int ID) {
        // type and cmd are both 1, matching MENTOR_GET_CV, which MessageFactory turns back into a
        // CVMessage; ID is sent as the position id.
        TIMCVComment cvComment = new TIMCVComment();
        cvComment.setType(1);
        cvComment.setCmd(1);
        cvComment.setPositionId(ID);
        String mcvComment = new Gson().toJson(cvComment);
        byte[] datas = mcvComment.getBytes();
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(datas);
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        // The push for this custom message does not change the iOS badge count.
        info.setIgnoreIOSBadge(true);

        EventHelper.post("update_order_message_chat", new CVMessage(message, cvComment));


        sendMessage(message, userID, null, V2TIMMessage.V2TIM_PRIORITY_HIGH, false, info);
    }

    //发起交换手机号通知
    public static void sendExchangePhoneMessage(String userID) {
        TIMCVComment phoneComment = new TIMCVComment();
        // type and cmd are both 2, matching MENTOR_EXCHANGE_PHONE; no position id is set.
        phoneComment.setType(2);
        phoneComment.setCmd(2);
        String m = new Gson().toJson(phoneComment);
        byte[] datas = m.getBytes();
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(datas);
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setIgnoreIOSBadge(true);

        EventHelper.post("update_order_message_chat", new CVMessage(message, phoneComment));


        sendMessage(message, userID, null, V2TIMMessage.V2TIM_PRIORITY_HIGH, false, info);
    }

    //发送消息
    public static void sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo) {
        V2TIMManager.getMessageManager().sendMessage(message, receiver, groupID, priority, onlineUserOnly, offlinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                // Both signs of 10001 trigger a new IM login instead of a toast.
                if ((code == 10001) || (code == -10001)) {
                    TypeCheckRequestUtil.getTimInfoLogin();//重新登录
                } else {
                    ToastManager.getInstance().show(showTIMErrorMessage(code, desc));
                }
            }
        });

    }

    /**
     * Codes in the listed groups get fixed user-facing texts; any other code returns the SDK's
     * desc unchanged.
     */
    public static String showTIMErrorMessage(int code, String desc) {

        if (code == 6009) {
            desc = "消息打开失败，请检查网络或消息已过期";
        } else if ((code == 7501) || (code == 7502) || (code == 9506) || (code == 9511)) {
            desc = "操作过于频繁，请稍后再试";
        } else if ((code == 9507) || (code == 9513)) {
            desc = "系统繁忙，请稍后再试";
        } else if ((code == 9512) || (code == 9514) || (code == 9516) || (code == 9517)) {
            desc = "网络连接失败，请稍后再试";
        } else if ((code == 9510) || (code == 9519) || (code == 9520)) {
            desc = "网络连接超时，请稍后再试";
        }

        return desc;
    }
}
