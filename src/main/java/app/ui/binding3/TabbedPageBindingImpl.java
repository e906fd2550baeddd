/*
 * Implements the tabbed page binding, whose only bound data is the header model forwarded to an
 * included page header binding. setPageModel and the model's whole-object change callback set bit
 * 1 of dirtyFlags, and invalidateAll sets bit 2. executeBindings passes the current model to the
 * header whenever either bit is set. The tab layout, pager and overlay view are resolved and
 * exposed but receive no data here.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding2.PageHeaderBinding;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import ui.pageheader.PageHeaderViewModel;
import com.application.zomato.R;

public class TabbedPageBindingImpl extends TabbedPageBinding {

    /**
     * Six slots: 0 is the root LinearLayout, 1 the frame, 2 the overlay, 3 the included header, 4
     * the tabs and 5 the pager.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * The nested binding from slot 3 that receives the header model.
     */
    public final PageHeaderBinding pageHeader;

    public final LinearLayout rootLayout;
    /**
     * Bit 1 is the page model and bit 2 is full invalidation. The constructor's invalidateAll
     * turns the initial -1 into 2.
     */
    public long dirtyFlags = -1;

    public final FrameLayout mboundView1;

    static {
        // The header include sits directly under the root (slot 0).
        INCLUDES.setIncludes(0, new String[]{"page_header_layout"}, new int[]{3}, new int[]{R.layout.page_header_layout});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.overlay_viewholder, 2);
        VIEW_ID_MAP.put(R.id.tabs, 4);
        VIEW_ID_MAP.put(R.id.view_pager, 5);
    }

    public TabbedPageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, INCLUDES, VIEW_ID_MAP));
    }

    // Takes the views already resolved by mapBindings
    private TabbedPageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 is the number of local observable ids. Only id 0, the page model, is registered.
        super(dataBindingComponent, view, 1, (View) bindings[2], (ZIconFontTabLayout) bindings[4], (NoSwipeViewPager) bindings[5]);
        this.pageHeader = (PageHeaderBinding) bindings[3];
        // Makes the header a child binding, so its rebind requests and pending state go through
        // this one.
        setContainedBinding(this.pageHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find the root and the frame.
        this.rootLayout.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Local id 0 sends the model's property callbacks to onPageModelChange. 253 is the id that
     * setVariable maps to this setter.
     */
    @Override
    public void setPageModel(PageHeaderViewModel pageHeaderViewModel) {
        updateRegistration(0, pageHeaderViewModel);
        this.pageModel = pageHeaderViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    /**
     * Flags are read and zeroed under the lock, so a setter running during the pass leaves its bit
     * for the next one. Example: setPageModel gives j = 1 and invalidateAll gives j = 2. Both pass
     * the mask 3 and forward the current model, which may be null.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        PageHeaderViewModel pageHeaderViewModel;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageHeaderViewModel pageHeaderViewModel2 = this.pageModel;
        long j2 = j & 3;
        if (j2 == 0) {
            pageHeaderViewModel = null;
        } else {
            pageHeaderViewModel = pageHeaderViewModel2;
        }
        if (j2 != 0) {
            this.pageHeader.setHeaderData(pageHeaderViewModel);
        }
        // Always gives the header binding a chance to run its own pending bindings.
        ViewDataBinding.executeBindingsOn(this.pageHeader);
    }

    /**
     * Returns true while bit 1 or bit 2 is set or while the header binding still has work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.pageHeader.hasPendingBindings();
    }

    /**
     * Invalidates the header as well, so both layouts rebind fully on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.pageHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Only local id 0, the page model, is handled. Other ids report no change.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        PageHeaderViewModel pageHeaderViewModel = (PageHeaderViewModel) obj;
        return onPageModelChange(i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any variable id other than 253 returns false and leaves the binding unchanged.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (253 != i) {
            return false;
        }
        setPageModel((PageHeaderViewModel) obj);
        return true;
    }

    /**
     * Only property id 0, a whole-object change, sets bit 1 and returns true so that a rebind
     * follows. Specific property ids are ignored.
     */
    public final boolean onPageModelChange(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
