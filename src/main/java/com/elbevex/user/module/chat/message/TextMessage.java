/*
 * Shows a text or face IM message as a chat bubble and copies its text on long press. bindHolder
 * builds a new text view from getContent, styles it for the sender's own bubble or the other
 * side's bubble, and makes it the bubble's only child. onLongClick uses the same getContent text
 * for the clipboard, so what is copied always matches what is shown.
 */
package com.elbevex.user.module.chat.message;

import android.graphics.Color;
import android.text.util.Linkify;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.elbevex.user.R;
import com.elbevex.user.module.chat.UIMessage;
import com.elbevex.user.module.chat.view.ElseBubbleLayout;
import com.elbevex.user.module.chat.view.SelfBubbleLayout;
import com.elbevex.user.utils.ClipboardUtils;
import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.utils.EmojiHelper;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.toast.ToastManager;

/**
 * 文本消息
 */
public class TextMessage extends UIMessage {

    public TextMessage(V2TIMMessage message) {
        super(message);
    }

    @Override
    public void bindHolder(FasterHolder holder) {
        // Text messages draw into the self or else bubble instead, so only_bubble is hidden on
        // every bind.
        holder.findViewById(R.id.only_bubble).setVisibility(View.GONE);

        // A new view is made on each bind. Web URLs in the text become tappable links, and the
        // width is capped at 200dp so long text wraps instead of widening the bubble.
        AppCompatTextView contentTv = new AppCompatTextView(holder.getContext());
        contentTv.setAutoLinkMask(Linkify.WEB_URLS);
        contentTv.setMaxWidth(DensityUtil.dp2px(200));
        contentTv.getPaint().setTextSize(holder.getContext().getResources().getDimensionPixelOffset(R.dimen.text_size_16));

        contentTv.setText(EmojiHelper.getInstance().replaceToEmoji(holder.getContext(), getContent()));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The same 10dp margin on all four sides spaces the text away from the bubble's edges
        // around the centred view.
        int v = DensityUtil.dp2px(10);
        int h = DensityUtil.dp2px(10);

        lp.setMargins(h, v, h, v);
        contentTv.setLayoutParams(lp);

        // Both branches use the same text colour; only the link colour, the hidden sound view and
        // the bubble type differ. Holders are reused, so the bubble is cleared with removeAllViews
        // before the new view is added. Without that step, the text view from an earlier bind
        // would stay beside this one.
        if(isSelf()){
            hideSoundViewSelf(holder);
            contentTv.setLinkTextColor(Color.WHITE);
            contentTv.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_v2_2A2F4F));
            ((SelfBubbleLayout)holder.findViewById(R.id.self_bubble)).setBubbleStyle();
            ((SelfBubbleLayout)holder.findViewById(R.id.self_bubble)).removeAllViews();
            ((SelfBubbleLayout)holder.findViewById(R.id.self_bubble)).addView(contentTv);
        }else{
            hideSoundViewElse(holder);
            contentTv.setLinkTextColor(Color.parseColor("#2EA5FF"));
            contentTv.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_v2_2A2F4F));
            ((ElseBubbleLayout)holder.findViewById(R.id.else_bubble)).setBubbleStyle();
            ((ElseBubbleLayout)holder.findViewById(R.id.else_bubble)).removeAllViews();
            ((ElseBubbleLayout)holder.findViewById(R.id.else_bubble)).addView(contentTv);
        }
    }

    @Override
    public void onClick(FasterHolder holder) {

    }

    @Override
    public void onLongClick(FasterHolder holder) {
        // Copies the same content that bindHolder displays, turned into a string by ClipboardUtils
        // from getContent.
        ToastManager.getInstance().show("已复制到粘贴板");
        ClipboardUtils.copyText(holder.getContext(), getContent());
    }

    /**
     * Builds the text from the message's element. For a face element it uses the element's data
     * bytes, decoded with the platform default charset, when they exist; otherwise it uses
     * EmojiHelper's description for the face index. For a text element it uses the element's text.
     * Any other element type gives an empty builder, so the bubble shows nothing.
     */
    public CharSequence getContent() {
        StringBuilder content = new StringBuilder();
        if (getRealMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
            if (getRealMessage().getFaceElem().getData() != null) {
                content.append(new String(getRealMessage().getFaceElem().getData()));
            } else {
                content.append(EmojiHelper.getInstance().getEmojiDesc(getRealMessage().getFaceElem().getIndex()));
            }
        } else if (getRealMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            content.append(getRealMessage().getTextElem().getText());
        }
        return content;
    }
}
