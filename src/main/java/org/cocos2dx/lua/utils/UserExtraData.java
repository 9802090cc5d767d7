/*
 * Role data that Gson fills by field name from Lua's JSON. The class has getters only, so parsing
 * alone sets the values. Keys missing from the JSON leave ints at 0 and strings null.
 */
package org.cocos2dx.lua.utils;

/**
 * Role data from Lua's JSON, read by Gson; the keys are the field names.
 */
public class UserExtraData {
    private int dataType;
    private int serverID;
    private String serverName;
    private String roleName;
    private String roleID;
    private int moneyNum;
    /**
     * A string here, while PayParams reads roleLevel as an int.
     */
    private String roleLevel;

    public int getDataType() {
        return dataType;
    }

    public int getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleID() {
        return roleID;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public String getRoleLevel() {
        return roleLevel;
    }
}
