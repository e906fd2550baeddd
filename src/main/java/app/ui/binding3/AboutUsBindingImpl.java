/*
 * Implements the about-us binding. mapBindings resolves the views once into an eight-slot array.
 * Each setter stores its model, registers it for change callbacks under a local id, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings snapshots and clears those bits and pushes
 * only the affected values: the header model goes to the included page header binding, and the
 * footer description depends on whether an about-us model is present. Change callbacks from
 * observed objects arrive through onFieldChange and only set bits, so views are updated only in
 * executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding2.PageHeaderBinding;
import com.application.zomato.activities.AboutUsActivity;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import ui.pageheader.PageHeaderViewModel;
import com.application.zomato.R;

public class AboutUsBindingImpl extends AboutUsBinding {

    /**
     * The eight slots match the mapBindings call below. The include declared on slot 1 puts the
     * page_header_layout binding into slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bit meanings: 1 is the page model, 2 is the included header, 4 is the about-us model, and 8
     * is full invalidation. The field starts at -1 (all bits set), but the constructor's
     * invalidateAll replaces it with 8 before any binding pass.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDES.setIncludes(1, new String[]{"page_header_layout"}, new int[]{3}, new int[]{R.layout.page_header_layout});
        // Views found by id rather than by binding tag go to slots 4 to 7.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.about_terms_of_use, 4);
        VIEW_ID_MAP.put(R.id.about_open_source, 5);
        VIEW_ID_MAP.put(R.id.zalvorix_container, 6);
        VIEW_ID_MAP.put(R.id.details_layout, 7);
    }

    public AboutUsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Walks the view tree once to resolve the root and every tagged or id-mapped view, then
        // hands the array to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDES, VIEW_ID_MAP));
    }

    // Takes the views already resolved by mapBindings
    private AboutUsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order: 0 is the drawer root, 1 the container, 2 the footer, 3 the header binding,
        // and 4 to 7 come from VIEW_ID_MAP. The 3 is the count of local observable ids (0 to 2)
        // used by updateRegistration and onFieldChange.
        super(dataBindingComponent, view, 3, (LinearLayout) bindings[1], (ZListItem) bindings[5], (ZListItem) bindings[4], (FrameLayout) bindings[6], (ZListItem) bindings[2], (LinearLayout) bindings[7], (DrawerLayout) bindings[0], (PageHeaderBinding) bindings[3]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.containerLayout.setTag(null);
        this.footerItem.setTag(null);
        this.drawerLayout.setTag(null);
        // Makes the included header a child binding, so its rebinds and pending state are driven
        // from this binding.
        setContainedBinding(this.pageHeader);
        setRootTag(view);
        // Sets the invalidation bit so that the first pass binds every value.
        invalidateAll();
    }

    /**
     * Registering under local id 0 routes later property changes of this model to
     * onPageModelChange. Bit 1 then reaches the header in executeBindings. 253 is the variable id
     * that setVariable maps to this setter.
     */
    @Override
    public void setPageModel(PageHeaderViewModel pageHeaderViewModel) {
        updateRegistration(0, pageHeaderViewModel);
        this.pageModel = pageHeaderViewModel;
        // Bits are changed only under this object's lock, so setters and executeBindings running
        // on different threads do not lose updates.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    /**
     * Follows the same pattern with local id 2 and bit 4, which selects the footer update. 822 is
     * the matching variable id.
     */
    @Override
    public void setAboutUsModel(AboutUsActivity.AboutUsViewModel aboutUsViewModel) {
        updateRegistration(2, aboutUsViewModel);
        this.aboutUsModel = aboutUsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Reading and zeroing the flags under the lock first means that a setter running during the
     * pass sets fresh bits for the next pass instead of having them wiped. Example: after
     * setAboutUsModel alone, j is 4, so j & 12 is nonzero and the footer is updated, while j & 9
     * is zero and the header is left alone. After invalidateAll, j is 8 and both masks match.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        PageHeaderViewModel pageHeaderViewModel;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageHeaderViewModel pageHeaderViewModel2 = this.pageModel;
        AboutUsActivity.AboutUsViewModel aboutUsViewModel = this.aboutUsModel;
        // Mask 9 is page model bit 1 plus invalidation bit 8.
        if ((j & 9) != 0) {
            pageHeaderViewModel = pageHeaderViewModel2;
        } else {
            pageHeaderViewModel = null;
        }
        // Mask 12 is about-us bit 4 plus invalidation bit 8. The footer text is a fixed literal
        // when a model is set and null when it is not.
        long j2 = j & 12;
        String str2 = null;
        if (j2 != 0) {
            if (aboutUsViewModel != null) {
                str2 = "v15.8.4 Live";
            }
            str = str2;
        } else {
            str = null;
        }
        if (j2 != 0) {
            this.footerItem.setDescriptionText(str);
        }
        if ((j & 9) != 0) {
            this.pageHeader.setHeaderData(pageHeaderViewModel);
        }
        // Runs the header binding's own pending bindings in the same pass, whether or not its data
        // changed here.
        ViewDataBinding.executeBindingsOn(this.pageHeader);
    }

    /**
     * Returns true while this binding has unapplied bits or while the included header still has
     * pending work of its own.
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
     * Sets only bit 8, which both masks in executeBindings include, then invalidates the header
     * and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.pageHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches on the local id given to updateRegistration: 0 is the page model, 1 the header
     * binding, and 2 the about-us model. Any other id reports no change.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            PageHeaderViewModel pageHeaderViewModel = (PageHeaderViewModel) obj;
            return onPageModelChange(i2);
        }
        if (i == 1) {
            PageHeaderBinding pageHeaderBinding = (PageHeaderBinding) obj;
            return onPageHeaderChange(i2);
        }
        if (i != 2) {
            return false;
        }
        AboutUsActivity.AboutUsViewModel aboutUsViewModel = (AboutUsActivity.AboutUsViewModel) obj;
        return onAboutUsChange(i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // An unknown variable id returns false, so the caller can tell that this layout has no
        // such variable.
        if (253 == i) {
            setPageModel((PageHeaderViewModel) obj);
            return true;
        } else if (822 != i) {
            return false;
        } else {
            setAboutUsModel((AboutUsActivity.AboutUsViewModel) obj);
            return true;
        }
    }

    /**
     * Only property id 0, a whole-object change, sets bit 1 and returns true. Other property ids
     * of the page model return false and set no bit.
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

    /**
     * A whole-object change of the included header binding sets bit 2. Any other property id
     * returns false.
     */
    public final boolean onPageHeaderChange(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * A whole-object change of the about-us model sets bit 4, so the next pass recomputes the
     * footer text.
     */
    public final boolean onAboutUsChange(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
