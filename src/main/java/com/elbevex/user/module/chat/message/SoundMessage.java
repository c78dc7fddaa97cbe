/*
 * Chat row for a voice message that shows a duration bubble and follows playback on the shared
 * AudioVoiceHelper. bindHolder builds a TIMSoundContainer and listens to its taps. It also
 * registers this row with the helper and keeps the holder, so later play callbacks can reach the
 * same views. Playback callbacks compare the reported URL with getSoundPath and switch the icon
 * between its animated and still drawable. recycle removes the row from the helper again, and the
 * read state of received messages is looked up in the TIMSoundMsgRead table by sound UUID.
 */
package com.elbevex.user.module.chat.message;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.elbevex.user.R;
import com.elbevex.user.dao.TIMSoundMsgReadDao;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.db.entry.TIMSoundMsgRead;
import com.elbevex.user.module.chat.UIMessage;
import com.elbevex.user.module.chat.util.AudioVoiceHelper;
import com.elbevex.user.module.chat.view.ElseBubbleLayout;
import com.elbevex.user.module.chat.view.OnlyBubbleLayout;
import com.elbevex.user.module.chat.view.SelfBubbleLayout;
import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.utils.EmptyUtils;
import com.elbevex.user.utils.TIMUtils;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;

import java.io.File;

public class SoundMessage extends UIMessage implements AudioVoiceHelper.OnAudioVoicePlayListener
        , TIMSoundContainer.SoundContainerOnClickListener {
    /**
     * Holder from the latest bind; switchStatus and onRevClick use it, so neither may run before
     * bindHolder.
     */
    private FasterHolder holder;
    private AudioVoiceHelper helper;

    public SoundMessage(V2TIMMessage message) {
        super(message);
    }

    @Override
    public void onClick(FasterHolder holder) {

    }

    @Override
    public void bindHolder(FasterHolder holder) {
        final TIMSoundContainer soundContainer = new TIMSoundContainer(holder.getContext());
        soundContainer.setSoundContainerOnClickListener(this);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TIMSoundMessage message = new TIMSoundMessage();
        message.setMessage(getRealMessage().getSoundElem());
        soundContainer.setData(message, isSelf());

        final OnlyBubbleLayout onlyBubbleLayout = holder.findViewById(R.id.only_bubble);
        onlyBubbleLayout.setVisibility(View.GONE);

        // Registered on every bind; recycle is where it is removed.
        helper = AudioVoiceHelper.getInstance();
        helper.addDisplayListener(this);
        this.holder = holder;

        final V2TIMSoundElem soundElem = getRealMessage().getSoundElem();

        final AppCompatImageView cardElevatedButton = new AppCompatImageView(holder.getContext());

        if (isSelf()) {
            cardElevatedButton.setScaleType(ImageView.ScaleType.FIT_END);

            // Animates only when a URL is playing and that URL is this message's own sound path;
            // otherwise shows the still three-wave icon.
            if (!EmptyUtils.isEmpty(helper.getCurrentPlayUrl())
                    && helper.isStart()
                    && isPlayThis()) {
                cardElevatedButton.setImageResource(R.drawable.animation_list_sound_self);
                final AnimationDrawable animationDrawable = (AnimationDrawable) cardElevatedButton.getDrawable();
                animationDrawable.start();
            } else {
                cardElevatedButton.setImageResource(R.drawable.icon_sound_self_three);
            }
            // Self rows show the duration next to the bubble; received rows also pass the stored
            // read flag.
            showSoundViewSelf(holder, soundElem.getDuration());
            final SelfBubbleLayout selfBubbleLayout = holder.findViewById(R.id.self_bubble);
            selfBubbleLayout.setBubbleStyle();
            selfBubbleLayout.removeAllViews();
            selfBubbleLayout.addView(soundContainer, layoutParams);
        } else {
            holder.setVisibile(R.id.else_progress, View.GONE);
            // Received bubbles are offset 12dp from their left edge.
            layoutParams.leftMargin = DensityUtil.DP_12;

            cardElevatedButton.setScaleType(ImageView.ScaleType.FIT_START);
            if (!EmptyUtils.isEmpty(helper.getCurrentPlayUrl())
                    && helper.isStart()
                    && isPlayThis()) {
                cardElevatedButton.setImageResource(R.drawable.animation_list_sound_else);
                final AnimationDrawable animationDrawable = (AnimationDrawable) cardElevatedButton.getDrawable();
                animationDrawable.start();
            } else {
                cardElevatedButton.setImageResource(R.drawable.icon_sound_else_three);
            }

            showSoundViewElse(holder, soundElem.getDuration(), isSoundMsgRead(soundElem));


            final ElseBubbleLayout selfBubbleLayout = holder.findViewById(R.id.else_bubble);
            selfBubbleLayout.setBubbleStyle();
            selfBubbleLayout.removeAllViews();
            selfBubbleLayout.addView(soundContainer, layoutParams);
        }
        hindTime(holder);
    }

    /**
     * A missing row counts as unread; a row counts as read only when its read flag is true.
     */
    private boolean isSoundMsgRead(V2TIMSoundElem elem) {
        TIMSoundMsgRead read = DaoManager.getInstance().getTIMSoundMsgReadDao().queryBuilder()
                .where(TIMSoundMsgReadDao.Properties.Uuid.eq(elem.getUUID())).unique();
        return read != null && read.getRead();
    }

    /**
     * Looks at the first child of the bubble: it acts only when that child is an ImageView, and
     * returns without change otherwise.
     */
    public void switchStatus(boolean start) {
        ImageView imageView;
        if (isSelf()) {
            if (((RelativeLayout) holder.findViewById(R.id.self_bubble)).getChildAt(0) instanceof ImageView) {
                imageView = (ImageView) ((RelativeLayout) holder.findViewById(R.id.self_bubble)).getChildAt(0);
            } else {
                return;
            }
        } else {
            if (((RelativeLayout) holder.findViewById(R.id.else_bubble)).getChildAt(0) instanceof ImageView) {
                imageView = (ImageView) ((RelativeLayout) holder.findViewById(R.id.else_bubble)).getChildAt(0);
            } else {
                return;
            }
        }
        if (start) {
            // Starting sets the animation list and starts it; stopping swaps back the static icon,
            // which replaces the running animation.
            imageView.setImageResource(isSelf() ? R.drawable.animation_list_sound_self : R.drawable.animation_list_sound_else);
            final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        } else {
            imageView.setImageResource(isSelf() ? R.drawable.icon_sound_self_three : R.drawable.icon_sound_else_three);
        }
    }

    private boolean isPlayThis() {
        // Same check as the container: true only while the helper is started and its current URL
        // equals this message's resolved path.
        return !EmptyUtils.isEmpty(helper.getCurrentPlayUrl())
                && helper.isStart()
                && helper.getCurrentPlayUrl().equals(getSoundPath());
    }

    public String getSoundPath() {
        final V2TIMSoundElem elem = getRealMessage().getSoundElem();
        // Resolves the same path as TIMSoundContainer.getSoundPath, so the URL the container plays
        // compares equal here.
        String path = elem.getPath();
        // 本地路径不存在时使用缓存路径
        if (EmptyUtils.isEmpty(path) || !new File(path).exists()) {
            path = TIMUtils.getCacheSoundPath(elem.getUUID());
        }
        return path;
    }

    @Override
    public void recycle() {
        // helper is null until the first bind, so recycling an unbound row does nothing.
        if (helper != null)
            helper.removeDisplayListener(this);
    }

    @Override
    public void onStartPlay(String url) {
        // The helper reports every sound it plays, so each row filters by its own path.
        if (url.equals(getSoundPath())) {
            switchStatus(true);
        }
    }

    @Override
    public void onStopPlay(String url) {
        // Stop and finish reuse the error path: each one resets the icon when the URL is this
        // message's.
        onPlayError(url);
    }

    @Override
    public void onPlayFinish(String url) {
        onPlayError(url);
    }

    @Override
    public void onPlayError(String url) {
        if (url.equals(getSoundPath())) {
            switchStatus(false);
        }
    }

    @Override
    public void onRevClick() {
        // Called when the user taps a received bubble; hides the unread marker at once, while the
        // container stores the read flag.
        holder.setVisibile(R.id.else_read_tag, View.GONE);
    }

}
