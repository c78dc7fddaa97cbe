/*
 * Chat fragment for the one-to-one screen whose conversation factory returns null for any bundle.
 */
package com.elbevex.user.module.chat;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMConversation;

public class C2CChatFragment extends BaseChatFragment{
    @Override
    protected V2TIMConversation generateConversation(Bundle bundle) {
        return null;
    }
}
