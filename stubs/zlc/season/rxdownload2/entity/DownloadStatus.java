// Stand-in for RxDownload2 (zlc.season.rxdownload2, not served by Maven Central): progress of a
// download.
package zlc.season.rxdownload2.entity;

/**
 * 下载进度：已下载与总字节数（总数未知时为 -1）。
 */
public class DownloadStatus {
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
