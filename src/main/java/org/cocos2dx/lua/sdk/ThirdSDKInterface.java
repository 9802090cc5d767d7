package org.cocos2dx.lua.sdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.utils.PayParams;
import org.cocos2dx.lua.utils.ShareParams;
import org.cocos2dx.lua.utils.UserExtraData;

/**
 * What a channel SDK class offers to ThirdSdk, the bridge that Lua calls.
 */
public interface ThirdSDKInterface {
    Cocos2dxActivity getAppActivity();

    void getDeviceInfo(String device_type);

    void doLogin(String deviceId);

    void doLogOut();

    void doSubmitExData(UserExtraData roleData);

    void onSceneChange(int _typeId);

    void doExit();

    void doPay(PayParams payParams);

    void doShare(ShareParams params);

    void doOtherAction(String params);
}
