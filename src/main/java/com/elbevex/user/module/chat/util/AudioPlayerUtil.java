/*
 * Streams one audio URL through a MediaPlayer and reports playback progress as a percentage. The
 * constructor prepares the player on a background thread and starts a timer that fires every
 * second and, while playing, posts progress through the Handler. start plays only after the
 * prepared callback has fired. onDestroyed cancels the timer, releases the player and is
 * synchronized with init.
 */
package com.elbevex.user.module.chat.util;

import android.media.MediaPlayer;
import android.os.Handler;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayerUtil {
    private MediaPlayer mPlayer;
    private Timer mTimer;
    private boolean isInitialized=false;
    private boolean isPrepared=false;
    private boolean isDestroyed=false;
    private Handler mHandler;
    private OnSeekListener mOnSeekListener;
    private Thread initThread;

    private String url;

    public int getCurrentPosition(){
        return mPlayer !=null? mPlayer.getCurrentPosition() : 0;
    }

    public AudioPlayerUtil(String url) {
        this.url=url;
        mTimer = new Timer();
        // The Handler binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one; the timer's listener callbacks run on that thread.
        mHandler = new Handler();
        initThread=new Thread(() -> init(url));
        initThread.start();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isPlaying()) {
                    int currentPosition=mPlayer.getCurrentPosition();
                    int duration=mPlayer.getDuration();
                    mHandler.post(() -> {
                        if (mOnSeekListener != null) {
                            // Gives the percent of duration; for example, 15000 ms of a 60000 ms
                            // track gives 25.
                            mOnSeekListener.OnSeek((int) (currentPosition * 1.0f / duration * 100));
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    private synchronized void init(String url){
        // When onDestroyed has already run, no player is created.
        if (isDestroyed) {
            return;
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            mPlayer.release();
            mPlayer = null;
            return;
        }
        mPlayer.prepareAsync();
        // isInitialized is set once prepareAsync is issued, before preparation finishes, and from
        // then on isPlaying asks the player directly.
        isInitialized = true;
        // Returning false marks the error as unhandled, so MediaPlayer then calls the completion
        // listener.
        mPlayer.setOnErrorListener((mp, what, extra) -> false);
        mPlayer.setOnCompletionListener(mp -> {
            if (mOnSeekListener != null) {
                mOnSeekListener.onComplete();
            }
        });
        mPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            if (mOnSeekListener != null) {
                mOnSeekListener.loadComplete();
            }
        });
    }

    public void start() {
        if (mPlayer == null) {
            return;
        }
        if (isPrepared && !mPlayer.isPlaying()) {
            this.mPlayer.start();
        }
    }

    public boolean isPlaying(){
        if (!isInitialized) {
            return false;
        }
        return mPlayer.isPlaying();
    }

    //释放播放器
    public synchronized void onDestroyed() {
        isDestroyed=true;
        mTimer.cancel();
        if (mPlayer != null) {
            // stop is called only on a prepared player; otherwise the player is only released.
            if (isPrepared) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        isInitialized=false;
    }

    public void stop() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void seekTo(int currentProgress) {
        pause();
        // Progress is a percentage: for example, 50 on a 120000 ms track seeks to 60000 ms.
        mPlayer.seekTo((int) (mPlayer.getDuration() * (currentProgress / 100.0f)));
        start();
    }

    public void setOnSeekListener(OnSeekListener onSeekListener) {
        mOnSeekListener = onSeekListener;
    }

    public interface OnSeekListener{
        void OnSeek(int progress);

        void onComplete();

        void loadComplete();
    }
}
