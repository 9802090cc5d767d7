/*
 * Shows the SDK splash on white, then starts QuickActivity and finishes itself so back does not
 * return to the splash.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.graphics.Color;

import com.yyxiaomi.GameSplashActivity;

public class QuickSplashActivity extends GameSplashActivity {

    @Override
    public void onSplashStop() {
        // 闪屏结束后启动游戏 Activity
        Intent intent = new Intent(this, QuickActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getBackgroundColor(){
    	return Color.WHITE;
    }
	
}
