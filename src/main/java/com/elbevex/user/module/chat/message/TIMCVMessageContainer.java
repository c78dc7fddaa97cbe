/*
 * Card view for a résumé or phone-number request inside a chat bubble. setData inflates the card
 * once, picks the prompt text from the comment type and wires the confirm button. Taps on messages
 * the current user sent do nothing. On a received phone request, a tap sends the user's phone
 * number and a follow-up note back to the sender. On any other type it posts a message_send_cv
 * event, but only when the app is in personal mode.
 */
package com.elbevex.user.module.chat.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.chat.entry.TIMCVComment;
import com.elbevex.user.module.chat.util.MessageUtils;

public class TIMCVMessageContainer extends LinearLayout {
    private TIMCVComment mData;

    public TIMCVMessageContainer(Context context) {
        this(context, null);
    }

    public TIMCVMessageContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TIMCVMessageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setData(final TIMCVComment data, final V2TIMMessage message, boolean isSelf) {
        // Layout and listener are built only on the first call; later calls just replace mData,
        // and the listener keeps the data and message it first captured.
        if (mData == null) {
            if (getChildCount() != 0) {
                removeAllViews();
            }
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_message_cv_message, this);

            final TextView contentView = view.findViewById(R.id.tv_content);
            final TextView sureView = view.findViewById(R.id.tv_sure);
            // Own messages change the button text to a sent notice.
            if (message.getSender().equals(App.user.getImAccount())) {
                sureView.setText("消息已发送");
            }
            // Type 1 shows the résumé prompt and any other type shows the phone prompt; the click
            // handler instead branches on type 2.
            if (data.getType() == 1) {
                contentView.setText("您好！方便发送你的简历吗？");
            } else {
                contentView.setText("您好！方便交换电话吗？");
            }
            sureView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getType() == 2) {
                        if (message.getSender().equals(App.user.getImAccount())) {
                            return;
                        }
                        MessageUtils.sendText(App.user.getPhone(), message.getSender());
                        MessageUtils.sendText("联系方式已发送～", message.getSender());
                    } else {
                        if (message.getSender().equals(App.user.getImAccount())) {
                            return;
                        }
                        if (App.isPersonal()) {
                            submitCV(message);
                        }
                    }
                }
            });
        }
        this.mData = data;
    }

    /**
     * 提交简历
     */
    private void submitCV(V2TIMMessage msg) {
        EventHelper.post("message_send_cv", msg);
    }

}
