package cn.brimetec.chat.kit.third.utils;

import android.content.Context;

public final class DimenUtils {
    private DimenUtils() {
    }

    /** The dp length in pixels of the context's screen. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
