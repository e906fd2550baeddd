/*
 * Binds a PageHeaderViewModel onto a feedback form whose header row is an included OptionsBinding.
 * setViewModel registers the model at local field 0 so its change events come back through
 * onFieldChange, then marks bit 1 and requests a rebind. executeBindings forwards the model to the
 * included binding and then runs that binding's own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to the included binding, which keeps
 * the two in step.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.ZTextInputField;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33;

public class FeedbackFormBinding extends FormScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final FrameLayout mboundView0;

    static {
        // Nine view slots are mapped. Slot 1 includes the page header layout, whose binding lands
        // in slot 4, and the SparseIntArray gives the array slot for each view found by its id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"page_header_layout_uikit"}, new int[]{4}, new int[]{R.layout.page_header_layout_uikit});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.overlay_viewholder, 3);
        sparseIntArray.put(R.id.content, 5);
        sparseIntArray.put(R.id.feedback_container, 6);
        sparseIntArray.put(R.id.snippet_type_33, 7);
        sparseIntArray.put(R.id.submit_button, 8);
    }

    public FeedbackFormBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FeedbackFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument declares two local fields for change tracking. The views are taken
        // from their mapBindings slots, and the included binding is attached with
        // setContainedBinding before the first full invalidation.
        super(dataBindingComponent, view, 2, (ScrollView) objArr[5], (LinearLayout) objArr[6], (ZTextInputField) objArr[2], (RelativeLayout) objArr[1], (OptionsBinding) objArr[4], (View) objArr[3], (ZImageTextSnippetType33) objArr[7], (ZButton) objArr[8]);
        this.mDirtyFlags = -1L;
        this.textInputField.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.optionsView);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0 arriving from the view model sets bit 1; any other id returns false, telling
     * the caller no rebind is needed.
     */
    public final boolean markFormDataDirty(int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            long i = this.mDirtyFlags;
            this.mDirtyFlags = i | 1;
        }
        return true;
    }

    /**
     * Applies the same rule to events arriving on local field 1, but sets bit 2 instead.
     */
    public final boolean markSubmitDirty(int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            long i = this.mDirtyFlags;
            this.mDirtyFlags = i | 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PageHeaderViewModel pageHeaderViewModel = this.viewModel;
        long j2 = j & 5;
        // The cap of 8 lines is set only on a full invalidation (bit 4), because the value never
        // changes after that.
        if ((j & 4) != 0) {
            this.textInputField.setMaxLines(8);
        }
        // Mask 5 covers a new view model (bit 1) and a full invalidation (bit 4).
        if (j2 != 0) {
            this.optionsView.setItem(pageHeaderViewModel);
        }
        // This runs on every pass and after setItem, so the included binding applies the item it
        // was just given within the same pass.
        ViewDataBinding.executeBindingsOn(this.optionsView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock; pending work in the
            // included binding also counts, so a rebind is reported if either side has changes.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        OptionsBinding optionsBinding = this.optionsView;
        if (optionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidating the included binding too makes a full refresh reach the header views and
        // not just this layout's own views.
        this.optionsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            OptionsBinding optionsBinding = (OptionsBinding) object;
            return markSubmitDirty(fieldId);
        }
        PageHeaderViewModel pageHeaderViewModel = (PageHeaderViewModel) object;
        return markFormDataDirty(fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.optionsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (253 != variableId) {
            return false;
        }
        setViewModel((PageHeaderViewModel) object);
        return true;
    }

    @Override
    public void setViewModel(PageHeaderViewModel pageHeaderViewModel) {
        // Registering at local field 0 switches observation to the new model, so its later changes
        // come back through onFieldChange with localFieldId 0.
        updateRegistration(0, pageHeaderViewModel);
        this.viewModel = pageHeaderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
}
