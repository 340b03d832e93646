package d.a.a.k0.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Adds spacing to the first item on the given edge, or below the last item by default
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public String edge = "bottom", side = "right";

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingItemDecoration(int spacing, String edge) {
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Edge names match case-insensitively; any other value, including the default "bottom",
        // takes the last-item branch below.
        if (edge.equalsIgnoreCase("start")) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = spacing;
            }

        } else if (edge.equalsIgnoreCase("top")) {
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.top = spacing;

        } else if (edge.equalsIgnoreCase("end")) {
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.right = spacing;
        } else {
            // Only the last item (adapter position item count minus one) gets the gap; its top is zeroed so
            // it carries just the bottom spacing.
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = spacing;
                outRect.top = 0;
            }
        }
    }
}
