/*
 * Binds a ZListItemData to a list row made of a title, a description, an icon image and top and
 * bottom separators. Setting the item, or a whole-object change reported by that observed item,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock, reads the values from the item (or fallbacks when it is null) and writes them to the
 * views in one block. invalidateAll, called at the end of construction, forces the first full
 * pass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.image.ImageBindings;

import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

public class ListItemDataBinding extends ListItemBindingBase {
    /**
     * Pending-change bits: 1 means the item was replaced or reported a whole-object change, 2
     * means a full refresh requested by invalidateAll. Views are only written when one of these
     * two bits (mask 3) is set.
     */
    public long mDirtyFlags;
    public final RelativeLayout container;
    public final NitroZSeparator topSeparator;
    public final NitroZSeparator bottomSeparator;

    public ListItemDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] viewArr) {
        // mapBindings collects the root's bound views into a six-slot array; slots 2 to 4 go to
        // the base class and slots 0, 1 and 5 are kept in this class's fields.
        this(bindingComponent, viewArr, ViewDataBinding.mapBindings(bindingComponent, viewArr, 6, null, null));
    }

    // The views are mapped once and handed to the base constructor from the same array.
    private ListItemDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] viewArr, Object[] mapBindings) {
        super(bindingComponent, viewArr[0], 1, (NitroTextView) mapBindings[4], (ImageView) mapBindings[2], (NitroTextView) mapBindings[3]);
        // Every bit is set here, but invalidateAll at the end of the constructor overwrites them
        // with just the full-refresh bit 2.
        this.mDirtyFlags = -1;
        // Drops the tag each mapped view carried, now that the view is held in a field.
        this.descriptionView.setTag(null);
        this.iconView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[0];
        this.container = relativeLayout;
        relativeLayout.setTag(null);
        NitroZSeparator nitroZSeparator = (NitroZSeparator) mapBindings[1];
        this.topSeparator = nitroZSeparator;
        nitroZSeparator.setTag(null);
        NitroZSeparator nitroZSeparator2 = (NitroZSeparator) mapBindings[5];
        this.bottomSeparator = nitroZSeparator2;
        nitroZSeparator2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public void setItemData(ZListItemData zListItemData) {
        // Registers the item as observed local field 0, which is why onFieldChange reacts to
        // localFieldId 0 and nothing else.
        updateRegistration(0, zListItemData);
        this.itemData = zListItemData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the change under id 151, the same id setVariable accepts, before asking for a
        // rebind.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Marks the item dirty only for field id 0, the id data binding uses for a change of the whole
     * object; notifications for single properties return false, so the row is not rebound for
     * them.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a change arriving while the
            // views are being updated sets fresh bits and requests another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ZListItemData zListItemData = this.itemData;
        CharSequence description = null;
        int descriptionColor = 0;
        long changedFlags = dirtyFlags & 3L;
        String imageUrl;
        int bottomSeparatorVisibility;
        boolean titleCenterHorizontal;
        int titleColor;
        int topSeparatorVisibility;
        int descriptionVisibility;
        CharSequence title;
        // With a null item the fallbacks hide both separators, show the description and clear the
        // texts; for example the first pass after construction (bits 2, no item set yet) produces
        // an empty title and description with both separators gone.
        if (changedFlags != 0L) {
            boolean showTopSeparator;
            boolean showBottomSeparator;
            if (zListItemData != null) {
                showTopSeparator = zListItemData.isShowTopSeparator();
                titleColor = zListItemData.getTitleColor();
                title = zListItemData.getTitleText();
                titleCenterHorizontal = zListItemData.isTitleCenterHorizontal();
                descriptionColor = zListItemData.getDescriptionColor();
                imageUrl = zListItemData.getImageUrl();
                description = zListItemData.getDescriptionText();
                showBottomSeparator = zListItemData.isShowBottomSeparator();
                descriptionVisibility = zListItemData.getDescriptionVisibility();
            } else {
                title = null;
                imageUrl = null;
                description = null;
                descriptionVisibility = View.VISIBLE;
                showTopSeparator = false;
                titleColor = 0;
                titleCenterHorizontal = false;
                descriptionColor = 0;
                showBottomSeparator = false;
            }
            if (changedFlags != 0L) {
                dirtyFlags |= showTopSeparator ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showBottomSeparator ? 8L : 4L;
            }
            topSeparatorVisibility = showTopSeparator ? View.VISIBLE : View.GONE;
            bottomSeparatorVisibility = showBottomSeparator ? View.VISIBLE : View.GONE;
        } else {
            title = null;
            imageUrl = null;
            descriptionVisibility = View.VISIBLE;
            topSeparatorVisibility = View.VISIBLE;
            bottomSeparatorVisibility = View.VISIBLE;
            titleColor = 0;
            titleCenterHorizontal = false;
        }
        // Every view setter sits in this one block, so a change to any single item value rewrites
        // the whole row.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
            this.descriptionView.setTextColor(descriptionColor);
            this.descriptionView.setVisibility(descriptionVisibility);
            ImageBindings.loadImageAndToggleVisibility(this.iconView, imageUrl, true);
            this.topSeparator.setVisibility(topSeparatorVisibility);
            this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(titleColor);
            ZListItemData.setLayoutCenterHorizontal(this.titleView, titleCenterHorizontal);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, including one set after the last pass began, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the pending bits, leaving only the full-refresh bit 2,
            // then schedules a pass.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only the observable registered as local field 0, the item, is tracked; the outcome
        // depends on fieldId alone.
        if (localFieldId != 0) {
            return false;
        }
        ZListItemData changedData = (ZListItemData) obj;
        return updateDirtyFlag(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Variable id 151 is the only one this binding accepts; any other id returns false.
        if (151 == variableId) {
            setItemData((ZListItemData) obj);
            return true;
        }
        return false;
    }
}
