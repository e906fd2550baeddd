/*
 * Binds one plan option row to a PlanSectionViewModel: a heading, subtitle and buy amount from the
 * model's item, a glyph in an icon-font view, and a container whose background, click handling and
 * icon color depend on whether the model is disabled. Setting the model, or a property
 * notification from it, ORs bits into dirtyFlags; executeBindings copies and clears them and
 * rewrites each view only when its mask overlaps. Bit 0x1 stands for the model, 0x2 to 0x20 for
 * single properties, and 0x40 for a full invalidation. Background, click listener and icon color
 * use mask 0x41, so a property change alone does not refresh them.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.delayclick.DelayedClickListener;
import app.plan.viewmodel.PlanSectionClickListener;
import app.plan.viewmodel.PlanSectionViewModel;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.red.data.PlanSectionItem;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.textViewNew.ResizableTextView;

public class PlanSectionBinding extends PlanSectionBindingBase {
    
    /**
     * The radio circle is located by id at index 5, so it has no tag to clear and is passed on as
     * a plain View.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioCircle, 5);
    }
    
    // dirty flag
    public long dirtyFlags = -1L;
    
    public PlanSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PlanSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, slot 0, for the model; indices 0 to 4 are the tagged
        // views cleared below.
        super(bindingComponent, root, 1,
            (ResizableTextView) bindings[4],
            (IconFont) bindings[1],
            (View) bindings[5],
            (NitroTextView) bindings[3],
            (ResizableTextView) bindings[2],
            (RelativeLayout) bindings[0]
        );
        
        this.description.setTag(null);
        
        this.icon.setTag(null);
        
        this.subtitle.setTag(null);
        this.heading.setTag(null);
        this.container.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 64 is 0x40, which only invalidateAll sets; every mask includes it, so the whole
                // row refreshes.
                dirtyFlags = 64L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only id 822 is accepted; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 822:
                setViewModel((PlanSectionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(PlanSectionViewModel viewModel) {
        // Moves the change listener to the new model in slot 0 so its notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        PlanSectionViewModel planSectionViewModel = (PlanSectionViewModel) object;
        return markDirtyField(fieldId);
    }
    
    /**
     * Turns a property id into a dirty bit: 0 sets 0x1, 143 sets 0x2 (icon glyph), 768 sets 0x4
     * (heading), 761 sets 0x8 (text color type), 706 sets 0x10 (subtitle) and 481 sets 0x20 (buy
     * amount); other ids return false.
     */
    public final boolean markDirtyField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 143) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 768) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 761) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 706) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 481) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits raised during binding for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlanSectionViewModel viewModel = this.viewModel;
        int iconColor = 0;
        String viewModelItemTitle;
        int textColorType;
        String viewModelItemFormattedBuyAmount;
        DelayedClickListener clickListener;
        Drawable background;
        String viewModelItemSubtitle;
        String icon;
    
        if ((dirtyFlags & 0x7fL) != 0L) {
            // A model without an item shows an empty heading, while no model at all sets the
            // heading to null.
            if ((dirtyFlags & 0x45L) != 0L && viewModel != null) {
                PlanSectionItem viewModelItem = viewModel.getItem();
                if (viewModelItem != null) {
                    viewModelItemTitle = viewModelItem.getTitle();
                    if (viewModelItemTitle == null) {
                        viewModelItemTitle = "";
                    }
                } else {
                    viewModelItemTitle = "";
                }
            } else {
                viewModelItemTitle = null;
            }
            // Heading and subtitle get color type 9 only for a disabled model; every other case,
            // including no model, gets 0.
            if ((dirtyFlags & 0x49L) != 0L && viewModel != null && viewModel.getDisabled()) {
                textColorType = 9;
            } else {
                textColorType = 0;
            }
            if ((dirtyFlags & 0x61L) != 0L && viewModel != null) {
                PlanSectionItem viewModelItem = viewModel.getItem();
                if (viewModelItem != null) {
                    viewModelItemFormattedBuyAmount = viewModelItem.getFormattedBuyAmount();
                    if (viewModelItemFormattedBuyAmount == null) {
                        viewModelItemFormattedBuyAmount = "";
                    }
                } else {
                    viewModelItemFormattedBuyAmount = "";
                }
            } else {
                viewModelItemFormattedBuyAmount = null;
            }
            long clickFlags = dirtyFlags & 0x41L;
            int colorFromResource;
            if (clickFlags != 0L) {
                boolean viewModelDisabled;
                if (viewModel != null) {
                    viewModelDisabled = viewModel.getDisabled();
                    // Each 0x41 rebind wraps a new PlanSectionClickListener for the current model
                    // in a DelayedClickListener; with no model the container's listener is cleared
                    // to null.
                    clickListener = new DelayedClickListener(new PlanSectionClickListener(viewModel));
                } else {
                    viewModelDisabled = false;
                    clickListener = null;
                }
                if (clickFlags != 0L) {
                    if (viewModelDisabled) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    }
                }
                // Example: disabled true picks the disabled background and the gold color for the
                // icon; false picks the normal background and the regular text color.
                background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), viewModelDisabled ? R.drawable.plan_section_background_disabled : R.drawable.plan_section_background);
                colorFromResource = ViewDataBinding.getColorFromResource(this.icon, viewModelDisabled ? R.color.z_gold_text_color : R.color.z_text_color);
            } else {
                colorFromResource = 0;
                clickListener = null;
                background = null;
            }
            if ((dirtyFlags & 0x51L) != 0L && viewModel != null) {
                PlanSectionItem viewModelItem = viewModel.getItem();
                if (viewModelItem != null) {
                    viewModelItemSubtitle = viewModelItem.getSubtitle();
                    if (viewModelItemSubtitle == null) {
                        viewModelItemSubtitle = "";
                    }
                } else {
                    viewModelItemSubtitle = "";
                }
            } else {
                viewModelItemSubtitle = null;
            }
            // The glyph depends on the disabled state and the item's CTA icon, so it uses mask
            // 0x43: the model, property 143 or a full invalidation.
            if ((dirtyFlags & 0x43L) != 0L && viewModel != null) {
                if (viewModel.getDisabled()) {
                    PlanSectionItem viewModelItem = viewModel.getItem();
                    String viewModelItemCtaIcon;
                    if (viewModelItem != null) {
                        viewModelItemCtaIcon = viewModelItem.getCtaIcon();
                    } else {
                        viewModelItemCtaIcon = null;
                    }
                    if (viewModelItemCtaIcon != null) {
                        // the icon is a hex code point, not an HTML entity
                        boolean isHexIcon = false;
                        // An empty string, or one starting with "&#x", is dropped here and ends up
                        // as the calendar glyph.
                        if (viewModelItemCtaIcon.length() > 0 && !kotlin.text.StringsKt.startsWith(viewModelItemCtaIcon, "&#x", false)) {
                            isHexIcon = true;
                        }
                        if (!isHexIcon) {
                            viewModelItemCtaIcon = null;
                        }
                        if (viewModelItemCtaIcon != null) {
                            try {
                                // Parsed as base 16 and cast to char, which keeps the low 16 bits:
                                // "41" gives 0x41, the character 'A', and "10041" also gives 'A'.
                                // Input that is not hex, such as "zz", is logged and shown as "0".
                                icon = String.valueOf((char) Integer.parseInt(viewModelItemCtaIcon, 16));
                            } catch (NumberFormatException e) {
                                ZCrashLogger.logException(e);
                                icon = "0";
                            }
                            if (icon == null) {
                                icon = ResourceHelper.getString(com.zomato.restaurantkit.R.string.iconfont_calendar);
                            }
                        } else {
                            icon = ResourceHelper.getString(com.zomato.restaurantkit.R.string.iconfont_calendar);
                        }
                    } else {
                        icon = ResourceHelper.getString(com.zomato.restaurantkit.R.string.iconfont_calendar);
                    }
                } else {
                    // An enabled model always shows the unselected radio-button glyph, whatever
                    // its item holds.
                    icon = ResourceHelper.getString(R.string.zicon_unselected_radio_button);
                }
                // colorFromResource is 0 when mask 0x41 did not match, but in that case the color
                // is not applied below.
                iconColor = colorFromResource;
            } else {
                iconColor = colorFromResource;
                icon = null;
            }
        } else {
            icon = null;
            viewModelItemTitle = null;
            textColorType = 0;
            clickListener = null;
            viewModelItemFormattedBuyAmount = null;
            background = null;
            viewModelItemSubtitle = null;
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelItemFormattedBuyAmount);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icon, icon);
        }
        // These three share mask 0x41, so they change together only on a model swap or a full
        // invalidation.
        if ((dirtyFlags & 0x41L) != 0L) {
            this.icon.setTextColor(iconColor);
            this.container.setBackground(background);
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelItemSubtitle);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            this.subtitle.setTextColorType(textColorType);
            this.heading.setTextColorType(textColorType);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heading, viewModelItemTitle);
        }
    }
}
