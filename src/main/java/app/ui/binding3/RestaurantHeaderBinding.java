/*
 * Concrete binding for the restaurant shopfront header that maps a RestaurantShopfrontViewModel
 * onto the overlay height, a fade view's alpha and the video container's visibility. Model
 * property changes arrive in onFieldChange, where markItemDirty turns each tracked field id into
 * one bit of mDirtyFlags. requestRebind later runs executeBindings, which takes and clears those
 * bits and re-reads only the fields whose masks match. The included photo carousel binding follows
 * this binding's invalidation, lifecycle owner, pending state and execution.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import app.restaurant.detail.RestaurantShopfrontViewModel;
import app.ui.binding2.ImageCarouselView;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import com.application.zomato.R;

public class RestaurantHeaderBinding extends CollapsingHeaderBinding {
	
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	
	// Bit flags of the bound values that still have to be re-evaluated
	public long mDirtyFlags;
	public final ConstraintLayout mboundView0;
	public final View View8;
	
	static {
		// Slot 3, the header frame, contains one include of restaurant_photos_container, whose
		// binding fills slot 7 of the 16-slot array.
		sIncludes = new ViewDataBinding.IncludedLayouts(16);
		sIncludes.setIncludes(3, new String[] { "restaurant_photos_container" },
				new int[] { 7 }, new int[] { R.layout.restaurant_photos_container });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.collapsingToolbarView, 6);
		sViewsWithIds.put(R.id.res_coordinator_layout, 8);
		sViewsWithIds.put(R.id.res_collapsing_toolbar, 9);
		sViewsWithIds.put(R.id.res_toolbar, 10);
		sViewsWithIds.put(R.id.restaurantName, 11);
		sViewsWithIds.put(R.id.toolbar_arrow_back, 12);
		sViewsWithIds.put(R.id.toolbar_bookmark, 13);
		sViewsWithIds.put(R.id.toolbar_share, 14);
		sViewsWithIds.put(R.id.res_content_frame, 15);
	}
	
	public RestaurantHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}
	
	private RestaurantHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Init
		super(bindingComponent, root, 2,
				((CollapsingToolbarLayout) bindings[9]),
				((View) bindings[6]),
				((ImageCarouselView) bindings[7]),
				((CoordinatorLayout) bindings[8]),
				((View) bindings[2]),
				((FrameLayout) bindings[3]),
				((AppBarLayout) bindings[1]),
				((ZTextView) bindings[11]),
				((Container) bindings[5]),
				((ZIconFontTextView) bindings[12]),
				((ZIconFontTextView) bindings[13]),
				((Toolbar) bindings[10]),
				((ZIconFontTextView) bindings[14]),
				((FrameLayout) bindings[15]));
		// All bits start set so the binding counts as pending while construction finishes;
		// invalidateAll at the end replaces this with 32.
		this.mDirtyFlags = -1L;
		setContainedBinding(this.photosContainer);
		this.overlayView.setTag(null);
		this.headerFrame.setTag(null);
		this.mboundView0 = ((ConstraintLayout) bindings[0]);
		this.mboundView0.setTag(null);
		this.View8 = ((View) bindings[4]);
		this.View8.setTag(null);
		this.appBarLayout.setTag(null);
		this.videoContainer.setTag(null);
		setRootTag(root);
		// Invalidate
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.photosContainer.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Invalidate Function
	 */
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 32 is the full-invalidation bit and falls inside every mask tested in
			// executeBindings (62, 42, 50 and 38), so the next pass re-reads every item field.
			this.mDirtyFlags = 32L;
		}
		this.photosContainer.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
			case 0: {
				ImageCarouselView changedPhotos = (ImageCarouselView) object;
				return markPhotosDirty(fieldId);
			}
			case 1: {
				RestaurantShopfrontViewModel changedItem = (RestaurantShopfrontViewModel) object;
				return markItemDirty(fieldId);
			}
		}
		return false;
	}
	
	/**
	 * Bit 1 is outside every mask in executeBindings, so a carousel change leads only to the
	 * nested executeBindingsOn call at the end of that pass.
	 */
	public final boolean markPhotosDirty(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Dirty Setting
	 */
	public final boolean markItemDirty(int fieldId) {
		// Field 0 means the whole item changed; it sets bit 2, which all three field masks
		// include. Each other id selects one field: 272 sets bit 4 (carouselHeight, mask 38), 255
		// sets bit 8 (carouselOffset, mask 42) and 541 sets bit 16 (updating, mask 50). Unknown
		// ids return false.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}
			return true;
		}
		if (fieldId == 272) {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
			}
			return true;
		}
		if (fieldId == 255) {
			synchronized (this) {
				this.mDirtyFlags |= 8L;
			}
			return true;
		}
		if (fieldId == 541) {
			synchronized (this) {
				this.mDirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.photosContainer.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (825 == variableId) {
			setItem(((RestaurantShopfrontViewModel) variable));
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void setItem(RestaurantShopfrontViewModel Item) {
		// Registering under local id 1 makes later property changes on this model arrive in
		// onFieldChange case 1. Bit 2 then forces every item-driven view to refresh on the next
		// pass.
		updateRegistration(1, Item);
		this.item = Item;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(825);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		int ItemCarouselHeightInt = 0;
		float ItemCarouselOffsetFloat = 0f;
		long dirtyFlags = 0L;
		synchronized (this) {
			// The flags are copied and zeroed under the lock, so changes that arrive during this
			// pass set fresh bits and are not lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		RestaurantShopfrontViewModel Item = this.item;
		boolean ItemUpdatingBoolean = false;
		// Example: if only field 255 changed, dirtyFlags is 8. Then 8 & 62 and 8 & 42 are non-zero
		// while 8 & 50 and 8 & 38 are zero, so only carouselOffset is read and only View8's alpha
		// is set. With a null item, the values stay 0, 0f and false.
		if (((dirtyFlags & 62L) != 0)) {
			if (((dirtyFlags & 42L) != 0)) {
				if (Item != null) {
					ItemCarouselOffsetFloat = Item.carouselOffset;
				}
			}
			if (((dirtyFlags & 50L) != 0)) {
				if (Item != null) {
					ItemUpdatingBoolean = Item.updating;
				}
				if ((((dirtyFlags & 50L) != 0))) {
					if (ItemUpdatingBoolean) {
						dirtyFlags |= 128L;
					} else {
						dirtyFlags |= 64L;
					}
				}
			}
			if (((dirtyFlags & 38L) != 0)) {
				if (Item != null) {
					ItemCarouselHeightInt = Item.carouselHeight;
				}
			}
		}
		if (((dirtyFlags & 38L) != 0)) {
			CornerRadiusUtils.setHeight(this.overlayView,
					ItemCarouselHeightInt);
		}
		// View.setAlpha exists from API level 11, hence the build-version check.
		if (((dirtyFlags & 42L) != 0) && (getBuildSdkInt() >= 11)) {
			this.View8.setAlpha(ItemCarouselOffsetFloat);
		}
		if (((dirtyFlags & 50L) != 0)) {
			this.videoContainer.setVisibility(View.VISIBLE);
		}
		ViewDataBinding.executeBindingsOn(this.photosContainer);
	}
}
