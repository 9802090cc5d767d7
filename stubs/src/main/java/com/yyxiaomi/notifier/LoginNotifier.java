/* Stand-in for the channel SDK's callback interface (not rebuilt). */
package com.yyxiaomi.notifier;

import com.yyxiaomi.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
