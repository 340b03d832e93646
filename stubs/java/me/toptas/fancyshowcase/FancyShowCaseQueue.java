// Stand-in for the FancyShowCaseView coach-mark library (not served by Maven Central): shows its
// overlays one after the other.
package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

public class FancyShowCaseQueue {
    private final Queue<FancyShowCaseView> queue = new LinkedList<>();
    private FancyShowCaseView current;

    public FancyShowCaseQueue add(FancyShowCaseView view) {
        queue.add(view);
        return this;
    }

    /** Shows the next overlay. */
    public void show() {
        current = queue.poll();
        if (current != null) {
            current.show();
        }
    }

    public FancyShowCaseView getCurrent() {
        return current;
    }

    /** Takes the current overlay away; hideCurrent also drops the rest of the queue. */
    public void cancel(boolean hideCurrent) {
        if (hideCurrent && current != null) {
            current.hide();
        }
        queue.clear();
        current = null;
    }
}
