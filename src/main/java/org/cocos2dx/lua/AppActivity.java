package org.cocos2dx.lua;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity base; TLuaJavaBridge reaches the running one through getContext().
 */
public class AppActivity extends Cocos2dxActivity {
}
