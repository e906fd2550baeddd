/*
 * Binds a GoldDisclaimerViewModel's IconTitleItem data to an icon glyph, a title and a subtitle,
 * each with its own text color, and hides the subtitle when its text is empty. Each change source
 * owns one bit of mDirtyFlags: a new item or whole-object change, six field ids, and
 * invalidateAll. executeBindings recomputes and writes only the values whose mask shares a bit
 * with the pending flags. setItem or setVariable installs the item, and property notifications
 * arrive through onFieldChange.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.red.unlock.GoldDisclaimerViewModel;
import app.alvotia.items.IconTitleItem;

/**
 * Bindings for [GoldDisclaimerViewModel]
 */
public class IconTextBinding4 extends IconTextBinding3 {

    /**
     * Bits: 0x1 item replaced or field 0, 0x2 field 277, 0x4 field 279, 0x8 field 760, 0x10 field
     * 761, 0x20 field 723, 0x40 field 724, 0x80 invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final NitroTextView subtitleView;

    public IconTextBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private IconTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (IconFont) bindings[1], (NitroTextView) bindings[2]);
        this.iconView.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.subtitleView = (NitroTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable GoldDisclaimerViewModel item) {
        // Observer slot 0 now follows the new item, so its property changes are routed to
        // onChangeItemData.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Each tracked id ORs in its own bit and returns true to request a rebind; unknown ids change
     * nothing and return false.
     */
    public final boolean onChangeItemData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 277) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 279) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 760) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 761) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 723) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 724) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoldDisclaimerViewModel item = this.item;
        String icon;
        int titleColor;
        String subtitle;
        int iconColor;
        String title;
        int subtitleVisibility;
        int subtitleColor;
        // 0xff is the union of all eight bits, and each mask below is 0x81 plus at most one field
        // bit. A new item or a full invalidation therefore refreshes everything, while a single
        // field change refreshes one value. Example: field 761 alone sets 0x10, which only the
        // 0x91 mask shares, so only the title color is written.
        if ((0xffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x83L) != 0L && item != null) {
                IconTitleItem iconData = item.getData();
                if (iconData != null) {
                    icon = iconData.getIcon();
                    // With an item present, missing data or a null icon becomes an empty string
                    // and clears the glyph; with no item the value stays null.
                    if (icon == null) {
                        icon = "";
                    }
                } else {
                    icon = "";
                }
            } else {
                icon = null;
            }
            IconTitleItem titleColorData;
            if ((dirtyFlags & 0x91L) != 0L && item != null && (titleColorData = item.getData()) != null) {
                // The title's text color is the data's getCount() value; it is 0 when the item or
                // the data is missing.
                titleColor = titleColorData.getCount();
            } else {
                titleColor = 0;
            }
            if ((dirtyFlags & 0xa1L) != 0L && item != null) {
                IconTitleItem subtitleData = item.getData();
                if (subtitleData != null) {
                    subtitle = subtitleData.getSubtitle();
                    if (subtitle == null) {
                        subtitle = "";
                    }
                } else {
                    subtitle = "";
                }
            } else {
                subtitle = null;
            }
            IconTitleItem iconColorData;
            if ((dirtyFlags & 0x85L) != 0L && item != null && (iconColorData = item.getData()) != null) {
                // The icon's text color is read from getIconSize(); it is 0 when the item or the
                // data is missing.
                iconColor = iconColorData.getIconSize();
            } else {
                iconColor = 0;
            }
            if ((dirtyFlags & 0x89L) != 0L && item != null) {
                IconTitleItem titleData = item.getData();
                if (titleData != null) {
                    title = titleData.getTitle();
                    if (title == null) {
                        title = "";
                    }
                } else {
                    title = "";
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x81L) != 0L && item != null) {
                IconTitleItem visibilityData = item.getData();
                // the subtitle is hidden when it has no text
                if (TextUtils.isEmpty(visibilityData != null ? visibilityData.getSubtitle() : null)) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                // With no item, or when neither 0x1 nor 0x80 is set, the value stays VISIBLE; it
                // is written only under the 0x81 mask.
                subtitleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc1L) != 0L && item != null) {
                IconTitleItem subtitleColorData = item.getData();
                // The subtitle's text color comes from getFlags(), and is 0 without data.
                subtitleColor = subtitleColorData != null ? subtitleColorData.getFlags() : 0;
            } else {
                subtitleColor = 0;
            }
        } else {
            icon = null;
            title = null;
            subtitle = null;
            subtitleColor = 0;
            titleColor = 0;
            subtitleVisibility = View.VISIBLE;
            iconColor = 0;
        }
        // Each write uses the same mask as the computation above, so a view is touched only when
        // its value was computed in this pass.
        if ((dirtyFlags & 0x83L) != 0L) {
            TextViewBindingAdapter.setText(this.iconView, icon);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            this.iconView.setTextColor(iconColor);
        }
        if ((0xa1L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.subtitleView.setTextColor(subtitleColor);
        }
        if ((0x81L & dirtyFlags) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((0x89L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            this.textView.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x80 is enough because every mask includes it, so all seven view
            // properties are rewritten.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the item, is the single observed object, so changes from other slots return
        // false.
        if (localFieldId != 0) {
            return false;
        }
        GoldDisclaimerViewModel changedItem = (GoldDisclaimerViewModel) object;
        return onChangeItemData(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 822 is the only accepted variable id; any other returns false and leaves the item
        // unchanged.
        if (822 == variableId) {
            setItem((GoldDisclaimerViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
