/*
 * Sets the split between a chat screen and its presenter. The presenter keeps the view and the IM
 * conversation passed to it, and is asked to load earlier or current message pages and to send,
 * resend or build special messages. The view gets page results and the start, success or failure
 * of each send. It also exposes its oldest message and its adapter's message list.
 */
package com.elbevex.user.module.chat;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.elbevex.user.base.Contract;

import java.util.List;

public interface IChatContract {
    abstract class IChatPresenter {
        public IChatView iChatView;
        public V2TIMConversation mConversation;

        public IChatPresenter(IChatView iChatView, V2TIMConversation mConversation) {
            this.iChatView = iChatView;
            this.mConversation = mConversation;
        }

        public abstract void loadLastPager();

        public abstract void loadThisPager();

        public abstract void resendMsg(UIMessage uiMessage);

        public abstract void sendExchangePhoneMessage();

        public abstract void sendGetCVMessage(int type);

        public abstract void sendMsg(V2TIMMessage message, int type);

        public abstract void onDetach();
    }


    interface IChatView extends Contract.IView {
        void onLoadLastPager(List<UIMessage> data);

        void onLoadThisPager(List<UIMessage> data);

        void onSendMsgStart(UIMessage msg);

        void onSendMsgSuccess(UIMessage msg);

        void onSendMsgFailure(UIMessage msg);

        V2TIMMessage getOldestMsg();

        List<V2TIMMessage> getAdapterList();
    }
}
