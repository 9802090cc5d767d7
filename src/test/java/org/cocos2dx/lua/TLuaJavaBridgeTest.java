/*
 * Robolectric tests of TLuaJavaBridge's static calls. Each test sets the state of a shadowed
 * system service, display or settings entry, then checks the string or number the bridge returns
 * or the intent it starts. setUp starts an AppActivity first so the bridge has a current context.
 * The last two tests check calls the bridge passes on to the video helper and factories that build
 * platform types.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.DisplayCutout;

import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;

import java.net.InetAddress;
import java.nio.file.FileSystemException;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxVideoHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class TLuaJavaBridgeTest {
    /**
     * The web page launchStore falls back to.
     */
    private static final String URL = "https://example.com/game";
    /**
     * The test application, whose shadow records the activities started from it.
     */
    private Application app;

    @Before
    public void setUp() {
        // Gives Cocos2dxActivity.getContext() a running activity for the bridge to use.
        Robolectric.setupActivity(AppActivity.class);
        app = RuntimeEnvironment.getApplication();
    }

    private static NetworkInfo network(int type, NetworkInfo.State state, boolean available) {
        // A NetworkInfo with no detailed state, subtype 0, and the given type, availability and
        // state.
        return ShadowNetworkInfo.newInstance(null, type, 0, available, state);
    }

    @Test
    public void isNetworkConnectedTellsNoneWifiAndOther() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
        // No active network gives 0.
        assertEquals(0, TLuaJavaBridge.isNetworkConnected());
        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED, false));
        // An active network that is connected but not available also gives 0.
        assertEquals(0, TLuaJavaBridge.isNetworkConnected());
        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED, true));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED, true));
        // An available mobile network with wifi disconnected gives 2.
        assertEquals(2, TLuaJavaBridge.isNetworkConnected());
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING, true));
        // Wifi counts once it is connecting, giving 1.
        assertEquals(1, TLuaJavaBridge.isNetworkConnected());
    }

    @Test
    public void launchStoreOpensTheStoreElseTheBrowser() {
        // Nothing resolves either the store or the browser intent, so nothing starts.
        TLuaJavaBridge.launchStore("com.store", URL);
        assertNull(shadowOf(app).getNextStartedActivity());
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.handler";
        handler.activityInfo.name = "com.handler.Main";
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        // Only the browser intent resolves, so the page opens, and it opens too when the store
        // package is empty.
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)), handler);
        TLuaJavaBridge.launchStore("com.store", URL);
        assertEquals(URL, shadowOf(app).getNextStartedActivity().getDataString());
        TLuaJavaBridge.launchStore("", URL);
        assertEquals(URL, shadowOf(app).getNextStartedActivity().getDataString());
        // Once the market details intent for this package, limited to the store package, resolves,
        // the store is chosen over the browser.
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=org.cocos2dx.lua")).setPackage("com.store"), handler);
        TLuaJavaBridge.launchStore("com.store", URL);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(List.of("com.store", "market://details?id=org.cocos2dx.lua"),
                List.of(store.getPackage(), store.getDataString()));
    }

    @Test
    public void localIpAddressIsTheWifiAddress() throws Exception {
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        WifiInfo info = wifiManager.getConnectionInfo();
        // setInetAddress is called by reflection to give the wifi info an address.
        ReflectionHelpers.callInstanceMethod(info, "setInetAddress",
                ClassParameter.from(InetAddress.class, InetAddress.getByAddress(new byte[] {127, 1, 2, 3})));
        shadowOf(wifiManager).setConnectionInfo(info);
        assertEquals("127.1.2.3", TLuaJavaBridge.getLocalIpAddress());
    }

    @Test
    public void deviceInfoJoinsModelSdkAndDeviceId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        // The result starts with Build.MODEL and ends with the ANDROID_ID set above.
        assertEquals(Build.MODEL + "TSIXI35TSIXIabc", TLuaJavaBridge.getDeviceInfo());
        // getMacAddress returns the ANDROID_ID.
        assertEquals("abc", TLuaJavaBridge.getMacAddress());
        // The package id is the application's package name.
        assertEquals("org.cocos2dx.lua", TLuaJavaBridge.getPackageId());
    }

    @Test
    public void screenInfoGivesTheNotchDepth() {
        // Without a cutout, haveNotch is false and the height is 0.0.
        assertEquals("{\"haveNotch\":false,\"height\":0.0}", TLuaJavaBridge.getScreenInfo());
        shadowOf(ShadowDisplay.getDefaultDisplay())
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 20), null, null, null, null));
        assertEquals("{\"haveNotch\":true,\"height\":80.0}", TLuaJavaBridge.getScreenInfo());
    }

    @Test
    public void skipButtonCallsReachTheVideoHelper() {
        // Each call is logged by the video helper with its arguments, and setSkipPosition arrives
        // as setSkipBtnRect.
        TLuaJavaBridge.addSkipButton(2, "Skip");
        TLuaJavaBridge.setSkipPosition(1, 2, 3, 4, 5);
        assertEquals(List.of("addSkipButton(2, Skip)", "setSkipBtnRect(1, 2, 3, 4, 5)"),
                ShadowLog.getLogsForTag(Cocos2dxVideoHelper.TAG).stream().map(log -> log.msg).toList());
    }

    @Test
    public void tracingFactoriesBuildThePlatformTypes() {
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.newDecoratedMediaCustomViewStyle());
        // The three-argument form keeps the file, the other file and the reason in that order.
        FileSystemException both = Trace$$ExternalSyntheticApiModelOutline0.newFileSystemException("a", "b", "c");
        assertEquals(List.of("a", "b", "c"), List.of(both.getFile(), both.getOtherFile(), both.getReason()));
        assertEquals("a", Trace$$ExternalSyntheticApiModelOutline0.newFileSystemException("a").getFile());
        assertEquals("a", Trace$$ExternalSyntheticApiModelOutline0.newFileSystemLoopException("a").getFile());
        assertEquals("c", Trace$$ExternalSyntheticApiModelOutline0.newNoSuchFileException("a", "b", "c").getReason());
    }
}
