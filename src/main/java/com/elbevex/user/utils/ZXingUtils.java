/*
 * Renders a string as a QR code bitmap. QRCodeWriter encodes it into a BitMatrix of the requested
 * size, each module becomes the given colour or white in an int array, and that array is copied
 * into an ARGB_8888 bitmap. Invalid arguments and encoding failures return null.
 */
package com.elbevex.user.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成
 */
public final class ZXingUtils {

    private ZXingUtils() {
        throw new IllegalStateException();
    }

    /**
     * 生成二维码图片，背景白色
     *
     * @param content 内容，为空时返回 null
     * @param width   宽（像素）
     * @param height  高（像素）
     * @param color   码点颜色
     * @return 二维码，失败时为 null
     */
    public static Bitmap createQRImage(String content, int width, int height, int color) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII content encode; level H tolerates the most damage at the cost of a
        // denser code; a margin of 1 keeps a one-module quiet zone.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major layout: pixel (x, y) sits at y * width + x, matching the stride of width
            // passed to setPixels.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Logs only the exception message.
            Logger.e("ZXingUtils", "createQRImage", e.getMessage());
            return null;
        }
    }
}
