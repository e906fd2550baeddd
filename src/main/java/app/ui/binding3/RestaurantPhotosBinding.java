/*
 * Binds a RestaurantShopfrontViewModel to a collapsing-toolbar photo screen. It sets a divider's
 * height from the item's carousel height and a fade overlay's alpha from its carousel offset. It
 * also owns an included layout binding, appBarContent, and forwards pending checks, invalidation,
 * the lifecycle owner and execution to it. Changes are recorded as bits in mDirtyFlags under the
 * object's lock. executeBindings consumes them in one pass and reads the item only for the masks
 * that are set.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding2.ImageCarouselView;
import app.restaurant.detail.RestaurantShopfrontViewModel;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

public class RestaurantPhotosBinding extends RestaurantPhotosBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes__ = new ViewDataBinding.IncludedLayouts(17);
  @Nullable
  public static final SparseIntArray viewIds__ = new SparseIntArray();
  static {
    // Slot 2 of the 17-slot binding array hosts an included layout whose own binding lands in slot
    // 4; the id table maps the remaining views to slots 5 to 16.
    includes__.setIncludes(2,
        new String[] {"restaurant_photos_container"}, new int[] {4}, new int[] {R.layout.restaurant_photos_container});
    viewIds__.put(R.id.carousel_overlay_view__repv, 5);
    viewIds__.put(R.id.video_click_container, 6);
    viewIds__.put(R.id.album_overlay_view__repv, 7);
    viewIds__.put(R.id.toolbar__repv, 8);
    viewIds__.put(R.id.title__repv, 9);
    viewIds__.put(R.id.back_button__repv, 10);
    viewIds__.put(R.id.close_button__repv, 11);
    viewIds__.put(R.id.overflow_menu__repv, 12);
    viewIds__.put(R.id.photos_video_container, 13);
    viewIds__.put(R.id.album_thumbnail, 14);
    viewIds__.put(R.id.background__repv, 15);
    viewIds__.put(R.id.empty_state__repv, 16);
  }
  @NonNull
  public final View fadeView;

  public RestaurantPhotosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once, filling 17 slots from binding tags, the include
    // table and the id table. The private constructor then casts each slot to the superclass
    // parameter it feeds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes__, viewIds__));
  }
  private RestaurantPhotosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        ,(Container) bindings[13]
        ,(FrameLayout) bindings[14]
        ,(CollapsingToolbarLayout) bindings[6]
        ,(ImageCarouselView) bindings[4]
        ,(CoordinatorLayout) bindings[0]
        ,(View) bindings[1]
        ,(Container) bindings[7]
        ,(FrameLayout) bindings[2]
        ,(NoContentView) bindings[16]
        ,(AppBarLayout) bindings[5]
        ,(ZTextView) bindings[9]
        ,(ShimmerView) bindings[15]
        ,(ZIconFontTextView) bindings[10]
        ,(ZIconFontTextView) bindings[11]
        ,(Toolbar) bindings[8]
        ,(ZIconFontTextView) bindings[12]
        );
    // Registers the included binding as a child, so its rebinds are scheduled together with this
    // binding's.
    setContainedBinding(this.appBarContent);
    this.coordinator.setTag(null);
    this.divider.setTag(null);
    this.placeholderFrame.setTag(null);
    this.fadeView = (View) bindings[3];
    this.fadeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public void setItem(RestaurantShopfrontViewModel item) {
        // Observes the item as local field 1; its property changes then reach onChangeItem through
        // onFieldChange.
        updateRegistration(1, item);
        this.mItem = item;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a clean parent with a dirty child
        // still reports true.
        if (appBarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit that every mask in executeBindings includes;
                // the included binding is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        appBarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (825 == variableId) {
            setItem((RestaurantShopfrontViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the included binding's lifecycle-aware observations to the
        // same owner.
        appBarContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData(fieldId);
            case 1 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    public final boolean onChangeData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0, the whole object, sets 0x2 and refreshes both derived values. Field 272 sets 0x4,
     * which only the height mask 0x16 contains. Field 255 sets 0x8, which only the offset mask
     * 0x1a contains.
     */
    public final boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int itemCarouselHeight = 0;
        float viewDataCarouselOffset = 0.0f;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RestaurantShopfrontViewModel item = mItem;
        // Example: after setItem only 0x2 is set, which lies in both 0x16 and 0x1a, so both height
        // and offset are read. A later change to field 255 sets 0x8 alone, so only the fade alpha
        // is updated.
        if ((dirtyFlags & 0x1eL) != 0) {

                boolean ItemNull = false;
                ItemNull = (item) != (null);
            // With a null item both values keep their defaults, so the divider gets height 0 and
            // the fade view alpha 0, which is fully transparent.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (ItemNull) {
                        // read item.carouselOffset
                        viewDataCarouselOffset = item.carouselOffset;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (ItemNull) {
                        // read item.carouselHeight
                        itemCarouselHeight = item.carouselHeight;
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            uikit.core.view.binding.adapters.layout.CornerRadiusUtils.setHeight(this.divider, itemCarouselHeight);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setAlpha exists only from API level 11, hence the guard on the build SDK.
            if (getBuildSdkInt() >= 11) {
                this.fadeView.setAlpha(viewDataCarouselOffset);
            }
        }
        executeBindingsOn(appBarContent);
    }
    /**
     * Field initializers run before the rest of the constructor body, so the constructor's
     * invalidateAll replaces this all-ones value with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): item
        flag 2 (0x4L): item.carouselHeight
        flag 3 (0x8L): item.carouselOffset
        flag 4 (0x10L): null
    flag mapping end*/
}
