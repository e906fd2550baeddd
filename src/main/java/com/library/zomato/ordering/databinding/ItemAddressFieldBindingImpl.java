/*
 * Binds a SearchInputContract to an address input row. It pushes the contract's placeholder,
 * validity, focus listener, text watcher and text into a text input field, and its hint into a
 * separate text view. Taps on an overlay view are routed to the contract's clearSearchText.
 * setData registers the contract for change events and marks bit 0x1 dirty, invalidateAll marks
 * bit 0x2, and executeBindings later applies whatever those bits select. The dirty mask is shared
 * between callers and the binding pass, and is read or written only while holding the instance
 * lock.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.address.tag.viewmodel.SearchInputContract;
import app.ui.click.IndexedClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAddressFieldBindingImpl extends ItemAddressFieldBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions are listed here; they take slots 4 and 5 of the
     * six-slot bindings array, while slots 0 to 3 are found through tags in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auto_complete_other_address, 4);
        sViewsWithIds.put(R.id.error_view, 5);
    }
    /**
     * Bit 0x1 means the data object was replaced or reported a whole-object change; bit 0x2 means
     * a full rebind, which also applies the listener and line limit that do not depend on data.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback1;

    public ItemAddressFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAddressFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.zomato.ui.lib.molecules.ZTextInputField) bindings[1]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[5]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tags after mapping removes the binding markers from the views, now that the
        // references are held in fields.
        this.disabledView.setTag(null);
        this.editTextOtherAddress.setTag(null);
        this.hintView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 alone
                // already drives every step that 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 151 is accepted; any other id leaves the binding unchanged and returns false.
        if (151 == variableId) {
            setData((SearchInputContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(SearchInputContract Data) {
        // Slot 0 registration makes later change events from this object arrive in onFieldChange
        // with localFieldId 0, and replacing the object moves that slot to the new one.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((SearchInputContract) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(SearchInputContract Data, int fieldId) {
        // Only field id 0 sets the dirty bit, so an event for a single named property returns
        // false and schedules no rebind here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setData that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchInputContract data = mData;
        java.lang.String dataHint = null;
        android.text.TextWatcher dataTextWatcher = null;
        boolean dataIsInputValid = false;
        android.view.View.OnFocusChangeListener dataFocusChangeListener = null;
        java.lang.String dataText = null;
        java.lang.String dataPlaceholder = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every value stays null or false and is still written below. For
                // example, setData(null) sets 0x1, and the pass then writes null to both hints and
                // the text and detaches the listeners.
                if (data != null) {
                    // read data.getHint()
                    dataHint = data.getHint();
                    // read data.isInputValid()
                    dataIsInputValid = data.isInputValid();
                    // read data.getPlaceholder()
                    dataPlaceholder = data.getPlaceholder();
                    // read data.getFocusChangeListener()
                    dataFocusChangeListener = data.getFocusChangeListener();
                    // read data.getText()
                    dataText = data.getText();
                    // read data.getTextWatcher()
                    dataTextWatcher = data.getTextWatcher();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // These two steps depend on nothing in the data, so they run only on a full rebind
            // (0x2).
            this.disabledView.setOnClickListener(mCallback1);
            this.editTextOtherAddress.setMaxLines(1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.editTextOtherAddress.setHint(dataPlaceholder);
            this.editTextOtherAddress.setHintEnabled(dataIsInputValid);
            this.editTextOtherAddress.setEditTextFocusListener(dataFocusChangeListener);
            this.editTextOtherAddress.setTextWatcher(dataTextWatcher);
            this.editTextOtherAddress.setTextWithSelection(dataText);
            TextViewBindingAdapter.setText(this.hintView, dataHint);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SearchInputContract data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            // A tap with no data bound does nothing.
            data.clearSearchText();
        }
    }
}
