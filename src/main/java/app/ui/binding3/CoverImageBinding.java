/*
 * Binds one selectable cover image tile to an ImageSelectionItemViewModel. The image URL, a
 * delayed click handler, a background tint and a check icon all come from the view model's
 * selected item. mDirtyFlags records what changed: bit 1 means the view model was set or changed,
 * and bit 2 means a full invalidation. Setters and change callbacks set bits and request a rebind,
 * and executeBindings later reads and clears the bits to decide which views to touch.
 */
package app.ui.binding3;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.cover.model.data.ImageSelectionData;
import com.zomato.ui.android.iconFonts.IconFont;

import app.cover.viewmodel.item.ImageSelectionClickListener;
import app.cover.viewmodel.item.ImageSelectionItemViewModel;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.core.commons.helpers.ResourceUtils;
import app.ui.view2.ViewBindings;
import app.delayclick.DelayedClickListener;
import com.application.zomato.R;

public class CoverImageBinding extends CoverImageBindingBase {
    public final RelativeLayout mboundView0;
    public final ConstraintLayout mboundView1;
    public final IconFont mboundView3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public CoverImageBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are resolved from the layout, with no included layouts and no views looked up
        // by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views already resolved by mapBindings
    private CoverImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, matching the single slot 0 used by
        // setViewModel. Index 2 is the image view held by the base class.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[2]);
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (IconFont) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // A full invalidation makes the first pass apply the corner radii as well as the view
        // model data.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        int viewModelShowCheckVisibility;
        int viewModelColorBackground = 0;
        long dirtyFlags = 0;
        DelayedClickListener viewModelOnClickListener;
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageSelectionItemViewModel viewModel = this.mViewModel;
        String viewModelGetImageUrl;
        // Mask 3 covers either a view model change or a full invalidation. With a null view model
        // the else branch gives a null URL and listener, color 0 (a transparent ColorDrawable) and
        // a visible check icon.
        if ((3 & dirtyFlags) != 0 && viewModel != null) {
            ImageSelectionData imageData = viewModel.getSelectedItem();
            viewModelGetImageUrl = imageData != null ? imageData.getUrl() : null;
            // A new listener is built on each pass, wrapping the view model so clicks go through
            // DelayedClickListener.
            viewModelOnClickListener = new DelayedClickListener(new ImageSelectionClickListener(viewModel));
            ImageSelectionData colorData = viewModel.getSelectedItem();
            // Only isSet equal to 1 gives the highlight color; a null item or any other value
            // gives the transparent color.
            int color = ResourceUtils.getColor(colorData != null && colorData.isSet() == 1 ? R.color.search_blue : R.color.color_transparent);
            ImageSelectionData checkData = viewModel.getSelectedItem();
            // 0 is View.VISIBLE and 8 is View.GONE, so the icon follows isSet (1 when set).
            viewModelShowCheckVisibility = checkData != null && checkData.isSet() == 1 ? View.VISIBLE : View.GONE;
            viewModelColorBackground = color;
        } else {
            viewModelGetImageUrl = null;
            viewModelOnClickListener = null;
            viewModelShowCheckVisibility = View.VISIBLE;
        }
        // Corner radii depend only on resources, so they are applied on a full invalidation and
        // skipped when only the view model changes.
        if ((dirtyFlags & 2) != 0) {
            ImageView imageView = this.imageView;
            CornerRadiusUtils.setCornerRadius(imageView, imageView.getResources().getDimension(R.dimen.corner_radius_large));
            ViewGroup constraintLayout = this.mboundView1;
            CornerRadiusUtils.setCornerRadius(constraintLayout, constraintLayout.getResources().getDimension(R.dimen.nitro_vertical_padding_12));
        }
        if ((3 & dirtyFlags) != 0) {
            ViewBindings.loadImageWithResize(this.imageView, viewModelGetImageUrl, null, 0.0f);
            // Clicks anywhere on the root layout reach the view model's listener, and null removes
            // any earlier listener.
            this.mboundView0.setOnClickListener(viewModelOnClickListener);
            this.mboundView1.setBackground(new ColorDrawable(viewModelColorBackground));
            this.mboundView3.setVisibility(viewModelShowCheckVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 825 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (825 != variableId) {
            return false;
        }
        setViewModel((ImageSelectionItemViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ImageSelectionItemViewModel viewModel) {
        // Registering in slot 0 routes the object's change callbacks to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChange(fieldId);
    }

    public final boolean onViewModelChange(int fieldId) {
        // Only field id 0 marks the view model dirty; any other field returns false and causes no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
