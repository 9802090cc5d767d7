/*
 * Static helpers called from Lua for network state, store or browser launch, local IP, device
 * string, package name, notch info and video skip-button placement. Most read the context from
 * AppActivity.getContext(), so that activity must exist before they are called. Results go back as
 * ints or strings, with screen info serialized to JSON through QJson.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxVideoHelper;
import org.cocos2dx.tools.QJson;
import org.cocos2dx.tools.SpecialScreenAdaptation;

public class TLuaJavaBridge {
    
    /**
     * Returns 0 with no connectivity service or no active available network, 1 when Wi-Fi is
     * connected or connecting, and 2 otherwise; active cellular data with Wi-Fi off gives 2.
     */
    public static int isNetworkConnected() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) AppActivity
                .getContext().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return 0;
        else {
            NetworkInfo net = connectivityManager.getActiveNetworkInfo();
            if (net == null || !net.isAvailable())
                return 0;
            NetworkInfo.State state = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI).getState();
            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)
                return 1;
            else
                return 2;
        }
    }

    public static void launchStore(final String market, final String url) {
        try {
            String pkgName = AppActivity.getContext().getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (!TextUtils.isEmpty(market)) {
                intent.setData(Uri.parse("market://details?id=" + pkgName));
                intent.setPackage(market);
                if (intent.resolveActivity(AppActivity.getContext().getPackageManager()) != null) {
                    AppActivity.getContext().startActivity(intent);
                } else if (!TextUtils.isEmpty(url)) {
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(Uri.parse(url));
                    if (browser.resolveActivity(AppActivity.getContext().getPackageManager()) != null) {
                        AppActivity.getContext().startActivity(browser);
                    } else {
                        Log.d("ddt2", "Market oppen error, Browser error");
                    }
                } else {
                    Log.d("ddt2", "market open error");
                }
            } else if (!TextUtils.isEmpty(url)) {
                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(AppActivity.getContext().getPackageManager()) != null) {
                    AppActivity.getContext().startActivity(intent);
                } else {
                    Log.d("ddt2", "No market, no browser");
                }
            } else {
                Log.d("ddt2", "Params all null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String hostIPAdress = "0.0.0.0";

    public static String getLocalIpAddress() {
        hostIPAdress = getHostIpAddress();
        return hostIPAdress;
    }

    /**
     * Joins model, SDK level and device id with "TSIXI" as separator; model "M1" on SDK 30 gives
     * "M1TSIXI30TSIXI" followed by the id.
     */
    public static String getDeviceInfo() {
        Log.d("ddt2", "getDeviceInfo()");
        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append(Build.MODEL);
        deviceInfo.append("TSIXI");
        deviceInfo.append(Build.VERSION.SDK_INT);
        deviceInfo.append("TSIXI");
        deviceInfo.append(GetDeviceId.getDeviceId(AppActivity.getContext()));
        return deviceInfo.toString();
    }

    public static void setNative2LuaEventHandles() {

    }

    public static String getPackageId() {
        return AppActivity.getContext().getPackageName();
    }

    /**
     * Returns the same id used as the last field of getDeviceInfo.
     */
    public static String getMacAddress() {
        return GetDeviceId.getDeviceId(AppActivity.getContext());
    }

    private static String getHostIpAddress() {
        WifiManager wifiManager = (WifiManager) AppActivity.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        // The first octet sits in the lowest byte; each >>>= 8 brings the next down, and
        // concatenation runs left to right, so 0x0100A8C0 gives 192.168.0.1.
        return (ipAddress & 0xFF) + "." + ((ipAddress >>>= 8) & 0xFF) + "."
                + ((ipAddress >>>= 8) & 0xFF) + "." + ((ipAddress >>>= 8) & 0xFF);
    }

    public static String getScreenInfo(){

        boolean ishasNotch = SpecialScreenAdaptation.getIshasNotch();
        // Height is NotchHeight only with a notch, else 0, so Lua can read both keys
        // unconditionally.
        float height = ishasNotch ? SpecialScreenAdaptation.NotchHeight : 0;


        Map<String,Object> data = new HashMap<>();
        data.put("haveNotch",ishasNotch);
        data.put("height", height);
        String json = QJson.ObjtoJson(data);
        Log.d("ddt2", json);
        return  json;
    }


    private static int px2dip(Context context, float pxValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 100 px at density 3.0 gives 33.83,
        // returned as 33.
        return (int) (pxValue / scale + 0.5f);
    }

    private static  int dp2px(Context context, int value){
        // The cast truncates: 10 dp at density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,value,context.getResources().getDisplayMetrics());
    }

    /**
     * Both skip-button methods forward straight to Cocos2dxVideoHelper.
     */
    public static void addSkipButton(int position,String name){
        Cocos2dxVideoHelper.addSkipButton(position,name);
    }

    public static void setSkipPosition(int top, int left,int width,int height,int gravity){
        Cocos2dxVideoHelper.setSkipBtnRect(top,left,width,height,gravity);
    }

}
