package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.restaurant.detail.RestaurantShopfrontViewModel;
import app.ui.binding2.ImageCarouselView;
import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

/**
 * Binding of res_obp_base_fragment, the layout that {@link CollapsingToolbarBinding} binds (the
 * layout file collapsing_toolbar_layout_res_obp, which ObpBaseFragment inflates through its view
 * stub). The layout binds no expression here: its views sit in slots 1 to 16 in the order the base
 * takes them, a new value only schedules a pass, and executeBindings clears it; the included
 * carousel binding is passed on. Dirty bits: 0x1 is a new value, 0x2 a full rebind.
 */
public class ResObpBaseFragmentBindingImpl extends CollapsingToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The photo carousel (slot 4) is included in the collapsing toolbar (slot 3).
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(3, new String[]{"restaurant_photos_container"}, new int[]{4},
                new int[]{R.layout.restaurant_photos_container});
    }

    public long mDirtyFlags = -1L;

    public ResObpBaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, null));
    }

    private ResObpBaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Container) bindings[1],
                (FrameLayout) bindings[2],
                (CollapsingToolbarLayout) bindings[3],
                (ImageCarouselView) bindings[4],
                (CoordinatorLayout) bindings[5],
                (View) bindings[6],
                (Container) bindings[7],
                (FrameLayout) bindings[8],
                (NoContentView) bindings[9],
                (AppBarLayout) bindings[10],
                (ZTextView) bindings[11],
                (ShimmerView) bindings[12],
                (ZIconFontTextView) bindings[13],
                (ZIconFontTextView) bindings[14],
                (Toolbar) bindings[15],
                (ZIconFontTextView) bindings[16]);
        setContainedBinding(this.imageCarousel);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(RestaurantShopfrontViewModel restaurantShopfrontViewModel) {
        this.viewModel = restaurantShopfrontViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        imageCarousel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return imageCarousel.hasPendingBindings();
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
        executeBindingsOn(imageCarousel);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageCarousel.setLifecycleOwner(lifecycleOwner);
    }
}
