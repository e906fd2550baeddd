/*
 * Binds a promo-code entry row to a CyraTixPromoVM. setVariable stores and observes the view
 * model, and both setVariable and the observer callback set dirty bits. executeBindings then reads
 * the promo data's current state and writes title, input text, icon colour, action text, progress
 * and error visibility into the eight bound views. The dirty flags are guarded by the object lock:
 * bit 1 means the view model was set or reported a change, and bit 2 is set by invalidateAll.
 */
package app.ui.binding3;

import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.gold.cart.view.PromoClickListener;
import app.gold.cart.view.PromoTextWatcher;
import app.utils.ResourceHelper;

import com.application.zomato.gold.newgold.cart.models.CyraTixPromoVM;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.editText.PromoEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.lib.atom.ZProgressBar;
import com.zomato.ui.lib.atom.ZTextView;

import java.util.Locale;

import kotlin.text.StringsKt;

public class GoldPromoBinding extends GoldPromoBindingBase {
    /**
     * Starts as -1 so every bit is set, and hasPendingBindings reports true until the
     * constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;
    public final ZTextView mboundView1;
    public final PromoEditText mboundView2;
    public final ZTextView mboundView3;
    public final ZTextView mboundView4;
    public final ZProgressBar mboundView5;
    public final ZTextView mboundView6;
    public final ZTextView mboundView7;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, leaving only bit 2. That bit is inside
            // the mask 3 that executeBindings checks, so the next pass rewrites every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 822 is accepted; any other id returns false without touching the
        // binding, and a value of the wrong type fails the cast below with ClassCastException.
        if (822 != variableId) {
            return false;
        }
        CyraTixPromoVM cyraTixPromoVM = (CyraTixPromoVM) variable;
        // Registers the view model as local field 0, so its property-change notifications arrive
        // at onFieldChange with localFieldId 0.
        updateRegistration(0, cyraTixPromoVM);
        this.viewModel = cyraTixPromoVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
        return true;
    }

    /**
     * mapBindings walks the inflated tree and collects 8 tagged views into an array indexed 0 to
     * 7; no include layouts and no id map are passed.
     */
    public GoldPromoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, null));
    }

    private GoldPromoBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (PromoEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ZTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ZTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ZProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ZTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ZTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(view);
        // Forces a first binding pass, so the views get the null-view-model defaults even before
        // setVariable is called.
        invalidateAll();
    }

    /**
     * Only field id 0 marks the binding dirty; a notification for any specific property id returns
     * false and leaves the views as they are.
     */
    public final boolean onViewModelChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CyraTixPromoVM cyraTixPromoVM = this.viewModel;
        // Mask 3 covers bit 1 (view model set or changed) and bit 2 (invalidateAll); if neither is
        // set, the method updates nothing.
        long viewModelDirty = dirtyFlags & 3;
        PromoTextWatcher promoTextWatcher;
        String promoText;
        int inputVisibility;
        String iconText;
        PromoClickListener promoClickListener;
        int codeVisibility;
        int iconColor;
        int actionVisibility;
        int descriptionVisibility;
        int invalidReasonVisibility;
        boolean applyAllCaps;
        String invalidReason;
        String voucherDescription;
        String actionText;
        int progressVisibility;
        String titleText;
        // Values are computed only when a view model exists. With a null view model, the else
        // branch supplies nulls and VISIBLE, so the views are cleared but left showing.
        if (viewModelDirty != 0 && cyraTixPromoVM != null) {
            CyraTixPromoVM.Companion.GoldPromoData goldPromoData = cyraTixPromoVM.getPromoData();
            // The reason line shows only when the state is 400 and the reason is not blank; a null
            // reason is treated as empty and so stays hidden.
            if (goldPromoData != null && goldPromoData.getCurrentState() == 400) {
                String reason = goldPromoData.getInvalidReason();
                if (reason == null) {
                    reason = "";
                }
                invalidReasonVisibility = !StringsKt.isBlank(reason) ? View.VISIBLE : View.GONE;
            } else {
                invalidReasonVisibility = View.GONE;
            }
            voucherDescription = cyraTixPromoVM.getVoucherDescription();
            Integer state = goldPromoData != null ? goldPromoData.getCurrentState() : null;
            // State 300 picks the promo_code_applied string and 400 picks promo_code_invalid. Any
            // other state, or missing promo data, falls back to promo_code.
            if (state != null && state.intValue() == 300) {
                titleText = ResourceHelper.getString(R.string.promo_code_applied);
            } else if (state != null && state.intValue() == 400) {
                titleText = ResourceHelper.getString(R.string.promo_code_invalid);
            } else {
                titleText = ResourceHelper.getString(R.string.promo_code);
            }
            // A new watcher and a new click listener are built on each pass, each wrapping the
            // current view model.
            promoTextWatcher = new PromoTextWatcher(cyraTixPromoVM);
            // the voucher code wins over the text the user typed, both shown in upper case
            promoText = "";
            ZVoucher voucherModel;
            String code;
            // Example: a voucher code "ab12" gives "AB12". A code of only spaces counts as blank,
            // so the entered text is upper-cased instead. With neither, the text stays empty.
            if (goldPromoData != null && (voucherModel = goldPromoData.getVoucherModel()) != null
                    && (code = voucherModel.getCode()) != null && !StringsKt.isBlank(code)) {
                promoText = code.toUpperCase(Locale.getDefault());
            } else if (goldPromoData != null) {
                String promoEnteredText = goldPromoData.getPromoEnteredText();
                if (promoEnteredText != null) {
                    promoText = promoEnteredText.toUpperCase(Locale.getDefault());
                }
            }
            // Example: state 200 hides the action text and shows the progress bar, while 300 hides
            // the input. Every other state, or missing data, keeps input and action shown with
            // progress hidden.
            inputVisibility = goldPromoData != null && goldPromoData.getCurrentState() == 300 ? View.GONE : View.VISIBLE;
            actionVisibility = goldPromoData != null && goldPromoData.getCurrentState() == 200 ? View.GONE : View.VISIBLE;
            progressVisibility = goldPromoData != null && goldPromoData.getCurrentState() == 200 ? View.VISIBLE : View.GONE;
            iconText = ResourceHelper.getString(R.string.iconfont_promo_code);
            promoClickListener = new PromoClickListener(cyraTixPromoVM);
            // Only state 300 turns the action label into the remove string; all other states,
            // including missing promo data, show apply.
            if (goldPromoData != null && goldPromoData.getCurrentState() == 300) {
                actionText = ResourceHelper.getString(R.string.remove);
            } else {
                actionText = ResourceHelper.getString(R.string.apply);
            }
            invalidReason = goldPromoData != null ? goldPromoData.getInvalidReason() : null;
            if (invalidReason == null) {
                invalidReason = "";
            }
            Integer currentState = goldPromoData != null ? goldPromoData.getCurrentState() : null;
            // Icon colour by state: 100 uses sushi_blue_500, 200 sushi_grey_500, 300
            // sushi_green_500 and 400 sushi_red_500. Any other state, or no promo data, uses
            // sushi_color_black.
            if (currentState != null && currentState.intValue() == 100) {
                iconColor = ResourceHelper.getColor(R.color.sushi_blue_500);
            } else if (currentState != null && currentState.intValue() == 200) {
                iconColor = ResourceHelper.getColor(R.color.sushi_grey_500);
            } else if (currentState != null && currentState.intValue() == 300) {
                iconColor = ResourceHelper.getColor(R.color.sushi_green_500);
            } else if (currentState == null || currentState.intValue() != 400) {
                iconColor = ResourceHelper.getColor(R.color.sushi_color_black);
            } else {
                iconColor = ResourceHelper.getColor(R.color.sushi_red_500);
            }
            // The code label shows only in state 300. The description shows only when that state
            // also has a non-blank voucher description.
            codeVisibility = goldPromoData != null && goldPromoData.getCurrentState() == 300 ? View.VISIBLE : View.GONE;
            if (goldPromoData != null && goldPromoData.getCurrentState() == 300
                    && !StringsKt.isBlank(cyraTixPromoVM.getVoucherDescription())) {
                descriptionVisibility = View.VISIBLE;
            } else {
                descriptionVisibility = View.GONE;
            }
            applyAllCaps = true;
        } else {
            descriptionVisibility = View.VISIBLE;
            applyAllCaps = false;
            codeVisibility = View.VISIBLE;
            inputVisibility = View.VISIBLE;
            actionText = null;
            promoClickListener = null;
            titleText = null;
            iconText = null;
            progressVisibility = View.VISIBLE;
            voucherDescription = null;
            promoTextWatcher = null;
            invalidReason = null;
            promoText = null;
            actionVisibility = View.VISIBLE;
            invalidReasonVisibility = View.VISIBLE;
            iconColor = 0;
        }
        // Every view is written together whenever bit 1 or bit 2 is set; there is no finer
        // per-property update.
        if (viewModelDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
            this.mboundView2.setVisibility(inputVisibility);
            this.mboundView2.setTextWatcher(promoTextWatcher);
            this.mboundView2.setText(promoText);
            ZEditTextFinal zEditTextFinal = this.mboundView2;
            if (zEditTextFinal != null && applyAllCaps) {
                // append an all-caps filter to the filters already set
                InputFilter[] filters = zEditTextFinal.viewHolder.editText.getFilters();
                // The existing filters are copied into an array one slot longer, with AllCaps in
                // the last slot. Example: two existing filters become a three-element array ending
                // in AllCaps.
                InputFilter[] newFilters = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, newFilters, 0, filters.length);
                newFilters[filters.length] = new InputFilter.AllCaps();
                zEditTextFinal.viewHolder.editText.setFilters(newFilters);
            }
            PromoEditText promoEditText = this.mboundView2;
            // With a null view model iconColor is 0, but iconText is then null, so no icon call is
            // made.
            Integer color = iconColor;
            // The left icon text is shown only when iconText is not empty.
            if (promoEditText != null && iconText != null && !iconText.isEmpty()) {
                if (color == null) {
                    promoEditText.showLeftIconText(iconText, ResourceHelper.getColor(R.color.sushi_grey_500));
                } else {
                    promoEditText.showLeftIconText(iconText, color);
                }
            }
            TextViewBindingAdapter.setText(this.mboundView3, promoText);
            this.mboundView3.setVisibility(codeVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, actionText);
            this.mboundView4.setVisibility(actionVisibility);
            // With a null view model the listener is null, which removes any earlier click
            // handler.
            this.mboundView4.setOnClickListener(promoClickListener);
            this.mboundView5.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, voucherDescription);
            this.mboundView6.setVisibility(descriptionVisibility);
            // invalidReason was already mapped from null to an empty string, so this label gets
            // text rather than null whenever a view model is set.
            TextViewBindingAdapter.setText(this.mboundView7, invalidReason);
            this.mboundView7.setVisibility(invalidReasonVisibility);
        }
    }
}
