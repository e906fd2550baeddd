/*
 * Binds a MagicCellVm to a cell layout. executeBindings reads the MagicCell inside the item's
 * MagicCellData and derives colours, visibilities, sizes, padding and texts for a background
 * image, a tag, a subtitle, a container and an action row. The item is set through setVariable
 * with id 822, which also observes it; its property notifications map to bits in mDirtyFlags.
 * executeBindings consumes those bits under the lock and updates only the view groups whose masks
 * match. Clicks on the root read the item at click time and forward its MagicCell to the item's
 * listener.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bridge.AppUtils;
import app.nitro.magiccell.MagicCellVm;
import app.ui.image.ImageBindings;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.utils.ResourceHelper;
import app.widget.PositionClickListener;
import com.application.zomato.views.customViews.nitro.MagicCellData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.data.MagicCell;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;
import com.zomato.ui.android.utils.ViewUtils;
import com.application.zomato.R;

/**
 * Binds a MagicCellVm to a cell with an optional background image or colour, a tag, a subtitle
 * and an action. Clicks on the root go to the item's click listener.
 */
public class MagicCellBindingImpl extends MagicCellBinding implements PositionClickListener.ClickCallback {

    // views
    public final RelativeLayout rootContainer;
    /**
     * Despite its name, titleView shows the cell's subtitle along with the subtitle's colour and
     * visibility.
     */
    public final NitroTextView titleView;
    public final LinearLayout actionContainer;
    public final NitroTextView actionTextView;
    /**
     * The icon takes the action text colour, so it matches the action label.
     */
    public final IconFont iconView;
    // listeners
    public final View.OnClickListener mCallback64;

    public MagicCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped; slots 1 to 3 go to the superclass as bgImageView, containerView
        // and tagView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private MagicCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (Tag) bindings[3]
            , (LinearLayout) bindings[2]
            );
        // Each tag used to locate a view is cleared once that view has been captured.
        this.bgImageView.setTag(null);
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.titleView = (NitroTextView) bindings[4];
        this.titleView.setTag(null);
        this.actionContainer = (LinearLayout) bindings[5];
        this.actionContainer.setTag(null);
        this.actionTextView = (NitroTextView) bindings[6];
        this.actionTextView.setTag(null);
        this.iconView = (IconFont) bindings[7];
        this.iconView.setTag(null);
        this.tagView.setTag(null);
        this.containerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings (0xf, 0x9, 0xb, 0xd,
                // 0x8), so an invalidation rebinds every view group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Registration, the dirty bit and the rebind request are all done inline here. Any other
        // id leaves item unchanged and returns false.
        if (822 == variableId) {
            MagicCellVm Item = (MagicCellVm) variable;
            updateRegistration(0, Item);
            this.item = Item;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(822);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                MagicCellVm changedItem = (MagicCellVm) object;
                return onChangeItem(fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(int fieldId) {
        // Field 0 means every property changed, so it marks the whole item dirty. Field 6 sets
        // 0x2, which only the action-text mask 0xb contains. Field 7 sets 0x4, which only the
        // action-colour mask 0xd contains. An unknown id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step keeps a change that arrives during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MagicCellVm item = this.item;
        int actionVisibility;
        String subtitle;
        int bgColorInt;
        int imageHeight;
        String tagTitle;
        int containerVisibility;
        int subtitleVisibility;
        int rootVisibility;
        int imageVisibility;
        String actionText;
        int tagTextColorInt;
        int subtitleColorInt;
        int tagBgColorInt;
        String bgImage;
        int containerPadding;
        int imageWidth;
        int actionTextColorInt;

        // Mask 0xf covers all four defined bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // imageWidth stays -1 only when mask 0x9 is set and item is non-null; the fallback
            // branch below resets it to 0.
            imageWidth = -1;
            // The action row starts hidden and is shown only for non-empty action text.
            actionVisibility = View.GONE;
            // Every value below re-reads item.getMagicCellData() and null-checks each step, so a
            // missing data object or cell gives null strings and the fallback values instead of an
            // exception.
            if ((dirtyFlags & 0x9L) != 0 && item != null) {
                MagicCellData tagTitleData = item.getMagicCellData();
                MagicCell tagTitleCell = tagTitleData != null ? tagTitleData.getMagicCell() : null;
                tagTitle = tagTitleCell != null ? tagTitleCell.getTagTitle() : null;

                MagicCellData bgImageData = item.getMagicCellData();
                MagicCell bgImageCell = bgImageData != null ? bgImageData.getMagicCell() : null;
                bgImage = bgImageCell != null ? bgImageCell.getBgImage() : null;

                // the container is padded when the cell has a background image or colour
                MagicCellData paddingData = item.getMagicCellData();
                MagicCell paddingCell = paddingData != null ? paddingData.getMagicCell() : null;
                String paddingBgImage = paddingCell != null ? paddingCell.getBgImage() : null;
                boolean paddingHasBackground;
                if (TextUtils.isEmpty(paddingBgImage)) {
                    MagicCellData paddingColorData = item.getMagicCellData();
                    MagicCell paddingColorCell = paddingColorData != null ? paddingColorData.getMagicCell() : null;
                    String paddingBgColor = paddingColorCell != null ? paddingColorCell.getBgColor() : null;
                    paddingHasBackground = !TextUtils.isEmpty(paddingBgColor);
                } else {
                    paddingHasBackground = true;
                }
                // Example: an empty bgImage with a non-empty bgColor gives nitro_side_padding;
                // both empty gives 0.
                containerPadding = paddingHasBackground ? ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding) : 0;

                MagicCellData subtitleColorData = item.getMagicCellData();
                MagicCell subtitleColorCell = subtitleColorData != null ? subtitleColorData.getMagicCell() : null;
                String subtitleColor = subtitleColorCell != null ? subtitleColorCell.getSubtitleColor() : null;
                subtitleColorInt = AppUtils.parseColor(subtitleColor);

                MagicCellData tagBgColorData = item.getMagicCellData();
                // The whole cell is hidden when item.getMagicCellData() is null.
                rootVisibility = tagBgColorData == null ? View.GONE : View.VISIBLE;
                MagicCell tagBgColorCell = tagBgColorData != null ? tagBgColorData.getMagicCell() : null;
                String tagBgColor = tagBgColorCell != null ? tagBgColorCell.getTagBgColor() : null;
                tagBgColorInt = AppUtils.parseColor(tagBgColor);

                // image creatives take a third of the screen width minus the side margins
                MagicCellData heightData = item.getMagicCellData();
                MagicCell heightCell = heightData != null ? heightData.getMagicCell() : null;
                String heightCreativeType = heightCell != null ? heightCell.getCreativeType() : null;
                if (heightCreativeType != null && heightCreativeType.equals("image")) {
                    // Example: on a 1080px screen with a 48px side padding, the height is (1080 -
                    // 96) / 3 = 328px, with integer division dropping any remainder. Any creative
                    // type other than "image" gives -1.
                    imageHeight = (ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding) * 2) / 3;
                } else {
                    imageHeight = -1;
                }

                MagicCellData bgColorImageData = item.getMagicCellData();
                MagicCell bgColorImageCell = bgColorImageData != null ? bgColorImageData.getMagicCell() : null;
                String bgColorBgImage = bgColorImageCell != null ? bgColorImageCell.getBgImage() : null;
                // A background image takes precedence over the colour: when bgImage is non-empty,
                // bgColorInt is 0, and that later skips painting a colour background.
                if (TextUtils.isEmpty(bgColorBgImage)) {
                    MagicCellData bgColorData = item.getMagicCellData();
                    MagicCell bgColorCell = bgColorData != null ? bgColorData.getMagicCell() : null;
                    String bgColor = bgColorCell != null ? bgColorCell.getBgColor() : null;
                    bgColorInt = AppUtils.parseColor(bgColor);
                } else {
                    bgColorInt = 0;
                }

                MagicCellData visibilityData = item.getMagicCellData();
                MagicCell visibilityCell = visibilityData != null ? visibilityData.getMagicCell() : null;
                String visibilityBgImage = visibilityCell != null ? visibilityCell.getBgImage() : null;
                boolean imageHasBackground;
                if (TextUtils.isEmpty(visibilityBgImage)) {
                    MagicCellData visibilityColorData = item.getMagicCellData();
                    MagicCell visibilityColorCell = visibilityColorData != null ? visibilityColorData.getMagicCell() : null;
                    String visibilityBgColor = visibilityColorCell != null ? visibilityColorCell.getBgColor() : null;
                    imageHasBackground = !TextUtils.isEmpty(visibilityBgColor);
                } else {
                    imageHasBackground = true;
                }
                // The image view is shown when the cell has either an image or a colour, and is
                // gone when it has neither.
                if (imageHasBackground) {
                    imageVisibility = View.VISIBLE;
                } else {
                    imageVisibility = View.GONE;
                }

                MagicCellData tagTextColorData = item.getMagicCellData();
                MagicCell tagTextColorCell = tagTextColorData != null ? tagTextColorData.getMagicCell() : null;
                String tagTextColor = tagTextColorCell != null ? tagTextColorCell.getTagTextColor() : null;
                tagTextColorInt = AppUtils.parseColor(tagTextColor);

                MagicCellData subtitleVisibilityData = item.getMagicCellData();
                MagicCell subtitleVisibilityCell = subtitleVisibilityData != null ? subtitleVisibilityData.getMagicCell() : null;
                String subtitleForVisibility = subtitleVisibilityCell != null ? subtitleVisibilityCell.getSubtitle() : null;
                // A null or empty subtitle hides the subtitle view.
                subtitleVisibility = !TextUtils.isEmpty(subtitleForVisibility) ? View.VISIBLE : View.GONE;

                MagicCellData containerData = item.getMagicCellData();
                MagicCell containerCell = containerData != null ? containerData.getMagicCell() : null;
                String containerCreativeType = containerCell != null ? containerCell.getCreativeType() : null;
                // Image creatives hide the text container, leaving the image view, sized above, to
                // show the cell.
                if (containerCreativeType != null && containerCreativeType.equals("image")) {
                    containerVisibility = View.GONE;
                } else {
                    containerVisibility = View.VISIBLE;
                }

                MagicCellData subtitleData = item.getMagicCellData();
                MagicCell subtitleCell = subtitleData != null ? subtitleData.getMagicCell() : null;
                subtitle = subtitleCell != null ? subtitleCell.getSubtitle() : null;
            } else {
                // These defaults apply when item is null or when only action bits are dirty. They
                // reach the views only under mask 0x9, so a null item with 0x9 set leaves the
                // views visible with colours 0 and texts cleared.
                imageVisibility = View.VISIBLE;
                containerVisibility = View.VISIBLE;
                tagTextColorInt = 0;
                tagTitle = null;
                bgImage = null;
                imageHeight = 0;
                bgColorInt = 0;
                subtitleVisibility = View.VISIBLE;
                subtitle = null;
                subtitleColorInt = 0;
                tagBgColorInt = 0;
                containerPadding = 0;
                imageWidth = 0;
                rootVisibility = View.VISIBLE;
            }
            // Mask 0xb combines the item bit, field 6 and the full-rebind bit.
            long actionDirtyFlags = dirtyFlags & 0xbL;
            if (actionDirtyFlags != 0) {
                if (item != null) {
                    MagicCellData actionData = item.getMagicCellData();
                    MagicCell actionCell = actionData != null ? actionData.getMagicCell() : null;
                    actionText = actionCell != null ? actionCell.getActionText() : null;
                    // A non-null item always yields a non-null actionText, since a missing action
                    // becomes ""; a null item leaves actionText null.
                    if (actionText == null) {
                        actionText = "";
                    }
                } else {
                    actionText = null;
                }
                boolean actionTextEmpty = TextUtils.isEmpty(actionText);
                if (actionDirtyFlags != 0) {
                    dirtyFlags |= actionTextEmpty ? 0x20L : 0x10L;
                }
                if (!actionTextEmpty) {
                    actionVisibility = View.VISIBLE;
                }
            } else {
                // No bit of 0xb is set here, so the action row update at the 0xb check below is
                // skipped in this pass.
                actionText = null;
                actionVisibility = View.VISIBLE;
            }
            // Example: if only field 7 changed, dirtyFlags is 0x4. This branch parses the action
            // colour, the 0x9 and 0xb groups are skipped, and only the action text and icon
            // colours change.
            if ((dirtyFlags & 0xdL) != 0 && item != null) {
                MagicCellData actionColorData = item.getMagicCellData();
                MagicCell actionColorCell = actionColorData != null ? actionColorData.getMagicCell() : null;
                String actionTextColor = actionColorCell != null ? actionColorCell.getActionTextColor() : null;
                actionTextColorInt = AppUtils.parseColor(actionTextColor);
            } else {
                actionTextColorInt = 0;
            }
        } else {
            imageVisibility = View.VISIBLE;
            tagTextColorInt = 0;
            subtitleVisibility = View.VISIBLE;
            subtitleColorInt = 0;
            tagTitle = null;
            containerPadding = 0;
            imageHeight = 0;
            bgColorInt = 0;
            rootVisibility = View.VISIBLE;
            subtitle = null;
            tagBgColorInt = 0;
            bgImage = null;
            imageWidth = 0;
            actionText = null;
            actionVisibility = View.VISIBLE;
            containerVisibility = View.VISIBLE;
            actionTextColorInt = 0;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            CornerRadiusUtils.setWidth(this.bgImageView, imageWidth);
            CornerRadiusUtils.setLayoutHeight(this.bgImageView, imageHeight);
            this.bgImageView.setVisibility(imageVisibility);
            ImageBindings.loadImage(this.bgImageView, bgImage);
            RoundedImageView bgImageView = this.bgImageView;
            // Only a non-zero colour paints a rounded background matching the image view's
            // corners; otherwise the existing background is left as it was.
            if (bgImageView != null && bgColorInt != 0) {
                bgImageView.setBackground(ViewUtils.getRoundedRectDrawable(bgColorInt, bgImageView.getCornerRadius()));
            }
            this.rootContainer.setVisibility(rootVisibility);
            this.titleView.setVisibility(subtitleVisibility);
            this.titleView.setTextColor(subtitleColorInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
            Tag tagView = this.tagView;
            int defaultTagColor = Tag.DEFAULT_COLOR;
            // The tag's colour, text and text colour are all set together from the same cell.
            tagView.setTagColor(tagBgColorInt);
            this.tagView.setTagText(tagTitle);
            this.tagView.setTagTextColor(tagTextColorInt);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.containerView, containerPadding);
            this.containerView.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener reads this.item when clicked, so it is installed only on a full rebind
            // and never needs replacing when the item changes.
            this.rootContainer.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The action container's visibility and the action text are updated together under
            // mask 0xb.
            this.actionContainer.setVisibility(actionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTextView, actionText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.actionTextView.setTextColor(actionTextColorInt);
            this.iconView.setTextColor(actionTextColorInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MagicCellVm item = this.item;
        // item != null
        boolean itemVar1 = (item) != (null);

        // A click is ignored when the item or its listener is null. The listener receives null
        // when item.getMagicCellData() is null.
        if (itemVar1) {
            // read item.clickListener
            MagicCellVm.MagicCellListener item1 = item.getListener();
            if (item1 != null) {
                // read item.getMagicCellData()
                MagicCellData itemData = item.getMagicCellData();
                // The data is re-read at click time, so the listener gets the cell current when
                // the click happens, not the one from the last bind.
                item1.onMagicCellClick(itemData != null ? itemData.getMagicCell() : null);
            }
        }
    }
    // dirty flags: 0x1 item, 0x2 item field 6, 0x4 item field 7, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
