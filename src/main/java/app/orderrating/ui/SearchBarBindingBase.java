/*
 * Base for the search bar binding. The subclass hands it the views of all five slots, and it keeps
 * the root layout and the dummy view as public fields for callers. The constructor otherwise only
 * forwards the component, root and observed field count to ViewDataBinding.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.FilterButton;
import com.zomato.ui.android.nitro.editText.SearchEditText;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class SearchBarBindingBase extends ViewDataBinding {
    public final View dummyView;
    public final ConstraintLayout rootLayout;

    public SearchBarBindingBase(Object bindingComponent, View root, int localFieldCount, NitroTextView nitroTextView, View dummyView,
            ConstraintLayout rootLayout, SearchEditText searchEditText, FilterButton filterButton) {
        super(bindingComponent, root, localFieldCount);
        this.dummyView = dummyView;
        this.rootLayout = rootLayout;
    }
}
