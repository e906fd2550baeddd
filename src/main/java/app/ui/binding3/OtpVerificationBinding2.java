/*
 * Binds an OTP entry screen to a BlockerViewState whose values arrive through ten LiveData
 * objects. executeBindings reads each LiveData whose dirty bit is set and registers it as local
 * field 0 to 9, so later value changes call onFieldChange. It then applies texts, visibilities, a
 * text colour, the input watcher and the submit click listener. Local field n marks bit 1 << n,
 * 0x400 marks a new view state and 0x800 a full rebind. Every value mask contains both of those
 * bits, so a new state refreshes everything. Submit clicks come back through
 * _internalCallbackOnClick, which asks the view state to refresh.
 */
package app.ui.binding3;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.blocker.ui.BlockerViewState;
import app.widget.PositionClickListener;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.lib.atom.ZOtpEditText;
import com.zomato.ui.lib.atom.ZProgressBar;
import com.zomato.ui.lib.atom.ZTextView;
import kotlin.jvm.internal.Intrinsics;

public class OtpVerificationBinding2 extends OtpVerificationBinding implements PositionClickListener.ClickCallback {

    /**
     * Views that carry an id but no binding expression; the guideline is found by id and placed at
     * index 11 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 11);
    }

    public final ConstraintLayout rootLayout;
    public final ZTextView labelText;
    public final View.OnClickListener clickListener;

    public long mDirtyFlags = -1L;

    public OtpVerificationBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover indices 0 to 11: the root, ten bound views and the guideline mapped
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private OtpVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 10 matches the ten LiveData registrations, indices 0 to 9, made in
        // executeBindings.
        super(bindingComponent, root, 10, (ZTextView) bindings[1], (LinearLayout) bindings[9], (ZTextView) bindings[6], (ZOtpEditText) bindings[2], (ZTextView) bindings[4], (ZTextView) bindings[3], (ZProgressBar) bindings[7], (ZTextView) bindings[10], (ZUKButton) bindings[5], (ZTextView) bindings[11]);
        this.errorText.setTag(null);
        this.container.setTag(null);
        this.timerText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (ZTextView) bindings[8];
        this.labelText.setTag(null);
        this.otpEditText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.resendText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Built once and reused; it is attached to the submit button only when the full-rebind bit
        // is set.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits instead of ORing them, since 0x800 alone already selects every
            // read and every write below.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial full-rebind bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 151 is the only variable; it is routed through setViewState so both entry points mark
        // the same bit.
        if (151 == variableId) {
            setViewState((BlockerViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(BlockerViewState ViewModel) {
        // The state object itself is not registered as an observable. Only the LiveData it returns
        // are watched, and they are re-registered on the next pass because 0x400 is in every read
        // mask.
        this.viewState = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field index to a handler that marks bit 1 << index; for example, index
        // 9, the isVisible LiveData, marks 0x200. Unknown indices return false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged(fieldId);
            case 1:
                return onPhoneChanged(fieldId);
            case 2:
                return onOtpChanged(fieldId);
            case 3:
                return onErrorChanged(fieldId);
            case 4:
                return onCountChanged(fieldId);
            case 5:
                return onHintChanged(fieldId);
            case 6:
                return onSubtitleChanged(fieldId);
            case 7:
                return onLoadingChanged(fieldId);
            case 8:
                return onTimerChanged(fieldId);
            case 9:
                return onButtonEnabledChanged(fieldId);
        }
        return false;
    }
    /**
     * Local field 0, the hint LiveData, sets 0x1, which only the 0xc01 mask uses, so just the
     * label text is refreshed.
     */
    public final boolean onTitleChanged(int fieldId) {
        // LiveData changes arrive with field id 0, the only id each handler acts on; any other id
        // returns false and no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the 0xc02 mask: the padding read and the submit button's visibility.
     */
    public final boolean onPhoneChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the 0xc04 mask, which sets the subtitle view's visibility.
     */
    public final boolean onOtpChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the 0xc08 mask, which sets the subtitle text.
     */
    public final boolean onErrorChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives the 0xc10 mask, which sets the visibility of both the container and the
     * label.
     */
    public final boolean onCountChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives the 0xc20 mask, which sets the title text.
     */
    public final boolean onHintChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 drives the 0xc40 mask, which sets the timer view's visibility.
     */
    public final boolean onSubtitleChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 drives the 0xc80 mask, which sets the progress bar's visibility.
     */
    public final boolean onLoadingChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 drives the 0xd00 mask, which sets the error text.
     */
    public final boolean onTimerChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 drives the 0xe00 mask, which sets the resend text colour.
     */
    public final boolean onButtonEnabledChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        BlockerViewState viewModel = this.viewState;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view state bound the click is dropped; neither sourceId nor the clicked view is
        // used.
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes that arrive during this
            // pass mark fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlockerViewState viewModel = this.viewState;
        String viewModelHintGetValue = null;
        int viewModelPaddingGetValue = 0;
        TextWatcher viewModelInputWatcher = null;
        String viewModelTitleGetValue = null;
        int viewModelMaxLengthGetValue = 0;
        int resendTextColor = 0;
        int viewModelIconResIdGetValue = 0;
        int viewModelBackgroundResGetValue = 0;
        String viewModelSubtitleGetValue = null;
        String viewModelMessageGetValue = null;
        // Default for when the enabled value is not read. The write under 0xc80 runs only when it
        // was read, so this default never reaches the view.
        int progressBarVisibility = View.VISIBLE;

        // Every bit from 0x1 to 0x800 lies in 0xfff, so this guards the whole read phase. The
        // writes below are checked against the same masks as their reads.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<String> viewModelHint = viewModel != null ? viewModel.getHint() : null;
                // Registering at read time keeps observers in step with the current state. A new
                // state re-reads every getter and moves each local field to the new LiveData, and
                // a null LiveData leaves that field unobserved.
                updateLiveDataRegistration(0, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintGetValue = viewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<Integer> viewModelPadding = viewModel != null ? viewModel.getPadding() : null;
                updateLiveDataRegistration(1, viewModelPadding);
                // safeUnbox turns a missing value into 0, or false for booleans, so a LiveData
                // that was never set still binds as 0.
                viewModelPaddingGetValue = ViewDataBinding.safeUnbox(viewModelPadding != null ? viewModelPadding.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<Integer> viewModelIconResId = viewModel != null ? viewModel.getIconResId() : null;
                updateLiveDataRegistration(2, viewModelIconResId);
                viewModelIconResIdGetValue = ViewDataBinding.safeUnbox(viewModelIconResId != null ? viewModelIconResId.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<String> viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<Integer> viewModelBackgroundRes = viewModel != null ? viewModel.getBackgroundRes() : null;
                updateLiveDataRegistration(4, viewModelBackgroundRes);
                viewModelBackgroundResGetValue = ViewDataBinding.safeUnbox(viewModelBackgroundRes != null ? viewModelBackgroundRes.getValue() : null);
            }
            // The input watcher comes from a plain getter, not a LiveData, so it is only picked up
            // when the state is replaced or on a full rebind.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                viewModelInputWatcher = viewModel.getInputWatcher();
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(5, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Integer> viewModelMaxLength = viewModel != null ? viewModel.getMaxLength() : null;
                updateLiveDataRegistration(6, viewModelMaxLength);
                viewModelMaxLengthGetValue = ViewDataBinding.safeUnbox(viewModelMaxLength != null ? viewModelMaxLength.getValue() : null);
            }
            long enabledFlags = dirtyFlags & 0xc80L;
            if (enabledFlags != 0) {
                LiveData<Boolean> viewModelButtonEnabled = viewModel != null ? viewModel.isEnabled() : null;
                updateLiveDataRegistration(7, viewModelButtonEnabled);
                // Example: an enabled value of true gives VISIBLE, and false or null gives
                // INVISIBLE.
                boolean viewModelButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null);
                if (enabledFlags != 0) {
                    dirtyFlags |= viewModelButtonEnabledGetValue ? 0x8000L : 0x4000L;
                }
                // The progress bar keeps its space when hidden.
                progressBarVisibility = viewModelButtonEnabledGetValue ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<String> viewModelMessage = viewModel != null ? viewModel.getMessage() : null;
                updateLiveDataRegistration(8, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            long visibleFlags = dirtyFlags & 0xe00L;
            if (visibleFlags != 0) {
                LiveData<Boolean> viewModelVisible = viewModel != null ? viewModel.isVisible() : null;
                updateLiveDataRegistration(9, viewModelVisible);
                boolean viewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                if (visibleFlags != 0) {
                    dirtyFlags |= viewModelVisibleGetValue ? 0x2000L : 0x1000L;
                }
                // Example: isVisible true picks the red colour resource, and false or null picks
                // the grey one. The colour is resolved through the resend view's context.
                resendTextColor = ViewDataBinding.getColorFromResource(this.resendText, viewModelVisibleGetValue ? R.color.sushi_red_500 : R.color.sushi_grey_400);
            }
        }
        // Writes run only after every value is read, so a view is touched only when the value
        // feeding it was refreshed in this pass.
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.container.setVisibility(viewModelBackgroundResGetValue);
            this.labelText.setVisibility(viewModelBackgroundResGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.timerText.setVisibility(viewModelMaxLengthGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelHintGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            EditText otpEditText = this.otpEditText;
            // Throws if the edit text field is null, before any watcher is attached.
            Intrinsics.checkNotNullExpressionValue(otpEditText, "zOtpEditText");
            // A null watcher adds nothing; a non-null one is added whenever a new state is bound
            // or a full rebind runs.
            if (viewModelInputWatcher != null) {
                otpEditText.addTextChangedListener(viewModelInputWatcher);
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.subtitleText.setVisibility(viewModelIconResIdGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.resendText.setTextColor(resendTextColor);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The click listener depends on no state value, so it is set only on a full rebind and
            // reads the current state at click time.
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.submitButton.setVisibility(viewModelPaddingGetValue);
        }
    }
}
