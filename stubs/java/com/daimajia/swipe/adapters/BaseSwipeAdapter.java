// Stand-in for the swipe library's BaseSwipeAdapter: a list adapter whose rows hold a SwipeLayout
// (found by getSwipeLayoutResourceId); closeAllExcept closes every row shown but one.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    private Attributes.Mode mode = Attributes.Mode.Single;
    private final Set<SwipeLayout> shown = new HashSet<>();

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    /**
     * The mode is only stored in this stub, so opening a row leaves the others open, unlike the
     * library, whose Single mode closes them.
     */
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : shown) {
            if (s != layout) {
                s.close();
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
        }
        View swipe = v.findViewById(getSwipeLayoutResourceId(position));
        if (swipe instanceof SwipeLayout) {
            shown.add((SwipeLayout) swipe);
        }
        fillValues(position, v);
        return v;
    }
}
