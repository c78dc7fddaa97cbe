/*
 * Voice-message bubble that sizes itself by duration, plays or stops the sound on tap, and
 * animates its icon while its own sound plays. It is driven by the AudioVoiceHelper singleton.
 * onClick starts or stops playback, downloading the file first when it is not on disk. The
 * helper's callbacks switch the icon by comparing the reported URL with getSoundPath. Tapping a
 * received bubble also stores a read flag by sound UUID and tells the listener, which SoundMessage
 * uses to hide its unread mark.
 */
package com.elbevex.user.module.chat.message;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.elbevex.user.R;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.db.entry.TIMSoundMsgRead;
import com.elbevex.user.module.chat.util.AudioVoiceHelper;
import com.elbevex.user.module.chat.view.PFMTextView;
import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.utils.EmptyUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.TIMUtils;
import com.elbevex.user.widget.toast.ToastManager;

import java.io.File;

public class TIMSoundContainer extends LinearLayout implements AudioVoiceHelper.OnAudioVoicePlayListener, View.OnClickListener {

    private V2TIMSoundElem message;
    private boolean isSelf;
    private ImageView imageView;

    /**
     * Inputs to the width rule: 8dp per second of duration on top of a 30dp base, capped at 200dp.
     */
    private static final int unitWidth = DensityUtil.dp2px(8);
    private static final int minWidth = DensityUtil.dp2px(30);
    private static final int maxWidth = DensityUtil.dp2px(200);

    private SoundContainerOnClickListener listener;
    private AudioVoiceHelper helper;
    /**
     * helper and context are set only in the one-argument constructor; setData, onAttachedToWindow
     * and the tap handling read them.
     */
    private Context context;

    public TIMSoundContainer(Context context) {
        this(context, null);

        helper = AudioVoiceHelper.getInstance();
        helper.addDisplayListener(this);
        this.context = context;

    }

    public TIMSoundContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TIMSoundContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Registered with the player only while shown, so a bubble that is gone (a closed chat, a row
    // bound again) is not kept by the player.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        helper.addDisplayListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        helper.removeDisplayListener(this);
    }

    /**
     * Meant to be called once per container: each call inflates another copy of the layout into
     * this view.
     */
    public void setData(TIMSoundMessage soundMessage, boolean isSelf) {
        this.message = soundMessage.getMessage();
        this.isSelf = isSelf;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_sound_message, this);

        final LinearLayout llContainer = view.findViewById(R.id.ll_container);
        llContainer.setOnClickListener(this);

        final int imgWidth = DensityUtil.dp2px(18);
        // Example: 5 seconds gives 5×8+30 = 70dp plus the 18dp icon; from 22 seconds on (22×8+30 =
        // 206) the cap holds the width at 200dp.
        final int width = Math.min(maxWidth, (message.getDuration() * unitWidth) + minWidth);
        final LayoutParams params = new LayoutParams(imgWidth + width, ViewGroup.LayoutParams.WRAP_CONTENT);
        llContainer.setLayoutParams(params);

        imageView = view.findViewById(R.id.img_view);
        final PFMTextView pfmTextView1 = view.findViewById(R.id.tv_left_time);
        final PFMTextView pfmTextView2 = view.findViewById(R.id.tv_right_time);
        // Both labels get the same text, then the side hides one of them: self keeps the left
        // label and received keeps the right.
        pfmTextView1.setText(soundMessage.getMessage().getDuration() + context.getString(R.string.time_point));
        pfmTextView2.setText(soundMessage.getMessage().getDuration() + context.getString(R.string.time_point));
        if (isSelf) {
            llContainer.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            pfmTextView2.setVisibility(GONE);
            // Restores the playing animation when the bubble is built while its own sound is
            // already playing.
            if (!EmptyUtils.isEmpty(helper.getCurrentPlayUrl())
                    && helper.isStart()
                    && isPlayThis()) {
                imageView.setImageResource(R.drawable.animation_list_sound_self);
                final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
            } else {
                imageView.setImageResource(R.drawable.icon_sound_self_three);
            }
        } else {
            llContainer.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            pfmTextView1.setVisibility(GONE);
            if (!EmptyUtils.isEmpty(helper.getCurrentPlayUrl())
                    && helper.isStart()
                    && isPlayThis()) {
                imageView.setImageResource(R.drawable.animation_list_sound_else);
                final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
            } else {
                imageView.setImageResource(R.drawable.icon_sound_else_three);
            }
        }
    }

    @Override
    public void onStartPlay(String url) {
        // The helper notifies every registered bubble, so each one reacts only to its own path.
        if (url.equals(getSoundPath())) {
            switchStatus(true);
        }
    }


    @Override
    public void onStopPlay(String url) {
        // Stop and finish share the error handling, which returns the icon to its still state.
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

    public boolean isSelf() {
        return isSelf;
    }

    /**
     * Assumes setData has run, since imageView is set there.
     */
    public void switchStatus(boolean start) {
        if (start) {
            imageView.setImageResource(isSelf() ? R.drawable.animation_list_sound_self : R.drawable.animation_list_sound_else);
            final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        } else {
            imageView.setImageResource(isSelf() ? R.drawable.icon_sound_self_three : R.drawable.icon_sound_else_three);
        }
    }

    private boolean isPlayThis() {
        // True only while the helper is playing and its current URL equals this bubble's resolved
        // path.
        return !EmptyUtils.isEmpty(helper.getCurrentPlayUrl())
                && helper.isStart()
                && helper.getCurrentPlayUrl().equals(getSoundPath());
    }

    public String getSoundPath() {
        final V2TIMSoundElem elem = this.message;
        // The result is also the download target in startPlay, so a missing local file is fetched
        // into the UUID cache path.
        String path = elem.getPath();
        // 本地路径不存在时使用缓存路径
        if (EmptyUtils.isEmpty(path) || !new File(path).exists()) {
            path = TIMUtils.getCacheSoundPath(elem.getUUID());
        }
        return path;
    }

    private void startPlay(final String path1) {
        String URL = path1;
        // Downloads only when the file is absent: on success it plays the same path, and on
        // failure it shows the SDK message and logs the code without playing.
        if (!new File(URL).exists()) {
            message.downloadSound(URL, new V2TIMDownloadCallback() {
                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

                }

                @Override
                public void onError(int code, String msg) {
                    ToastManager.getInstance().show(msg);
                    Logger.e("SOUND", "onError", code, msg);
                }

                @Override
                public void onSuccess() {
                    helper.play(path1);
                }
            });
        } else {
            helper.play(URL);
        }
    }


    @Override
    public void onClick(View v) {
        // Received bubbles count as read on any tap, even one that stops playback.
        if (!isSelf()) {
            if (listener != null) {
                listener.onRevClick();
            }
            setSoundMsgRead(this.message);
        }
        final String url = getSoundPath();
        if (null != helper) {
            // A tap toggles: if the same sound is playing it stops and the icon resets; if a
            // different sound is playing, that one stops before this one starts; if nothing is
            // playing, this one just starts.
            if (helper.isStart()) {
                if (!EmptyUtils.isEmpty(helper.getCurrentPlayUrl()) && helper.getCurrentPlayUrl().equals(url)) {
                    helper.stop();
                    switchStatus(false);
                } else {
                    helper.stop();

                    startPlay(url);
                }
            } else {
                startPlay(url);
            }
        }
    }

    private void setSoundMsgRead(V2TIMSoundElem message) {
        TIMSoundMsgRead read = new TIMSoundMsgRead();
        read.setRead(true);
        read.setUuid(message.getUUID());
        // Written with insertOrReplace; this is the row that SoundMessage.isSoundMsgRead looks up
        // by UUID.
        DaoManager.getInstance().getTIMSoundMsgReadDao().insertOrReplace(read);
    }

    public interface SoundContainerOnClickListener {

        void onRevClick();
    }

    public void setSoundContainerOnClickListener(SoundContainerOnClickListener listener) {
        // Only the first listener is kept; later calls are ignored.
        if (this.listener == null) {
            this.listener = listener;
        }
    }
}
