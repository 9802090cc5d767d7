package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yyxiaomi.GameSplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game, playing only the hosts' parts: Android launches the manifest's launcher activity
 * and the activity it starts, then the engine calls the bridge as the game's Lua would. The app's
 * log goes to stdout. Run with: mvn -B test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("== start " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper(GameSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        launch(shadowOf(splash).getNextStartedActivity());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("== Lua calls the bridge");
        System.out.println("getDeviceInfo: " + TLuaJavaBridge.getDeviceInfo());
        System.out.println("getScreenInfo: " + TLuaJavaBridge.getScreenInfo());
        System.out.println("isNetworkConnected: " + TLuaJavaBridge.isNetworkConnected());
        ThirdSdk.setLogoutHandler(2);
        ThirdSdk.login(TLuaJavaBridge.getMacAddress(), 1);
    }
}
