/*
 * Plays chat voice clips through one shared MediaPlayer held by a lazily created singleton, and
 * reports start, stop, finish and error for each clip URL to registered listeners. playByCache
 * plays an existing local file directly, plays a finished cached download from disk, and otherwise
 * streams the URL while starting a background cache download when none is already started or
 * waiting. Both play paths stop and reset the player, prepare it asynchronously, and start
 * playback only from the prepared callback, so isStart turns true only after preparation. release
 * drops the player and all listeners, and the next play call recreates the player through init.
 */
package com.elbevex.user.module.chat.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.elbevex.user.module.chat.download.DownloadManager;
import com.elbevex.user.utils.EmptyUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 类描述：音频播放辅助
 */
public class AudioVoiceHelper {

    /**
     * Created by init and set back to null by release; every play call runs init first, so a
     * released player is rebuilt on demand.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * True from the prepared callback until completion, error, stop or release; it stays false
     * while a clip is still preparing.
     */
    private boolean isStart = false;
    /**
     * Created on the first addDisplayListener call; every notification loop checks it for null and
     * skips null entries.
     */
    private List<OnAudioVoicePlayListener> listeners = null;

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AudioVoiceHelper audioVoiceHelper;

    /**
     * Empty string means no current clip; a non-empty value is compared with the next URL to
     * decide whether the old clip gets onStopPlay.
     */
    private String currentPlayUrl = "";

    /**
     * The unsynchronized first check avoids the lock once the instance exists; the second check
     * inside the lock keeps two racing threads from both constructing one.
     */
    public static AudioVoiceHelper getInstance() {
        if (audioVoiceHelper == null) {
            synchronized (AudioVoiceHelper.class) {
                if (audioVoiceHelper == null) {
                    audioVoiceHelper = new AudioVoiceHelper();
                }
            }
        }
        return audioVoiceHelper;
    }

    /**
     * Turns the speakerphone on in normal mode once, when the singleton is first created, before
     * the player is built.
     */
    private AudioVoiceHelper() {
        SoundUtils.setSpeakerOn(true);
        init();
    }

    /**
     * Does nothing while a player exists, so calling it before each play only has an effect after
     * release has nulled the player.
     */
    private void init() {
        if (mediaPlayer == null) {
            isStart = false;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setVolume(1F, 1F);
        }
    }

    /**
     * url may be a local path or a remote address; a file that exists at that path is played
     * directly without consulting the download cache.
     */
    public void playByCache(Context context, String url) {
        if (new File(url).exists()) {
            play(url);
            return;
        }
        DownloadManager.getSoundCacheInstance().getDownloadRecord(url).subscribe(new Consumer<DownloadRecord>() {
            @Override
            public void accept(DownloadRecord downloadRecord) {
                // 9995: download completed
                if (9995 == downloadRecord.getFlag()) {
                    // The cached copy is expected at save path plus separator plus save name; if
                    // that file is missing despite the completed flag, the code falls through to
                    // streaming.
                    String filePath = downloadRecord.getSavePath() + File.separator + downloadRecord.getSaveName();
                    File file = new File(filePath);
                    if (file.exists()) {
                        // Plays from disk but passes the original url, so listeners and
                        // currentPlayUrl still key on the remote address rather than the file
                        // path.
                        play(url, filePath);
                        return;
                    }
                }
                // Streams the remote url right away instead of waiting for the cache download to
                // finish.
                play(url);
                // 9992: started, 9991: waiting
                if (9992 != downloadRecord.getFlag() && 9991 != downloadRecord.getFlag()) {
                    // Runs the download on the io scheduler and ignores its progress and outcome;
                    // a later playByCache call finds the completed record and plays from disk.
                    DownloadManager.getSoundCacheInstance().download(url)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<DownloadStatus>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(DownloadStatus status) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });

                }
            }
        });

    }

    /**
     * Same sequence as play(String) but reads the data source from filePath while reporting url;
     * an IOException here is only printed.
     */
    private void play(final String url, String filePath) {
        try {
            init();
            // Stopping first ends the previous clip; reset returns the player to the idle state,
            // which setDataSource requires.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            // Preparation is asynchronous; playback begins in the prepared listener set below.
            mediaPlayer.prepareAsync();
            // Example: switching from clip A to clip B sends onStopPlay(A); replaying A, or
            // starting when currentPlayUrl is empty, sends no stop event.
            if (!EmptyUtils.isEmpty(currentPlayUrl) && !currentPlayUrl.equals(url)) {
                if (listeners != null) {
                    for (OnAudioVoicePlayListener listener : listeners) {
                        if (listener != null) {
                            listener.onStopPlay(currentPlayUrl);
                        }
                    }
                }
            }
            // The callbacks below read this field when they fire, not a captured copy, so they
            // report whichever URL is current at that moment.
            currentPlayUrl = url;
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isStart = true;
                    if (listeners != null) {
                        for (OnAudioVoicePlayListener listener : listeners) {
                            if (listener != null) {
                                listener.onStartPlay(currentPlayUrl);
                            }
                        }
                    }
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    isStart = false;
                    if (listeners != null) {
                        // A listener exception ends the loop and is printed instead of propagating
                        // out of the completion callback.
                        try {
                            for (OnAudioVoicePlayListener listener : listeners) {
                                if (listener != null) {
                                    listener.onPlayFinish(currentPlayUrl);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isStart = false;
                    if (listeners != null) {
                        for (OnAudioVoicePlayListener listener : listeners) {
                            if (listener != null) {
                                listener.onPlayError(currentPlayUrl);
                            }
                        }
                    }
                    // Returning false makes MediaPlayer also call the completion listener, so
                    // listeners may get onPlayFinish right after onPlayError.
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays url directly, whether it is a path or a remote address; unlike the file variant, a
     * failure while setting the source clears isStart and reports onPlayError.
     */
    public void play(final String url) {
        try {
            init();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            if (!EmptyUtils.isEmpty(currentPlayUrl) && !currentPlayUrl.equals(url)) {
                if (listeners != null) {
                    for (OnAudioVoicePlayListener listener : listeners) {
                        if (listener != null) {
                            listener.onStopPlay(currentPlayUrl);
                        }
                    }
                }
            }
            currentPlayUrl = url;

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isStart = true;
                    if (listeners != null) {
                        for (OnAudioVoicePlayListener listener : listeners) {
                            if (listener != null) {
                                listener.onStartPlay(currentPlayUrl);
                            }
                        }
                    }
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    isStart = false;
                    if (listeners != null && !listeners.isEmpty()) {
                        try {
                            for (OnAudioVoicePlayListener listener : listeners) {
                                if (listener != null) {
                                    listener.onPlayFinish(currentPlayUrl);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isStart = false;
                    if (listeners != null) {
                        for (OnAudioVoicePlayListener listener : listeners) {
                            if (listener != null) {
                                listener.onPlayError(currentPlayUrl);
                            }
                        }
                    }
                    return false;
                }
            });
        } catch (IOException e) {
            // If setDataSource threw, currentPlayUrl has not been updated yet, so listeners get
            // the requested url while the field still holds the previous clip.
            e.printStackTrace();
            isStart = false;
            if (listeners != null) {
                for (OnAudioVoicePlayListener listener : listeners) {
                    if (listener != null) {
                        listener.onPlayError(url);
                    }
                }
            }
        }
    }

    /**
     * Stops, clears every listener and frees the native player without sending onStopPlay;
     * getInstance keeps returning this object and the next play recreates the player.
     */
    public void release() {
        if (mediaPlayer != null) {
            isStart = false;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            if (listeners != null) {
                listeners.clear();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            currentPlayUrl = "";
        }
    }

    /**
     * Keeps the player for reuse by resetting it, sends onStopPlay only when a URL was current,
     * then clears it so a second stop sends nothing.
     */
    public void stop() {
        if (mediaPlayer != null) {
            isStart = false;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
        if (!EmptyUtils.isEmpty(currentPlayUrl)) {
            if (listeners != null) {
                for (OnAudioVoicePlayListener listener : listeners) {
                    if (listener != null) {
                        listener.onStopPlay(currentPlayUrl);
                    }
                }
            }
        }
        currentPlayUrl = "";
    }

    public String getCurrentPlayUrl() {
        return currentPlayUrl;
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * The contains check keeps a listener from being added twice, so it receives each event once.
     */
    public synchronized void addDisplayListener(OnAudioVoicePlayListener displayListener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(displayListener)) {
            listeners.add(displayListener);
        }
    }

    /**
     * Removing a listener that was never added, or before any add, does nothing.
     */
    public synchronized void removeDisplayListener(OnAudioVoicePlayListener displayListener) {
        if (listeners != null) {
            listeners.remove(displayListener);
        }
    }

    /**
     * Each callback receives the URL the clip was started with, which for cached playback is the
     * remote url rather than the file path.
     */
    public interface OnAudioVoicePlayListener {
        void onStartPlay(String playUrl);

        void onStopPlay(String playUrl);

        void onPlayFinish(String playUrl);

        void onPlayError(String playUrl);
    }
}
