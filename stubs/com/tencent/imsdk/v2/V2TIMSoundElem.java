// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): the sound element of a message.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A recorded clip kept at its local path. "Downloading" copies that file to the path asked for.
 */
public class V2TIMSoundElem extends V2TIMElem {
    private final String path;
    private final String uuid;
    /** Length in seconds. */
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.uuid = UUID.randomUUID().toString();
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Copies the clip from its local path to path, creating the folder if needed. Fails when the source file is
     * gone or cannot be copied.
     */
    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        if (V2TIMManager.isEmpty(path)) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "path must not be empty");
            }
            return;
        }
        final File source = V2TIMManager.isEmpty(this.path) ? null : new File(this.path);
        if (source == null || !source.isFile()) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_FILE, "sound file not found: " + this.path);
            }
            return;
        }
        final File target = new File(path);
        try {
            if (!source.getCanonicalFile().equals(target.getCanonicalFile())) {
                copy(source, target);
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_FILE, "sound copy failed: " + e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onProgress(new V2ProgressInfo(target.length(), target.length()));
            callback.onSuccess();
        }
    }

    private static void copy(File source, File target) throws IOException {
        final File folder = target.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            final byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    @Override
    int elemType() {
        return V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
    }
}
