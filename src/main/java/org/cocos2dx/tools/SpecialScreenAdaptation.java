package org.cocos2dx.tools;

import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SpecialScreenAdaptation {
    /**
     * The notch's depth in px, the largest safe inset; set by getIshasNotch.
     */
    public static int NotchHeight = 0;

    /**
     * Whether the display has a cutout; there is none to read below Android 10.
     */
    public static boolean getIshasNotch() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        WindowManager windowManager = (WindowManager) Cocos2dxActivity.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayCutout cutout = windowManager.getDefaultDisplay().getCutout();
        if (cutout == null) {
            return false;
        }
        NotchHeight = Math.max(Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom()),
                Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()));
        return true;
    }
}
