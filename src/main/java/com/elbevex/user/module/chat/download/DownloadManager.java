/*
 * Static factory for RxDownload setups, never instantiated. Each method fetches RxDownload through
 * getInstance and sets up to 5 downloads, 5 threads and 3 retries. The methods differ only in save
 * path: a media folder under internal files, a sound_cache folder under the cache directory, or
 * the files directory itself.
 */
package com.elbevex.user.module.chat.download;

import com.elbevex.user.utils.Utils;

import java.io.File;

import zlc.season.rxdownload2.RxDownload;

public class DownloadManager {
    private DownloadManager(){
        // Throwing makes even reflective construction fail, since every member is static.
        throw new IllegalStateException();
    }

    public static RxDownload getMediaInstance() {
        return RxDownload.getInstance(Utils.getApp())
                .maxDownloadNumber(5)
                .maxThread(5)
                .maxRetryCount(3)
                .defaultSavePath(Utils.getApp().getFilesDir().getAbsolutePath() + File.separator + "media");
    }

    public static RxDownload getSoundCacheInstance() {
        return RxDownload.getInstance(Utils.getApp())
                .maxDownloadNumber(5)
                .maxThread(5)
                .maxRetryCount(3)
                .defaultSavePath(new File(Utils.getApp().getCacheDir() + File.separator + "sound_cache").getAbsolutePath());
    }

    public static RxDownload getFilesInstance() {
        return RxDownload.getInstance(Utils.getApp())
                .maxDownloadNumber(5)
                .maxThread(5)
                .maxRetryCount(3)
                .defaultSavePath(Utils.getApp().getFilesDir().getAbsolutePath());
    }
}
