/*
 * Switches audio output between speakerphone in normal mode and call-style routing, using the
 * system AudioManager obtained from the application context.
 */
package com.elbevex.user.module.chat.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.elbevex.user.utils.Utils;

/**
 * Can set to open or close the speaker.
 */
public final class SoundUtils {

    /**
     * Set whether to open the speaker.
     *
     * @param isSpeakerOn True is to open the speaker, false is not to open the speaker
     */
    public static void setSpeakerOn(boolean isSpeakerOn) {
        // Uses the app context from Utils, so it can be called without an Activity, as the
        // AudioVoiceHelper constructor does.
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (isSpeakerOn) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            // Re-applies the current music volume with no flags, so the level stays the same and
            // no volume UI is shown.
            audioManager
                    .setStreamVolume(AudioManager.STREAM_MUSIC, audioManager
                            .getStreamVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            audioManager.setSpeakerphoneOn(false);
            // With the speaker off, the voice call stream is raised to its maximum; API 21 and
            // above use communication mode, while older versions use in-call mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager
                        .setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager
                                .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager
                        .setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager
                                .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
        }
    }
}
