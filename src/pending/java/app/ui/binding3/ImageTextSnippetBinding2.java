/*
 * Binds an EditorialHeaderDataItem to a header made of a linear container, an image and a title
 * text. setHeaderModel, also reached through setVariable with id 825, registers the model as
 * observed field 0 and sets bit 0 of mDirtyFlags. Property changes on the model reach
 * onChangeViewModel, which sets one bit per property. executeBindings takes and clears the flags
 * under the lock, then reapplies only those of the image URL, top padding, corner radius and title
 * text whose property bit, the model bit or the full-invalidation bit is set.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.EditorialHeaderDataItem;
import app.ui.color.ActivityCleaner;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.ui.views.image.ImageBindingAdapters;
import com.zomato.ui.lib.atom.ZTextView;

public class ImageTextSnippetBinding2 extends HeaderBinding {

    public final LinearLayout container;
    public final ImageView image;
    // Bit 0: model replaced, bits 1-4: single model properties changed, bit 5: everything invalidated.
    public long mDirtyFlags;
    public final ZTextView title;

    public ImageTextSnippetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the observed-field count, for the model registered at slot 0. No id map is
        // given, so mapBindings fills all three slots from the layout itself.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.title = (ZTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel(fieldId);
    }

    /**
     * fieldId 0, which data binding uses for a change of the whole object, sets bit 0. Ids 297,
     * 300, 294 and 740 set bits 1 to 4, which executeBindings reads as image URL, top padding,
     * image radius and message. Any other id changes nothing and returns false.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 297) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 300) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 294) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 740) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        int pivrtMarginBottomPx;
        String pivrtImageUrl;
        int pivrtPaddingTopPx;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textMessage = null;
        EditorialHeaderDataItem viewModel = this.model;
        // 63 covers all six bits. Each later mask is one property bit plus bit 0 (value 1) and bit
        // 5 (value 32): 35 for the image URL, 37 for padding, 41 for radius and 49 for the
        // message. Example: a change with fieldId 300 leaves the flags at 4, so only 4 & 37 is
        // nonzero and only the padding is reapplied.
        if ((63 & dirtyFlags) != 0) {
            // With a null model each value falls back to 0 or null, and those defaults are still
            // applied below whenever their bits are set.
            if ((37 & dirtyFlags) == 0 || viewModel == null) {
                pivrtPaddingTopPx = 0;
            } else {
                pivrtPaddingTopPx = viewModel.paddingTopPx;
            }
            if ((49 & dirtyFlags) != 0 && viewModel != null) {
                textMessage = viewModel.message;
            }
            if ((35 & dirtyFlags) != 0 && viewModel != null) {
                pivrtImageUrl = viewModel.getImageUrl();
            } else {
                pivrtImageUrl = null;
            }
            if ((41 & dirtyFlags) == 0 || viewModel == null) {
                pivrtMarginBottomPx = 0;
            } else {
                // pivrtMarginBottomPx holds the model's imageRadius here and is passed to
                // setCornerRadius below.
                pivrtMarginBottomPx = viewModel.imageRadius;
            }
        } else {
            pivrtPaddingTopPx = 0;
            pivrtMarginBottomPx = 0;
            pivrtImageUrl = null;
        }
        if ((35 & dirtyFlags) != 0) {
            ImageBindingAdapters.loadImage(this.image, pivrtImageUrl);
        }
        if ((37 & dirtyFlags) != 0) {
            ActivityCleaner.setTopPadding(this.image, pivrtPaddingTopPx);
        }
        if ((41 & dirtyFlags) != 0) {
            CornerRadiusUtils.setCornerRadius(this.image, pivrtMarginBottomPx);
        }
        if ((49 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, textMessage);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 5, which every mask in executeBindings includes, so the next pass
            // reapplies all four values.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public void setHeaderModel(EditorialHeaderDataItem model) {
        // Registering before the field is assigned moves the property listener from the old model
        // to the new one.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies this binding's listeners under the same id 825 that setVariable accepts.
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 825 is accepted, and its value is cast to EditorialHeaderDataItem.
        if (825 != variableId) {
            return false;
        }
        setHeaderModel((EditorialHeaderDataItem) variable);
        return true;
    }
}
