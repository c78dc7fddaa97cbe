// Stand-in for the Alibaba cloud push SDK (not served by Maven Central): a message pushed to the device.
package com.alibaba.sdk.android.push.notification;

/**
 * 透传消息: a message for the app itself (no notification is shown), handed to the app's MessageReceiver.
 */
public class CPushMessage {
    private final String title;
    private final String content;

    public CPushMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
