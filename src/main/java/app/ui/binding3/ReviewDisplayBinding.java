package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel;
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.VSearchBar;

/**
 * Binding of review_display_fragment, the layout that {@link BaseReviewBinding} binds. The layout
 * binds no expression here: its views sit in slots 1 to 9 in the order the base takes them, a new
 * value only schedules a pass, and executeBindings clears it. Dirty bits: 0x1 is a new value, 0x2 a
 * full rebind.
 */
public class ReviewDisplayBinding extends BaseReviewBinding {

    public long mDirtyFlags = -1L;

    public ReviewDisplayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private ReviewDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (NoContentView) bindings[2],
                (LinearLayout) bindings[3],
                (ZProgressView) bindings[4],
                (ZButton) bindings[5],
                (LinearLayout) bindings[6],
                (VSearchBar) bindings[7],
                (View) bindings[8],
                (HorizontalPillView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variable id is not known here; callers use the setter.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
