/*
 * Binds a BlockerEvents view model to a form with a phone input, an email input, an overlay and a
 * submit button. setViewModel marks bit 16, and executeBindings then subscribes to four LiveData
 * values as local fields 0 to 3. Each later emission comes back through onFieldChange and sets bit
 * 1, 2, 4 or 8, so only the views fed by that LiveData are rewritten. Clicks on the phone input
 * and the submit button go through PositionClickListener to _internalCallbackOnClick, which calls
 * hide or show on the view model.
 */
package app.ui.binding3;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.blocker.ui.BlockerEvents;
import app.widget.PositionClickListener;

import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import kotlin.Pair;
import com.application.zomato.R;

public class PaymentPromoBinding extends PaymentPromoBindingBase implements PositionClickListener.ClickCallback {
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final NitroOverlay overlay;
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;

    static {
        // Views with ids take indices 5 to 12; indices 0 to 4 are found by their binding tags, not
        // by id.
        viewIdIndexMap.put(R.id.phone_intro, 5);
        viewIdIndexMap.put(R.id.phone, 6);
        viewIdIndexMap.put(R.id.info_container, 7);
        viewIdIndexMap.put(R.id.info_icon, 8);
        viewIdIndexMap.put(R.id.info_text, 9);
        viewIdIndexMap.put(R.id.terms_container, 10);
        viewIdIndexMap.put(R.id.terms_checkbox, 11);
        viewIdIndexMap.put(R.id.terms_conditions_text, 12);
    }

    public PaymentPromoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, viewIdIndexMap));
    }

    private PaymentPromoBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData; the overlay at index 4 is kept in this
        // class rather than passed to the base.
        super(dataBindingComponent, root, 4, (FrameLayout) bindings[0], (IsdEditText) bindings[1], (ZEditTextFinal) bindings[2],
                (LinearLayout) bindings[7], (ZIconFontTextView) bindings[8], (ZTextView) bindings[9], (LinearLayout) bindings[6],
                (ZTextView) bindings[5], (ZUKButton) bindings[3], (CheckBox) bindings[11], (ZTextView) bindings[12],
                (LinearLayout) bindings[10]);
        this.containerLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.overlay = (NitroOverlay) bindings[4];
        this.overlay.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell _internalCallbackOnClick which listener fired.
        this.primaryClickListener = new PositionClickListener(this, 1);
        this.secondaryClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(BlockerEvents viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public final boolean onSelectedInfoChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onOverlayDataChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onEnabledChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onWatcherChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        if (sourceId == 1) {
            // Source 1, attached to the phone input, calls hide; source 2, attached to the submit
            // button, calls show. With no view model, a click does nothing.
            BlockerEvents blockerEvents = this.viewModel;
            boolean hasViewModel = blockerEvents != null;
            if (hasViewModel) {
                blockerEvents.hide();
            }
        } else if (sourceId == 2) {
            BlockerEvents blockerEvents = this.viewModel;
            boolean hasViewModel = blockerEvents != null;
            if (hasViewModel) {
                blockerEvents.show();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BlockerEvents blockerEvents = this.viewModel;
        boolean buttonEnabled = false;
        Pair pair = null;
        NitroOverlayData nitroOverlayData;
        boolean showLoader;
        TextWatcher textWatcher;
        // Bit map: 1 errorEvents, 2 overlayData, 4 loadingEvents, 8 resultEvents, 16 view model
        // set, 32 invalidateAll. Each group below checks its own LiveData bit plus 16 and 32.
        // Example: a loadingEvents emission sets only bit 4, so only mask 52 matches and only the
        // button's enabled state changes.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData errorEvents = blockerEvents != null ? blockerEvents.getErrorEvents() : null;
                // Re-registering local field 0 replaces any earlier subscription, so a new view
                // model's LiveData takes over, and null drops the subscription.
                updateLiveDataRegistration(0, errorEvents);
                // safeUnbox turns a null or missing value into false, so the button's loading
                // state stays false until errorEvents holds true.
                showLoader = ViewDataBinding.safeUnbox(errorEvents != null ? (Boolean) errorEvents.getValue() : null);
            } else {
                showLoader = false;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<NitroOverlayData> overlayData = blockerEvents != null ? blockerEvents.getOverlayData() : null;
                updateLiveDataRegistration(1, overlayData);
                nitroOverlayData = overlayData != null ? overlayData.getValue() : null;
            } else {
                nitroOverlayData = null;
            }
            // The watcher is not a LiveData, so it is read only when the view model is set or
            // everything is invalidated.
            textWatcher = (dirtyFlags & 48) != 0 && blockerEvents != null ? blockerEvents.getWatcher() : null;
            if ((dirtyFlags & 52) != 0) {
                LiveData loadingEvents = blockerEvents != null ? blockerEvents.getLoadingEvents() : null;
                updateLiveDataRegistration(2, loadingEvents);
                // loadingEvents drives setEnabled below: true enables the button, while null or
                // false disables it.
                buttonEnabled = ViewDataBinding.safeUnbox(loadingEvents != null ? (Boolean) loadingEvents.getValue() : null);
            }
            if ((dirtyFlags & 56) != 0) {
                LiveData resultEvents = blockerEvents != null ? blockerEvents.getResultEvents() : null;
                updateLiveDataRegistration(3, resultEvents);
                if (resultEvents != null) {
                    // The first element must be a Number and the second a String, as setCountry
                    // uses them below; other types throw ClassCastException.
                    pair = (Pair) resultEvents.getValue();
                }
            }
        } else {
            textWatcher = null;
            nitroOverlayData = null;
            showLoader = false;
        }
        // Click listeners are attached only on passes with bit 32, which the constructor's
        // invalidateAll sets, and they stay in place on later passes.
        if ((dirtyFlags & 32) != 0) {
            this.phoneInput.setOnClickListener(this.primaryClickListener);
            this.submitButton.setOnClickListener(this.secondaryClickListener);
        }
        // When bit 8, 16 or 32 is set but resultEvents is null or holds no value, pair stays null
        // and the country is left as it is.
        if ((dirtyFlags & 56) != 0) {
            IsdEditText isdEditText = this.phoneInput;
            if (isdEditText != null && pair != null) {
                isdEditText.setCountry(((Number) pair.getFirst()).intValue(), (String) pair.getSecond(), true);
            }
        }
        if ((dirtyFlags & 48) != 0) {
            this.emailInput.setTextWatcher(textWatcher);
        }
        if ((50 & dirtyFlags) != 0) {
            // A null overlay value is passed through to setItem as is.
            this.overlay.setItem(nitroOverlayData);
        }
        if ((dirtyFlags & 49) != 0) {
            this.submitButton.setLoading(showLoader);
        }
        if ((dirtyFlags & 52) != 0) {
            this.submitButton.setEnabled(buttonEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32, which every mask in executeBindings includes, so the next pass
            // rebinds all views.
            this.mDirtyFlags = 32;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 are the errorEvents, overlayData, loadingEvents and resultEvents
        // LiveData registered in executeBindings; each handler ignores field ids other than 0.
        if (localFieldId == 0) {
            return onWatcherChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onOverlayDataChanged(fieldId);
        }
        if (localFieldId == 2) {
            return onEnabledChanged(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onSelectedInfoChanged(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 151 is the only variable, and it routes through setViewModel so both paths set the
        // same bit.
        if (151 != variableId) {
            return false;
        }
        setViewModel((BlockerEvents) variable);
        return true;
    }
}
