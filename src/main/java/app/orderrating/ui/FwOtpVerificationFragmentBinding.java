/*
 * Binds an OTP entry screen to an OtpViewModel. Setting the model, or a change in one of its five
 * LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits. It re-reads only the LiveData whose mask overlaps the snapshot,
 * re-registers observers on them, and pushes text, colours and visibility into the views. Tapping
 * the action view asks the model's repository to resend the code. onFieldChange, setViewModel,
 * invalidateAll and executeBindings share one bit assignment, so any change to it must be made in
 * all of them together.
 */
package app.orderrating.ui;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.otp.OtpRepository;
import app.otp.OtpRepositoryCallback;
import app.otp.OtpViewModel;
import app.otp.network.OtpService;
import app.payments.listeners.ClickListener;
import app.utils.BasePreferencesManager;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.lib.atom.ZProgressBar;
import com.zomato.ui.lib.atom.ZTextView;

public class FwOtpVerificationFragmentBinding extends OtpEntryBinding implements ClickListener.ClickCallback {

    /**
     * Views with no binding expression are located by id; the linear layout lands in slot 7 of the
     * array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final ZTextView mboundView5;
    public final View.OnClickListener mboundView6_androidViewViewOnClickListener;

    static {
        sViewsWithIds.put(R.id.linear_layout, 7);
    }

    public FwOtpVerificationFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        // Eight slots, and the private constructor reads indices 0 to 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private FwOtpVerificationFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Six local observer slots, matching cases 0 to 5 in onFieldChange. The views follow the
        // base constructor's order: title, linear layout, OTP input, subtitle, progress bar,
        // action view.
        super(dataBindingComponent, view, 6, (ZTextView) objArr[1], (LinearLayout) objArr[7], (ZEditTextFinal) objArr[2], (ZTextView) objArr[3], (ZProgressBar) objArr[4], (ZTextView) objArr[6]);
        // All bits stay set until invalidateAll below narrows the value to 64.
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ZTextView) objArr[5];
        this.mboundView5.setTag(null);
        this.otpInput.setTag(null);
        this.subtitleView.setTag(null);
        this.progressBar.setTag(null);
        this.actionView.setTag(null);
        setRootTag(view);
        // listeners
        this.mboundView6_androidViewViewOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.orderrating.ui.OtpEntryBinding
    public void setViewModel(OtpViewModel otpViewModel) {
        // Slot 1 observes the model itself; onFieldChange case 1 marks bit 2 when the model
        // reports a whole-object change.
        updateRegistration(1, otpViewModel);
        this.mViewModel = otpViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 151 is the same variable id that setVariable accepts.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Maps observer slot to dirty bit: 0 timer text to 1, 1 view model to 2, 2 showLoading to
        // 4, 3 errorText to 8, 4 verifyEnabled to 16, 5 resendEnabled to 32. Go by the bit each
        // helper sets rather than by its name.
        switch (i) {
            case 0:
                androidx.lifecycle.MutableLiveData timerText = (androidx.lifecycle.MutableLiveData) obj;
                return onTimerTextChanged(i2);
            case 1:
                OtpViewModel otpViewModel = (OtpViewModel) obj;
                return onViewModelChanged(i2);
            case 2:
                LiveData showLoading = (LiveData) obj;
                return onOtpLiveDataChanged(i2);
            case 3:
                androidx.lifecycle.MutableLiveData errorText = (androidx.lifecycle.MutableLiveData) obj;
                return onUserChanged(i2);
            case 4:
                LiveData verifyEnabled = (LiveData) obj;
                return onResendLiveDataChanged(i2);
            case 5:
                LiveData resendEnabled = (LiveData) obj;
                return onErrorStateChanged(i2);
            default:
                return false;
        }
    }

    public final boolean onViewModelChanged(int i) {
        // As in each helper below, only field id 0, a whole-value change, marks the bit;
        // property-level notifications return false and cause no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onOtpLiveDataChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onResendLiveDataChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onUserChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onErrorStateChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onTimerTextChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.payments.listeners.ClickListener.ClickCallback
    public final void _internalCallbackOnClick(int i, View view) {
        OtpViewModel otpViewModel = this.mViewModel;
        boolean z = otpViewModel != null;
        if (z) {
            OtpRepository repository = otpViewModel.getRepository();
            repository.getOtpResultLiveData().setValue(Resource.Companion.loading(null));
            OtpService service = repository.getOtpVerifier();
            // An absent stored user id yields the empty string, which is passed on as is.
            String userId = BasePreferencesManager.getString("fw_user_id", "");
            service.sendOtp(userId, repository.getMobileNumber(), "change_pin", new OtpRepositoryCallback(repository));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        TextWatcher textWatcher;
        String str2;
        String str3;
        int i;
        int i2;
        int i3;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Bits are read and cleared under the lock, so a change that arrives while views are
            // being updated sets fresh bits for another pass and is not lost.
            this.mDirtyFlags = 0;
        }
        OtpViewModel otpViewModel = this.mViewModel;
        // 127 covers bits 1 to 64. For example, after setViewModel alone j is 2. That overlaps
        // every mask below except 64, so all five LiveData are re-read, but the click listener is
        // not reattached.
        if ((127 & j) != 0) {
            // 67 is 64, 2 and 1: a full invalidation, a new model, or a timer text change.
            if ((j & 67) != 0) {
                LiveData timerText;
                if (otpViewModel != null) {
                    timerText = otpViewModel.getTimerText();
                } else {
                    timerText = null;
                }
                // Registration runs even with a null LiveData, so timer text from a previous model
                // stops being observed.
                updateLiveDataRegistration(0, timerText);
                if (timerText != null) {
                    str = (String) timerText.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // 66 is 64 plus 2. The text watcher and message are plain getters, so they are
            // refreshed only for a new model or a full rebind.
            if ((j & 66) == 0 || otpViewModel == null) {
                str2 = null;
                textWatcher = null;
            } else {
                textWatcher = otpViewModel.getTextWatcher();
                str2 = otpViewModel.getMessage();
            }
            long j2 = j & 70;
            if (j2 != 0) {
                LiveData showLoading;
                if (otpViewModel != null) {
                    showLoading = otpViewModel.getShowLoading();
                } else {
                    showLoading = null;
                }
                updateLiveDataRegistration(2, showLoading);
                boolean isEnabled = ViewDataBinding.safeUnbox(showLoading != null ? (Boolean) showLoading.getValue() : null);
                if (j2 != 0) {
                    j |= isEnabled ? 1024 : 512;
                }
                // True shows the input underline and hint in sushi_red_700; false or an unset
                // value shows them in sushi_teal_500.
                i2 = ViewDataBinding.getColorFromResource(this.otpInput, isEnabled ? R.color.sushi_red_700 : R.color.sushi_teal_500);
            } else {
                i2 = 0;
            }
            if ((j & 74) != 0) {
                LiveData errorText;
                if (otpViewModel != null) {
                    errorText = otpViewModel.getErrorText();
                } else {
                    errorText = null;
                }
                updateLiveDataRegistration(3, errorText);
                if (errorText != null) {
                    str3 = (String) errorText.getValue();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            long j3 = j & 82;
            if (j3 != 0) {
                LiveData verifyEnabled;
                if (otpViewModel != null) {
                    verifyEnabled = otpViewModel.getVerifyEnabled();
                } else {
                    verifyEnabled = null;
                }
                updateLiveDataRegistration(4, verifyEnabled);
                boolean safeUnbox = ViewDataBinding.safeUnbox(verifyEnabled != null ? (Boolean) verifyEnabled.getValue() : null);
                if (j3 != 0) {
                    j |= safeUnbox ? 4096 : 2048;
                }
                // The progress bar follows verifyEnabled: true shows it (0), while false or unset
                // hides it with GONE (8).
                if (!safeUnbox) {
                    i = 8;
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
            long j4 = j & 98;
            if (j4 != 0) {
                LiveData resendEnabled;
                if (otpViewModel != null) {
                    resendEnabled = otpViewModel.getResendEnabled();
                } else {
                    resendEnabled = null;
                }
                updateLiveDataRegistration(5, resendEnabled);
                boolean safeUnbox2 = ViewDataBinding.safeUnbox(resendEnabled != null ? (Boolean) resendEnabled.getValue() : null);
                if (j4 != 0) {
                    j |= safeUnbox2 ? 256 : 128;
                }
                // resendEnabled true colours the action text sushi_red_500, otherwise
                // sushi_grey_400. The click listener stays attached either way, so a tap still
                // triggers a resend.
                i3 = ViewDataBinding.getColorFromResource(this.actionView, safeUnbox2 ? R.color.sushi_red_500 : R.color.sushi_grey_400);
            } else {
                i3 = 0;
            }
        } else {
            // With no relevant bit set every value stays null or 0, and nothing below is applied,
            // because each write is gated by the same masks.
            i3 = 0;
            str = null;
            textWatcher = null;
            i = 0;
            str3 = null;
            i2 = 0;
            str2 = null;
        }
        if ((j & 66) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str2);
            this.otpInput.setTextWatcher(textWatcher);
        }
        if ((j & 67) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, str);
        }
        if ((j & 70) != 0) {
            this.otpInput.setUnderlineColorNormal(i2);
            this.otpInput.setUnderlineColorInFocus(i2);
            this.otpInput.setHintColor(i2);
        }
        if ((j & 74) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str3);
        }
        if ((j & 82) != 0) {
            this.progressBar.setVisibility(i);
        }
        // Only invalidateAll sets bit 64, so the listener is attached on the first bind and after
        // each full invalidation.
        if ((j & 64) != 0) {
            this.actionView.setOnClickListener(this.mboundView6_androidViewViewOnClickListener);
        }
        if ((j & 98) != 0) {
            this.actionView.setTextColor(i3);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * 64 is part of every mask, so a full invalidation recomputes and rewrites every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean setVariable(int i, Object obj) {
        // Any other variable id returns false and leaves the binding unchanged.
        if (151 != i) {
            return false;
        }
        setViewModel((OtpViewModel) obj);
        return true;
    }
}
