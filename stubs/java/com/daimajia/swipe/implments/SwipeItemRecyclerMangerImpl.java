// Stand-in for the swipe library's SwipeItemRecyclerMangerImpl: keeps the SwipeLayout of each
// bound row; a row bound to another position starts closed.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashMap;
import java.util.Map;

public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<?> adapter;
    private final Map<SwipeLayout, Integer> shown = new HashMap<>();

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void bindView(View view, int position) {
        View found = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (!(found instanceof SwipeLayout)) {
            return;
        }
        SwipeLayout layout = (SwipeLayout) found;
        Integer before = shown.put(layout, position);
        if (before == null || before != position) {
            layout.close(false);
        }
    }
}
