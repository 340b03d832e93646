// Stand-in for the Facebook SDK's CallbackManager: the SDK's sign-in page would answer through
// onActivityResult; this stand-in's LoginManager opens no page and answers its callback directly,
// so no activity result belongs to it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
