// Stand-in for zxing-lite's scanning helper (com.king.zxing, not served by Maven Central) and for the camera,
// a device that can't be had here: the picture the camera sees is the image file named by the system property
// "camera.picture"; ZXing core looks for a QR code in it each time the screen comes to the front.
package com.king.zxing;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class CaptureHelper {

    /** Told the text of the first QR code the camera sees. */
    public interface OnCaptureCallback {
        boolean onResultCallback(String result);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnCaptureCallback callback;
    private volatile boolean scanning;

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the camera: the picture is read and decoded off the main thread; a picture without a code gives nothing. */
    public void onResume() {
        scanning = true;
        new Thread(() -> {
            String text = decode(System.getProperty("camera.picture"));
            if (text != null) {
                main.post(() -> {
                    if (scanning && callback != null) {
                        callback.onResultCallback(text);
                    }
                });
            }
        }).start();
    }

    /** Stops the camera: a result still on its way is dropped. */
    public void onPause() {
        scanning = false;
    }

    private static String decode(String picture) {
        try {
            BufferedImage image = picture == null ? null : ImageIO.read(new File(picture));
            if (image == null) {
                return null;
            }
            int width = image.getWidth(), height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (Exception e) {
            // no code in the picture, or none the reader can make out
            return null;
        }
    }
}
