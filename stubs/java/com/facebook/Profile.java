// Stand-in for the Facebook SDK's Profile: the signed-in person's profile, or null.
package com.facebook;

public class Profile {
    private static Profile current;

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }
}
