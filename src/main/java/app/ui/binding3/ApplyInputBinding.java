/*
 * Binds an apply-style input row to an EditorialTextInputItem: an input field that shows the
 * item's label with a hint, a clickable title that acts as the apply action, a progress loader and
 * a tip line. Setting the item, or a property notification from it, ORs bits into dirtyFlags, and
 * the data binding framework later runs executeBindings. That method takes and clears the bits
 * under the lock and rewrites only the views whose mask overlaps them. Bit 0x1 stands for the item
 * itself, 0x2 to 0x80 each stand for one property, and 0x100 is a full invalidation. Tapping the
 * title marks the data selected and hands its label to the item's listener.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.membership.model.benefit.GoldPlanBenefitData;
import app.restaurant.pager.EditorialTextInputItem;
import app.restaurant.pager.EditorialTextWatcher;
import app.utils.ResourceHelper;
import app.widget.PositionClickListener;
import com.application.zomato.R;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ZTextInputField;

import java.util.Locale;

public class ApplyInputBinding extends ApplyInputBindingBase implements PositionClickListener.ClickCallback {

    public final LinearLayout rootLayout;
    
    /**
     * Created once with this binding as its callback and source id 1, and attached to the title
     * only during a full rebind; its taps arrive in _internalCallbackOnClick.
     */
    public final View.OnClickListener clickListener;
    // dirty flag
    public long dirtyFlags = -1L;
    
    public ApplyInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the five tagged views into an array indexed by binding position,
        // with the root at index 0, the input field at 1, the title at 2, the loader at 3 and the
        // subtitle at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ApplyInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable slot, slot 0, which setViewData fills with the item.
        super(bindingComponent, root, 1,
            (ZTextView) bindings[2],
            (ZTextView) bindings[4],
            (ProgressBar) bindings[3],
            (ZTextInputField) bindings[1]);
        
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.titleText.setTag(null);
        
        this.subtitleText.setTag(null);
        
        this.loader.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.inputField.setTag(null);
        
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        
        // Starts with every binding dirty, so the first executeBindings fills all views.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, a bit that invalidateAll sets and no property change does; every
                // mask in executeBindings includes it, so all views refresh, and the click
                // listener and one-line limit are applied only on this path.
                dirtyFlags = 256L;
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
     * Any id other than 822 returns false, so the caller knows the variable does not belong to
     * this layout; a value of the wrong type for 822 fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 822:
                setViewData((EditorialTextInputItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    @Override
    public void setViewData(EditorialTextInputItem viewModel) {
        // Registering in slot 0 moves the change listener from the previous item to this one, so
        // that later notifications from it reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewData = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the item refreshes all views, not just one
            // property.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so notifications for any other slot are not handled.
        if (localFieldId != 0) {
            return false;
        }
        EditorialTextInputItem item = (EditorialTextInputItem) object;
        return markDirtyField(fieldId);
    }
    
    /**
     * Maps a property id to one dirty bit and reports whether it was handled: 0 sets 0x1, 274 sets
     * 0x2 (hint), 143 sets 0x4 (apply text), 279 sets 0x8 (apply color), 145 sets 0x10 (apply
     * visibility), 354 sets 0x20 (loader), 188 sets 0x40 (tip text) and 189 sets 0x80 (tip
     * visibility). Any other id returns false and changes nothing.
     */
    public final boolean markDirtyField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 274) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 143) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 279) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 145) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 354) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 188) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 189) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * The source id is not read, because the title is the only view this callback is wired to.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        EditorialTextInputItem viewModel = this.viewData;
        if (viewModel != null) {
            GoldPlanBenefitData viewModelData = viewModel.getData();
            String viewModelDataLabel = viewModelData != null ? viewModelData.getLabel() : null;
            // Kotlin's nullable equals treats a null label as unequal to "", so only an empty
            // label stops here; a null label goes on and reaches the listener as "".
            if (!kotlin.text.StringsKt.equals(viewModelDataLabel, "", false)) {
                GoldPlanBenefitData viewModelData1 = viewModel.getData();
                if (viewModelData1 != null) {
                    viewModelData1.setSelected(true);
                }
                // Through the slot-0 registration these come back as bits 0x20 and 0x10, so the
                // next rebind shows the loader and hides the apply title now that the data is
                // selected.
                viewModel.notifyPropertyChanged(354);
                viewModel.notifyPropertyChanged(145);
                GoldPlanBenefitData viewModelData2 = viewModel.getData();
                if (viewModelData2 != null) {
                    EditorialTextInputItem.InputListener listener = viewModel.getListener();
                    if (listener != null) {
                        String viewModelDataLabel1 = viewModelData2.getLabel();
                        listener.onInputChanged(viewModelDataLabel1 != null ? viewModelDataLabel1 : "", viewModelData2);
                    }
                }
            }
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting under the lock keeps bits that another thread sets during this
            // rebind for the next pass, so they are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditorialTextInputItem viewModel = this.viewData;
        int tipVisibility;
        EditorialTextWatcher textWatcher;
        String label;
        boolean isSelected;
        int applyVisibility;
        String tipText;
        int applyTextColor;
        String applyText;
        String hint;
    
        // 0x1ff is the union of all nine bits; when none is set, the defaults in the final else
        // are used, and no mask below can match.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Example: a notification with id 189 sets only 0x80, and 0x80 & 0x181 is non-zero, so
            // the tip is shown only when data exists and is enabled; without an item, VISIBLE is
            // kept.
            if ((dirtyFlags & 0x181L) != 0L && viewModel != null) {
                GoldPlanBenefitData viewModelData = viewModel.getData();
                if (viewModelData == null || !viewModelData.isEnabled()) {
                    tipVisibility = View.GONE;
                } else {
                    tipVisibility = View.VISIBLE;
                }
            } else {
                tipVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x103L) != 0L && viewModel != null) {
                GoldPlanBenefitData viewModelData = viewModel.getData();
                if (viewModelData != null) {
                    hint = viewModelData.getTitle();
                    if (hint == null) {
                        hint = "";
                    }
                } else {
                    hint = "";
                }
            } else {
                hint = null;
            }
            if ((dirtyFlags & 0x109L) != 0L) {
                Integer integer;
                if (viewModel != null) {
                    GoldPlanBenefitData viewModelData = viewModel.getData();
                    String viewModelDataLabel;
                    // a non-empty label and an empty one use different text colors
                    if (viewModelData != null && (viewModelDataLabel = viewModelData.getLabel()) != null && viewModelDataLabel.length() != 0) {
                        GoldPlanBenefitData viewModelData1 = viewModel.getData();
                        if (viewModelData1 != null) {
                            integer = viewModelData1.getBackgroundColor();
                        } else {
                            integer = null;
                        }
                    } else {
                        GoldPlanBenefitData viewModelData1 = viewModel.getData();
                        if (viewModelData1 == null) {
                            integer = null;
                        } else {
                            integer = viewModelData1.getTextColor();
                        }
                    }
                } else {
                    integer = null;
                }
                // safeUnbox turns a missing color into 0, so an absent item or data gives a text
                // color of 0.
                applyTextColor = ViewDataBinding.safeUnbox(integer);
            } else {
                applyTextColor = 0;
            }
            if ((dirtyFlags & 0x101L) != 0L && viewModel != null) {
                // Each 0x101 rebind builds a fresh watcher around the current item; watcher and
                // label share that mask, so they always switch to the same item together.
                textWatcher = new EditorialTextWatcher(viewModel);
                GoldPlanBenefitData viewModelData = viewModel.getData();
                if (viewModelData != null) {
                    label = viewModelData.getLabel();
                    if (label == null) {
                        label = "";
                    }
                } else {
                    label = "";
                }
            } else {
                textWatcher = null;
                label = null;
            }
            GoldPlanBenefitData viewModelData;
            if ((dirtyFlags & 0x121L) != 0L && viewModel != null && (viewModelData = viewModel.getData()) != null) {
                isSelected = viewModelData.isSelected();
            } else {
                isSelected = false;
            }
            // Example: data with label "ABC" and selected false gives VISIBLE; once a tap marks it
            // selected, the same data gives GONE while the loader under 0x121 becomes visible.
            if ((dirtyFlags & 0x111L) != 0L && viewModel != null) {
                GoldPlanBenefitData viewModelData1 = viewModel.getData();
                if (viewModelData1 != null && !viewModelData1.isSelected()) {
                    String viewModelDataLabel = viewModelData1.getLabel();
                    if (viewModelDataLabel != null && viewModelDataLabel.length() != 0) {
                        applyVisibility = View.VISIBLE;
                    } else {
                        applyVisibility = View.GONE;
                    }
                } else {
                    applyVisibility = View.GONE;
                }
            } else {
                applyVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x105L) != 0L && viewModel != null) {
                String applyString = ResourceHelper.getString(R.string.apply);
                Locale locale = Locale.getDefault();
                // Uppercased with the device's default locale; the text does not depend on the
                // item's contents, only on whether an item is present.
                applyText = applyString.toUpperCase(locale);
            } else {
                applyText = null;
            }
            if ((dirtyFlags & 0x141L) != 0L && viewModel != null) {
                GoldPlanBenefitData viewModelData1 = viewModel.getData();
                // Missing data or a null subtitle falls back to the generic error string.
                if (viewModelData1 == null || (tipText = viewModelData1.getSubtitle()) == null) {
                    tipText = ResourceHelper.getString(R.string.chatsdk_something_went_wrong_generic);
                }
            } else {
                tipText = null;
            }
        } else {
            applyTextColor = 0;
            tipVisibility = View.VISIBLE;
            tipText = null;
            hint = null;
            textWatcher = null;
            label = null;
            applyText = null;
            isSelected = false;
            applyVisibility = View.VISIBLE;
        }
        // Only a full invalidation carries 0x100 alone, so the listener and line limit are set
        // once per invalidateAll, not on every property change.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.titleText.setOnClickListener(this.clickListener);
            this.inputField.setMaxLines(1);
        }
        if ((dirtyFlags & 0x105L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, applyText);
        }
        if ((dirtyFlags & 0x109L) != 0L) {
            this.titleText.setTextColor(applyTextColor);
        }
        if ((dirtyFlags & 0x111L) != 0L) {
            this.titleText.setVisibility(applyVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, tipText);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.subtitleText.setVisibility(tipVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0L) {
            // show the loader while selected, otherwise hide it
            ProgressBar progressBar = this.loader;
            progressBar.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x103L) != 0L) {
            this.inputField.setHint(hint);
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            this.inputField.setTextWatcher(textWatcher);
            this.inputField.setTextWithSelection(label);
        }
    }
}
