package org.cocos2dx.lua;

/**
 * The login result that Gson turns into the JSON Lua receives; the keys are the field names.
 */
public class QjsonLoginData {
    private final String uid;
    private final String userName;
    private final String token;
    private final String extension;
    private final int age;
    private final boolean isGuest;
    private final boolean success;

    public QjsonLoginData(String uid, String userName, String token, String extension, int age,
            boolean isGuest, boolean success) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
        this.extension = extension;
        this.age = age;
        this.isGuest = isGuest;
        this.success = success;
    }
}
