/*
 * Stand-in for the channel SDK's account calls (not rebuilt): login only logs, as its screen is the
 * SDK's own; logout succeeds at once; role data is kept for a test to read, and logged.
 */
package com.yyxiaomi;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.yyxiaomi.entity.GameRoleInfo;

public class User {
    private static final User INSTANCE = new User();

    public GameRoleInfo gameRoleInfo;
    public boolean createRole;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        Log.d(Sdk.TAG, "login");
    }

    public void logout(Activity activity) {
        Log.d(Sdk.TAG, "logout");
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean createRole) {
        gameRoleInfo = info;
        this.createRole = createRole;
        Log.d(Sdk.TAG, "setGameRoleInfo " + createRole + " " + new Gson().toJson(info));
    }
}
