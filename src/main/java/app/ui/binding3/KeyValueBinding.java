/*
 * Binds a KeyValueVM to a row of two texts: key and value texts styled from ZTextData, a
 * background color, and five guidelines. The guideline positions come from the item's layout
 * margins and split percentage. There are only two dirty bits, a new item or whole-object change
 * and invalidateAll, so every pass recomputes every value. When the item's data leaves a value
 * out, defaults apply: a 0.5 split, mini spacing at top and bottom, extra spacing at the sides and
 * a white background.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.infinity.misc.viewmodels.KeyValueVM;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.config.LayoutConfigData;
import com.zomato.ui.lib.data.text.ZTextData;

import app.ui.view2.ViewBindings;
import app.utils.ResourceHelper;
import com.application.zomato.R;

/**
 * Bindings for [KeyValueVM]
 */
public class KeyValueBinding extends GuidelineBinding {

    /**
     * Bit 0x1 marks a new item or a change with field id 0; bit 0x2 comes from invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ZTextView titleView;

    @NonNull
    public final ZTextView valueView;

    public KeyValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root layout, slots 1 to 5 are the guidelines and slots 6 and
        // 7 are the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private KeyValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[2], (Guideline) bindings[1], (Guideline) bindings[3]);
        this.bottomGuide.setTag(null);
        this.centerGuide.setTag(null);
        this.rightGuide.setTag(null);
        this.leftGuide.setTag(null);
        this.topGuide.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (ZTextView) bindings[6];
        this.titleView.setTag(null);
        this.valueView = (ZTextView) bindings[7];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable KeyValueVM item) {
        // Observer slot 0 now follows the new item, so a whole-object change on it sets bit 0x1
        // again.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Only field id 0 ORs in bit 0x1; other ids are ignored, so single property changes do not
     * cause a rebind.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // These starting values stand when a pass runs without an item: guidelines at 0 px from
        // their edges, a split of 0.0, a null background and null texts.
        float constraintPercentage = 0.0F;
        KeyValueVM item = this.item;
        ZTextData valueTextData = null;
        ColorData bgColor = null;
        int marginBottom = 0;
        long itemDirtyFlags = dirtyFlags & 0x3L;
        ZTextData keyTextData;
        int marginStart;
        int marginEnd;
        int marginTop;
        if (itemDirtyFlags != 0L && item != null) {
            KeyValueVM.Companion.ItemData itemData = item.getItem();
            Float percentage;
            // Example: data with no percentage places the center guideline at 0.5 of its parent.
            if (itemData != null && (percentage = itemData.getConstraintPercentage()) != null) {
                constraintPercentage = percentage;
            } else {
                constraintPercentage = 0.5F;
            }
            itemData = item.getItem();
            int marginTopRes = R.dimen.sushi_spacing_mini;
            LayoutConfigData layoutMargins;
            int marginBottomRes;
            if (itemData != null && (layoutMargins = itemData.getLayoutMargins()) != null) {
                // The margins are dimension resource ids that getDimensionPixelSize turns into
                // pixels. A null getLayoutMargins switches all four margins to their defaults.
                marginBottomRes = layoutMargins.getMarginBottom();
            } else {
                marginBottomRes = R.dimen.sushi_spacing_mini;
            }
            marginBottom = ResourceHelper.getDimensionPixelSize(marginBottomRes);
            itemData = item.getItem();
            keyTextData = itemData != null ? itemData.getKeyTextData() : null;
            itemData = item.getItem();
            // Start and end margins default to sushi_spacing_extra, top and bottom to
            // sushi_spacing_mini.
            int marginEndRes = R.dimen.sushi_spacing_extra;
            int marginStartRes;
            if (itemData != null && (layoutMargins = itemData.getLayoutMargins()) != null) {
                marginStartRes = layoutMargins.getMarginStart();
            } else {
                marginStartRes = R.dimen.sushi_spacing_extra;
            }
            marginStart = ResourceHelper.getDimensionPixelSize(marginStartRes);
            itemData = item.getItem();
            if (itemData != null) {
                valueTextData = itemData.getValueTextData();
            }
            itemData = item.getItem();
            if (itemData != null) {
                LayoutConfigData endMargins = itemData.getLayoutMargins();
                if (endMargins != null) {
                    marginEndRes = endMargins.getMarginEnd();
                }
            }
            marginEnd = ResourceHelper.getDimensionPixelSize(marginEndRes);
            itemData = item.getItem();
            if (itemData != null) {
                LayoutConfigData topMargins = itemData.getLayoutMargins();
                if (topMargins != null) {
                    marginTopRes = topMargins.getMarginTop();
                }
            }
            marginTop = ResourceHelper.getDimensionPixelSize(marginTopRes);
            itemData = item.getItem();
            if (itemData == null || (bgColor = itemData.getBgColor()) == null) {
                // When the data gives no color, a fixed white ColorData is used, so a bound item
                // always has a background value.
                bgColor = new ColorData("white", "700", null, null, 0.0, 0.0);
            }
        } else {
            keyTextData = null;
            valueTextData = null;
            marginStart = 0;
            marginEnd = 0;
            marginTop = 0;
        }
        if (itemDirtyFlags != 0L) {
            // The bottom and right guidelines are measured from the far edge with setGuidelineEnd,
            // and the top and left from the near edge with setGuidelineBegin.
            this.bottomGuide.setGuidelineEnd(marginBottom);
            View percentGuide = this.centerGuide;
            // The percentage is written into the layout params, which are then set back to request
            // a new layout; the cast requires the guideline's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) percentGuide.getLayoutParams();
            layoutParams.guidePercent = constraintPercentage;
            percentGuide.setLayoutParams(layoutParams);
            this.rightGuide.setGuidelineEnd(marginEnd);
            this.leftGuide.setGuidelineBegin(marginStart);
            this.topGuide.setGuidelineBegin(marginTop);
            // With no item, bgColor and both text data are null at this point.
            ViewBindings.setBackgroundColorData(this.containerLayout, bgColor);
            ViewBindings.setTextData(this.titleView, keyTextData);
            ViewBindings.setTextData(this.valueView, valueTextData);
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
            // Bit 0x2 lies within the 0x3 mask, so a full invalidation rewrites every guideline,
            // the background and both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item in slot 0 is the only observed object, so changes from other slots return
        // false.
        if (localFieldId != 0) {
            return false;
        }
        KeyValueVM changedItem = (KeyValueVM) object;
        return onChangeViewModel(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Other variable ids return false without touching the item.
        if (822 == variableId) {
            setItem((KeyValueVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
