/*
 * Robolectric tests that drive QuickActivity and ThirdSdk as Lua and Android would. To play the
 * SDK's screens, they call the notifiers the channel class registered on Platform. They check what
 * reaches the SDK through the Sdk.TAG log and the Platform, Payment and User singletons. They
 * check what reaches Lua through the bridge's log tag. setUp resets the static state that outlives
 * an activity, then builds a resumed QuickActivity.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yyxiaomi.GameSplashActivity;
import com.yyxiaomi.Payment;
import com.yyxiaomi.Platform;
import com.yyxiaomi.Sdk;
import com.yyxiaomi.User;
import com.yyxiaomi.entity.GameRoleInfo;
import com.yyxiaomi.entity.OrderInfo;
import com.yyxiaomi.entity.UserInfo;
import com.yyxiaomi.notifier.LoginNotifier;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickActivityTest {
    /**
     * The error call sent to handler 5, which every test passes as the login handler.
     */
    private static final String ERROR = "callLuaFunctionWithString(5, {\"error\":\"1\"})";
    /**
     * A logout reaches handler 7, set in setUp, with an empty string.
     */
    private static final String LOGGED_OUT = "callLuaFunctionWithString(7, )";
    private ActivityController<QuickActivity> controller;
    private QuickActivity activity;

    @Before
    public void setUp() throws Exception {
        // isSdkInit is static and outlives each activity, so it is reset to false so that each
        // test's first login runs init again.
        Field sdkInit = QuickSdkClass.class.getDeclaredField("isSdkInit");
        sdkInit.setAccessible(true);
        sdkInit.setBoolean(null, false);
        // Platform is a singleton too; with showExitDialog false, Back goes to Lua.
        Platform.getInstance().showExitDialog = false;
        // setup() runs create, start and resume, so the SDK log already holds those three entries.
        controller = Robolectric.buildActivity(QuickActivity.class).setup();
        activity = controller.get();
        // Handler 7 keeps logout calls apart from the login handler 5.
        ThirdSdk.setLogoutHandler(7);
    }

    /**
     * Messages logged under the tag, in logged order.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void splashIsWhiteThenStartsTheGameAndFinishes() {
        // Starts the splash through resume; its delayed onSplashStop waits on the main looper.
        QuickSplashActivity splash = Robolectric.setupActivity(QuickSplashActivity.class);
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        // Idling the looper for SPLASH_MILLIS runs the posted onSplashStop, which starts
        // QuickActivity and finishes the splash.
        ShadowLooper.idleMainLooper(GameSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(QuickActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameStartHandsTheChannelClassToThirdSdkAndForwardsTheLifecycle() {
        // onCreate handed ThirdSdk a QuickSdkClass built on this activity.
        assertSame(activity, ThirdSdk.getAppActivity());
        assertEquals("meta-PRO_KEY/PRO_CODE 未配置！！", ShadowToast.getTextOfLatestToast());
        // Restart after stop replays onRestart and then onStart, hence the second onStart below.
        controller.pause().stop().restart().newIntent(new Intent());
        // The call is protected, but the test shares the package; the SDK logs the codes as "1 2".
        activity.onActivityResult(1, 2, null);
        controller.destroy();
        // The SDK sees each lifecycle step in the activity's own order.
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onNewIntent", "onActivityResult 1 2", "onDestroy"), logs(Sdk.TAG));
    }

    @Test
    public void loginInitsFirstThenSendsTheUserToLua() {
        // Two logins show init running once, before the first; each login still reaches the SDK.
        // The code passed to init is empty here.
        ThirdSdk.login("device", 5);
        ThirdSdk.login("device", 5);
        assertEquals(List.of("onCreate", "onStart", "onResume", "init ", "login", "login"), logs(Sdk.TAG));
        // Plays a successful login screen through the registered notifier.
        Platform.getInstance().loginNotifier.onSuccess(new UserInfo("u1", "Ann", "tk"));
        // The channel class fills in extension "", age -1 and isGuest false; they are not from the
        // UserInfo.
        assertEquals(List.of("callLuaFunctionWithString(5, {\"uid\":\"u1\",\"userName\":\"Ann\",\"token\":\"tk\","
                + "\"extension\":\"\",\"age\":-1,\"isGuest\":false,\"success\":true})"), logs(Cocos2dxLuaJavaBridge.TAG));
    }

    @Test
    public void loginCancelAndFailuresReachLua() {
        ThirdSdk.login("device", 5);
        LoginNotifier login = Platform.getInstance().loginNotifier;
        // Cancel gets its own JSON. A success with no user, a login failure and an init failure
        // each send the same error to handler 5.
        login.onCancel();
        login.onSuccess(null);
        login.onFailed("1", "failed");
        Platform.getInstance().initNotifier.onFailed("1", "failed");
        assertEquals(List.of("callLuaFunctionWithString(5, {\"cancel\":\"1\"})", ERROR, ERROR, ERROR),
                logs(Cocos2dxLuaJavaBridge.TAG));
    }

    @Test
    public void oppoChannelSwallowsTheFirstLoginFailure() {
        // Edits the installed package's meta-data so that an activity created afterwards reads the
        // oppo channel and both product values.
        Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        metaData.putString("PRO_CODE", "code");
        metaData.putString("PRO_KEY", "key");
        metaData.putString("CHANNEL_TYPE", "oppo");
        // The new activity hands its own QuickSdkClass to ThirdSdk, so the login below goes
        // through it.
        Robolectric.setupActivity(QuickActivity.class);
        ThirdSdk.login("device", 5);
        // Two failures reach Lua as a single error call.
        Platform.getInstance().loginNotifier.onFailed("1", "failed");
        Platform.getInstance().loginNotifier.onFailed("1", "failed");
        assertEquals(List.of(ERROR), logs(Cocos2dxLuaJavaBridge.TAG));
    }

    @Test
    public void logoutAndAccountSwitchReachTheLogoutHandler() {
        // Three events yield two empty calls to handler 7, and none reaches a login handler.
        ThirdSdk.logout();
        Platform.getInstance().switchAccountNotifier.onSuccess(null);
        Platform.getInstance().switchAccountNotifier.onSuccess(new UserInfo("u2", "Bob", "tk"));
        assertEquals(List.of(LOGGED_OUT, LOGGED_OUT), logs(Cocos2dxLuaJavaBridge.TAG));
    }

    @Test
    public void roleDataIsSubmittedForTypesOneToThree() {
        // The User singleton keeps the last submitted role; it is cleared each round so that a
        // skipped submit shows as null.
        User user = User.getInstance();
        String json = "{\"dataType\":%d,\"serverID\":3,\"serverName\":\"S3\",\"roleName\":\"Ann\","
                + "\"roleID\":\"r1\",\"moneyNum\":50,\"roleLevel\":\"9\"}";
        // dataType 0 and 4 are not submitted, while 1 to 3 are, and createRole is set only for 1.
        for (int type = 0; type <= 4; type++) {
            user.gameRoleInfo = null;
            ThirdSdk.submitExtraData(String.format(json, type));
            assertEquals(type >= 1 && type <= 3, user.gameRoleInfo != null);
            if (user.gameRoleInfo != null) {
                assertEquals(type == 1, user.createRole);
            }
        }
        // serverID and moneyNum are ints in the JSON and come out as the strings "3" and "50".
        ThirdSdk.submitExtraData(String.format(json, 1));
        GameRoleInfo role = user.gameRoleInfo;
        assertEquals(List.of("3", "S3", "Ann", "r1", "50", "9"), List.of(role.serverID, role.serverName,
                role.gameRoleName, role.gameRoleID, role.gameBalance, role.gameUserLevel));
    }

    @Test
    public void payBuildsTheOrderAndRoleFromLuaJson() {
        // roleLevel and price are JSON numbers because PayParams reads them with getAsInt.
        ThirdSdk.pay("{\"serverId\":\"3\",\"serverName\":\"S3\",\"roleName\":\"Ann\",\"roleId\":\"r1\","
                + "\"roleLevel\":9,\"orderID\":\"o1\",\"productName\":\"Gems\",\"price\":6,"
                + "\"productId\":\"p1\",\"productDesc\":\"60 gems\"}");
        OrderInfo order = Payment.getInstance().orderInfo;
        GameRoleInfo role = Payment.getInstance().gameRoleInfo;
        // The count is fixed at 1 and the amount is the price, 6.
        assertEquals(List.of("o1", "Gems", "p1", "60 gems", 1, 6),
                List.of(order.cpOrderID, order.goodsName, order.goodsID, order.goodsDesc, order.count, order.amount));
        // The pay JSON has no create time; roleCreateTime comes out as "0".
        assertEquals(List.of("3", "S3", "Ann", "r1", "9", "0"), List.of(role.serverID, role.serverName,
                role.gameRoleName, role.gameRoleID, role.gameUserLevel, role.roleCreateTime));
    }

    @Test
    public void payErrorIsShownAsAToast() {
        // Cleared so that the null check below proves the order never reached Payment.
        Payment.getInstance().orderInfo = null;
        ThirdSdk.pay("{\"roleLevel\":\"high\"}");
        // The NumberFormatException message is shown as a toast instead of being thrown.
        assertEquals("For input string: \"high\"", ShadowToast.getTextOfLatestToast());
        assertNull(Payment.getInstance().orderInfo);
    }

    @Test
    public void backAsksLuaOrOpensTheSdkExitDialog() {
        // With showExitDialog false, Back calls the Lua global AppEndToLua with an empty string.
        activity.onBackPressed();
        assertEquals(List.of("callLuaGlobalFunctionWithString(AppEndToLua, )"), logs(Cocos2dxLuaJavaBridge.TAG));
        Platform.getInstance().showExitDialog = true;
        activity.onBackPressed();
        // With it true, the SDK's exit runs instead, and the activity is not finishing.
        assertTrue(logs(Sdk.TAG).contains("exit"));
        assertFalse(activity.isFinishing());
    }
}
