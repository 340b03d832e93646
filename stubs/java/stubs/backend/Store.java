package stubs.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: what the app has sent, kept per scope ("account/business", see
 * Request.scope), as named lists of JSON records; and the access and refresh tokens it issued.
 */
public class Store {
    private final Map<String, Map<String, List<JsonObject>>> scopes = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId;

    /** The records named name in scope; a new list on first use. */
    public List<JsonObject> list(String scope, String name) {
        return scopes.computeIfAbsent(scope, s -> new HashMap<>()).computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** The record of list name in scope whose field is value, or null. */
    public JsonObject find(String scope, String name, String field, String value) {
        for (JsonObject record : list(scope, name)) {
            if (record.has(field) && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    /** Adds record to list name in scope under a new id in field idField; returns the id. */
    public String add(String scope, String name, String idField, JsonObject record) {
        String id = String.valueOf(++lastId);
        record.addProperty(idField, id);
        list(scope, name).add(record);
        return id;
    }

    /** Removes the records of list name in scope whose field is value; true if any went. */
    public boolean remove(String scope, String name, String field, String value) {
        return list(scope, name).removeIf(r -> r.has(field) && r.get(field).getAsString().equals(value));
    }

    /** Signs account in: a new access token and refresh token, {access, refresh}. */
    public String[] signIn(String account) {
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, account);
        refreshTokens.put(refresh, account);
        return new String[]{access, refresh};
    }

    /** A new access token for the holder of refresh, or null if it isn't one the store gave account. */
    public String refresh(String refresh, String account) {
        if (!account.equals(refreshTokens.get(refresh))) {
            return null;
        }
        String access = newToken();
        accessTokens.put(access, account);
        return access;
    }

    /** The access token stops working; the app gets 410 for it. */
    public void expire(String access) {
        accessTokens.remove(access);
    }

    /** The account an access token belongs to, or null. */
    public String accountOf(String access) {
        return accessTokens.get(access);
    }

    /** A short random code, as sent in a text message. */
    public String code() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }
}
