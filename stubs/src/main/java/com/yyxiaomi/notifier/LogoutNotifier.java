/* Stand-in for the channel SDK's callback interface (not rebuilt). */
package com.yyxiaomi.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
