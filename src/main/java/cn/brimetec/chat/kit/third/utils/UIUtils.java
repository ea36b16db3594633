package cn.brimetec.chat.kit.third.utils;

import android.content.res.Resources;

/**
 * Screen sizes.
 */
public final class UIUtils {
    private UIUtils() {
    }

    /** dp in pixels of this screen, rounded. */
    public static int dp(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
