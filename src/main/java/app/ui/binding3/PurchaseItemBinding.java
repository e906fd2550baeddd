/*
 * Binds a PlanItemViewModel to one selectable plan row of seven views inherited from
 * TextCardBinding. The item's buy amount, title, subtitle and show amount are read from
 * model.data.getPlanSectionItem(), and model.data.selected picks the check icon and the gold or
 * grey text colours. Notifications from the model set per-field dirty bits through
 * updateDirtyFlag, and executeBindings recomputes and applies only the values whose masks are set.
 * Tapping the container goes through a DelayedClickListener that wraps a PlanItemClickListener
 * built from the current model.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.R;
import app.delayclick.DelayedClickListener;
import app.plan.viewmodel.PlanItemClickListener;
import app.plan.viewmodel.PlanItemViewModel;
import app.utils.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class PurchaseItemBinding extends TextCardBinding {
    /**
     * Bit 1 is a new model or all properties, bits 2 to 1024 map fields 768, 706, 701, 703, 601,
     * 143, 655, 657, 656 and 481 in that order, and bit 2048 is invalidateAll; access is
     * synchronized on this.
     */
    public long dirtyFlags;

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View root) {
        // The id table is null because every one of the 7 slots is filled from the layout's
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // Receives the views mapped once from the layout so they can be handed to the superclass
    private PurchaseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RelativeLayout) bindings[0], (ZTextView) bindings[6], (ZIconFontTextView) bindings[4], (NitroTextView) bindings[5], (ZTextView) bindings[3], (ZTextView) bindings[2], (ZTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.iconText.setTag(null);
        this.bodyText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 belongs to every mask used in executeBindings and is the only bit that applies
            // the body paint flags, so this first pass does work that no model change repeats.
            this.dirtyFlags = 2048;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            case 822:
                // Only variable id 822 is accepted and passed to setData as a PlanItemViewModel;
                // other ids return false.
                setData((PlanItemViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setData(PlanItemViewModel variable) {
        // Slot 0 registration routes the model's notifications to onFieldChange with localFieldId
        // 0.
        updateRegistration(0, variable);
        this.model = variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateDirtyFlag(fieldId);
            default:
                return false;
        }
    }

    /**
     * Returns true after marking a known field so a rebind follows, and false for anything else.
     * Example: field 601 sets bit 32, matching mask 2081 (2048 + 32 + 1), so only the icon and
     * subtitle colours are recomputed.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 768) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 706) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 701) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 703) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 601) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 655) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 657) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 656) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 481) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        int iconTextColor;
        int subtitleColor;
        int subtitleVisibility;
        int bodyColor;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a notification raised during this pass is kept
            // for the next one.
            this.dirtyFlags = 0;
        }
        PlanItemViewModel model = this.model;
        String iconTextValue = null;
        int bodyVisibility = View.VISIBLE;
        String titleTextValue;
        String subtitleTextValue;
        DelayedClickListener delayedClickListener;
        String bodyTextValue;
        String captionTextValue;
        String actionTextValue;
        // 4095 covers all twelve bits; when none is set, the else branch supplies the defaults.
        if ((4095 & dirtyFlags) != 0) {
            if ((2051 & dirtyFlags) != 0 && model != null) {
                // checkNotNullExpressionValue throws if the model returns a null title, so a
                // missing value fails the bind instead of showing empty text; the same holds for
                // the buy amount and the subtitle below.
                actionTextValue = model.data.getPlanSectionItem().getTitle();
                Intrinsics.checkNotNullExpressionValue(actionTextValue, "data.data.title");
            } else {
                actionTextValue = null;
            }
            if ((3073 & dirtyFlags) != 0 && model != null) {
                titleTextValue = model.data.getPlanSectionItem().getFormattedBuyAmount();
                Intrinsics.checkNotNullExpressionValue(titleTextValue, "data.data.formattedBuyAmount");
            } else {
                titleTextValue = null;
            }
            // With a null model, selected is false, so both colours fall back to z_color_grey.
            if ((2081 & dirtyFlags) != 0) {
                boolean selected;
                if (model != null) {
                    selected = model.data.selected;
                } else {
                    selected = false;
                }
                if ((2081 & dirtyFlags) != 0) {
                    if (selected) {
                        dirtyFlags |= 8192;
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 4096;
                        dirtyFlags |= 16384;
                    }
                }
                // Selected rows colour the icon and subtitle with z_gold_text_color; unselected
                // rows use z_color_grey.
                if (selected) {
                    iconTextColor = getColorFromResource(this.iconText, R.color.z_gold_text_color);
                } else {
                    iconTextColor = getColorFromResource(this.iconText, R.color.z_color_grey);
                }
                if (selected) {
                    subtitleColor = getColorFromResource(this.subtitleText, R.color.z_gold_text_color);
                } else {
                    subtitleColor = getColorFromResource(this.subtitleText, R.color.z_color_grey);
                }
            } else {
                iconTextColor = 0;
                subtitleColor = 0;
            }
            if ((2049 & dirtyFlags) != 0 && model != null) {
                // A new DelayedClickListener is built only when the model is replaced or
                // everything is invalidated (mask 2049), so it holds the model current at that
                // time.
                delayedClickListener = new DelayedClickListener(new PlanItemClickListener(model));
            } else {
                delayedClickListener = null;
            }
            if ((2177 & dirtyFlags) != 0 && model != null) {
                // The show amount is passed as is; only the visibility check below deals with null
                // or blank values.
                bodyTextValue = model.data.getPlanSectionItem().getFormattedShowAmount();
            } else {
                bodyTextValue = null;
            }
            if ((2057 & dirtyFlags) != 0 && model != null) {
                subtitleTextValue = "";
            } else {
                subtitleTextValue = null;
            }
            // Whenever a model is present the subtitle is hidden; it stays VISIBLE only with a
            // null model.
            if ((2065 & dirtyFlags) != 0 && model != null) {
                subtitleVisibility = View.GONE;
            } else {
                subtitleVisibility = View.VISIBLE;
            }
            if ((2053 & dirtyFlags) != 0 && model != null) {
                captionTextValue = model.data.getPlanSectionItem().getSubtitle();
                Intrinsics.checkNotNullExpressionValue(captionTextValue, "data.data.subtitle");
            } else {
                captionTextValue = null;
            }
            if ((2561 & dirtyFlags) != 0 && model != null) {
                bodyColor = ResourceUtils.getColor(R.color.sushi_grey_400);
            } else {
                bodyColor = 0;
            }
            // The icon text is icon_font_check_circle_fill for a selected row and
            // icon_font_check_circle otherwise; with no model it stays null.
            if ((2113 & dirtyFlags) != 0 && model != null) {
                if (model.data.selected) {
                    iconTextValue = ResourceUtils.getString(R.string.icon_font_check_circle_fill);
                    Intrinsics.checkNotNullExpressionValue(iconTextValue, "ResourceUtils.getString(…n_font_check_circle_fill)");
                } else {
                    iconTextValue = ResourceUtils.getString(R.string.icon_font_check_circle);
                    Intrinsics.checkNotNullExpressionValue(iconTextValue, "ResourceUtils.getString(…g.icon_font_check_circle)");
                }
            }
            if ((2305 & dirtyFlags) != 0 && model != null) {
                String formattedShowAmount = model.data.getPlanSectionItem().getFormattedShowAmount();
                // isBlank also counts whitespace-only text as empty, so an amount made of spaces
                // hides the body just as null does; a null model leaves it VISIBLE.
                if (formattedShowAmount == null || StringsKt.isBlank(formattedShowAmount)) {
                    bodyVisibility = View.GONE;
                }
            }
        } else {
            iconTextColor = 0;
            subtitleColor = 0;
            subtitleVisibility = View.VISIBLE;
            bodyColor = 0;
            titleTextValue = null;
            subtitleTextValue = null;
            delayedClickListener = null;
            bodyTextValue = null;
            captionTextValue = null;
            actionTextValue = null;
        }
        if ((dirtyFlags & 2049) != 0) {
            // Only masks with bit 1 or 2048 reset the listener, so field notifications never
            // replace the one built for the current model.
            this.container.setOnClickListener(delayedClickListener);
        }
        if ((dirtyFlags & 3073) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((2113 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.iconText, iconTextValue);
        }
        if ((2081 & dirtyFlags) != 0) {
            this.iconText.setTextColor(iconTextColor);
            this.subtitleText.setTextColor(subtitleColor);
        }
        if ((2177 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, bodyTextValue);
        }
        if ((2305 & dirtyFlags) != 0) {
            this.bodyText.setVisibility(bodyVisibility);
        }
        if ((2048 & dirtyFlags) != 0) {
            // Applied only on a full invalidate and not on a model swap, because its mask is 2048
            // alone.
            this.bodyText.setAdditionalPaintFlags(16);
        }
        if ((dirtyFlags & 2561) != 0) {
            // The body colour has its own field bit (512), but the value is a fixed sushi_grey_400
            // whenever a model is present and falls back to 0 with no model.
            this.bodyText.setTextColor(bodyColor);
        }
        if ((dirtyFlags & 2057) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
        if ((dirtyFlags & 2065) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 2053) != 0) {
            TextViewBindingAdapter.setText(this.captionText, captionTextValue);
        }
        if ((dirtyFlags & 2051) != 0) {
            TextViewBindingAdapter.setText(this.actionText, actionTextValue);
        }
    }
}
