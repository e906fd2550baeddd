/*
 * Binds one ZListItemData to an 18-view list-row layout: setItem and the item's property
 * notifications set bits in dirtyFlags, and a later executeBindings pass turns those bits into
 * reads from the item and writes to the views. Bit 0x1 (a new item, or property id 0) and bit
 * 0x1000 (invalidateAll) refresh every view. Bits 0x2 through 0x800 each follow one observable
 * property and refresh only the views built from it. Every access to dirtyFlags in this class
 * holds the lock on this object. The constructor calls invalidateAll so that the first pass
 * applies every value.
 */
package app.ui.binding2;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.image.ImageBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.editText.ZTextInputEditText;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.tags.Tag;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.button.ButtonData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Holds direct references to the row's views, cast once in the constructor, so binding passes
 * never have to look views up again.
 */
public class ZListItemBindingImpl extends ZListItemDataBinding {

    /**
     * Maps layout ids to binding-array slots for views that have an id but no bound expression;
     * mapBindings places secondary_layout at slot 16 and image_icon_layout at slot 17.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondary_layout, 16);
        sViewsWithIds.put(R.id.image_icon_layout, 17);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Slot 15 in the mapped bindings; its visibility follows the item's show-bottom-separator
     * flag.
     */
    @NonNull
    public final NitroZSeparator bottomSeparator;
    /**
     * Slot 0 in the mapped bindings; its visibility follows the item's show-top-separator flag.
     */
    @NonNull
    public final NitroZSeparator topSeparator;
    /**
     * Bit set of pending work. Bits 0x1 to 0x1000 say which view groups to refresh, while higher
     * bits appear only in the local copy inside executeBindings. The value -1 sets every bit until
     * the constructor's invalidateAll replaces it with 0x1000.
     */
    public long dirtyFlags = -1L;

    public ZListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Walks the root views and fills an 18-slot array with the views found, then hands it to
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    /**
     * Slot indexes must match the ones mapBindings filled: root[0] becomes the binding root, and
     * the views are cast in the order the superclass constructor declares them.
     */
    private ZListItemBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The argument 1 is the number of observed local fields. The item is the only one, at slot
        // 0, which is why setItem registers slot 0 and onFieldChange handles case 0.
        super(bindingComponent, root[0], 1, (ZButton) bindings[7], (NitroTextView) bindings[3], (ZTextView) bindings[14],
                (ZTextInputEditText) bindings[5], (ZIconFontTextView) bindings[13], (LinearLayout) bindings[12],
                (RoundedImageView) bindings[11], (FrameLayout) bindings[17], (IconFont) bindings[10],
                (ZProgressView) bindings[8], (NitroTextView) bindings[6], (NitroTextView) bindings[4],
                (LinearLayout) bindings[16], (Tag) bindings[9], (NitroTextView) bindings[2]);
        // Once a view has been located, its tag is cleared so the row is left without those tags.
        addBookingResult.setTag(null);
        descriptionView.setTag(null);
        distanceView.setTag(null);
        editText.setTag(null);
        codeView.setTag(null);
        iconContainer.setTag(null);
        imageView.setTag(null);
        topSeparator = (NitroZSeparator) bindings[0];
        topSeparator.setTag(null);
        rootLayout = (RelativeLayout) bindings[1];
        rootLayout.setTag(null);
        bottomSeparator = (NitroZSeparator) bindings[15];
        bottomSeparator.setTag(null);
        proceedIconView.setTag(null);
        loaderView.setTag(null);
        rightTextView.setTag(null);
        secondaryDescriptionView.setTag(null);
        tagView.setTag(null);
        titleTextView.setTag(null);
        // Tags every root view with this binding so it can later be found from any of them.
        setRootTag(root);
        // Sets 0x1000 and asks for a rebind, so the first executeBindings pushes every value even
        // if setItem is never called.
        invalidateAll();
    }

    /**
     * Registers the new item for change callbacks and sets bit 0x1 so the next pass re-reads every
     * item value. Passing null is allowed: the pass then applies defaults, such as empty texts and
     * hidden separators, loader and bottom button.
     */
    @Override
    public void setItem(@Nullable ZListItemData item) {
        // Replaces the listener on any previous item, so notifications from the old item stop
        // arriving here and the new item's notifications arrive as local field 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 151 changed; setVariable routes the same
        // id to this method.
        notifyPropertyChanged(151);
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame share one pass.
        super.requestRebind();
    }

    /**
     * Receives property notifications from the observed item; a true result lets the base class
     * schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ZListItemData item = (ZListItemData) object;
                return onChangeItem(fieldId);
            }
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed property id.
    public final boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 782) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 771) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 167) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 184) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 573) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 779) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 277) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 174) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. Every property group is tested with a mask of its own bit plus 0x1
     * and 0x1000. For example, if only id 782 fired, dirtyFlags is 0x2: itemDirty is 0, so the
     * shared values keep their defaults and no shared setter runs, the top padding is read because
     * 0x1003 & 0x2 is non-zero, and setPaddingTop is the only view call.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. Notifications that arrive while views
        // are being updated then set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ZListItemData item = this.item;
        // Equals 0x100000000, the branch bit that is ORed in below when the re-read distance is
        // empty.
        long distanceEmptyFlag = 4294967296L;
        String defaultProceedIcon = null;
        float imageCornerRadius = 0.0F;
        int gone = 8;
        View.OnClickListener bottomButtonClickListener;
        String imageUrl;
        boolean shouldTitleBeVerticallyCentered;
        boolean useDefaultProceedIcon;
        boolean distanceEmpty;
        boolean codeEmpty;
        float lineSpacing;
        int topSeparatorVisibility;
        int tagColor;
        int descriptionMaxLines;
        int secondaryDescriptionVisibility;
        String tagText;
        int rightTextVisibility;
        TextView.OnEditorActionListener editorActionListener;
        int tagVisibility;
        boolean enabled;
        String secondaryDescriptionText;
        View.OnFocusChangeListener onFocusChangeListener;
        View.OnClickListener proceedOnClickListener;
        int titleGravity;
        CharSequence titleText;
        int bottomSeparatorVisibility;
        int loaderVisibility;
        int titleColor;
        int bottomButtonVisibility;
        ZListItem.ImageSize imageSize;
        int secondaryDescriptionColor;
        String rightText;
        int proceedIconVisibility;
        boolean topAlign;
        int topPadding;
        int bottomPadding;
        int editTextVisibility;
        int titleTextViewType;
        int distanceVisibility;
        int descriptionTextViewType;
        int descriptionVisibility;
        int rightTextViewType;
        String code;
        int codeVisibility;
        String iconFontSource;
        String distance;
        CharSequence descriptionText;
        int descriptionColor;
        int editTextStyle;
        // 0x1fff covers all thirteen group bits. With none of them set, every value falls to the
        // defaults in the final else, and no setter below runs, since each setter's mask lies
        // within these bits.
        if ((0x1fffL & dirtyFlags) != 0L) {
            // Values that have no property bit of their own (texts, colours, listeners, tag,
            // image, separators, loader) are read only when the item was replaced, property 0
            // fired, or invalidateAll ran.
            long itemDirty = dirtyFlags & 0x1001L;
            float cornerRadius;
            if (itemDirty != 0L) {
                boolean showTopSeparator;
                boolean titleCenterHorizontal;
                boolean showBottomSeparator;
                boolean showLoader;
                ButtonData bottomButtonData;
                // A null item leaves texts and listeners null and flags false, so the separators,
                // loader and bottom button end up hidden.
                if (item != null) {
                    bottomButtonClickListener = item.getBottomButtonClickListener();
                    imageUrl = item.getImageUrl();
                    tagColor = item.getTagColor();
                    descriptionMaxLines = item.getDescriptionMaxLines();
                    cornerRadius = item.getCornerRadius();
                    secondaryDescriptionVisibility = item.getSecondaryDescriptionVisibility();
                    tagText = item.getTagText();
                    rightTextVisibility = item.getRightTextVisibility();
                    editorActionListener = item.getEditorActionListener();
                    tagVisibility = item.getTagVisibility();
                    enabled = item.isEnabled();
                    secondaryDescriptionText = item.getSecondaryDescriptionText();
                    shouldTitleBeVerticallyCentered = item.shouldTitleBeVerticallyCentered();
                    editTextStyle = item.getEditTextStyle();
                    descriptionColor = item.getDescriptionColor();
                    onFocusChangeListener = item.getOnFocusChangeListener();
                    proceedOnClickListener = item.getProceedOnClickListener();
                    showTopSeparator = item.isShowTopSeparator();
                    titleText = item.getTitleText();
                    titleCenterHorizontal = item.isTitleCenterHorizontal();
                    descriptionText = item.getDescriptionText();
                    showBottomSeparator = item.isShowBottomSeparator();
                    showLoader = item.isShowLoader();
                    iconFontSource = item.getIconFontSource();
                    titleColor = item.getTitleColor();
                    bottomButtonData = item.getBottomButtonData();
                    imageSize = item.getImageSize();
                    secondaryDescriptionColor = item.getSecondaryDescriptionColor();
                    rightText = item.getRightText();
                    proceedIconVisibility = item.getProceedIconVisibility();
                } else {
                    bottomButtonClickListener = null;
                    imageUrl = null;
                    tagText = null;
                    editorActionListener = null;
                    secondaryDescriptionText = null;
                    onFocusChangeListener = null;
                    proceedOnClickListener = null;
                    titleText = null;
                    descriptionText = null;
                    iconFontSource = null;
                    bottomButtonData = null;
                    imageSize = null;
                    rightText = null;
                    tagColor = 0;
                    descriptionMaxLines = 0;
                    cornerRadius = 0.0F;
                    secondaryDescriptionVisibility = View.VISIBLE;
                    rightTextVisibility = View.VISIBLE;
                    tagVisibility = View.VISIBLE;
                    enabled = false;
                    shouldTitleBeVerticallyCentered = false;
                    editTextStyle = 0;
                    descriptionColor = 0;
                    showTopSeparator = false;
                    titleCenterHorizontal = false;
                    showBottomSeparator = false;
                    showLoader = false;
                    titleColor = 0;
                    secondaryDescriptionColor = 0;
                    proceedIconVisibility = View.VISIBLE;
                }
                if (itemDirty != 0L) {
                    // Bits above 0x1000 are set only in this local copy and mark which branch each
                    // condition took. The one tested again below is 0x100000, which is set when
                    // the icon code is empty.
                    dirtyFlags |= showTopSeparator ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x1001L) != 0L) {
                    dirtyFlags |= titleCenterHorizontal ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x1001L) != 0L) {
                    dirtyFlags |= showBottomSeparator ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x1001L) != 0L) {
                    dirtyFlags |= showLoader ? 16384L : 8192L;
                }
                topSeparatorVisibility = showTopSeparator ? View.VISIBLE : View.GONE;
                // 1 is Gravity.CENTER_HORIZONTAL and 8388611 is Gravity.START, so the title is
                // either centred or aligned to the start edge.
                titleGravity = titleCenterHorizontal ? 1 : 8388611;
                bottomSeparatorVisibility = showBottomSeparator ? View.VISIBLE : View.GONE;
                loaderVisibility = showLoader ? View.VISIBLE : View.GONE;
                // A null icon-font source is replaced further down by the default proceed glyph
                // from resources.
                useDefaultProceedIcon = iconFontSource == null;
                boolean hasBottomButton = bottomButtonData != null;
                if ((dirtyFlags & 0x1001L) != 0L) {
                    dirtyFlags |= useDefaultProceedIcon ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x1001L) != 0L) {
                    dirtyFlags |= hasBottomButton ? 268435456L : 134217728L;
                }
                bottomButtonVisibility = hasBottomButton ? View.VISIBLE : View.GONE;
            } else {
                bottomButtonClickListener = null;
                imageUrl = null;
                tagText = null;
                editorActionListener = null;
                secondaryDescriptionText = null;
                onFocusChangeListener = null;
                proceedOnClickListener = null;
                titleText = null;
                descriptionText = null;
                iconFontSource = null;
                imageSize = null;
                rightText = null;
                topSeparatorVisibility = View.VISIBLE;
                tagColor = 0;
                descriptionMaxLines = 0;
                cornerRadius = 0.0F;
                secondaryDescriptionVisibility = View.VISIBLE;
                rightTextVisibility = View.VISIBLE;
                tagVisibility = View.VISIBLE;
                enabled = false;
                shouldTitleBeVerticallyCentered = false;
                editTextStyle = 0;
                descriptionColor = 0;
                titleGravity = 0;
                bottomSeparatorVisibility = View.VISIBLE;
                loaderVisibility = View.VISIBLE;
                useDefaultProceedIcon = false;
                titleColor = 0;
                bottomButtonVisibility = View.VISIBLE;
                secondaryDescriptionColor = 0;
                proceedIconVisibility = View.VISIBLE;
            }
            // Each single-property value is read only when its own bit, 0x1 or 0x1000 is set, and
            // a null item gives false or 0. Here 0x200 drives top alignment, 0x2 top padding and
            // 0x10 line spacing.
            topAlign = (dirtyFlags & 0x1201L) != 0L && item != null ? item.isTopAlign() : false;
            topPadding = (dirtyFlags & 0x1003L) != 0L && item != null ? item.getTopPadding() : 0;
            float descriptionLineSpacing = 0.0F;
            if ((dirtyFlags & 0x1011L) != 0L && item != null) {
                descriptionLineSpacing = item.getDescriptionLineSpacing();
            }
            bottomPadding = (dirtyFlags & 0x1005L) != 0L && item != null ? item.getBottomPadding() : 0;
            // 0x80 pairs with the item and all bits: the edit field is shown only while the item
            // reports that it is editing.
            long editingDirty = dirtyFlags & 0x1081L;
            if (editingDirty != 0L) {
                boolean editing;
                if (item != null) {
                    editing = item.isEditing();
                } else {
                    editing = false;
                }
                if (editingDirty != 0L) {
                    dirtyFlags |= editing ? 16777216L : 8388608L;
                }
                if (!editing) {
                    editTextVisibility = View.GONE;
                } else {
                    editTextVisibility = View.VISIBLE;
                }
            } else {
                editTextVisibility = View.VISIBLE;
            }
            titleTextViewType = (dirtyFlags & 0x1009L) != 0L && item != null ? item.getTitleTextViewType() : 0;
            // TextUtils.isEmpty treats null and "" alike, so an item with no distance hides the
            // distance view.
            long distanceDirty = dirtyFlags & 0x1801L;
            if (distanceDirty != 0L) {
                if (item != null) {
                    distance = item.getDistance();
                } else {
                    distance = null;
                }
                distanceEmpty = TextUtils.isEmpty(distance);
                if (distanceDirty != 0L) {
                    if (distanceEmpty) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if (distanceEmpty) {
                    distanceVisibility = View.GONE;
                } else {
                    distanceVisibility = View.VISIBLE;
                }
            } else {
                distance = null;
                distanceEmpty = false;
                distanceVisibility = View.VISIBLE;
            }
            descriptionTextViewType = (dirtyFlags & 0x1041L) != 0L && item != null ? item.getDescriptionTextViewType() : 0;
            descriptionVisibility = (dirtyFlags & 0x1021L) != 0L && item != null ? item.getDescriptionVisibility() : 0;
            rightTextViewType = (dirtyFlags & 0x1101L) != 0L && item != null ? item.getRightTextViewType() : 0;
            // The icon code is read when the icon bit 0x400 or the distance bit 0x800 is set,
            // because the icon container's visibility depends on both values.
            if ((dirtyFlags & 0x1c01L) != 0L) {
                IconData icon;
                if (item != null) {
                    icon = item.getIcon();
                } else {
                    icon = null;
                }
                if (icon != null) {
                    code = icon.getCode();
                } else {
                    code = null;
                }
                codeEmpty = TextUtils.isEmpty(code);
                // The code view itself is part of group 0x1401, so its own visibility is made GONE
                // only when that group is dirty and the code is empty.
                if ((dirtyFlags & 0x1401L) != 0L) {
                    dirtyFlags |= codeEmpty ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x1c01L) != 0L) {
                    if (codeEmpty) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1401L) != 0L && codeEmpty) {
                    codeVisibility = View.GONE;
                } else {
                    codeVisibility = View.VISIBLE;
                }
            } else {
                code = null;
                codeEmpty = false;
                codeVisibility = View.VISIBLE;
            }
            // Copies the block-scoped values into method-level locals that the setters below use.
            lineSpacing = descriptionLineSpacing;
            imageCornerRadius = cornerRadius;
        } else {
            bottomButtonClickListener = null;
            imageUrl = null;
            iconFontSource = null;
            distance = null;
            tagText = null;
            editorActionListener = null;
            secondaryDescriptionText = null;
            onFocusChangeListener = null;
            proceedOnClickListener = null;
            titleText = null;
            descriptionText = null;
            imageSize = null;
            rightText = null;
            code = null;
            descriptionMaxLines = 0;
            lineSpacing = 0.0F;
            topSeparatorVisibility = View.VISIBLE;
            shouldTitleBeVerticallyCentered = false;
            useDefaultProceedIcon = false;
            distanceEmpty = false;
            codeEmpty = false;
            tagColor = 0;
            secondaryDescriptionVisibility = View.VISIBLE;
            rightTextVisibility = View.VISIBLE;
            tagVisibility = View.VISIBLE;
            enabled = false;
            editTextStyle = 0;
            descriptionColor = 0;
            titleGravity = 0;
            bottomSeparatorVisibility = View.VISIBLE;
            loaderVisibility = View.VISIBLE;
            titleColor = 0;
            bottomButtonVisibility = View.VISIBLE;
            secondaryDescriptionColor = 0;
            proceedIconVisibility = View.VISIBLE;
            topAlign = false;
            topPadding = 0;
            bottomPadding = 0;
            editTextVisibility = View.VISIBLE;
            titleTextViewType = 0;
            distanceVisibility = View.VISIBLE;
            descriptionTextViewType = 0;
            descriptionVisibility = View.VISIBLE;
            rightTextViewType = 0;
            codeVisibility = View.VISIBLE;
        }
        // When the item group is dirty and the item gave no icon-font source, the proceed view
        // shows the iconfont_proceed string resource. Outside that group the value is cleared, and
        // it is only applied inside the 0x1001 block below.
        if ((dirtyFlags & 0x1001L) != 0L) {
            if (useDefaultProceedIcon) {
                defaultProceedIcon = this.proceedIconView.getResources().getString(R.string.iconfont_proceed);
                iconFontSource = defaultProceedIcon;
            }
        } else {
            iconFontSource = defaultProceedIcon;
        }
        // Bit 0x100000 means the icon code is empty. The distance is re-read here because, if only
        // the icon bit 0x400 was dirty, the distance block above was skipped and left distance
        // null. Without this read the container would be judged on a missing distance.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (item != null) {
                distance = item.getDistance();
            }
            distanceEmpty = TextUtils.isEmpty(distance);
            if ((dirtyFlags & 0x1801L) != 0L) {
                dirtyFlags |= !distanceEmpty ? 2147483648L : distanceEmptyFlag;
            }
        }
        long iconDirty = dirtyFlags & 0x1c01L;
        int iconContainerVisibility;
        if (iconDirty != 0L) {
            // the icon container is hidden only when both the icon code and the distance are empty
            if (!codeEmpty) {
                distanceEmpty = false;
            }
            if (iconDirty != 0L) {
                dirtyFlags |= distanceEmpty ? 4194304L : 2097152L;
            }
            // 0 is View.VISIBLE, so the container stays visible unless the distance check above
            // marked it empty.
            iconContainerVisibility = !distanceEmpty ? 0 : gone;
        } else {
            iconContainerVisibility = View.VISIBLE;
        }
        // Everything without its own property bit is pushed here in one group, so replacing the
        // item or calling invalidateAll rewrites all of these views.
        if ((dirtyFlags & 0x1001L) != 0L) {
            addBookingResult.setOnClickListener(bottomButtonClickListener);
            addBookingResult.setVisibility(bottomButtonVisibility);
            descriptionView.setMaxLines(descriptionMaxLines);
            TextViewBindingAdapter.setText(descriptionView, descriptionText);
            descriptionView.setTextColor(descriptionColor);
            descriptionView.setTextColorType(descriptionColor);
            // The edit field is filled with the same description text shown in descriptionView.
            TextViewBindingAdapter.setText(this.editText, descriptionText);
            this.editText.setOnEditorActionListener(editorActionListener);
            this.editText.setOnFocusChangeListener(onFocusChangeListener);
            ZTextInputEditText editText = this.editText;
            // A style of 0 leaves the edit field's appearance unchanged. The single-argument
            // setTextAppearance exists only from API 23 (M), so older devices use the overload
            // that takes a Context.
            if (editTextStyle != 0) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    editText.setTextAppearance(editText.getContext(), editTextStyle);
                } else {
                    editText.setTextAppearance(editTextStyle);
                }
            }
            imageView.setCornerRadius(imageCornerRadius);
            ImageBindings.loadImageAndToggleVisibility(imageView, imageUrl, true);
            ZListItemData.setImageSize(imageView, imageSize);
            topSeparator.setVisibility(topSeparatorVisibility);
            ZListItemData.setEnabled(rootLayout, enabled);
            bottomSeparator.setVisibility(bottomSeparatorVisibility);
            this.proceedIconView.setOnClickListener(proceedOnClickListener);
            TextViewBindingAdapter.setText(this.proceedIconView, iconFontSource);
            this.proceedIconView.setVisibility(proceedIconVisibility);
            loaderView.setVisibility(loaderVisibility);
            TextViewBindingAdapter.setText(this.rightTextView, rightText);
            this.rightTextView.setVisibility(rightTextVisibility);
            TextViewBindingAdapter.setText(secondaryDescriptionView, secondaryDescriptionText);
            secondaryDescriptionView.setTextColor(secondaryDescriptionColor);
            secondaryDescriptionView.setVisibility(secondaryDescriptionVisibility);
            this.tagView.setVisibility(tagVisibility);
            Tag tagView = this.tagView;
            int defaultTagType = Tag.DEFAULT_VALUE;
            tagView.setTagText(tagText);
            this.tagView.setTagColor(tagColor);
            this.titleTextView.setGravity(titleGravity);
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
            this.titleTextView.setTextColor(titleColor);
            View titleTextView = this.titleTextView;
            // The cast requires the title's parent to be a RelativeLayout. Rule 15 is
            // RelativeLayout.CENTER_VERTICAL, added or removed to match
            // shouldTitleBeVerticallyCentered.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleTextView.getLayoutParams();
            if (shouldTitleBeVerticallyCentered) {
                layoutParams.addRule(15);
            } else {
                layoutParams.removeRule(15);
            }
            // Setting the params again makes the view request a new layout, so the rule change
            // takes effect.
            titleTextView.setLayoutParams(layoutParams);
        }
        // From here on each setter runs only for its own property bit plus 0x1 and 0x1000, so a
        // single notification touches only the views that depend on it.
        if ((dirtyFlags & 0x1011L) != 0L) {
            TextViewBindingAdapter.setLineSpacingExtra(descriptionView, lineSpacing);
        }
        if ((0x1021L & dirtyFlags) != 0L) {
            descriptionView.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x1041L) != 0L) {
            descriptionView.setNitroTextViewType(descriptionTextViewType);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(distanceView, distance);
            distanceView.setVisibility(distanceVisibility);
        }
        if ((dirtyFlags & 0x1081L) != 0L) {
            this.editText.setVisibility(editTextVisibility);
        }
        if ((dirtyFlags & 0x1401L) != 0L) {
            TextViewBindingAdapter.setText(codeView, code);
            codeView.setVisibility(codeVisibility);
        }
        // Uses the same 0x1c01 mask as the value computed above, so the container is refreshed
        // when either the icon or the distance changes.
        if ((dirtyFlags & 0x1c01L) != 0L) {
            iconContainer.setVisibility(iconContainerVisibility);
        }
        if ((dirtyFlags & 0x1201L) != 0L) {
            ZListItemData.setImageAlignment(imageView, topAlign);
        }
        // Top padding (0x2) and bottom padding (0x4) are applied to the root layout and are
        // refreshed separately from each other.
        if ((dirtyFlags & 0x1003L) != 0L) {
            ViewBindingAdapter.setPaddingTop(rootLayout, topPadding);
        }
        if ((0x1005L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingBottom(rootLayout, bottomPadding);
        }
        if ((dirtyFlags & 0x1101L) != 0L) {
            this.rightTextView.setNitroTextViewType(rightTextViewType);
        }
        if ((dirtyFlags & 0x1009L) != 0L) {
            this.titleTextView.setNitroTextViewType(titleTextViewType);
        }
    }

    /**
     * Reports pending work for any set bit, including the -1 start value, which only the
     * constructor's invalidateAll clears.
     */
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setItem((ZListItemData) variable);
        } else
            variableSet = false;

        return variableSet;
    }
}
