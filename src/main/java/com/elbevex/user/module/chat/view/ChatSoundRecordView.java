/*
 * Runs a hold-to-talk voice recorder. The caller forwards touch events from a TextView to
 * processTouchEvent. On press it shows this panel and starts an AudioRecordHelper and a
 * once-per-second countdown; while the finger moves it switches the send and cancel hints. On
 * release it either discards the recording or checks its length and hands the file to the
 * OnRecordListener. If the countdown runs out while recording, the clip so far is delivered and a
 * new recording and countdown start at once.
 */
package com.elbevex.user.module.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbevex.user.R;
import com.elbevex.user.module.chat.util.AudioRecordHelper;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.toast.ToastManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ChatSoundRecordView extends LinearLayout implements AudioRecordHelper.OnVolumeListener{
    /**
     * Countdown length in seconds, 90 by default. The field is static, so setMaxLength changes the
     * limit for every instance.
     */
    private static int MAX_LENGTH = 90;

    @BindView(R.id.voice_volume)
    AppCompatImageView voiceVolume;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.voice_tip)
    AppCompatTextView voiceTip;
    @BindColor(R.color.baseColor)
    int baseColor;

    private OnRecordListener onRecordListener;
    /**
     * Set from the first TextView passed to processTouchEvent; later calls keep using it, whatever
     * view they pass.
     */
    private TextView touchView;
    private AudioRecordHelper audioRecordHelper;
    /**
     * Handle of the running countdown, captured in doOnSubscribe so cancelTimeCountDown can stop
     * it.
     */
    private Disposable timeCountDownDisposable;

    public ChatSoundRecordView(Context context) {
        this(context, null);
    }

    public ChatSoundRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatSoundRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.chat_sound_record_layout, this);
        // Binding has to follow the inflate, because the bound ids are looked up among the
        // inflated children.
        ButterKnife.bind(this);

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.shape_chat_sound_record);
    }

    public void setMaxLength(int maxLength) {
        MAX_LENGTH = maxLength;
    }

    /**
     * Always returns true, so the caller can claim the whole gesture. The helper and touchView are
     * set up on the first call, so a touch must arrive before any recording state exists.
     */
    public boolean processTouchEvent(TextView textView, MotionEvent event) {
        if (touchView == null) {
            touchView = textView;
        }

        // Created lazily, writing into the app cache directory, with this view registered as its
        // volume listener.
        if (audioRecordHelper == null) {
            audioRecordHelper = AudioRecordHelper.create(getContext().getCacheDir(), this);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                touchView.setText(getContext().getString(R.string.chat_release_to_send));
                voiceTip.setText(getContext().getString(R.string.chat_pull_to_cancel));
                voiceTip.setBackground(null);
                setVisibility(View.VISIBLE);

                audioRecordHelper.startRecord();

                // Stopping any earlier countdown first keeps two timers from writing into the same
                // views.
                cancelTimeCountDown();
                //开启倒计时
                startTimeCountDown();
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                // A negative Y means the finger has moved above the top edge of the view whose
                // coordinates the event carries; that is the cancel zone, and it is marked with
                // the base color.
                if (event.getY() < 0) {
                    touchView.setText(getContext().getString(R.string.chat_release_to_cancel));
                    voiceTip.setText(getContext().getString(R.string.chat_release_to_cancel));
                    voiceTip.setBackgroundColor(baseColor);
                } else {
                    touchView.setText(getContext().getString(R.string.chat_release_to_send));
                    voiceTip.setText(getContext().getString(R.string.chat_pull_to_cancel));
                    voiceTip.setBackground(null);
                }
                touchView.setPressed(true);
            }
            break;

            case MotionEvent.ACTION_UP: {
                cancelTimeCountDown();
                setVisibility(View.INVISIBLE);
                touchView.setText(getContext().getString(R.string.chat_touch_to_talk));
                touchView.setPressed(false);
                // Same zone test as ACTION_MOVE: a release above the top edge discards the clip.
                if (0 > event.getY()) {
                    audioRecordHelper.cancelRecord();
                    refreshPopUl();
                } else {
                    AudioRecordHelper.AudioRecordResult result = audioRecordHelper.finishRecord();
                    if (result != null) {
                        // soundLength is divided by 1000 for the listener. A value of 3500 passes
                        // with a duration of 3, 800 is rejected as too short, and anything over
                        // 1,000,000 is reported as a recording error.
                        if (result.soundLength < 1000) {
                            //时长过短
                            ToastManager.getInstance().show("时长过短，请重新录制");
                        } else if (result.soundLength > 1000 * 1000) {
                            //其他异常
                            ToastManager.getInstance().show("语音录制异常，请重新录制");
                        } else {
                            //正常回调
                            if (onRecordListener != null) {
                                // The volume icon is restored here only on a successful send with
                                // a listener set; the rejected cases leave the panel as it is.
                                refreshPopUl();
                                onRecordListener.success(result.soundFile, (int) (result.soundLength / 1000));
                            }
                        }
                    }
                }
            }
            break;

            // A cancelled gesture always discards the recording and resets the button.
            case MotionEvent.ACTION_CANCEL: {
                cancelTimeCountDown();
                setVisibility(View.INVISIBLE);
                touchView.setPressed(false);
                touchView.setText(getContext().getString(R.string.chat_touch_to_talk));
                audioRecordHelper.cancelRecord();
                refreshPopUl();
            }
            break;
        }

        return true;

    }

    private void cancelTimeCountDown() {
        if (timeCountDownDisposable != null && !timeCountDownDisposable.isDisposed())
            timeCountDownDisposable.dispose();
    }

    private void startTimeCountDown() {
        // Emits 0 through MAX_LENGTH, the first value at once and then one per second, and then
        // completes. With 90 that is 91 ticks, and completion comes about 90 s after the press.
        Observable.intervalRange(0, MAX_LENGTH + 1, 0, 1000, TimeUnit.MILLISECONDS)
                .compose(new AsyncCall<Long>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Stored so a release, a cancel or a detach can stop this countdown before
                        // it completes.
                        timeCountDownDisposable = disposable;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Reached only if the countdown was not disposed, that is, the finger is
                        // still down at the limit. The clip so far is delivered with only the
                        // too-short check. Then recording and the countdown restart, so a long
                        // hold is split into consecutive clips.
                        if (audioRecordHelper != null && audioRecordHelper.isRecording()) {
                            AudioRecordHelper.AudioRecordResult result = audioRecordHelper.finishRecord();
                            if (result != null) {
                                if (result.soundLength < 1000) {
                                    //时长过短
                                    ToastManager.getInstance().show("时长过短，请重新录制");
                                } else {
                                    //正常回调
                                    if (onRecordListener != null) {
                                        refreshPopUl();
                                        onRecordListener.success(result.soundFile, (int) (result.soundLength / 1000));
                                    }
                                }
                            }

                            audioRecordHelper.startRecord();
                            startTimeCountDown();
                        }
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Shows the remaining seconds only during the last ticks, in place of the
                        // volume icon. With MAX_LENGTH 90, aLong 80 shows 10 and aLong 90 shows 0.
                        if (MAX_LENGTH-aLong<11){
                           voiceVolume.setVisibility(GONE);
                           tvCountDown.setVisibility(VISIBLE);
                           tvCountDown.setText(String.valueOf(MAX_LENGTH-aLong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    private void refreshSendUI() {
        touchView.setText(getContext().getString(R.string.chat_touch_to_talk));
        voiceTip.setText(getContext().getString(R.string.chat_pull_to_cancel));
        voiceTip.setSelected(false);
        touchView.setPressed(false);
        setVisibility(INVISIBLE);
    }


    /**
     * Puts the volume icon back in place of the countdown digits.
     */
    private void refreshPopUl() {
        voiceVolume.setVisibility(VISIBLE);
        tvCountDown.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer and discards any recording in progress, so neither outlives the view.
        cancelTimeCountDown();
        if (audioRecordHelper != null) {
            audioRecordHelper.cancelRecord();
        }
    }

    /**
     * Volume level icons, lowest first; onVolumeChange maps a level onto an index in this array.
     */
    private static final int[] VOLUME = {
            R.drawable.icon_chat_sound_volume_1,
            R.drawable.icon_chat_sound_volume_2,
            R.drawable.icon_chat_sound_volume_3,
            R.drawable.icon_chat_sound_volume_4,
            R.drawable.icon_chat_sound_volume_5};

    @Override
    public void onVolumeChange(int volume) {
        // The level icon is only swapped while the panel is showing.
        if (getVisibility() == View.VISIBLE) {
            // Each icon covers 100 / 5 = 20 units. A volume of 45 maps to index 2, and a volume of
            // 100 gives 5, which the next line clamps to the last index, 4.
            int index = volume / (100 / VOLUME.length);
            index = Math.min(index, VOLUME.length - 1);
            voiceVolume.setImageResource(VOLUME[index]);
        }
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    /**
     * Receives the recorded file and its duration as soundLength / 1000, truncated to an int.
     */
    public interface OnRecordListener {
        void success(File file, int duration);
    }
}
