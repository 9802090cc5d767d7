/*
 * Turns any object into JSON with a default Gson, omitting null fields.
 */
package org.cocos2dx.tools;

import com.google.gson.Gson;

public class QJson {
    public static String ObjtoJson(Object obj) {
        return new Gson().toJson(obj);
    }
}
