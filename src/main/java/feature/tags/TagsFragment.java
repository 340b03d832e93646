package feature.tags;

import androidx.fragment.app.Fragment;

/**
 * The tags page that Home's tag selection (enterTagSelection) puts into selection mode.
 */
public class TagsFragment extends Fragment {

    public boolean selecting = false;

    public void enableSelection() {
        selecting = true;
    }
}
