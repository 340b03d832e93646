// Stand-in for Play Services Tasks (com.google.android.gms.tasks.OnCompleteListener), which no
// reachable registry serves.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
