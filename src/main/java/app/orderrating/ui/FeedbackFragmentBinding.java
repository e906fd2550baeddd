/*
 * Binds an OrderSearchViewModel to a feedback form inside a FrameLayout: a text input, a button, a
 * header text and a NitroOverlay. setViewModel stores the view model in the inherited mViewModel
 * and registers it as field 0. executeBindings registers the overlayData and buttonEnabled
 * LiveData as fields 1 and 2, so their changes reach onFieldChange as bits 0x2 and 0x4. Bit 0x1
 * stands for the view model and 0x8 for a full invalidate. Each pass refreshes only the views
 * whose mask meets a set bit, and a button click flows through mCallback2 into
 * _internalCallbackOnClick.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.payments.listeners.ClickListener;
import app.search.OrderSearchViewModel;
import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.ZTextInputField;

public class FeedbackFragmentBinding extends AddressBaseBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the page header is found by id. It lands in slot 4 and becomes the inherited
        // textView.
        sViewsWithIds.put(R.id.page_header, 4);
    }

    public final ZButton button;
    public final FrameLayout container;
    public final ZTextInputField inputField;
    public final NitroOverlay overlay;
    /**
     * Created once in the constructor and attached to the button only on a full-invalidate pass.
     * It routes clicks back into _internalCallbackOnClick with source id 1.
     */
    public final android.view.View.OnClickListener mCallback2;
    public long mDirtyFlags = -1L;

    public FeedbackFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 to 3 hold the container, input field, button and overlay, and slot 4 holds
        // the header from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FeedbackFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the view model, 1 is overlayData and 2 is
        // buttonEnabled.
        super(bindingComponent, root, 3
                , (com.zomato.ui.lib.atom.ZTextView) bindings[4]
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.inputField = (com.zomato.ui.lib.molecules.ZTextInputField) bindings[1];
        this.inputField.setTag(null);
        this.button = (com.zomato.ui.lib.atom.ZButton) bindings[2];
        this.button.setTag(null);
        this.overlay = (com.zomato.ui.android.overlay.NitroOverlay) bindings[3];
        this.overlay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // Accepts only variable id 151 and casts the value to OrderSearchViewModel. A value of
          // any other type throws ClassCastException.
          if (151 == variableId) {
            setViewModel((app.search.OrderSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OrderSearchViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 meets masks 0x9, 0xb and 0xd, so a new view model refreshes the text
            // watcher, the overlay and the button state together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case's cast picks the handler and so the dirty bit. These field numbers
                // must match the ones passed to updateRegistration and updateLiveDataRegistration.
                return onViewModelChanged((app.search.OrderSearchViewModel) object, fieldId);
            case 1 :
                return onViewModelChanged1((androidx.lifecycle.MutableLiveData<com.zomato.ui.android.overlay.NitroOverlayData>) object, fieldId);
            case 2 :
                return onViewModelButtonEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(app.search.OrderSearchViewModel ViewModel, int fieldId) {
        // Only field id 0 sets the bit. Any other field id returns false.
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
    private boolean onViewModelChanged1(androidx.lifecycle.MutableLiveData<com.zomato.ui.android.overlay.NitroOverlayData> ViewModel, int fieldId) {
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
    private boolean onViewModelButtonEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 meets only mask 0xd, so a buttonEnabled change updates the button's
                    // enabled state and leaves the text watcher and overlay alone.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.searchEnabled
        boolean viewModelSearchEnabled = false;
        // viewModel
        app.search.OrderSearchViewModel viewModel = mViewModel;

        // With no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelSearchEnabled = viewModel.searchEnabled;
            // searchEnabled is a plain field read at click time, not a LiveData, so changing it
            // never causes a rebind.
            if(viewModelSearchEnabled) {

                        // When searchEnabled is true, the current search text becomes the value of
                        // the failure-message LiveData instead of being sent.
                        viewModel.getFailureMessage().setValue(viewModel.searchText);
            }
            else {

                        // read viewModel.searchText
                        java.lang.String viewModelSearchText = viewModel.searchText;
                        // read viewModel.sourceId
                        java.lang.String viewModelSourceId = viewModel.sourceId;

                        // Otherwise the text goes to the repository's sendMessage along with
                        // sourceId, with null as the second argument.
                        viewModel.repository.sendMessage(viewModelSearchText, null, viewModelSourceId);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a notice that arrives mid-pass sets a new
            // bit and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelButtonEnabledGetValue = null;
        boolean viewModelButtonEnabledSafeUnbox = false;
        com.zomato.ui.android.overlay.NitroOverlayData viewModelOverlayDataGetValue = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        app.search.OrderSearchViewModel viewModel = mViewModel;
        LiveData<NitroOverlayData> viewModelOverlayData = null;
        LiveData<java.lang.Boolean> viewModelButtonEnabled = null;

        // 0xf is the union of all four bits, so it guards all three reads below.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0x9 covers a new view model or a full invalidate. textWatcher is a plain field
                // with no observer, so only these two cases refresh it.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.textWatcher;
                    }
                }
                // 0xb adds the overlay bit 0x2. Re-registering local field 1 here follows the view
                // model, so when the view model changes, the old overlay LiveData stops being
                // observed.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.overlayData
                            viewModelOverlayData = viewModel.getOverlayData();
                        }
                    updateLiveDataRegistration(1, viewModelOverlayData);

                    if (viewModelOverlayData != null) {
                        // read viewModel.overlayData.getValue()
                        viewModelOverlayDataGetValue = viewModelOverlayData.getValue();
                    }
                }
                // Worked case: a buttonEnabled change sets 0x4, and 0x4 & 0xd is 4, so this block
                // reads the new value. 0x4 & 0x9 and 0x4 & 0xb are both 0, so the other blocks are
                // skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonEnabled
                            viewModelButtonEnabled = viewModel.getButtonEnabled();
                        }
                    updateLiveDataRegistration(2, viewModelButtonEnabled);

                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.getValue()
                        viewModelButtonEnabledGetValue = viewModelButtonEnabled.getValue();
                    }
                    // safeUnbox turns a null Boolean into false. The button is therefore disabled
                    // when there is no view model, no LiveData or no value yet.
                    viewModelButtonEnabledSafeUnbox = ViewDataBinding.safeUnbox(viewModelButtonEnabledGetValue);
                }
        }
        // Runs only on a full invalidate. It fixes the input to 8 lines and attaches the click
        // listener, neither of which depends on the view model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.inputField.setMaxLines(8);
            this.button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (this.inputField != null) {
                // Passes null when the view model is null.
                this.inputField.setTextWatcher(viewModelTextWatcher);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.button.setEnabled(viewModelButtonEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Receives null when there is no view model or the LiveData holds no value.
            this.overlay.setItem(viewModelOverlayDataGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8. Since 0x8 meets all four masks, the next pass
                // refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
