package kotlinx.android.synthetic;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Stands for the Kotlin Android Extensions runtime lookup: a fragment's view by id, or null while
 * the fragment has no view, returned unannotated so that Kotlin sees it as a platform type, as it
 * saw the plugin's generated accessors.
 */
public final class FragmentViews {
    private FragmentViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}
