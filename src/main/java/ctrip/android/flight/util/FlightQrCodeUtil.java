/*
 * Renders text as a square QR code bitmap, with black modules on white, and can return that image
 * as Base64 PNG text. genQRCodeURI builds on genQRCodeBitmap, so both throw WriterException when
 * ZXing cannot encode the content.
 */
package ctrip.android.flight.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;

public class FlightQrCodeUtil {
    public static final int DEFAULT_SIZE = 300;

    public static String genQRCodeURI(String content, int size) throws WriterException {
        Bitmap qrBitmap = genQRCodeBitmap(content, size);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output, and the result is bare Base64 with
        // no data-URI prefix.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    public static Bitmap genQRCodeBitmap(String content, int size) throws WriterException {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size);

        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Pixels are stored row by row: pixel (x, y) sits at y * width + x, so in a 300-wide
        // matrix (2, 1) is index 302. The size is read from the matrix rather than taken from the
        // argument.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
