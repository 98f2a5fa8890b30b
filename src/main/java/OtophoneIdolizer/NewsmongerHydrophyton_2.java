/*
 * Blurs a bitmap and leaves the source bitmap unchanged. It copies the pixels into an array and
 * runs two rounds of a separable box blur, rows into a buffer and then columns back. It writes the
 * result into a new ARGB_8888 bitmap.
 */
package OtophoneIdolizer;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blur of a bitmap: a box blur of the given radius, run twice.
 */
public class NewsmongerHydrophyton_2 {
    public static Bitmap VestibularUnimpressibleness(Context context, Bitmap source, float radius) {
        // The radius is rounded and kept at least 1: 0.3 becomes 1 and 2.6 becomes 3.
        int r = Math.max(1, Math.round(radius));
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            blur(pixels, buffer, width, height, r, true);
            // The column pass writes back into pixels, so after each round the data is in pixels
            // again, where the next round and setPixels read it.
            blur(buffer, pixels, width, height, r, false);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** One box-blur pass along rows (horizontal) or columns. */
    private static void blur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                long a = 0, red = 0, green = 0, blue = 0;
                int count = 0;
                // Near the edges the window is cut short rather than padded, and count holds the
                // number of pixels actually summed: at i = 0 with r = 2 the window spans 0 to 2,
                // so count is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = horizontal ? in[line * width + k] : in[k * width + line];
                    // The unsigned shift keeps alpha positive; a signed shift would carry the sign
                    // bit into the sum for alpha above 127.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    count++;
                }
                int value = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (green / count) << 8 | (int) (blue / count);
                if (horizontal) {
                    out[line * width + i] = value;
                } else {
                    out[i * width + line] = value;
                }
            }
        }
    }
}
