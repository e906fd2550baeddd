/*
 * Binds a PageHeaderViewModel to the page header's icon, its two text views and its clickable
 * container. setItem and property changes on the model set bits in a dirty mask; executeBindings
 * snapshots and clears the mask, then refreshes either every view or only the container's click
 * listener. Bit 1 means a new or wholly changed model, bit 2 a change to property id 352, and bit
 * 4 a full invalidation.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zomato.ui.lib.atom.ZTextView;

import app.ui.image.ImageBindings;
import ui.pageheader.PageHeaderViewModel;

public class PageHeaderBindingImpl extends OptionsBinding {

    /**
     * Container view taken from slot 0 and kept here because OptionsBinding declares no field for
     * it; it receives the click listener.
     */
    public final LinearLayout container;
    public long dirtyFlags = -1L;

    public PageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // Builds the binding from a single mapBindings result.
    private PageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from the four-entry array: 0 is the container, 1 the icon, 3 the title and 2
        // the subtitle.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ZTextView) bindings[3]
                , (ZTextView) bindings[2]
        );
        this.icon.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable PageHeaderViewModel item) {
        // Observes the new model in slot 0 so its property changes arrive through onFieldChange.
        // Notification uses id 151, the same id that setVariable accepts.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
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
     * Id 0 (whole object changed) sets bit 1 and id 352 sets bit 2; any other id returns false and
     * schedules nothing.
     */
    public final boolean onItemFlagChanged(int flag) {
        if (flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (flag == 352) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String itemTitle = null;
        View.OnClickListener itemClickListener = null;
        String itemSubtitle = null;
        int itemSubtitleColorInt0 = 0;
        int itemSubtitleVisibilityInt8Int0 = 0;
        String itemImageUrl = null;
        PageHeaderViewModel item = this.item;

        if (((dirtyFlags & 0x7L) != 0L)) {

            // Mask 0x5 is bits 4 and 1. The texts, color, visibility and image url are re-read
            // only on invalidation or a new model, so a bit-2 change on its own leaves them
            // unchanged.
            if (((dirtyFlags & 0x5L) != 0L)
                    && (item != null)) {
                itemTitle = item.title;
                itemSubtitle = item.subtitle;
                itemSubtitleColorInt0 = item.subtitleColor;
                itemSubtitleVisibilityInt8Int0 = item.getSubtitleVisibility();
                itemImageUrl = item.imageUrl;
            }
            // The listener is read for any dirty bit, so id 352 changes reach the container; a
            // null model yields null and removes the listener.
            itemClickListener = item != null ? item.clickListener : null;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            ImageBindings.loadImageAndToggleVisibility(this.icon, itemImageUrl, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemSubtitle);
            this.title.setTextColor(itemSubtitleColorInt0);
            this.title.setVisibility(itemSubtitleVisibilityInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.container.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks 0x5 and 0x7, so a single invalidation refreshes every view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setItem((PageHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
