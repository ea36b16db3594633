package cn.brimetec.chat.kit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Marks photos before they go to a web page.
 */
public final class WatermarkUtils {
    private WatermarkUtils() {
    }

    /**
     * A copy of the bitmap with the text on a dark band along its bottom edge. The source is left
     * as it is (a decoded bitmap is immutable).
     */
    public static Bitmap addWatermark(Bitmap source, String text) {
        Bitmap marked = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(marked);
        float size = Math.max(12f, marked.getWidth() / 20f);
        Paint band = new Paint();
        band.setColor(0x99000000);
        canvas.drawRect(0, marked.getHeight() - size * 2, marked.getWidth(), marked.getHeight(), band);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size);
        canvas.drawText(text, size / 2, marked.getHeight() - size / 2, paint);
        return marked;
    }
}
