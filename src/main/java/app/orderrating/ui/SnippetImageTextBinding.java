/*
 * Binds an ImageTextViewModel to a row made of a container, an image and a title. The view model's
 * data supplies the container background and four paddings, the image URL and the title text. The
 * setter and the observed view model mark 0x1, and invalidateAll marks 0x2. executeBindings reads
 * the chain item, then data, then padding behind null checks, and writes every view once either
 * bit is set.
 */
package app.orderrating.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.snippet.imagetext.ImageTextViewModel;
import app.snippet.twotext.PaddingData;
import app.payments.base.RatingBindingAdapters;
import com.library.tonguestun.faworderingsdk.viewrender.snippetimagetext.SnippetImageTextData;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.ZTextData;
import app.ui.image.ImageBindings;

public class SnippetImageTextBinding extends BillItemBaseBinding {

    public final LinearLayout containerLayout;
    public final ZRoundedImageView imageView;
    public final ZTextView titleView;
    // 0x1 marks a changed item, 0x2 requests a full rebind.
    public long dirtyFlags = -1L;

    public SnippetImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the container at 0, the image at 1 and the title at 2, with no includes and
        // no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SnippetImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable field, the item view model at local id 0.
        super(bindingComponent, root, 1);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.imageView = (ZRoundedImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (ZTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemFlag(fieldId);
        }
        return false;
    }

    public final boolean onChangeItemFlag(int fieldId) {
        // fieldId 0 signals that the whole object changed; any other field id returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int itemItemDataPaddingEndPaddingGetValue = 0;
        int itemItemDataPaddingStartPaddingGetValue = 0;
        int itemItemDataPaddingBottomPaddingGetValue = 0;
        int itemItemDataPaddingTopPaddingGetValue = 0;
        Drawable itemItemDataBackground = null;
        ZTextData itemItemDataTitle = null;
        SnippetImageTextData itemItemData = null;
        PaddingData itemItemDataPadding = null;
        Integer itemItemDataPaddingTopPadding = null;
        Integer itemItemDataPaddingBottomPadding = null;
        Integer itemItemDataPaddingStartPadding = null;
        Integer itemItemDataPaddingEndPadding = null;
        String itemItemDataImageUrl = null;
        ImageTextViewModel itemItem = mItemData;

        // Any link of item, data or padding may be null. Each read is guarded, so a missing link
        // leaves its values at null or 0 instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemItem != null) {
                // data is read as a field, not a getter, so a new value only reaches the views on
                // a pass triggered by a notification or by setting the item again.
                itemItemData = itemItem.data;
            }

            if (itemItemData != null) {
                itemItemDataPadding = itemItemData.getPadding();
            }
            if (itemItemDataPadding != null) {
                itemItemDataPaddingEndPadding = itemItemDataPadding.getEndPadding();
            }
            if (itemItemData != null) {
                itemItemDataTitle = itemItemData.getTitle();
            }
            if (itemItemDataPadding != null) {
                itemItemDataPaddingStartPadding = itemItemDataPadding.getStartPadding();
            }
            if (itemItemDataPadding != null) {
                itemItemDataPaddingBottomPadding = itemItemDataPadding.getBottomPadding();
            }
            if (itemItemDataPadding != null) {
                itemItemDataPaddingTopPadding = itemItemDataPadding.getTopPadding();
            }
            if (itemItemData != null) {
                itemItemDataImageUrl = itemItemData.getImageUrl();
            }
            if (itemItemData != null) {
                itemItemDataBackground = itemItemData.getBackground();
            }

            // Each Integer padding unboxes to 0 when it is null; for example, PaddingData with top
            // 8 and the rest null gives start 0, top 8, end 0 and bottom 0.
            itemItemDataPaddingEndPaddingGetValue = ViewDataBinding.safeUnbox(itemItemDataPaddingEndPadding);
            itemItemDataPaddingStartPaddingGetValue = ViewDataBinding.safeUnbox(itemItemDataPaddingStartPadding);
            itemItemDataPaddingBottomPaddingGetValue = ViewDataBinding.safeUnbox(itemItemDataPaddingBottomPadding);
            itemItemDataPaddingTopPaddingGetValue = ViewDataBinding.safeUnbox(itemItemDataPaddingTopPadding);
        }
        // Writes run on every flagged pass, including with a null item, so the container loses its
        // background through setBackground(null) and its paddings drop to 0 instead of keeping the
        // previous item's values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerLayout.setBackground(itemItemDataBackground);
            ViewBindingAdapter.setPaddingStart(this.containerLayout, itemItemDataPaddingStartPaddingGetValue);
            ViewBindingAdapter.setPaddingTop(this.containerLayout, itemItemDataPaddingTopPaddingGetValue);
            ViewBindingAdapter.setPaddingEnd(this.containerLayout, itemItemDataPaddingEndPaddingGetValue);
            ViewBindingAdapter.setPaddingBottom(this.containerLayout, itemItemDataPaddingBottomPaddingGetValue);

            // The image URL and title are passed on as read, null included, so ImageBindings and
            // RatingBindingAdapters handle the empty case.
            ImageBindings.loadImage(this.imageView, itemItemDataImageUrl);
            RatingBindingAdapters.setTextData(this.titleView, itemItemDataTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone already passes the 0x3 mask, so plain assignment forces a full reapply.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 151 maps to the view model and is cast to ImageTextViewModel; other ids
        // return false.
        if (151 == variableId) {
            setBillItemData((ImageTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBillItemData(ImageTextViewModel ItemData) {
        // Registers the view model at local id 0, so its notifications reach onChangeItemFlag; the
        // stored reference is what executeBindings reads as mItemData.
        updateRegistration(0, ItemData);
        this.mItemData = ItemData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
