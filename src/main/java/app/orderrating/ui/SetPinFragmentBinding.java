/*
 * Binds a SetPinViewModel to a pin setup form with one pin input and a submit button, and handles
 * the button tap. Three LiveData values of the model are observed in slots 0 to 2: pin
 * completeness, the text shown as the input error, and the truncated pin. Their changes set bits
 * 1, 2 and 4 of dirtyFlags, a new view model sets bit 8, and invalidateAll sets bit 16.
 * executeBindings turns those bits into updates of the error, text watcher, text and enabled
 * state. A tap goes through ClickListener to _internalCallbackOnClick, which checks the pin and
 * starts an OTP request.
 */
package app.orderrating.ui;

import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payments.listeners.ClickListener;
import app.pin.api.PinApiManager;
import app.pin.setup.PinRetryCallback;
import app.pin.setup.PinState;
import app.pin.setup.SetPinViewModel;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import com.library.tonguestun.faworderingsdk.R;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.lib.atom.ZButton;
import f.j.b.f.h.a.um;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class SetPinFragmentBinding extends SeparatorBaseBinding implements ClickListener.ClickCallback {

    public final LinearLayout rootLayout;
    public final ZEditTextFinal pinInput;
    public final ZButton submitButton;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    public SetPinFragmentBinding(final DataBindingComponent component, final View view) {
        // Three views are mapped from binding tags with no extra id table: the root at 0, the pin
        // input at 1 and the submit button at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private SetPinFragmentBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // Three observable slots are reserved, one for each LiveData that executeBindings reads.
        super(component, view, 3);
        dirtyFlags = -1L;

        final LinearLayout rootLayout = (LinearLayout) array[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);

        final ZEditTextFinal pinInput = (ZEditTextFinal) array[1];
        this.pinInput = pinInput;
        pinInput.setTag(null);

        final ZButton submitButton = (ZButton) array[2];
        this.submitButton = submitButton;
        submitButton.setTag(null);

        setRootTag(view);
        // Created once; its id 1 comes back as n in _internalCallbackOnClick.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(final SetPinViewModel variable) {
        // The model is stored in the inherited separator field, which both the click handler and
        // executeBindings read. Setting bit 8 lets every model-dependent mask below match on the
        // next pass.
        separator = variable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Uses variable id 151, the same id that setVariable accepts.
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object obj) {
        if (151 == variableId) {
            this.setViewModel((SetPinViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // Slot 0 maps to bit 1, slot 1 to bit 2 and slot 2 to bit 4. Each handler accepts only
        // fieldId 0 and returns false for any other field.
        switch (localFieldId) {
            case 0: {
                final MutableLiveData<?> pinComplete = (MutableLiveData<?>) obj;
                return this.onPinChanged(fieldId);
            }
            case 1: {
                final MutableLiveData<?> pinText = (MutableLiveData<?>) obj;
                return this.onErrorChanged(fieldId);
            }
            case 2: {
                final MutableLiveData<?> truncatedPin = (MutableLiveData<?>) obj;
                return this.onTextChanged(fieldId);
            }
        }
        return false;
    }

    public final boolean onPinChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onErrorChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    public final boolean onTextChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // Nothing happens when no view model is set.
        final SetPinViewModel viewModel = this.separator;
        if (viewModel != null) {
            final Resource pinResult = viewModel.getRepository().getPinResult().getValue();
            Resource.Status status;
            if (pinResult != null) {
                status = pinResult.getStatus();
            } else {
                status = null;
            }
            // Taps are ignored while a pin request is loading. A null result counts as not
            // loading, so the first tap goes ahead.
            if (status != Resource.Status.LOADING) {
                final String enteredPin = viewModel.getPin();
                // Continues only when a pin is present and um.p2 returns true for it; otherwise
                // the tap is dropped with no message.
                if (enteredPin != null && um.p2(enteredPin)) {
                    final String enteredPin2 = viewModel.getPin();
                    // A pin whose first character is '0' is rejected by writing a validation
                    // message into pinText. Through mask 26 the input shows that message as its
                    // error, and no request is made.
                    if (enteredPin2 != null && StringsKt.first(enteredPin2) == '0') {
                        viewModel.getPinText().setValue(ResourceHelper.getString(R.string.secret_pin_start_with_0_validation));
                    }
                    else {
                        final PinState repository = viewModel.getRepository();
                        // The result is marked as loading before the API call, so the status check
                        // above ignores further taps while it stays loading.
                        repository.getPinResult().setValue(Resource.Companion.loading(null));
                        final PinApiManager apiManager = repository.getPinApiManager();
                        // The user id comes from preferences with an empty-string default;
                        // checkNotNullExpressionValue throws if getString returns null.
                        final String userId = Prefs.getString("fw_user_id", "");
                        Intrinsics.checkNotNullExpressionValue(userId, "BasePreferencesManager.getString(FW_USER_ID, \"\")");
                        // The callback is built on the same repository whose pin result was just
                        // set to loading.
                        apiManager.requestPinOtp(userId, new PinRetryCallback(repository));
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        final long flags;
        // Reading and zeroing the flags under the lock keeps any update that arrives during
        // binding for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SetPinViewModel viewModel = this.separator;
        boolean enabled = false;
        String errorText;
        String pinValue;
        TextWatcher textWatcher;
        // Mask 31 covers every bit; when none is set, every value stays null and no view is
        // touched.
        if ((flags & 31L) != 0x0L) {
            // Mask 25 (bits 1, 8 and 16) re-registers pinComplete in slot 0 and unboxes it. A
            // missing model or value gives false, which disables the button.
            if ((flags & 25L) != 0x0L) {
                LiveData<Boolean> pinComplete;
                if (viewModel != null) {
                    pinComplete = viewModel.getPinComplete();
                }
                else {
                    pinComplete = null;
                }
                this.updateLiveDataRegistration(0, pinComplete);
                enabled = ViewDataBinding.safeUnbox(pinComplete != null ? pinComplete.getValue() : null);
            }
            // Mask 26 (bits 2, 8 and 16) reads pinText in slot 1; mask 28 (bits 4, 8 and 16) below
            // reads truncatedPin in slot 2 in the same way.
            if ((flags & 26L) != 0x0L) {
                LiveData<String> pinText;
                if (viewModel != null) {
                    pinText = viewModel.getPinText();
                }
                else {
                    pinText = null;
                }
                this.updateLiveDataRegistration(1, pinText);
                if (pinText != null) {
                    errorText = pinText.getValue();
                } else {
                    errorText = null;
                }
            } else {
                errorText = null;
            }
            if ((flags & 28L) != 0x0L) {
                LiveData<String> truncatedPin;
                if (viewModel != null) {
                    truncatedPin = viewModel.getTruncatedPin();
                }
                else {
                    truncatedPin = null;
                }
                this.updateLiveDataRegistration(2, truncatedPin);
                if (truncatedPin != null) {
                    pinValue = truncatedPin.getValue();
                } else {
                    pinValue = null;
                }
            } else {
                pinValue = null;
            }
            // The watcher depends only on the view model, so mask 24 (bits 8 and 16) gates it.
            textWatcher = (flags & 24L) != 0x0L && viewModel != null ? viewModel.getPinWatcher() : null;
        } else {
            textWatcher = null;
            errorText = null;
            pinValue = null;
        }
        if ((flags & 26L) != 0x0L) {
            this.pinInput.setError(errorText);
        }
        if ((flags & 24L) != 0x0L) {
            this.pinInput.setTextWatcher(textWatcher);
        }
        if ((flags & 28L) != 0x0L) {
            // Example: when truncatedPin changes, flags become 4 and only mask 28 matches, so the
            // input text is reset while the error, watcher, click listener and enabled state are
            // left alone.
            this.pinInput.setText(pinValue);
        }
        // Bit 16 is set only by invalidateAll, so the click listener is attached only on a full
        // rebind.
        if ((flags & 16L) != 0x0L) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((flags & 25L) != 0x0L) {
            this.submitButton.setEnabled(enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains bit 16, so this forces a complete rebind.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
}
