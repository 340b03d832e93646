/*
 * Holds two drawables, a title, subtitle and key (empty by default), and a sortOrder starting at
 * 1.
 */
package app.ui.setup;

import android.graphics.drawable.Drawable;

public class HomeTile {
    public Drawable icon;
    public String title = "";
    public String subtitle = "";
    public Drawable selectedIcon;
    public String key = "";
    public int sortOrder = 1;
}
