// Stand-in for Play Services' CommonStatusCodes (not served on Maven Central).
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
}
