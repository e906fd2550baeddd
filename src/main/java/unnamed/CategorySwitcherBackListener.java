/*
 * Click handler for a category-switcher menu fragment. Type 1 asks the fragment's presenter to
 * show the search bar, type 0 sends a back press to the hosting activity, and any other type
 * throws.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragment;

import menucart.customisation.MenuViewModel;

public final class CategorySwitcherBackListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public CategorySwitcherBackListener(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                MenuViewModel presenter = ((CategorySwitcherMenuFragment) this.target).getPresenter();
                if (presenter == null) return;
                presenter.showSearchBar();
                return;
            }
            // Type 0 falls through to the back-press code after the switch.
            case 0: 
        }
        ComponentActivity activity = null;
        FragmentActivity fragmentActivity = ((CategorySwitcherMenuFragment) this.target).getActivity();
        if (fragmentActivity == null) return;
        boolean notFinishing = !fragmentActivity.isFinishing();
        // Back is pressed only on an activity that is neither finishing nor destroyed; otherwise
        // the click does nothing.
        if (!fragmentActivity.isDestroyed() & notFinishing) {
            activity = fragmentActivity;
        }
        if (activity == null) return;
        activity.onBackPressed();
    }
}
