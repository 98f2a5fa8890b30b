/*
 * Picks the saveLayerAlpha overload by API level and returns the save count from Canvas unchanged.
 */
package MelraRex;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * 按系统版本选择 saveLayerAlpha 的重载，低版本显式传入 ALL_SAVE_FLAG
 */
public class SaveLayerCompat {

    public static int saveLayerAlpha(@NonNull final Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        // The test is strictly greater, so API 21 itself takes the flagged branch below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
