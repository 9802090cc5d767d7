package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

/**
 * The game activity: it creates the channel SDK class, hands it to ThirdSdk for Lua's calls, and
 * forwards its lifecycle and Back to it.
 */
public class QuickActivity extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThirdSdk.setThirdSdk(new QuickSdkClass(this));
        QuickSdkClass.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        QuickSdkClass.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        QuickSdkClass.onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        QuickSdkClass.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        QuickSdkClass.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QuickSdkClass.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuickSdkClass.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QuickSdkClass.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QuickSdkClass.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Back goes to the SDK's exit dialog or to Lua, never straight to finishing.
     */
    @Override
    public void onBackPressed() {
        QuickSdkClass.onBackPressed();
    }
}
