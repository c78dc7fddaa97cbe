/*
 * Renders a chat row whose message carries a TIMCVComment, a card asking for a résumé or a phone
 * number. On each bind it hides the shared only-bubble and builds a fresh TIMCVMessageContainer.
 * It places that card in the self bubble or the other-party bubble, chosen by isSelf, at a fixed
 * width and wrapped height. The container gets the comment, the raw message and the side, and
 * handles its own taps, so onClick here does nothing.
 */
package com.elbevex.user.module.chat.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.elbevex.user.R;
import com.elbevex.user.module.chat.UIMessage;
import com.elbevex.user.module.chat.entry.TIMCVComment;
import com.elbevex.user.module.chat.view.ElseBubbleLayout;
import com.elbevex.user.module.chat.view.OnlyBubbleLayout;
import com.elbevex.user.module.chat.view.SelfBubbleLayout;
import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;

public class CVMessage extends UIMessage {

    /**
     * Fixed card width: 220dp, converted to pixels once when the class loads; the height wraps the
     * card content.
     */
    private static final int WIDTH = DensityUtil.dp2px(220);
    private V2TIMMessage timMessage;

    private final TIMCVComment orderComment;

    public CVMessage(V2TIMMessage message, TIMCVComment orderComment) {
        super(message);
        this.orderComment = orderComment;
        this.timMessage = message;
    }

    @Override
    public void onClick(FasterHolder holder) {

    }

    @Override
    public void bindHolder(FasterHolder holder) {
        final OnlyBubbleLayout onlyBubbleLayout = holder.findViewById(R.id.only_bubble);
        onlyBubbleLayout.setVisibility(View.GONE);

        final TIMCVMessageContainer timcvMessageContainer = new TIMCVMessageContainer(holder.getContext());
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isSelf()) {
            hideSoundViewSelf(holder);
            final SelfBubbleLayout selfBubbleLayout = holder.findViewById(R.id.self_bubble);
            selfBubbleLayout.setBubbleStyleCircle();
            // Clear the reused bubble first so that a recycled row does not keep the previous
            // message's view beside the new card.
            selfBubbleLayout.removeAllViews();
            timcvMessageContainer.setData(orderComment, timMessage, true);
            selfBubbleLayout.addView(timcvMessageContainer, layoutParams);
        } else {
            hideSoundViewElse(holder);
            final ElseBubbleLayout selfBubbleLayout = holder.findViewById(R.id.else_bubble);
            selfBubbleLayout.setBubbleStyleCircle();
            selfBubbleLayout.removeAllViews();
            timcvMessageContainer.setData(orderComment, timMessage, false);
            selfBubbleLayout.addView(timcvMessageContainer, layoutParams);
        }

    }


}
