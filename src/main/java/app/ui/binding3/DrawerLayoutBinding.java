/*
 * Binds a drawer screen whose content container includes two child layouts, a header and a footer,
 * each with its own binding. Header and footer data set here are stored, marked with their own
 * dirty bits and passed to the child bindings on the next executeBindings, which then runs both
 * children's pending bindings in the same pass. Invalidation, pending-work checks and the
 * lifecycle owner are forwarded to both children, so parent and children rebind and observe
 * together.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;

import app.drawer.handlers.DrawerViewModelContract;
import app.drawer.handlers.DrawerViewModelInterface;

public class DrawerLayoutBinding extends BaseDrawerLayoutBinding {

    /**
     * Describes eight binding slots; setIncludes places the two included layouts inside the view
     * at index 1 and their bindings at indices 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        includedLayouts.setIncludes(1, new String[]{"layout_drawer_header", "layout_drawer_footer"}, new int[]{2, 3},
                new int[]{R.layout.layout_drawer_header, R.layout.layout_drawer_footer});
        sViewsWithIds = new SparseIntArray();
        // Views at indices 4 to 7 are located by these ids.
        sViewsWithIds.put(R.id.no_content, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }

    public DrawerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    // bindings holds the layout's views and included bindings by binding index
    private DrawerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots; onFieldChange routes slot 0 to
        // onChangeHeaderBinding and slot 1 to onChangeFooterBinding.
        super(bindingComponent, root, 2, (ModelBinding) bindings[3], (DrawerHeaderBinding) bindings[2],
                (LinearLayout) bindings[1], (NoContentView) bindings[4], (ZProgressView) bindings[5],
                (ZTouchInterceptRecyclerView) bindings[7], (ZToolBar) bindings[6]);
        // Marks both included bindings as contained in this one, so their rebinding runs through
        // this binding.
        setContainedBinding(footerBinding);
        setContainedBinding(headerBinding);
        drawerContent.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHeaderData(@Nullable DrawerViewModelContract HeaderData) {
        mHeaderData = HeaderData;
        synchronized (this) {
            // Bit 0x4 pairs with the full-rebind bit 0x10 in mask 0x14 tested by executeBindings.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public void setFooterData(@Nullable DrawerViewModelInterface FooterData) {
        mFooterData = FooterData;
        synchronized (this) {
            // Bit 0x8 pairs with 0x10 in mask 0x18.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    /**
     * Only fieldId 0, a change of the whole observed object, is handled; bit 0x2 (0x1 for the
     * header) makes hasPendingBindings report work, and the next pass runs both children's
     * bindings.
     */
    public final boolean onChangeFooterBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeaderBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so changes made during the pass
            // set new bits for a later pass.
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        final DrawerViewModelContract itemHeaderData = mHeaderData;
        final DrawerViewModelInterface footer = mFooterData;

        // Mask 0x14 is 0x10|0x4, so this runs on the first pass, after invalidateAll and after
        // setHeaderData.
        if ((j & 0x14) != 0) {
            footerBinding.setModel(itemHeaderData);
        }
        // Mask 0x18 is 0x10|0x8, set by invalidateAll or setFooterData.
        if ((j & 0x18) != 0) {
            headerBinding.setData(footer);
        }
        // Runs on every pass so that work pending in either child completes within this binding's
        // pass.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children count too, since their pending work runs inside this binding's
        // executeBindings.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 matches both masks, so the next pass hands both data values on again; the
            // children are invalidated so they redo their own views as well.
            dirtyFlags = 0x10;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding(fieldId);
            case 1 :
                return onChangeFooterBinding(fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layouts observe under the same lifecycle as this
        // binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts ids 233 and 266, the ids the two setters pass to notifyPropertyChanged; any
        // other id returns false.
        switch (variableId) {
            case 233 : {
                setHeaderData((DrawerViewModelContract) variable);
                return true;
            }
            case 266 : {
                setFooterData((DrawerViewModelInterface) variable);
                return true;
            }
            default : {
                return false;
            }
        }
    }
}
