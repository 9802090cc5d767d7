/*
 * Wraps Lua's pay JSON as one Gson JsonObject, parsed once in the constructor. Each getter reads
 * one key. Strings default to empty, while the two int getters have no default.
 */
package org.cocos2dx.lua.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Pay parameters from Lua's JSON. The keys are the getter names without "get", in lower camel case;
 * get(key, default) reads any other key.
 */
public class PayParams {
    private final JsonObject data;

    public PayParams(String json) {
        // Malformed text throws here, and so does a top level that is not an object, such as "[]".
        data = JsonParser.parseString(json).getAsJsonObject();
    }

    public String get(String key, String defaultValue) {
        JsonElement value = data.get(key);
        // An absent key or a JSON null gives the default, and a number such as 6 comes back as
        // "6".
        return value == null || value.isJsonNull() ? defaultValue : value.getAsString();
    }

    public String getServerId() {
        return get("serverId", "");
    }

    public String getServerName() {
        return get("serverName", "");
    }

    public String getRoleName() {
        return get("roleName", "");
    }

    public String getRoleId() {
        return get("roleId", "");
    }

    public int getRoleLevel() {
        // A missing roleLevel throws NullPointerException, and a value such as "high" throws
        // NumberFormatException.
        return data.get("roleLevel").getAsInt();
    }

    public String getOrderID() {
        return get("orderID", "");
    }

    public String getProductName() {
        return get("productName", "");
    }

    public int getPrice() {
        // Required like roleLevel, and both 6 and "6" give 6.
        return data.get("price").getAsInt();
    }

    public String getProductId() {
        return get("productId", "");
    }

    public String getProductDesc() {
        return get("productDesc", "");
    }
}
