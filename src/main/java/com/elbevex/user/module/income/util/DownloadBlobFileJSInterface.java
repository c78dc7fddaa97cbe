/*
 * Saves a file that a WebView page holds as a blob URL into the public Downloads directory. The
 * static getBase64StringFromBlobUrl stores the file name and builds a javascript: URL. That script
 * fetches the blob, reads it as a data URL and passes it back to getBase64FromBlobData on this
 * object. The data is then decoded and written under the stored name, followed by a toast and the
 * listener callback. The name sits in a static field, so the URL must be built before the page
 * calls back, and the most recent name set is used.
 */
package com.elbevex.user.module.income.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.elbevex.user.module.income.activity.CustomerWebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description: 与js交互的对象，浏览器与app交互时，获取文件的base64，并保存在手机
 */
public class DownloadBlobFileJSInterface {
  private static final int REQUEST_CODE = 200;
  private final Context mContext;
  /**
   * Static, so every instance shares it; it is set only by the static URL builder and read when
   * saving.
   */
  private static String mFileName;
  private DownloadFileSuccessListener mDownloadFileSuccessListener;
  /**
   * Outcome of the latest saveFileToPath call, checked right after it returns.
   */
  private boolean mSaveSucceeded;

  public DownloadBlobFileJSInterface(Context context) {
    this.mContext = context;
  }

  /**
   * 设置文件下载成功回调
   * @param downloadFileSuccessListener downloadFileSuccessListener
   */
  public void setDownloadFileSuccessListener(DownloadFileSuccessListener downloadFileSuccessListener) {
    this.mDownloadFileSuccessListener = downloadFileSuccessListener;
  }

  /**
   * 提供base64方法会在js代码中调用
   * @param base64Data base64Data
   */
  @JavascriptInterface
  public void getBase64FromBlobData(String base64Data)  {
    // Methods marked @JavascriptInterface are called on WebView's JavaScript bridge thread, not on
    // the UI thread.
    convertToFileAndProcess(base64Data);
  }

  /**
   * 将blobUrl转成文件blobUrl是在js需要下载的文件已经，通过webView的loadUrl方法传入
   * @param blobUrl blobUrl
   * @param fileName fileName 文件名称
   */
  public static String getBase64StringFromBlobUrl(String blobUrl, String fileName) {
    String url;
    mFileName = fileName;
    // A URL not starting with "blob" gets a script that only logs to the console, so nothing comes
    // back and nothing is saved.
    if (blobUrl.startsWith("blob")) {
      // The blob URL is placed inside single quotes in the script. A 200 response is read as a
      // data URL ("data:<type>;base64,<payload>") and the whole string is passed to the object
      // exposed under the global name Android, which is what the script calls.
      url = "javascript: var xhr = new XMLHttpRequest();" +
          "xhr.open('GET', '"+ blobUrl +"', true);" +
          "xhr.setRequestHeader('Content-type','*');" +
          "xhr.responseType = 'blob';" +
          "xhr.onload = function(e) {" +
          "    if (this.status == 200) {" +
          "        var blobFile = this.response;" +
          "        var reader = new FileReader();" +
          "        reader.readAsDataURL(blobFile);" +
          "        reader.onloadend = function() {" +
          "            base64data = reader.result;" +
          "            Android.getBase64FromBlobData(base64data);" +
          "        }" +
          "    }" +
          "};" +
          "xhr.send();";
    } else {
      url = "javascript: console.log('It is not a Blob URL');";
    }
    return url;
  }

  /**
   * 将base64转成文件并进行处理
   * @param base64 base64
   */
  private void convertToFileAndProcess(String base64) {
    // On API 23 and above without write permission, the permission is requested and this call
    // saves nothing. In that case mContext must be a CustomerWebActivity for the cast.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(

          (CustomerWebActivity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);

      return;
    }
    File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    // Only the last path segment of the name is kept, e.g. "../docs/a.pdf" becomes "a.pdf"; the
    // check below rejects any result that still resolves outside Downloads.
    File file = new File(downloadDir, new File(mFileName).getName());
    if (!isInsideDirectory(downloadDir, file)) {
      return;
    }
    saveFileToPath(base64, file);
    // A failed write leaves the flag false, so neither the toast nor the listener runs.
    if (!mSaveSucceeded) {
      return;
    }
    Toast.makeText(mContext, "文件" + mFileName + "已下载成功", Toast.LENGTH_SHORT).show();
    if (this.mDownloadFileSuccessListener != null) {
      this.mDownloadFileSuccessListener.downloadFileSuccess(file.getAbsolutePath());
    }
  }

  /**
   * 判断文件是否位于指定目录内
   * @param dir dir
   * @param file file
   */
  private static boolean isInsideDirectory(File dir, File file) {
    try {
      // The trailing separator keeps a sibling like "/Download2" from matching "/Download". The
      // directory itself also fails, since its own path lacks that separator.
      String base = dir.getCanonicalPath() + File.separator;
      return file.getCanonicalPath().startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * 将base64保存为文件在下载目录
   * @param base64Data base64Data
   * @param file file
   */
  private void saveFileToPath(String base64Data, File file) {
    mSaveSucceeded = false;
    try {
      // The data URL header, up to the first comma, is removed. Any exception here is printed
      // and the caller skips the toast and the listener.
      byte[] bytes = Base64.decode(base64Data.substring(base64Data.indexOf(',') + 1), Base64.DEFAULT);
      // Append is false, so an existing file with the same name is overwritten.
      FileOutputStream fileOutputStream = new FileOutputStream(file, false);
      try {
        fileOutputStream.write(bytes);
        fileOutputStream.flush();
      } finally {
        // Close runs even if write throws; that exception then reaches the outer catch and
        // mSaveSucceeded stays false.
        fileOutputStream.close();
      }
      mSaveSucceeded = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface DownloadFileSuccessListener {
    /**
     * 文件下载成功
     * @param downloadPath 下载文件路径
     */
    void downloadFileSuccess(String downloadPath);
  }
}
