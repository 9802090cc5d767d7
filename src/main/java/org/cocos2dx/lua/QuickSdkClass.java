/*
 * Bridges the game's Lua layer to a third-party channel SDK for init, login, logout, account
 * switching, role data, payment, exit and Activity lifecycle. The constructor reads the project
 * code, key and channel type from resources, then registers the SDK notifiers before this class
 * starts any init. Login is lazy: doSdkLogin starts SDK init on the UI thread while the shared
 * isSdkInit flag is false, and the init notifier's success then runs the real login, so one Lua
 * call covers both steps. Notifier results reach Lua as JSON strings sent through
 * ThirdSdk.sendCallbackFunc to the login or logout handler, while payment outcomes are only
 * logged.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yyxiaomi.Payment;
import com.yyxiaomi.Platform;
import com.yyxiaomi.Sdk;
import com.yyxiaomi.User;
import com.yyxiaomi.entity.GameRoleInfo;
import com.yyxiaomi.entity.OrderInfo;
import com.yyxiaomi.entity.UserInfo;
import com.yyxiaomi.notifier.ExitNotifier;
import com.yyxiaomi.notifier.InitNotifier;
import com.yyxiaomi.notifier.LoginNotifier;
import com.yyxiaomi.notifier.LogoutNotifier;
import com.yyxiaomi.notifier.PayNotifier;
import com.yyxiaomi.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.sdk.ThirdSDKInterface;
import org.cocos2dx.lua.utils.PayParams;
import org.cocos2dx.lua.utils.ShareParams;
import org.cocos2dx.lua.utils.UserExtraData;
import org.cocos2dx.tools.HashTools;

/**
 * 这个类只是实现了基本的登录和支付功能
 * 其他功能需你给自己调用
 */
public  class QuickSdkClass implements ThirdSDKInterface{
    /**
     * Set true only when CHANNEL_TYPE is "oppo" and both keys were found; the login notifier
     * clears it on the first failure, so later failures reach Lua.
     */
    private boolean oppoInitLoginFail = false;
    /**
     * Static, filled by initSdkParam from resource values looked up by name with an empty default;
     * initSdk passes PRO_CODE and PRO_KEY to Sdk.init.
     */
    private static String PRO_KEY = "";
    private static String PRO_CODE = "";
    private static String CHANNEL_TYPE = "";
    
    /**
     * The activity is stored first because initSdkParam shows toasts on it; notifiers are
     * registered here, before doSdkLogin can call initSdk.
     */
    public QuickSdkClass(Cocos2dxActivity appActivity) {
        s_appActivity = appActivity;
        instance = this;
        initSdkParam();
        initNotifiers();
    }
    
    /**
     * Overwritten by each constructor call, so share() returns the latest instance, or null before
     * any exists; onBackPressed relies on it.
     */
    private static QuickSdkClass instance;
    public static QuickSdkClass share() {
        return instance;
    }
    
    public Cocos2dxActivity s_appActivity;
    @Override
    public Cocos2dxActivity getAppActivity() {
        return s_appActivity;
    }
    
    /**
     * Missing PRO_CODE or PRO_KEY, or a read exception, shows a toast and returns early, leaving
     * the oppo flag false; the object is still built either way.
     */
    private void initSdkParam() {
        printLog("initSdkParam=============================");
        try {
            PRO_CODE = HashTools.getResValueString("PRO_CODE", "");
            PRO_KEY = HashTools.getResValueString("PRO_KEY", "");
            CHANNEL_TYPE = HashTools.getResValueString("CHANNEL_TYPE", "");
            
            if(PRO_CODE.isEmpty()||PRO_KEY.isEmpty()){
                Toast.makeText(s_appActivity, "meta-PRO_KEY/PRO_CODE 未配置！！", Toast.LENGTH_LONG).show();
                return;
            }
            if(CHANNEL_TYPE.equals("oppo")){
            	oppoInitLoginFail = true;
            }
            printLog("meta-PRO_CODE: " + PRO_CODE);
            printLog("meta-PRO_KEY: ***");
            printLog("meta-CHANNEL_TYPE: " + CHANNEL_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(s_appActivity, "meta-PRO_KEY/PRO_CODE 读取错误！！",Toast.LENGTH_LONG).show();
            return;
        }
        
    }
    
    /**
     * Static, so it outlives one instance; only the init notifier changes it, true on success and
     * false on failure.
     */
    private static boolean isSdkInit = false;
    /**
     * Returns at once; the outcome arrives later through the init notifier, which either starts
     * login or reports an error to Lua.
     */
    private void initSdk() {
        printLog("initSdk code:" + PRO_CODE);
        s_appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().init(s_appActivity, PRO_CODE, PRO_KEY);
                printLog("initSdk end");
            }
        });
    }
    
    private void initNotifiers() {
        printLog("init notifiers");
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                isSdkInit = true;
                printLog("initNotifier success");
                doRealLogin();
            }
            
            @Override
            public void onFailed(String arg0, String arg1) {
                isSdkInit = false;
                printLog("InitNotifier fail");
                // Init failure goes to the login handler because init is only ever started from a
                // login request.
                ThirdSdk.sendCallbackFunc(ThirdSdk.s_loginHandler, "{\"error\":\"1\"}");
            }
        });
        
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
			
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    // Wraps UID, user name and token with fixed extra fields, serialized by Gson
                    // for the Lua login handler; a null user sends the same error JSON as
                    // onFailed.
                    QjsonLoginData qjson_data = new QjsonLoginData(userInfo.getUID(), userInfo.getUserName(), userInfo.getToken(), "", -1, false, true);
                    String loginjson = new Gson().toJson(qjson_data);
                    ThirdSdk.sendCallbackFunc(ThirdSdk.s_loginHandler, loginjson);
                } else {
                    printLog("LoginNotifier success info == null");
                    ThirdSdk.sendCallbackFunc(ThirdSdk.s_loginHandler, "{\"error\":\"1\"}");
                }
			}
			
			@Override
			public void onCancel() {
                printLog("LoginNotifier onCancel");
				// A separate "cancel" key lets Lua tell a cancel apart from an error.
				ThirdSdk.sendCallbackFunc(ThirdSdk.s_loginHandler, "{\"cancel\":\"1\"}");
			}
			
			@Override
			public void onFailed(String code, String result) {
                printLog("LoginNotifier onFailed");
                
			    // oppo 渠道忽略第一次登录失败回调
			    if(oppoInitLoginFail){
			        oppoInitLoginFail = false;
			        return;
			    }
				ThirdSdk.sendCallbackFunc(ThirdSdk.s_loginHandler, "{\"error\":\"1\"}");
            }
        });
        
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {

			public void onSuccess() {
                printLog("LogoutNotifier onSuccess");
                // Lua's logout handler receives an empty string; a failed logout is only logged.
                ThirdSdk.sendCallbackFunc(ThirdSdk.s_logoutHandler, "");
            }

            public void onFailed(String arg0, String arg1) {
                printLog("LogoutNotifier onFailed");
			}
		});
        
        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			
			public void onSuccess(UserInfo userInfo) {
                printLog("SwitchAccountNotifier onSuccess");
                // A successful switch with a user is sent to the logout handler, so Lua treats it
                // like a logout; a null user, failure or cancel only logs.
                if (userInfo != null) {
                    ThirdSdk.sendCallbackFunc(ThirdSdk.s_logoutHandler, "");
                }
			}
			
			public void onFailed(String arg0, String arg1) {
                printLog("SwitchAccountNotifier onFailed");
			}

			@Override
			public void onCancel() {
                printLog("SwitchAccountNotifier onCancel");
			}
		});
        
        // Payment outcomes are only logged; nothing is sent to Lua.
        Platform.getInstance().setPayNotifier(new PayNotifier() {
            public void onSuccess(String arg0, String arg1, String arg2) {
            	printLog("支付完成");
            }
            
            public void onFailed(String arg0, String arg1, String arg2) {
            	printLog("支付失败");
            }
            
			@Override
			public void onCancel(String arg0) {
            	printLog("支付取消");
			}
		});

        Platform.getInstance().setExitNotifier(new ExitNotifier() {

			public void onSuccess() {
                printLog("ExitNotifier onSuccess");
				// 杀进程退出
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
			}

			public void onFailed(String arg0, String arg1) {
                printLog("ExitNotifier onFailed");
			}
		});
	}
    
 
    public boolean checkPermissions() {
        printLog("检查权限 true");
        return true;
    }
    
    @Override
    public void getDeviceInfo(String device_type) {
    }
    /**
     * 登录
     */
    @Override
    public void doLogin(String deviceId) {
        doSdkLogin(deviceId);
    }
    
	/**
	 * The argument is not read. Before init this only starts init and returns, and the init
	 * notifier then calls doRealLogin, so one Lua call still ends in a login prompt.
	 */
	public void doSdkLogin(String device_info) {
        if(!isSdkInit){
        	initSdk();
            return;
        }
        doRealLogin();
    }
    
    /**
     * The login result comes back through the login notifier.
     */
    private void doRealLogin(){
        printLog("doRealLogin");
        s_appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(s_appActivity);
            }
        });
    }
    
    
 
    /**
     * 登出
     */    
	@Override
    public void doLogOut() {
        User.getInstance().logout(s_appActivity);
    }
    
    /**
     * 提交游戏数据
     */
    @Override
    public void doSubmitExData(UserExtraData roleData) {
        printLog("提交数据");
        // The data type is read before the work is posted to the UI thread.
        final int dataType = roleData.getDataType();
        s_appActivity.runOnUiThread(new Runnable() {
            public void run() {
                try {
	                // Types 1, 2 and 3 build the same record; type 1 passes true to
	                // setGameRoleInfo, types 2 and 3 pass false, and any other type submits
	                // nothing.
	                if (dataType == 1 ||
	                    dataType == 2 ||
	                    dataType == 3) {
	                    
	                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
	                    // Numeric values become strings by concatenation, e.g. server ID 12
	                    // becomes "12"; fields the game does not supply go as empty strings.
	                    gameRoleInfo.setServerID(roleData.getServerID() + "");
	                    gameRoleInfo.setServerName(roleData.getServerName());
	                    gameRoleInfo.setGameRoleName(roleData.getRoleName());
	                    gameRoleInfo.setGameRoleID(roleData.getRoleID());
	                    gameRoleInfo.setGameBalance(roleData.getMoneyNum() + "");

	                    gameRoleInfo.setVipLevel("0");
	                    gameRoleInfo.setGameUserLevel(roleData.getRoleLevel());
	                    gameRoleInfo.setPartyName("");
	                    gameRoleInfo.setRoleCreateTime("");
	                    
	                    gameRoleInfo.setPartyId("");
	                    gameRoleInfo.setGameRoleGender("");
	                    gameRoleInfo.setGameRolePower("");
	                    gameRoleInfo.setPartyRoleId("");
	                    gameRoleInfo.setPartyRoleName("");
	                    gameRoleInfo.setProfessionId("");
	                    gameRoleInfo.setProfession("");
	                    gameRoleInfo.setFriendlist("无");
	                    
	                    if (dataType == 1) {
	                        User.getInstance().setGameRoleInfo(s_appActivity, gameRoleInfo, true);
	                    } else if (dataType == 3 
	                    			|| dataType == 2 ) {
	                        User.getInstance().setGameRoleInfo(s_appActivity, gameRoleInfo, false);
	                    }
	                    printLog("提交数据-完成");
	                }

                } catch (Exception e) {
                    // Exceptions are printed and swallowed, so Lua gets no error.
                    e.printStackTrace();
                }
            }
        });
    }
    
    @Override
    public void onSceneChange(int _typeId) {
    }
	@Override
	public void doExit() {
    }
    
    public static void launchCustomService()
    {
    }

    public static void onBackPressed()
    {
    	// Needs an instance from share(); the Boolean overload is chosen, not the no-argument
    	// doExit.
    	share().doExit(true);
    }

    /**
     * When the SDK shows its own exit dialog, exit goes through Sdk.exit and the exit notifier;
     * otherwise the Lua global AppEndToLua runs on the GL thread. The argument is unused and the
     * result is always true.
     */
    public boolean doExit(Boolean boolean1)
    {

        if(Platform.getInstance().isShowExitDialog())
        {
            s_appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Sdk.getInstance().exit(s_appActivity);
                }
            });
        }else
        {

            s_appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge
                            .callLuaGlobalFunctionWithString(
                                    "AppEndToLua",
                                    "");
                }
            });
        }

        return true;
    }
    /**
     * These static hooks forward host Activity events to the SDK unchanged, so the activity can
     * call them without an instance.
     */
    public static void onCreate(Activity activity)
    {
    	Sdk.getInstance().onCreate(activity);
    }
    
    public static void onStart(Activity activity)
    {
    	Sdk.getInstance().onStart(activity);
    }
    
    public static void onRestart(Activity activity)
    {
    	Sdk.getInstance().onRestart(activity);
    }
    
    public static void onPause(Activity activity)
    {
    	Sdk.getInstance().onPause(activity);
    }
    
    public static void onResume(Activity activity)
    {
    	Sdk.getInstance().onResume(activity);
    }
    
    public static void onStop(Activity activity)
    {
    	Sdk.getInstance().onStop(activity);
    }
    
    public static void onDestroy(Activity activity)
    {
    	Sdk.getInstance().onDestroy(activity);
    }
    
    public static void onNewIntent(Intent intent)
    {
    	Sdk.getInstance().onNewIntent(intent);
    }
    
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
    	Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }
    
    public static void printLog(String val)
    {
        Log.d("ddt2" ,"QuickSdkClass>>>>>>" + val);
    }

    /**
     * 充值
     */
	@Override
	public void doPay(PayParams payParams) {
        printLog("开始支付");
        try{
            // Role and order come from PayParams; count is fixed at 1 with the price as amount,
            // and role creation time defaults to "0".
            final GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(payParams.getServerId());
            gameRoleInfo.setServerName(payParams.getServerName());
            gameRoleInfo.setGameRoleName(payParams.getRoleName());
            gameRoleInfo.setGameRoleID(payParams.getRoleId());

            gameRoleInfo.setGameUserLevel(payParams.getRoleLevel() + "");
            gameRoleInfo.setVipLevel("0");
            gameRoleInfo.setGameBalance("");
            gameRoleInfo.setPartyName("");
            gameRoleInfo.setRoleCreateTime(payParams.get("roleCreateTime", "0"));


            final OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(payParams.getOrderID());
            orderInfo.setGoodsName(payParams.getProductName());
            orderInfo.setCount(1);
            orderInfo.setAmount(payParams.getPrice());
            orderInfo.setGoodsID(payParams.getProductId());
            orderInfo.setExtrasParams("");
            orderInfo.setGoodsDesc(payParams.getProductDesc());

            // 调用支付
            Payment.getInstance().pay(s_appActivity, orderInfo, gameRoleInfo);
            // Logged right after pay returns; the outcome reaches only the pay notifier.
            printLog("支付结束");
        } catch (Exception e) {
            // The exception message is shown in a toast; Lua gets no callback.
            e.printStackTrace();
            Toast.makeText(s_appActivity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
	}
	
    @Override
    public void doShare(ShareParams params) {
    }
    
	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){

	}

	@Override
	public void doOtherAction(String params) {
		
	}

}
