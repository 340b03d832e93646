// Stand-in for the FancyShowCaseView coach-mark library (not served by Maven Central): told when an
// overlay is taken away (onDismiss) or not shown (onSkipped), with the overlay's id.
package me.toptas.fancyshowcase.listener;

public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
