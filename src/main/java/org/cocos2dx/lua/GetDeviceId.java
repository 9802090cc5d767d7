/*
 * Reads the device's ANDROID_ID from the secure settings through the given context's content
 * resolver.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.provider.Settings;

public class GetDeviceId {
    /**
     * The device's id, Settings.Secure.ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
