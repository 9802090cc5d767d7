/*
 * Stand-in for the channel SDK's payment (not rebuilt): it keeps and logs the order and role, and
 * answers unpaid; only a test's own call to the PayNotifier can answer otherwise.
 */
package com.yyxiaomi;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.yyxiaomi.entity.GameRoleInfo;
import com.yyxiaomi.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    public OrderInfo orderInfo;
    public GameRoleInfo gameRoleInfo;

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        orderInfo = order;
        gameRoleInfo = role;
        Gson gson = new Gson();
        Log.d(Sdk.TAG, "pay " + gson.toJson(order) + " " + gson.toJson(role));
        Platform.getInstance().payNotifier.onFailed(order.cpOrderID, "unpaid", "");
    }
}
