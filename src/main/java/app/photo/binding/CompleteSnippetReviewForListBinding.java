/*
 * Binds the list form of a complete review snippet: the root LinearLayout plus four child views
 * that are located by id through viewIdMap and handed to ReviewSnippetBinding. A view model
 * registered as local field 0 sets bit 0x1 on a whole-object change, and invalidateAll sets 0x2.
 * executeBindings only clears these bits and writes nothing to the views.
 */
package app.photo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import review.tag.viewmodel.ReviewSummaryViewModel;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.snippets.SocialActionSnippet;

public class CompleteSnippetReviewForListBinding extends ReviewSnippetBinding {

    /**
     * Maps each child's layout id to its slot in the bindings array; slot 0 is the root, so
     * mapBindings is asked for 5 entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.snippet_top_separator, 1);
        viewIdMap.put(R.id.nitro_user_snippet, 2);
        viewIdMap.put(R.id.review_text_snippet, 3);
        viewIdMap.put(R.id.social_snippet, 4);
    }

    public long mDirtyFlags = -1;

    public final LinearLayout mboundView0;

    public CompleteSnippetReviewForListBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, viewIdMap));
    }

    private CompleteSnippetReviewForListBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1, (NitroUserSnippet) bindings[2], (ReviewTextSnippetForList) bindings[3],
                (NitroZSeparator) bindings[1], (SocialActionSnippet) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2 and schedules a rebind; hasPendingBindings stays
            // true until executeBindings clears the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 151; any other id returns false.
        if (151 == variableId) {
            ReviewSummaryViewModel viewModel = (ReviewSummaryViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ReviewSummaryViewModel viewModel = (ReviewSummaryViewModel) object;
                return onChangeViewModel(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        // Only field id 0, the whole object, is tracked; other ids return false without marking
        // anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
