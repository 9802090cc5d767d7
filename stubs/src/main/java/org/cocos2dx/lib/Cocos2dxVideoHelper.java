/*
 * Stand-in for the engine's video helper (not rebuilt): there is no video view here, so each call
 * is logged under this tag with its arguments in full.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxVideoHelper {
    public static final String TAG = "Cocos2dxVideoHelper";

    public static void addSkipButton(int position, String name) {
        Log.d(TAG, "addSkipButton(" + position + ", " + name + ")");
    }

    public static void setSkipBtnRect(int top, int left, int width, int height, int gravity) {
        Log.d(TAG, "setSkipBtnRect(" + top + ", " + left + ", " + width + ", " + height + ", " + gravity + ")");
    }
}
