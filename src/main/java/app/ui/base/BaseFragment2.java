package app.ui.base;

import android.app.Fragment;

/**
 * Base of the payment screens' platform fragments: the hosting activity offers them the back press
 * first.
 */
public class BaseFragment2 extends Fragment {

    /**
     * Returns true when the fragment consumed the back press; by default it does not, and the host
     * goes back as usual.
     */
    public boolean onBackPressed() {
        return false;
    }
}
