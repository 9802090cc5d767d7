package org.cocos2dx.lua;

import com.google.gson.Gson;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.sdk.ThirdSDKInterface;
import org.cocos2dx.lua.utils.PayParams;
import org.cocos2dx.lua.utils.UserExtraData;

/**
 * The static bridge that Lua calls for the channel SDK. The game activity hands it the SDK class;
 * the handlers are Lua function ids.
 */
public class ThirdSdk {
    public static int s_loginHandler = 0;
    public static int s_logoutHandler = 0;
    private static ThirdSDKInterface s_thirdSdk;

    public static void setThirdSdk(ThirdSDKInterface thirdSdk) {
        s_thirdSdk = thirdSdk;
    }

    public static Cocos2dxActivity getAppActivity() {
        return s_thirdSdk.getAppActivity();
    }

    /**
     * Calls the Lua function with the string on the GL thread.
     */
    public static void sendCallbackFunc(final int handler, final String value) {
        getAppActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handler, value);
            }
        });
    }

    public static void login(String deviceId, int loginHandler) {
        s_loginHandler = loginHandler;
        s_thirdSdk.doLogin(deviceId);
    }

    /**
     * Both a logout and an account switch report to this handler.
     */
    public static void setLogoutHandler(int logoutHandler) {
        s_logoutHandler = logoutHandler;
    }

    public static void logout() {
        s_thirdSdk.doLogOut();
    }

    public static void submitExtraData(String json) {
        s_thirdSdk.doSubmitExData(new Gson().fromJson(json, UserExtraData.class));
    }

    public static void pay(String json) {
        s_thirdSdk.doPay(new PayParams(json));
    }
}
