// Stand-in for the Facebook SDK's AccessToken (a sign-in service; see LoginManager): the token of
// the signed-in account with the permissions it was granted and those it was refused.
package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Set<String> permissions;
    private final Set<String> declinedPermissions;

    public AccessToken(String token, String userId, Collection<String> permissions, Collection<String> declinedPermissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = new HashSet<>(permissions);
        this.declinedPermissions = new HashSet<>(declinedPermissions);
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public Set<String> getDeclinedPermissions() {
        return declinedPermissions;
    }

    /** Tokens of this stand-in do not run out; a token that was replaced or cleared is no longer current. */
    public boolean isExpired() {
        return current != this;
    }
}
