/*
 * Stand-in for the engine's Java-to-Lua bridge (not rebuilt): there is no Lua VM here, so each call
 * is logged under this tag with its arguments in full; that is what Lua would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.d(TAG, "callLuaFunctionWithString(" + luaFunctionId + ", " + value + ")");
        return 0;
    }

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.d(TAG, "callLuaGlobalFunctionWithString(" + luaFunctionName + ", " + value + ")");
        return 0;
    }
}
