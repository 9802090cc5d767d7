/*
 * An empty holder for share parameters, taken by doShare.
 */
package org.cocos2dx.lua.utils;

public class ShareParams {
}
