// Stand-in for the FancyShowCaseView coach-mark library (not served by Maven Central): called with
// the custom view once it is inflated.
package me.toptas.fancyshowcase;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
