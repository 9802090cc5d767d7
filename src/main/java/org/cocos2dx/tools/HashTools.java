package org.cocos2dx.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HashTools {
    /**
     * The application's manifest meta-data under name, as a string, or defaultValue when it is
     * absent. aapt stores a value that looks like a number as a number, so it is read with get.
     */
    public static String getResValueString(String name, String defaultValue)
            throws PackageManager.NameNotFoundException {
        Context context = Cocos2dxActivity.getContext();
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Object value = info.metaData == null ? null : info.metaData.get(name);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
