// Stand-in for the Facebook SDK's LoginBehavior: how the sign-in page is shown.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK, WEB_ONLY
}
