// Stand-in for RxDownload2 (zlc.season.rxdownload2, not served by Maven Central): what is known
// about one url's download.
package zlc.season.rxdownload2.entity;

/**
 * 下载记录。flag: 9990 none yet, 9991 waiting, 9992 started, 9995 completed, 9996 failed. The
 * file is savePath/saveName.
 */
public class DownloadRecord {
    private final String savePath;
    private final String saveName;
    private final int flag;

    public DownloadRecord(String savePath, String saveName, int flag) {
        this.savePath = savePath;
        this.saveName = saveName;
        this.flag = flag;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getSaveName() {
        return saveName;
    }

    public int getFlag() {
        return flag;
    }
}
