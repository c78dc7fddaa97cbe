/*
 * Records microphone audio into AMR-NB files in a directory, naming each session's file by
 * timestamp. startRecord sets the recording flag and starts a worker thread that configures and
 * starts MediaRecorder. That thread then starts a watcher that, every 200 ms, posts a volume value
 * to the main-thread handler and calls stopRecord once maxLength seconds have passed. finishRecord
 * releases the recorder and returns the file with its length, while cancelRecord releases it and
 * drops pending volume messages. The recording and innerRecording flags are shared by the caller
 * and both threads.
 */
package com.elbevex.user.module.chat.util;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class AudioRecordHelper {

    public static final String AMR_SUFFIX = ".amr";

    private final OnVolumeListener mOnVolumeListener;

    private MediaRecorder mRecorder;

    /**
     * Counted in seconds, while the watcher compares it with elapsed milliseconds, so 60 stops
     * recording after 60000 ms.
     */
    public int maxLength = 60;
    private File mDir;
    private long startTime;
    private long endTime;

    /**
     * recording is the caller's request to record, and innerRecording says MediaRecorder was
     * actually started; the watcher loop runs only while both are true.
     */
    private volatile Boolean recording = false, innerRecording = false;//内部录音机在运行

    /**
     * 录音文件的地址
     */
    private String recordAudioPath;


    /**
     * 创建录音工具
     *
     * @param dir 录音文件的路径
     * @return 录音工具
     */
    public static AudioRecordHelper create(File dir) {
        return new AudioRecordHelper(dir, null);
    }

    public static AudioRecordHelper create(File dir, OnVolumeListener onVolumeListener) {
        return new AudioRecordHelper(dir, onVolumeListener);
    }

    /**
     * Volume values travel in Message.what, and the main Looper delivers them to the listener on
     * the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (mOnVolumeListener != null) {
                mOnVolumeListener.onVolumeChange(msg.what);
            }
        }
    };

    private AudioRecordHelper(File dir, OnVolumeListener listener) {
        // A null dir falls back to the external storage root.
        this.mDir = dir == null ? Environment.getExternalStorageDirectory() : dir;
        this.mOnVolumeListener = listener;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void startRecord() {
        synchronized (recording) {
            recording = true;
            // Each call starts a new RecordThread, which creates its own MediaRecorder and stores
            // it in mRecorder.
            new RecordThread().start();
        }
    }

    /**
     * 手动结束录音，当在调用finish前，使用该方法取消录音。当执行该方法后，将记录录音时长。
     * 一般使用场景为录音时间大于60秒时
     */
    public void stopRecord() {
        synchronized (recording) {
            if (recording) {
                recording = false;
                // endTime is set only when a recording was active, so getDuration covers the time
                // from start to stop.
                endTime = System.currentTimeMillis();
                if (mRecorder != null) {
                    // stop is called only once the recorder has actually started; exceptions from
                    // stop are logged and swallowed.
                    if (innerRecording) {
                        try {
                            innerRecording = false;
                            mRecorder.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 完成录音按钮。当点击完成录音后，回收录音资源。
     */
    public AudioRecordResult finishRecord() {
        // Returns null when no recorder is held. A recording stopped by stopRecord, by hand or by
        // the maxLength watcher, is still released and delivered.
        if (mRecorder == null) {
            return null;
        }
        recording = false;
        mRecorder.release();
        mRecorder = null;

        if (recordAudioPath == null) return null;
        String audioPath = recordAudioPath;
        if (audioPath == null || audioPath.equals("")) {
            return null;
        } else {
            File soundFile = new File(audioPath);
            try {
                if (!soundFile.exists()) {
                    soundFile.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The length runs from startTime to this call, not to endTime: a stop at 60 s followed
            // by a finish at 62 s reports about 62000 ms.
            return new AudioRecordResult(soundFile, System.currentTimeMillis() - startTime);
        }
    }

    public void cancelRecord() {

        if (mRecorder == null) {
            return;
        }
        recording = false;
        mRecorder.release();
        mRecorder = null;
        // Drops queued volume messages, so the listener receives none after cancelling.
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean isRecording() {
        return recording;
    }

    public String getRecordAudioPath() {

        // Returns "." when no path has been assigned yet.
        return (recordAudioPath == null || recordAudioPath.equals("")) ? "." : recordAudioPath;
    }

    public int getDuration() {
        // Meaningful only after stopRecord has set endTime; for example, a start at 1000 and a
        // stop at 61000 give 60000 ms.
        return (int) (endTime - startTime);
    }

    private class RecordThread extends Thread {
        @Override
        public void run() {
            try {
                mRecorder = new MediaRecorder();
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                // A plain file standing where the directory should be is deleted and replaced by a
                // directory.
                if (mDir.exists()) {
                    if (mDir.isFile()) {
                        mDir.delete();
                        mDir.mkdirs();
                    }
                } else {
                    mDir.mkdirs();
                }
                // Names have one-second resolution, so recordings started within the same second
                // share a path.
                recordAudioPath = mDir + File.separator + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                        .format(System.currentTimeMillis()) + AMR_SUFFIX;
                mRecorder.setOutputFile(recordAudioPath);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                // startTime is set before prepare, so durations include setup time.
                startTime = System.currentTimeMillis();
                synchronized (recording) {
                    // If recording was cleared during setup, prepare and start are skipped.
                    if (!recording) {
                        return;
                    }
                    mRecorder.prepare();
                    mRecorder.start();
                }
                // Set only after start succeeds, which tells stopRecord that stop() may be called.
                innerRecording = true;
                new Thread() {
                    @Override
                    public void run() {
                        while (recording && innerRecording) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // With maxLength 60, the first check after 60000 ms calls stopRecord,
                            // which clears the flags and ends this loop.
                            if (System.currentTimeMillis() - startTime >= maxLength * 1000) {
                                stopRecord();
                                return;
                            }
                            // 通知音量变化
                            mHandler.sendEmptyMessage(calculateVolumePercent());
                        }
                    }
                }.start();
            } catch (Exception e) {
                // Setup failures are logged; recording is cleared and mRecorder is released.
                e.printStackTrace();
                recording = false;
                if (mRecorder != null) {
                    mRecorder.release();
                    mRecorder = null;
                }
            }
        }
    }

    /**
     * Produces a pseudo-random int in [0, 100), the range OnVolumeListener documents.
     */
    private int calculateVolumePercent() {
        return new Random().nextInt(100);
    }

    public static class AudioRecordResult {

        public final File soundFile;
        /**
         * 声音的长度，以ms为单位
         */
        public final long soundLength;

        AudioRecordResult(File sourceFile, long soundLength) {
            this.soundFile = sourceFile;
            this.soundLength = soundLength;
        }

        @Override
        public String toString() {
            return "AudioRecordResult{" +
                    "soundFile=" + soundFile.getAbsolutePath() +
                    ", soundLength=" + soundLength +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AudioRecordResult that = (AudioRecordResult) o;

            if (soundLength != that.soundLength) return false;
            return soundFile != null ? soundFile.equals(that.soundFile) : that.soundFile == null;
        }

        @Override
        public int hashCode() {
            int result = soundFile != null ? soundFile.hashCode() : 0;
            // Folds the high and low 32 bits of the long length into the hash, the same way
            // Long.hashCode does.
            result = 31 * result + (int) (soundLength ^ (soundLength >>> 32));
            return result;
        }
    }


    public interface OnVolumeListener {
        /**
         * 当音量改变时
         *
         * @param volume 当前音量的大小百分比，[0, 100)
         */
        void onVolumeChange(int volume);
    }
}
