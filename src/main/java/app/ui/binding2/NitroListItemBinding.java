/*
 * Binds a ZListItemData to a list row. The bound properties are texts, colors and text types, an
 * image from a drawable or a URL, an icon-font glyph, top and bottom separators, top and bottom
 * padding, and vertical centering of one text view. setListItemData and change callbacks from the
 * observed model set bits in dirtyFlags and request a rebind. executeBindings takes a snapshot of
 * the bits and clears them, reads from the model only the values whose bits are set, and then runs
 * each group of view setters under its own mask. Bit 128 marks a full refresh and bit 1 a new or
 * wholly changed model, and every mask contains both, so either bit reapplies everything.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.image.ImageBindings;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.utils.ViewUtils;

public class NitroListItemBinding extends ListItemBinding {
    /**
     * Gives the image_holder and right_container views fixed slots 9 and 10 in the array that
     * mapBindings fills. The private constructor picks them up from there as the two FrameLayouts.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces the value with 128.
     */
    public long dirtyFlags = -1L;
    public final NitroZSeparator separatorBottom;
    public final NitroZSeparator separatorTop;
    public final RelativeLayout rootLayout;

    static {
        viewIds.put(R.id.image_holder, 9);
        viewIds.put(R.id.right_container, 10);
    }

    public NitroListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] views) {
        // mapBindings walks the root views and fills an 11-slot array. That array is passed on to
        // the private constructor so it can both feed super and supply the separators and the root
        // layout.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 11, null, viewIds));
    }

    private NitroListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Views are cast by slot index, so a layout whose slots hold other view types fails here
        // with ClassCastException.
        super(bindingComponent, views[0], 1, (NitroTextView) bindings[5], (ImageView) bindings[3],
                (IconFont) bindings[2], (FrameLayout) bindings[9], (IconFont) bindings[6],
                (FrameLayout) bindings[10], (NitroTextView) bindings[7], (NitroTextView) bindings[4]);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.leftIcon.setTag(null);
        this.separatorTop = (NitroZSeparator) bindings[0];
        this.separatorTop.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.separatorBottom = (NitroZSeparator) bindings[8];
        this.separatorBottom.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        // Tags the root views with this binding so it can later be found from those views.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 lies in every mask that executeBindings tests (129, 131, 133, 137, 145, 161,
            // 193), so one rebind after this reapplies every view property.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ZListItemData listItemData = (ZListItemData) obj;
        return onChangeListItemData(fieldId);
    }

    /**
     * Maps a property id to a dirty bit: 0 to 1, 62 to 2, 782 to 4, 181 to 8, 771 to 16, 165 to 32
     * and 572 to 64. Bits 2 to 64 each drive one setter group, in order: bottom padding, top
     * padding, image size, footerView text type, titleView text type and subtitleView color.
     * Unknown ids return false.
     */
    public final boolean onChangeListItemData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            if (fieldId == 165) {
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            } else if (fieldId == 181) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            } else if (fieldId == 572) {
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            } else if (fieldId == 771) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            } else if (fieldId != 782) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
    }

    @Override
    public void setListItemData(ZListItemData zListItemData) {
        // The model is registered as observed slot 0 before it is stored. Bit 1 is then set, and
        // since it lies in every mask, the next pass reads every value from the new model.
        updateRegistration(0, zListItemData);
        this.listItemData = zListItemData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // The bits are read and cleared in one locked step, so a change that sets bits after this
        // point stays in dirtyFlags for a later pass and is not wiped by this one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZListItemData zListItemData = this.listItemData;
        float iconFontSize = 0.0f;
        int drawableSize;
        int descriptionVisibility;
        int descriptionColor;
        int bottomSeparatorVisibility;
        boolean centerTitleVertically;
        int topPadding;
        String imageUrl;
        int rightTextVisibility;
        int topSeparatorVisibility;
        CharSequence titleText;
        Drawable drawableResource;
        CharSequence descriptionText;
        int bottomPadding;
        int iconFontColor;
        int imageViewVisibility;
        int iconFontVisibility;
        String iconFontSource;
        int titleColor;
        String rightText;
        int proceedIconVisibility;
        int rightTextColor;
        int titleTextViewType;
        int descriptionTextViewType;
        // 255 covers bits 1 through 128. When none of them is set, the defaults in the final else
        // are used, and every setter group is skipped because each mask is a subset of 255.
        if ((255 & flags) != 0) {
            // Example: flags 8, where only property 181 changed. 8&137 is 8, so the drawable size
            // is read, while 8&129 is 0, so the large block below and its setters are skipped.
            if ((flags & 137) != 0 && zListItemData != null) {
                drawableSize = zListItemData.getDrawableSize();
            } else {
                drawableSize = 0;
            }
            long dataFlags = flags & 129;
            if (dataFlags != 0) {
                boolean showTopSeparator;
                boolean showBottomSeparator;
                // With a null model, both separators end up GONE, all other visibilities VISIBLE,
                // texts, drawable and image URL null, and colors 0.
                if (zListItemData != null) {
                    iconFontSize = zListItemData.getIconFontSize();
                    imageUrl = zListItemData.getImageUrl();
                    descriptionVisibility = zListItemData.getDescriptionVisibility();
                    descriptionColor = zListItemData.getDescriptionColor();
                    rightTextVisibility = zListItemData.getRightTextVisibility();
                    showTopSeparator = zListItemData.isShowTopSeparator();
                    titleText = zListItemData.getTitleText();
                    drawableResource = zListItemData.getDrawableResource();
                    descriptionText = zListItemData.getDescriptionText();
                    showBottomSeparator = zListItemData.isShowBottomSeparator();
                    iconFontColor = zListItemData.getIconFontColor();
                    imageViewVisibility = zListItemData.getImageViewVisibility();
                    iconFontVisibility = zListItemData.getIconFontVisibility();
                    iconFontSource = zListItemData.getIconFontSource();
                    titleColor = zListItemData.getTitleColor();
                    rightText = zListItemData.getRightText();
                    proceedIconVisibility = zListItemData.getProceedIconVisibility();
                } else {
                    descriptionVisibility = View.VISIBLE;
                    descriptionColor = 0;
                    imageUrl = null;
                    rightTextVisibility = View.VISIBLE;
                    showTopSeparator = false;
                    titleText = null;
                    drawableResource = null;
                    descriptionText = null;
                    showBottomSeparator = false;
                    iconFontColor = 0;
                    imageViewVisibility = View.VISIBLE;
                    iconFontVisibility = View.VISIBLE;
                    iconFontSource = null;
                    titleColor = 0;
                    rightText = null;
                    proceedIconVisibility = View.VISIBLE;
                }
                if (dataFlags != 0) {
                    flags |= showTopSeparator ? 2048 : 1024;
                }
                if ((flags & 129) != 0) {
                    flags |= showBottomSeparator ? 8192 : 4096;
                }
                // The bottom separator starts as GONE and becomes VISIBLE only when
                // showBottomSeparator is true, which mirrors the ternary used for the top
                // separator.
                bottomSeparatorVisibility = View.GONE;
                // The title is centered vertically when the description is hidden
                centerTitleVertically = descriptionVisibility == 8;
                topSeparatorVisibility = showTopSeparator ? View.VISIBLE : View.GONE;
                if (showBottomSeparator) {
                    bottomSeparatorVisibility = View.VISIBLE;
                }
                if ((flags & 129) != 0) {
                    flags |= centerTitleVertically ? 512 : 256;
                }
            } else {
                // These defaults never reach a view. The setters that would use them run only when
                // flags&129 is nonzero, and that is exactly when this branch is not taken.
                bottomSeparatorVisibility = View.VISIBLE;
                descriptionVisibility = View.VISIBLE;
                descriptionColor = 0;
                imageUrl = null;
                rightTextVisibility = View.VISIBLE;
                topSeparatorVisibility = View.VISIBLE;
                titleText = null;
                drawableResource = null;
                descriptionText = null;
                iconFontColor = 0;
                imageViewVisibility = View.VISIBLE;
                iconFontVisibility = View.VISIBLE;
                iconFontSource = null;
                titleColor = 0;
                rightText = null;
                proceedIconVisibility = View.VISIBLE;
                centerTitleVertically = false;
            }
            // Each value here is read only when its own bit, bit 1 or bit 128 is set. Otherwise it
            // is 0, and the matching setter, gated on the same mask, does not run.
            bottomPadding = (flags & 131) != 0 && zListItemData != null ? zListItemData.getBottomPadding() : 0;
            rightTextColor = (flags & 193) != 0 && zListItemData != null ? zListItemData.getRightTextColor() : 0;
            titleTextViewType = (flags & 145) != 0 && zListItemData != null ? zListItemData.getTitleTextViewType() : 0;
            descriptionTextViewType = (flags & 161) != 0 && zListItemData != null ? zListItemData.getDescriptionTextViewType() : 0;
            topPadding = (flags & 133) != 0 && zListItemData != null ? zListItemData.getTopPadding() : 0;
        } else {
            topPadding = 0;
            drawableSize = 0;
            bottomSeparatorVisibility = View.VISIBLE;
            descriptionText = null;
            drawableResource = null;
            descriptionVisibility = View.VISIBLE;
            descriptionColor = 0;
            imageUrl = null;
            centerTitleVertically = false;
            iconFontSource = null;
            rightText = null;
            titleText = null;
            iconFontSize = 0.0f;
            rightTextVisibility = View.VISIBLE;
            topSeparatorVisibility = View.VISIBLE;
            bottomPadding = 0;
            iconFontColor = 0;
            imageViewVisibility = View.VISIBLE;
            iconFontVisibility = View.VISIBLE;
            titleColor = 0;
            proceedIconVisibility = View.VISIBLE;
            rightTextColor = 0;
            titleTextViewType = 0;
            descriptionTextViewType = 0;
        }
        if ((flags & 129) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, descriptionText);
            this.titleView.setVisibility(descriptionVisibility);
            this.titleView.setTextColor(descriptionColor);
            this.titleView.setTextColorType(descriptionColor);
            ImageView imageView = this.imageView;
            imageView.setImageDrawable(drawableResource);
            ImageBindings.loadImageAndToggleVisibility(imageView, imageUrl, true);
            // This explicit visibility is set after loadImageAndToggleVisibility, so it overrides
            // any visibility that call set synchronously.
            this.imageView.setVisibility(imageViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftIcon, iconFontSource);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so iconFontSize is applied as raw pixels.
            this.leftIcon.setTextSize(0, iconFontSize);
            this.leftIcon.setVisibility(iconFontVisibility);
            ZListItemData.ztextview_iconfont_color(this.leftIcon, iconFontColor);
            this.separatorTop.setVisibility(topSeparatorVisibility);
            this.separatorBottom.setVisibility(bottomSeparatorVisibility);
            this.rightIcon.setVisibility(proceedIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, rightText);
            this.subtitleView.setVisibility(rightTextVisibility);
            // The cast requires footerView's parent to be a RelativeLayout. The params are changed
            // in place and then set back so the layout is requested again.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.footerView.getLayoutParams();
            if (centerTitleVertically) {
                // Rule 15 is RelativeLayout.CENTER_VERTICAL. It is removed again when centering is
                // off, so a recycled row does not keep the rule from an earlier model.
                layoutParams.addRule(15);
            } else {
                layoutParams.removeRule(15);
            }
            this.footerView.setLayoutParams(layoutParams);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, titleText);
            this.footerView.setTextColor(titleColor);
        }
        if ((161 & flags) != 0) {
            this.titleView.setNitroTextViewType(descriptionTextViewType);
        }
        if ((flags & 137) != 0) {
            // Width and height both take drawableSize, so the image stays square. For example, a
            // size of 48 gives a 48 by 48 view.
            ViewUtils.setViewWidth(this.imageView, drawableSize);
            ViewUtils.setViewHeight(this.imageView, drawableSize);
        }
        if ((flags & 131) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, bottomPadding);
        }
        if ((flags & 133) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, topPadding);
        }
        if ((flags & 193) != 0) {
            this.subtitleView.setTextColor(rightTextColor);
        }
        if ((145 & flags) != 0) {
            this.footerView.setNitroTextViewType(titleTextViewType);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 151 is handled, and returning false tells the caller that this binding
        // does not own the id. A non-ZListItemData value fails the cast with ClassCastException.
        if (151 != variableId) {
            return false;
        }
        setListItemData((ZListItemData) obj);
        return true;
    }
}
