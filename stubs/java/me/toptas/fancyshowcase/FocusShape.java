// Stand-in for the FancyShowCaseView coach-mark library (not served by Maven Central): the shape
// of the focus hole.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE, ROUNDED_RECTANGLE
}
