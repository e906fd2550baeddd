/*
 * Applies Boolean LiveData values to a location search fragment's views, with the mode choosing
 * the binding. Mode 0 shows or hides the progress overlay, mode 1 shows either the search bar or
 * the separator, and mode 2 enables or disables search input. Null values are ignored in every
 * mode, and modes 0 and 1 also do nothing while the fragment is not added.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.library.zomato.ordering.location.search.ui.LocationSearchFragment;

import app.utils.KeyboardHelper;

public final class LocationSearchStateObserver<T> implements androidx.lifecycle.Observer {
    public final int mode;
    public final Object target;

    public LocationSearchStateObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        if (i == 0) {
            Boolean bool = (Boolean) obj;
            if (bool != null) {
                boolean booleanValue = bool.booleanValue();
                if (((LocationSearchFragment) this.target).isAdded()) {
                    FrameLayout frameLayout = ((LocationSearchFragment) this.target).getBinding().progressView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progressView");
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    frameLayout.setVisibility(booleanValue ? 0 : 8);
                    // The keyboard is hidden only when progress appears; hiding progress leaves
                    // the keyboard as it is.
                    if (booleanValue) {
                        KeyboardHelper.hideKeyboard(((LocationSearchFragment) this.target).getActivity());
                    }
                }
            }
        } else if (i == 1) {
            Boolean bool2 = (Boolean) obj;
            if (((LocationSearchFragment) this.target).isAdded() && bool2 != null) {
                boolean booleanValue2 = bool2.booleanValue();
                FrameLayout frameLayout2 = ((LocationSearchFragment) this.target).getBinding().searchBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.searchBar");
                // The bar and separator are always opposite: true shows the bar and hides the
                // separator, and false does the reverse.
                frameLayout2.setVisibility(booleanValue2 ? 0 : 8);
                View view = ((LocationSearchFragment) this.target).getBinding().separator;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.separator");
                view.setVisibility(booleanValue2 ? 8 : 0);
                // Hiding the search bar also hides the keyboard.
                if (!booleanValue2) {
                    KeyboardHelper.hideKeyboard(((LocationSearchFragment) this.target).getActivity());
                }
            }
        } else if (i == 2) {
            Boolean bool3 = (Boolean) obj;
            // This mode has no isAdded check; only a null value is skipped.
            if (bool3 != null) {
                ((LocationSearchFragment) this.target).getBinding().searchBar.setSearchEnabled(bool3.booleanValue());
            }
        } else {
            throw null;
        }
    }
}
