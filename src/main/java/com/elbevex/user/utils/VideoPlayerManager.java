/*
 * Wraps one MediaPlayer for video playback and tracks whether it has been prepared. setupPlayback
 * sets the source, listeners and looping, then prepares synchronously; startPlaying, pausePlaying
 * and seekTo do nothing until that succeeds. Preparation and seek completion are reported to the
 * IPlayVideo given to setPlayVideo, so it must be set before setupPlayback. setDisplay attaches a
 * SurfaceHolder, and releasePlayer frees the player at the end.
 */
package com.elbevex.user.utils;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

/**
 * 视频播放类
 */
public class VideoPlayerManager {

    private IPlayVideo iplayVideo;
    // 播放类
    private MediaPlayer player;
    // 是否已准备完成
    private volatile boolean prepared;

    public VideoPlayerManager() {
        player = new MediaPlayer();
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    /**
     * 设置资源文件
     *
     * @param res
     */
    public void setupPlayback(String res) {
        setupPlayback(res, false);
    }

    /**
     * 设置资源文件，重载方法
     *
     * @param res
     * @param looping
     */
    public void setupPlayback(String res, boolean looping) {
        // Any failure, such as an unreadable path or a prepare error, is only printed. prepared
        // then stays false, so later start, pause and seek calls are silently ignored.
        try {
            player.setDataSource(res);
            // 准备监听
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 准备播放
                    iplayVideo.prepare();
                }
            });
            // 跳转完成监听
            player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    iplayVideo.finish();
                }
            });
            // 循环播放
            player.setLooping(looping);
            // 同步准备
            player.prepare();
            // Set only after prepare() returns, so the flag never reports readiness for a failed
            // source.
            prepared = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置播放界面显示
     *
     * @param holder
     */
    public void setDisplay(SurfaceHolder holder) {
        if (holder != null && player != null) {
            player.setDisplay(holder);
        }
    }

    /**
     * 获得播放类
     *
     * @return
     */
    public MediaPlayer getMediaPlyer() {
        return player;
    }

    /**
     * 开始播放
     */
    public void startPlaying() {
        if (player != null && prepared) {
            player.start();
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlaying() {
        if (prepared) {
            player.pause();
        }
    }

    /**
     * 跳转到指定位置
     *
     * @param msec
     */
    public void seekTo(int msec) {
        if (!prepared) {
            return;
        }
        // Clamps the target into the range 0 to duration. With a 60000 ms clip, seekTo(75000)
        // seeks to 60000 and seekTo(-5) seeks to 0.
        if (msec < 0) {
            player.seekTo(0);
        } else if (msec > getDuration()) {
            player.seekTo(getDuration());
        } else {
            player.seekTo(msec);
        }
    }

    /**
     * 停止播放
     */
    public void stopPlaying() {
        // 停止前必须prepare
        try {
            // stop() is attempted only while playing, and an IllegalStateException from a player
            // in the wrong state is ignored.
            if (player != null && player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * 是否正在播放
     *
     * @return
     */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        } else {
            return player.isPlaying();
        }
    }

    /**
     * 获得当前位置
     *
     * @return
     */
    public int getCurrentPosition() {
        if (player == null) {
            return 0;
        } else {
            return player.getCurrentPosition();
        }
    }

    /**
     * 获得时长
     *
     * @return
     */
    public int getDuration() {
        if (player == null) {
            return 0;
        } else {
            return player.getDuration();
        }
    }

    /**
     * 资源回收
     */
    public void releasePlayer() {
        // After release the field still points at the released player, so this object should not
        // be used for playback again.
        if (player != null) {
            try {
                player.release();
                setDisplay(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callbacks for the host: prepare() fires from the prepared listener and finish() from the
     * seek-complete listener, not when playback ends.
     */
    public interface IPlayVideo {

        /**
         * 准备播放
         */
        void prepare();

        /**
         * 跳转完成
         */
        void finish();
    }

    public void setPlayVideo(IPlayVideo iplayVideo) {
        this.iplayVideo = iplayVideo;
    }

}
