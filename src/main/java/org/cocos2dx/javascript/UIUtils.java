package org.cocos2dx.javascript;

import android.content.Context;

public class UIUtils {
    /**
     * dp to px by the display density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
