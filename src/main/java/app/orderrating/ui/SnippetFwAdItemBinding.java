/*
 * Binds an FwAdItemViewModel to an ad card with a description text, an image and an action button.
 * The view model is observed as field 0, and any change it reports sets dirty bit 1.
 * executeBindings then reloads the description, image URL, action text and screen-scaled image
 * size from the item data. The card root and the action button both report a click by passing the
 * item's key to the view model's listener.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.payments.listeners.ClickListener;
import app.ui.fwad.FwAdItemViewModel;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.ui.image.ImageBindings;
import app.ui.view2.ViewBindings;
import com.library.tonguestun.faworderingsdk.viewrender.snippetfwadItem.SnippetFwAdItemData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.ZTextData;

public class SnippetFwAdItemBinding extends FwAdItemBinding implements ClickListener.ClickCallback {

    /**
     * This is the button listener with source id 2, and mCallback9 below is the root listener with
     * source id 1; both reach _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback10;

    public final View.OnClickListener mCallback9;
    public final ConstraintLayout mboundView0;
    /**
     * Bit 1 marks a view model change and bit 2 a full refresh from invalidateAll. They are read
     * and cleared under this object's lock.
     */
    public long mDirtyFlags;

    public SnippetFwAdItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Four slots and no id map, so the root, image, title and button are all found by binding
        // tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private SnippetFwAdItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ZTextView) bindings[2], (ZRoundedImageView) bindings[1], (ZButton) bindings[3]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback9 = new ClickListener(this, 1);
        this.mCallback10 = new ClickListener(this, 2);
        invalidateAll();
    }

    public final boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both sources lead to the same onAdItemEvent call with the data key, or with null when
        // there is no data. Nothing happens without a view model or listener.
        if (sourceId == 1) {
            FwAdItemViewModel viewModel = this.mItemData;
            if ((viewModel == null ? false : true) && viewModel.getListener() != null) {
                SnippetFwAdItemData data = viewModel.getData();
                Object key = data != null ? data.getKey() : null;
                viewModel.getListener().onAdItemEvent(key);
            }
        } else if (sourceId == 2) {
            FwAdItemViewModel viewModel = this.mItemData;
            if ((viewModel == null ? 0 : 1) != 0 && viewModel.getListener() != null) {
                SnippetFwAdItemData clickData = viewModel.getData();
                Object key = clickData != null ? clickData.getKey() : null;
                viewModel.getListener().onAdItemEvent(key);
            }
        }
    }

    @Override
    public void executeBindings() {
        String imageUrl;
        ZTextData descriptionData;
        int roundingHeight;
        int roundingWidth;
        String actionText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FwAdItemViewModel viewModel = this.mItemData;
        // When a bit is set but there is no view model, these null and zero defaults are still
        // applied below. That clears the texts and image and passes 0 as both sizes.
        if (((3 & dirtyFlags) == 0 || viewModel == null)) {
            imageUrl = null;
            descriptionData = null;
            roundingHeight = 0;
            roundingWidth = 0;
            actionText = null;
        } else {
            SnippetFwAdItemData data = viewModel.getData();
            imageUrl = data != null ? data.getImageUrl() : null;
            SnippetFwAdItemData descriptionSource = viewModel.getData();
            descriptionData = descriptionSource != null ? descriptionSource.getDescription() : null;
            // sizes are scaled from a 360 wide layout to the current screen width
            roundingHeight = (126 * ViewUtils.getScreenWidth()) / 360;
            roundingWidth = (300 * ViewUtils.getScreenWidth()) / 360;
            SnippetFwAdItemData actionSource = viewModel.getData();
            actionText = actionSource != null ? actionSource.getActionText() : null;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.setTextData(this.titleView, descriptionData);
            ImageBindings.loadImage(this.imageView, imageUrl);
            CornerRadiusUtils.setLayoutHeight(this.imageView, roundingHeight);
            CornerRadiusUtils.setWidth(this.imageView, roundingWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        // Click listeners are attached only on a full refresh, which the constructor's
        // invalidateAll triggers once; a new view model alone does not reattach them.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.mCallback10);
            this.mboundView0.setOnClickListener(this.mCallback9);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which lies in both masks, so the next pass re-applies everything
            // including the listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // the cast only verifies the type of the changed object
        FwAdItemViewModel changedViewModel = (FwAdItemViewModel) object;
        return onViewModelChanged(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (822 == variableId) {
            setItemData((FwAdItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemData(FwAdItemViewModel viewModel) {
        // Registers the view model as observed field 0 before storing it, so its later change
        // events reach onFieldChange and set bit 1.
        updateRegistration(0, viewModel);
        this.mItemData = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}
