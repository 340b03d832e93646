// Stand-in for Play Services' SmsRetrieverClient: starting it has nothing to arm here, since the
// retrieved message comes as an SMS_RETRIEVED broadcast.
package com.google.android.gms.auth.api.phone;

public class SmsRetrieverClient {
    public void startSmsRetriever() {
    }
}
