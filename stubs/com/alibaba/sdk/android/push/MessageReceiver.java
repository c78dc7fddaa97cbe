// Stand-in for the Alibaba cloud push SDK (not served by Maven Central): the app's receiver of pushed messages.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

/**
 * The app extends this and declares it in its manifest for the action "com.alibaba.sdk.android.push.RECEIVE".
 * A message pushed to the device ({@code PushServiceFactory.pushMessage}) comes as that broadcast, with the
 * message's "title" and "content" as extras, and is handed to {@link #onMessage}.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        onMessage(context, new CPushMessage(intent.getStringExtra("title"), intent.getStringExtra("content")));
    }

    protected abstract void onMessage(Context context, CPushMessage message);
}
