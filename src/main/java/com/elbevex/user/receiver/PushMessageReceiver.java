package com.elbevex.user.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.elbevex.user.event.EventHelper;

/**
 * 阿里推送消息接收。A message's title names the event the tab host waits for: "login_push" (the account logged in
 * elsewhere) and "notice_task_msg", whose content is the pending task's id. Other messages are ignored.
 */
public class PushMessageReceiver extends MessageReceiver {

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        if ("login_push".equals(message.getTitle())) {
            EventHelper.postByTag("login_push");
        } else if ("notice_task_msg".equals(message.getTitle())) {
            EventHelper.post("notice_task_msg", message.getContent());
        }
    }
}
