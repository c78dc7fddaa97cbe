/*
 * Plays one video path or URL with a play/pause button, a seek bar, elapsed and total time labels
 * and a portrait/landscape toggle. onContentViewSet binds the views, initListener creates the
 * VideoPlayerManager, and initPlayer then runs setupPlayback on an io thread. The manager's
 * prepare callback, posted to the main thread, sizes the view, sets the seek bar range and clicks
 * play. The play button alone flips isPausing and starts a one-second Handler loop that refreshes
 * the time labels and progress while playing. Exit, back and onStop pause through that button
 * before the player is released.
 */
package com.elbevex.user.module.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.utils.VideoPlayerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

public class VideoActivity extends MVPActivity implements SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {
    /**
     * True while not playing. It starts true, so the first play click, made by the prepare
     * callback, starts playback rather than pausing.
     */
    private boolean isPausing = true;
    /**
     * Set once the manager reports prepare. The layout methods and the progress loop do nothing
     * until it is true, since they read the video size and position.
     */
    private boolean isPlayerPrepared = false;
    private VideoView videoView;
    private ImageView mExitBtn;
    private ImageView playVideo, changeLayout;
    private SeekBar seekBar;
    private TextView totalTime, currentTime;
    private Display currDisplay;
    private int vWidth, vHeight, screenWidth, screenHeight;
    private Activity mActivity;
    private VideoPlayerManager playerManager;
    String mFileUrlPath;


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        mFileUrlPath = getIntent().getStringExtra("mFileUrlPath");
        currDisplay = getWindowManager().getDefaultDisplay();
        mActivity = this;
        videoView = findViewById(R.id.videoView);
        mExitBtn = findViewById(R.id.video_play_exitBtn);
        playVideo = findViewById(R.id.play_iv);
        seekBar = findViewById(R.id.progress_bar);
        totalTime = findViewById(R.id.end_tv);
        currentTime = findViewById(R.id.start_tv);
        changeLayout = findViewById(R.id.change_layout);
        // Registering here lets surfaceCreated hand the surface to the player once the surface
        // exists.
        videoView.getHolder().addCallback(this);
        seekBar.setOnSeekBarChangeListener(this);
        // initListener must run before initPlayer because it creates playerManager, and initPlayer
        // skips setup while that field is null.
        initListener();
        initPlayer();
        // The loading dialog stays up until the prepare callback dismisses it.
        showLoadingDialog("");
    }

    private void initPlayer() {
        // Setup runs off the main thread. The field is copied to a local, so the null check and
        // the call use the same reference even if a release nulls the field meanwhile.
        Schedulers.io().scheduleDirect(() -> {
            VideoPlayerManager manager = playerManager;
            if (mFileUrlPath != null && manager != null) {
                manager.setupPlayback(mFileUrlPath);
            }
        });
    }

    private void initListener() {
        mExitBtn.setOnClickListener(v -> {
            // If playing, the click pauses first so isPausing and the icon match before the
            // release.
            if (!isPausing) {
                playVideo.performClick();
            }
            releasePlayerManager();
            finish();
        });
        playVideo.setOnClickListener(v -> {
            // Starting also restarts the progress loop, which stops by itself whenever the player
            // is not playing.
            if (isPausing) {
                videoView.setVisibility(View.VISIBLE);
                if (playerManager != null) playerManager.startPlaying();
                isPausing = false;
                isPlayerPrepared = true;
                playVideo.setImageResource(R.mipmap.community_video_play);
                mHandler.sendEmptyMessage(UPDATE_PROGRESS);
            } else {
                isPausing = true;
                if (playerManager != null) playerManager.pausePlaying();
                playVideo.setImageResource(R.mipmap.community_video_off);
            }
        });
        changeLayout.setOnClickListener(v -> {
            // Any requested value other than portrait, including the unspecified default, switches
            // to portrait. Otherwise the click switches to landscape.
            if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        playerManager = new VideoPlayerManager();
        playerManager.setPlayVideo(new VideoPlayerManager.IPlayVideo() {
            @Override
            public void prepare() {
                // Posting to the main thread keeps the view updates there, whichever thread the
                // manager calls from.
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    dismissLoadingDialog();
                    isPlayerPrepared = true;
                    // Sized for portrait whatever the current orientation. The seek bar max equals
                    // the duration, so the getCurrentPosition values the loop writes fall inside
                    // its range.
                    initPortrait();
                    seekBar.setMax(playerManager.getDuration());
                    // isPausing is still true here, so this click starts playback.
                    playVideo.performClick();
                });
            }

            @Override
            public void finish() {
                // On completion the bar is filled to the duration. The progress loop has already
                // stopped because the player is no longer playing.
                AndroidSchedulers.mainThread().createWorker().schedule(() ->
                        seekBar.setProgress(playerManager.getDuration()));
            }
        });
    }

    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the exit button, so it pauses, releases and finishes the same way.
            mExitBtn.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops, releases and nulls the manager. Later null-checked calls become no-ops, and a second
     * call does nothing.
     */
    private void releasePlayerManager() {
        if (playerManager != null) {
            playerManager.stopPlaying();
            playerManager.releasePlayer();
            playerManager = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen pauses through the play button so the icon and isPausing stay in
        // step.
        if (!isPausing) playVideo.performClick();
        // Only a finishing activity frees the player and clears queued handler messages. After the
        // exit button the release is skipped because playerManager is already null.
        if (isFinishing()) {
            if (isPausing) {
                if (playerManager != null) {
                    playerManager.releasePlayer();
                }
            } else {
                releasePlayerManager();
            }
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_dynamic_video;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Gives the player the new surface to draw on.
        if (playerManager != null) {
            playerManager.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Detaches the surface once it is destroyed.
        if (playerManager != null) {
            playerManager.setDisplay(null);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are kept. The loop's own setProgress calls also arrive here and are
        // ignored.
        if (fromUser) {
            this.progress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    private int progress;

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the last dragged position when the finger lifts, and only while playing. A drag
        // while paused moves the bar but not the player, and the next progress tick after resuming
        // resets the bar.
        try {
            if (playerManager != null) {
                if (playerManager.getMediaPlyer() != null) {
                    if (playerManager.isPlaying()) {
                        playerManager.getMediaPlyer().seekTo(progress);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int UPDATE_PROGRESS = 0x04;
    private static final int FINISH = 0x05;
    /**
     * Each UPDATE_PROGRESS refreshes both labels and the bar, then queues the next one a second
     * later. The chain ends when the player is gone or not playing, and the play button restarts
     * it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_PROGRESS) {
                if (playerManager == null) return;
                if (isPlayerPrepared && playerManager.isPlaying()) {
                    totalTime.setText(format(playerManager.getDuration()));
                    currentTime.setText(format(playerManager.getCurrentPosition()));
                    seekBar.setProgress(playerManager.getCurrentPosition());
                    sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000);
                }
            } else if (msg.what == FINISH) {
                finish();
            }
        }
    };

    /**
     * Turns milliseconds into hh:mm:ss, truncating. For 3725000: s=3725, minute=62, hour=1, then
     * minute=2 and s=5, giving 01:02:05. Hours above 99 print with more digits.
     */
    private String format(int time) {
        int s = time / 1000;
        int minute = s / 60;
        int hour = minute / 60;
        minute = minute % 60;
        s = s % 60;
        DecimalFormat format = new DecimalFormat("00");
        return format.format(hour) + ":" + format.format(minute) + ":" + format.format(s);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, undefined included, uses the landscape fit.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {//横屏
            initLanScape();
        } else {
            initPortrait();
        }
    }


    /**
     * Portrait fit: scales the video to the screen width, to the screen height when only the
     * height overflows, or down by the larger ratio when both sides overflow. A 1280x720 video on
     * a 1080x1920 screen takes the width branch: wRatio=0.84375, giving 1080x608 after ceil.
     */
    private void initPortrait() {
        if (playerManager != null && isPlayerPrepared) {
            vWidth = playerManager.getMediaPlyer().getVideoWidth();
            vHeight = playerManager.getMediaPlyer().getVideoHeight();
            screenWidth = getScreenWidth();
            screenHeight = getScreenHeight();

            // Dividing by the larger ratio makes one side fit exactly and the other fit inside.
            // For example, 2160x3840 on 1080x1920 gives ratio 2 and 1080x1920.
            if (vWidth > screenWidth && vHeight > screenHeight) {
                float wRatio = (float) vWidth / (float) screenWidth;
                float hRatio = (float) vHeight / (float) screenHeight;
                if (Math.abs(vWidth - screenWidth) <= 20) {
                    vWidth = screenWidth = Math.max(vWidth, screenWidth);
                }
                if (Math.abs(vHeight - screenHeight) <= 20) {
                    vHeight = screenHeight = Math.max(vHeight, screenHeight);
                }
                float ratio = Math.max(wRatio, hRatio);
                vWidth = (int) Math.ceil((float) vWidth / ratio);
                vHeight = (int) Math.ceil((float) vHeight / ratio);
            } else if (vHeight > screenHeight) {
                float hRatio = (float) screenHeight / (float) vHeight;
                vHeight = screenHeight;
                vWidth = (int) Math.ceil((float) vWidth * hRatio);
            } else {
                float wRatio = (float) screenWidth / (float) vWidth;
                vWidth = screenWidth;
                vHeight = (int) Math.ceil((float) vHeight * wRatio);
            }
            // RelativeLayout params require the VideoView's parent to be a RelativeLayout. The
            // rule centres the scaled view in it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(vWidth, vHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(params);
        }
    }

    /**
     * Fits the video's height to the display, or its width when the video is relatively wider
     * than the display, unless both sides exceed it. For example, a
     * 1280x720 video on a 1920x1080 display scales by 1.5 to 1920x1080.
     */
    private void initLanScape() {
        if (playerManager != null && isPlayerPrepared) {
            vWidth = playerManager.getMediaPlyer().getVideoWidth();
            vHeight = playerManager.getMediaPlyer().getVideoHeight();
            // Uses the Display captured in onContentViewSet, not the DisplayMetrics helpers the
            // portrait fit calls.
            screenWidth = currDisplay.getWidth();
            screenHeight = currDisplay.getHeight();

            if (vWidth > screenWidth && vHeight > screenHeight) {
                float wRatio = (float) vWidth / (float) screenWidth;
                float hRatio = (float) vHeight / (float) screenHeight;
                if (Math.abs(vWidth - screenWidth) <= 20) {
                    vWidth = screenWidth = Math.max(vWidth, screenWidth);
                }
                if (Math.abs(vHeight - screenHeight) <= 20) {
                    vHeight = screenHeight = Math.max(vHeight, screenHeight);
                }
                float ratio = Math.max(wRatio, hRatio);
                vWidth = (int) Math.ceil((float) vWidth / ratio);
                vHeight = (int) Math.ceil((float) vHeight / ratio);
            } else if ((float) vWidth / (float) vHeight > (float) screenWidth / (float) screenHeight) {
                float wRatio = (float) screenWidth / (float) vWidth;
                vWidth = screenWidth;
                vHeight = (int) Math.ceil((float) vHeight * wRatio);
            } else {
                float wRatio = (float) screenHeight / (float) vHeight;
                vHeight = screenHeight;
                vWidth = (int) Math.ceil((float) vWidth * wRatio);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(vWidth, vHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(params);
        }
    }

    /**
     * Also stores the path under "path" or "url" depending on state. onContentViewSet reads the
     * mFileUrlPath copy.
     */
    public static void startActivity(Context context, String state, String path) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("statues", state);//1 本地  2网络
        intent.putExtra("mFileUrlPath", path);
        if ("1".equals(state)) {
            intent.putExtra("path", path);
        } else {
            intent.putExtra("url", path);
        }
        context.startActivity(intent);
    }

    /**
     * Both helpers read the default display's metrics at call time, so initPortrait gets the size
     * for the present orientation.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm); // 获取屏幕分辨率
        return dm.widthPixels;
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
