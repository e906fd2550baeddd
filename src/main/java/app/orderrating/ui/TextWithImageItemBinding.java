/*
 * Binds one text-and-image list row to an item whose wrapped data is a SnippetImageTextData. Its
 * padding goes to the root layout, its title to the text view and its image URL to the image view.
 * The item is observed in slot 0, and its change notifications set bits in mDirtyFlags.
 * executeBindings turns those bits into the smallest set of view updates.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.image.ImageBindings;
import app.payments.base.RatingBindingAdapters;
import app.snippet.textwithimage.ImageTextDataType;
import app.snippet.twotext.PaddingData;
import app.ui.listing.BaseItemViewModel;
import app.ui.view2.ViewBindings;

import com.library.tonguestun.faworderingsdk.viewrender.snippetimagetext.SnippetImageTextData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.ZTextData;

public class TextWithImageItemBinding extends AbstractViewModelBinding {
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final ZTextView mboundView1;
    public final ImageView mboundView2;

    public TextWithImageItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots found without an id map, read below as indices 0 to 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private TextWithImageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One local observer slot, used for the item.
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // app.orderrating.ui.AbstractViewModelBinding
    public void setItem(ImageTextDataType imageTextDataType) {
        // Observes the new item; the registration replaces the one for any previous item.
        updateRegistration(0, imageTextDataType);
        this.item = imageTextDataType;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        ImageTextDataType imageTextDataType = (ImageTextDataType) obj;
        // Only slot 0 exists, so any other index returns false.
        return onViewModelChanged(i2);
    }

    public final boolean onViewModelChanged(int i) {
        // Field 0 (the whole item) sets bit 1, property 740 sets bit 2 and property 297 sets bit
        // 4; other property ids are ignored.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 740) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i != 297) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        ZTextData zTextData;
        String str;
        PaddingData paddingData;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseItemViewModel baseItemViewModel = this.item;
        // Mask 9 (bits 8 and 1) gates padding, 11 (plus bit 2) the title, and 13 (plus bit 4) the
        // image URL. For example, a 740 notification gives j = 2, which overlaps only 11, so just
        // the title is re-read and set.
        if ((15 & j) != 0) {
            // The wrapped item must be a SnippetImageTextData or the cast throws. A null row or
            // null wrapped item yields null for each value, which is passed to the adapters as is.
            if ((j & 11) == 0 || baseItemViewModel == null || baseItemViewModel.item == null) {
                zTextData = null;
            } else {
                zTextData = ((SnippetImageTextData) baseItemViewModel.item).getTitle();
            }
            if ((j & 9) == 0 || baseItemViewModel == null || baseItemViewModel.item == null) {
                paddingData = null;
            } else {
                paddingData = ((SnippetImageTextData) baseItemViewModel.item).getPadding();
            }
            if ((j & 13) == 0 || baseItemViewModel == null || baseItemViewModel.item == null) {
                str = null;
            } else {
                str = ((SnippetImageTextData) baseItemViewModel.item).getImageUrl();
            }
        } else {
            zTextData = null;
            str = null;
            paddingData = null;
        }
        if ((j & 9) != 0) {
            RatingBindingAdapters.applyPadding(this.mboundView0, paddingData);
        }
        if ((j & 11) != 0) {
            ViewBindings.setTextData(this.mboundView1, zTextData);
        }
        if ((j & 13) != 0) {
            ImageBindings.loadImage(this.mboundView2, str);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Bit 8 is in every mask, so this rewrites padding, title and image.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean setVariable(int i, Object obj) {
        // 151 is the only variable id; the object must be an ImageTextDataType or the cast throws.
        if (151 != i) {
            return false;
        }
        setItem((ImageTextDataType) obj);
        return true;
    }
}
