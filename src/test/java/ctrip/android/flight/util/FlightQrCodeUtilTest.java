/*
 * Checks FlightQrCodeUtil's two outputs: a bitmap of the requested square size, white at the
 * corner with black modules across its middle row, and a Base64 string that decodes to PNG bytes.
 */
package ctrip.android.flight.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlightQrCodeUtilTest {

    @Test
    public void qrCodeIsBlackOnWhiteAtTheAskedSize() throws Exception {
        Bitmap bitmap = FlightQrCodeUtil.genQRCodeBitmap("ORDER-1234567890", 120);
        assertEquals(120, bitmap.getWidth());
        assertEquals(120, bitmap.getHeight());
        assertEquals(Color.WHITE, bitmap.getPixel(0, 0));
        int black = 0;
        // Row 60 is the middle of the 120-pixel image; more than 10 black pixels shows a code was
        // drawn there.
        for (int x = 0; x < 120; x++) if (bitmap.getPixel(x, 60) == Color.BLACK) black++;
        assertTrue(black > 10);
    }

    @Test
    public void qrCodeUriIsBase64OfAPng() throws Exception {
        byte[] png = Base64.decode(FlightQrCodeUtil.genQRCodeURI("X", 64), Base64.DEFAULT);
        // 0x89 followed by 'P' begins the PNG file signature.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
    }
}
