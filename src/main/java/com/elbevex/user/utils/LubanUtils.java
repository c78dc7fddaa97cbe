/*
 * Compresses an image for upload on a ThreadCenter worker thread and hands the resulting path to
 * the callback on the main thread. compressSync reads only the bounds and the EXIF orientation
 * first, and returns the original path when the file is small, upright and within size. Otherwise
 * it decodes with power-of-two subsampling, scales and rotates with a Matrix, and writes a JPEG
 * into a cache subdirectory. Every failure becomes "", so callers check for an empty path rather
 * than catch.
 */
package com.elbevex.user.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.elbevex.user.base.Callback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 上传前的图片压缩：长边缩到 MAX_SIDE 以内，按拍摄方向摆正，存为 JPEG（质量 QUALITY）到缓存目录。
 * 小于 IGNORE_SIZE 的图片不压缩，直接返回原路径。
 */
public final class LubanUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static final long IGNORE_SIZE = 100 * 1024;
    private static final String CACHE_DIR = "compress";

    /**
     * Bound to the main looper, so the callback runs on the UI thread whatever thread called
     * compress.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LubanUtils() {
        throw new IllegalStateException();
    }

    /**
     * 在后台线程压缩，在主线程回调压缩后文件的路径；失败时回调 ""。
     */
    public static void compress(File file, Context context, Callback<String> callback) {
        // The background task holds only the application context, so no Activity is kept alive
        // while it compresses.
        final Context appContext = context.getApplicationContext();
        ThreadCenter.postWorkThread(new Runnable() {
            @Override
            public void run() {
                String path;
                try {
                    path = compressSync(file, appContext);
                } catch (IOException | RuntimeException e) {
                    Logger.e("LubanUtils", "compress", e);
                    path = "";
                }
                final String result = path;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(result);
                        }
                    }
                });
            }
        });
    }

    private static String compressSync(File file, Context context) throws IOException {
        if (file == null || !file.isFile()) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; a file that
        // can't be decoded leaves them non-positive.
        options.inJustDecodeBounds = true;
        decode(file, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return "";
        }
        int degree = readDegree(file);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // All three conditions must hold: an 80 KB, 1000px, upright photo is returned as is, while
        // the same photo tagged with a 90° rotation is re-encoded so the turn is baked in.
        if (file.length() <= IGNORE_SIZE && longSide <= MAX_SIDE && degree == 0) {
            return file.getAbsolutePath();
        }

        int sample = 1;
        // Example: long side 4000 gives 4000/2 = 2000 ≥ 1280, so sample becomes 2; then 4000/4 =
        // 1000 < 1280 stops. Subsampling alone never takes the long side below MAX_SIDE.
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) {
            return "";
        }
        // Finishes the reduction exactly: a decoded long side of 2000 gives 1280/2000 = 0.64,
        // ending at 1280; min with 1 means the image is never enlarged.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f || degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(degree);
            // createBitmap sizes the result to the transformed bounds, so a 90° or 270° turn swaps
            // width and height.
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the source itself when nothing changes, and recycling it
            // then would destroy the bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // A timestamp plus the hash of the source name keeps repeated compressions of the same
        // file from overwriting each other.
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().hashCode() + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            // The file is opened again on each call, so a compression reads it twice: once for
            // bounds, once for pixels.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static int readDegree(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only pure rotations are mapped; flipped or transposed orientations give 0 and the
            // image stays as stored.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // EXIF that can't be read is treated as upright.
            return 0;
        }
    }
}
