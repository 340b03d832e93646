// Stand-in for the swipe library's RecyclerSwipeAdapter: a RecyclerView adapter whose rows hold a
// SwipeLayout (found by getSwipeLayoutResourceId).
// The mode (how many rows may stay open) is kept as set; a row opens from code or under a finger
// dragged along it, even inside a pager (see SwipeLayout).
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Attributes.Mode mode = Attributes.Mode.Single;

    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }
}
