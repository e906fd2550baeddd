/*
 * Concrete header-row binding that records which parts of the observed ItemBindingModel changed in
 * a bitmask and applies only those parts to the views. setItem and observable callbacks set bits,
 * and the library then calls executeBindings, which snapshots and clears the mask and recomputes
 * each value whose mask overlaps it. Bit 1 means the whole item changed, bit 2048 means a full
 * invalidation, and bits 2 to 1024 each stand for one observed property id.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zomato.ui.android.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import app.ui.view2.ViewBindings;
import app.ui.itemclick.ItemBindingModel;
import app.snippet.types.ImageBindingAdapter;

public class ItemHeaderBindingImpl extends ItemHeaderBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows the mask to 2048,
     * and every update mask includes that bit.
     */
    public long dirtyFlags = -1L;

    public ItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the six tagged views of the layout into an array once and hands that array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    // Builds the binding from a single mapBindings result.
    private ItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order comes from mapBindings: 0 is the container, 1 the image, 2 the subtitle,
        // 3 the button, 4 the title and 5 the separator. localFieldCount 1 gives the single
        // observable slot that setItem uses.
        super(bindingComponent, root, 1
                , (ZButton) bindings[3]
                , (ZImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (ZTextView) bindings[4]
                , (NitroZSeparator) bindings[5]
                , (ZTextView) bindings[2]
        );
        // Clears the layout tags that mapBindings read to locate these views.
        this.button.setTag(null);
        this.image.setTag(null);
        this.headerContainer.setTag(null);
        this.title.setTag(null);
        this.separator.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ItemBindingModel item) {
        // Points observable slot 0 at the new item so that its property changes reach
        // onFieldChange; passing null unregisters the old item.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemFlagChanged(fieldId);
        }
        return false;
    }

    /**
     * Translates a changed property id of the item into one dirty bit, where id 0 means the whole
     * object changed and maps to bit 1. Returning true asks the library for a rebind, while
     * unknown ids return false. For example, id 423 sets bit 64, and only the click-listener mask
     * 0x841 contains that bit.
     */
    public final boolean onItemFlagChanged(int flag) {
        if (flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (flag == 61) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        if (flag == 645) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (flag == 140) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (flag == 297) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (flag == 760) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        if (flag == 423) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        if (flag == 9) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        if (flag == 705) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        if (flag == 708) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        if (flag == 665) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the mask under the lock, so changes that arrive during this pass set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String itemItemTitle = null;
        View.OnClickListener itemClickListener = null;
        int itemItemCountryIdInt0 = 0;
        String itemItemImageUrl = null;
        ItemBindingModel item = this.item;
        String itemItemSubTitle = null;
        int margin = 0;
        int itemItemSubTitleStringVisibilityInt8Int0 = 0;
        int itemItemImageVisibilityInt8Int0 = 0;
        int itemItemActionTextStringVisibilityInt8Int0 = 0;
        int itemItemShowSeparatorBooleanVisibilityInt8Int0 = 0;
        // Each mask below is 2048 plus 1 plus one property bit. For example, 0x841 is 2048, 64 and
        // 1, so the listener is recomputed on a full invalidation, on a new item, or on a change
        // to property id 423.
        if (((dirtyFlags & 0xFFFL) != 0L)) {
            if (((dirtyFlags & 0x841L) != 0L)
                    && (item != null)) {
                itemClickListener = item.clickListener;
            }
            if (((dirtyFlags & 0x821L) != 0L)
                    && (item != null)) {
                itemItemTitle = item.item != null ? item.item.getTitle() : "";
            }
            if (((dirtyFlags & 0x881L) != 0L)) {
                // 8 is View.GONE and 0 is View.VISIBLE. The button is hidden when the action text
                // is null or empty, which includes the case where item or its inner item is null.
                itemItemActionTextStringVisibilityInt8Int0 = TextUtils.isEmpty(item != null && item.item != null ? item.item.getActionText() : "") ? 8 : 0;
            }
            if (((dirtyFlags & 0xC01L) != 0L)) {
                // The separator shows only when the inner item exists and isShowSeparator returns
                // true; otherwise it is hidden.
                itemItemShowSeparatorBooleanVisibilityInt8Int0 = (item != null ? item.item != null && item.item.isShowSeparator() : false) ? 0 : 8;
            }
            if (((dirtyFlags & 0x819L) != 0L)
                    && (item != null)) {
                // Country id and image url share mask 0x819 (properties 140 and 297) because both
                // feed the single image-loading step below.
                itemItemCountryIdInt0 = item.item != null ? item.item.getCountryId() : 0;
                itemItemImageUrl = item.item != null ? item.item.getImageUrl() : "";
            }
            if (((dirtyFlags & 0x803L) != 0L)) {
                margin = item != null ? item.item != null ? item.item.getMarginBottom() : 0 : 0;
            }
            if (((dirtyFlags & 0x805L) != 0L)) {
                // The image is visible when the inner item has a non-empty image url or a positive
                // country id; for example, an empty url with country id 5 still shows the image.
                itemItemImageVisibilityInt8Int0 = (item != null ? item.item != null && (!TextUtils.isEmpty(item.item.getImageUrl()) || item.item.getCountryId() > 0) : false) ? 0 : 8;
            }
            if (((dirtyFlags & 0xA01L) != 0L)) {
                itemItemSubTitleStringVisibilityInt8Int0 = TextUtils.isEmpty(item != null && item.item != null ? item.item.getSubTitle() : "") ? 8 : 0;
            }
            if (((dirtyFlags & 0x901L) != 0L)
                    && (item != null)) {
                itemItemSubTitle = item.item != null ? item.item.getSubTitle() : "";
            }
        }
        // With a null item the listener written here is null, which clears any earlier listener.
        if ((dirtyFlags & 0x841L) != 0L) {
            this.button.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            this.button.setVisibility(itemItemActionTextStringVisibilityInt8Int0);
        }
        if ((dirtyFlags & 0x805L) != 0L) {
            this.image.setVisibility(itemItemImageVisibilityInt8Int0);
        }
        if ((dirtyFlags & 0x819L) != 0L) {
            // A positive country id takes precedence and draws a flag. Otherwise the url is passed
            // to loadImageOrBackground together with the icon_ads_place_holder drawable.
            if (itemItemCountryIdInt0 > 0) {
                ZImageView countryFlag = this.image;
                boolean flag1 = countryFlag instanceof ZImageView;
                if (flag1) {
                    countryFlag.setCountryFlag(itemItemCountryIdInt0);
                }
            } else {
                ViewBindings.loadImageOrBackground(this.image, itemItemImageUrl, R.drawable.icon_ads_place_holder);
            }
        }
        if ((dirtyFlags & 0x803L) != 0L) {
            ImageBindingAdapter.setMarginBottom(this.headerContainer, margin);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemItemSubTitle);
        }
        if ((dirtyFlags & 0xA01L) != 0L) {
            this.title.setVisibility(itemItemSubTitleStringVisibilityInt8Int0);
        }
        if ((dirtyFlags & 0xC01L) != 0L) {
            this.separator.setVisibility(itemItemShowSeparatorBooleanVisibilityInt8Int0);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemItemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it. Because 2048 is in every update mask,
            // this one bit forces every view value to be recomputed.
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 825 is accepted, and it is the same id that setItem notifies. The cast
        // throws ClassCastException for a value that is not an ItemBindingModel, and returning
        // false reports any other id as unknown.
        if (825 == variableId) {
            setItem((ItemBindingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
