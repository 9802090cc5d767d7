/* Stand-in for the channel SDK's callback interface (not rebuilt). */
package com.yyxiaomi.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
