/*
 * Binds a CheckboxGroupViewModel to a selection form: a title with separators, a radio group or
 * checkbox group fed the same items, an edit text and a submit button. setItem and onFieldChange
 * each set one bit of mDirtyFlags per changed property, invalidateAll sets 0x20000, and
 * executeBindings takes and clears the bits under the lock. Every view update is guarded by a mask
 * of 0x20000, 0x1 and one property bit. A single property change therefore rewrites only its own
 * view, while a new model or a full refresh rewrites all of them.
 */
package app.ui.binding2;

import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import app.checklabel.CheckSelectionListener;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.buttonSet.ZRadioGroup;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.checkboxgroup.CheckboxGroupViewModel;

import java.util.ArrayList;

public class SelectionFieldBindingImpl extends SelectionFieldBindingBase {

    /**
     * Bits 0x1 to 0x8000 track the model and its properties, and 0x20000 marks a full refresh. The
     * initial -1 is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout mboundView0;
    public final NitroTextView mboundView1;
    public final NitroZSeparator mboundView2;
    public final ZRadioGroup mboundView3;
    public final ZCheckboxGroup mboundView4;
    public final NitroZSeparator mboundView5;
    public final ZUKButton mboundView7;

    public SelectionFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped: bindings[6] is the edit text held by the base class, and the
        // other seven are kept in the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private SelectionFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.zomato.ui.android.nitro.editText.ZEditTextFinal) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zomato.ui.android.nitro.textViewNew.NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zomato.ui.android.separatorNew.NitroZSeparator) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zomato.ui.android.buttonSet.ZRadioGroup) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zomato.ui.android.buttonSet.ZCheckboxGroup) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.zomato.ui.android.separatorNew.NitroZSeparator) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.zomato.ui.android.buttons.ZUKButton) bindings[7];
        this.mboundView7.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(CheckboxGroupViewModel viewModel) {
        // Makes the new model the observed object in slot 0, so its property notifications arrive
        // at onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 825 is accepted; any other id returns false, and a value of another
        // type fails the cast.
        if (825 == variableId) {
            setItem((CheckboxGroupViewModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20000 is in every mask of executeBindings, so the first pass writes every view.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                CheckboxGroupViewModel changedViewModel = (CheckboxGroupViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    /**
     * Maps each property id to the bit that guards one view update below. For example, 760 sets
     * 0x2, which reaches only the title text block (mask 0x20003). Ids 94 and 95 share 0x2000, so
     * either one refreshes the submit button's visibility. Unknown ids return false and schedule
     * nothing.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 760) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 774) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 670) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 386) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 321) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 538) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 633) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 659) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 516) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 439) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 721) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 634) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so property changes made during binding set bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckboxGroupViewModel viewModel = this.viewModel;
        ArrayList items = null;
        TextWatcher textWatcher = null;
        int checkboxGroupVisibility;
        int radioGroupVisibility;
        CheckSelectionListener radioSelectionListener;
        int titleVisibility;
        ZCheckboxGroup.CheckboxGroupListener checkboxListener;
        String titleText;
        View.OnClickListener submitClickListener;
        int editTextVisibility;
        int submitButtonVisibility;
        String editTextHint;
        int bottomSeparatorVisibility;
        boolean submitLoading;
        int titleSeparatorVisibility;
        boolean submitEnabled;

        // 0x3ffff covers every bit from 0x1 to 0x20000; inside, each value is read only if its own
        // mask will be applied.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if ((dirtyFlags & 0x20011L) != 0) {
                // Exactly one group is shown: multiSelect true gives the checkbox group VISIBLE
                // and the radio group GONE, and false gives the reverse. A null model counts as
                // false, so the radio group shows.
                boolean multiSelect = viewModel != null ? viewModel.multiSelect : false;
                dirtyFlags |= multiSelect ? 0x800000L : 0x400000L;
                checkboxGroupVisibility = multiSelect ? View.VISIBLE : View.GONE;
                boolean singleSelect = !multiSelect;
                dirtyFlags |= singleSelect ? 0x2000000L : 0x1000000L;
                radioGroupVisibility = singleSelect ? View.VISIBLE : View.GONE;
            } else {
                radioGroupVisibility = View.VISIBLE;
                checkboxGroupVisibility = View.VISIBLE;
            }
            // The radio group's selection listener comes from viewModel.listAdapter and the
            // checkbox group's from viewModel.selectionListener, and each is updated on its own
            // bit.
            radioSelectionListener = (dirtyFlags & 0x20021L) != 0 && viewModel != null ? viewModel.listAdapter : null;
            // A null model gives the title 0, which is the value of View.VISIBLE.
            titleVisibility = (dirtyFlags & 0x20005L) != 0 && viewModel != null ? viewModel.visibility : 0;
            // The submit button's enabled state comes from viewModel.wrapping and, below, its
            // loading state comes from viewModel.locked; both are false without a model.
            submitEnabled = (dirtyFlags & 0x28001L) != 0 && viewModel != null ? viewModel.wrapping : false;
            checkboxListener = (dirtyFlags & 0x20081L) != 0 && viewModel != null ? viewModel.selectionListener : null;
            titleText = (dirtyFlags & 0x20003L) != 0 && viewModel != null ? viewModel.title : null;
            editTextHint = (dirtyFlags & 0x20401L) != 0 && viewModel != null ? viewModel.hint : null;
            if ((dirtyFlags & 0x20009L) != 0) {
                // Both separators follow one rule: VISIBLE for a true flag, GONE for false or a
                // null model.
                boolean showTitleSeparator = viewModel != null ? viewModel.showTitleSeparator : false;
                dirtyFlags |= showTitleSeparator ? 0x80000L : 0x40000L;
                titleSeparatorVisibility = showTitleSeparator ? View.VISIBLE : View.GONE;
            } else {
                titleSeparatorVisibility = View.VISIBLE;
            }
            textWatcher = (dirtyFlags & 0x20801L) != 0 && viewModel != null ? viewModel.textWatcher : null;
            if ((dirtyFlags & 0x20201L) != 0) {
                // The edit text shows only while viewModel.checked is true; a null model hides it.
                boolean showEditText = viewModel != null ? viewModel.checked : false;
                dirtyFlags |= showEditText ? 0x200000L : 0x100000L;
                editTextVisibility = showEditText ? View.VISIBLE : View.GONE;
            } else {
                editTextVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x20101L) != 0) {
                boolean showBottomSeparator = viewModel != null ? viewModel.showBottomSeparator : false;
                dirtyFlags |= showBottomSeparator ? 0x8000000L : 0x4000000L;
                bottomSeparatorVisibility = showBottomSeparator ? View.VISIBLE : View.GONE;
            } else {
                bottomSeparatorVisibility = View.VISIBLE;
            }
            submitClickListener = (dirtyFlags & 0x21001L) != 0 && viewModel != null ? viewModel.clickListener : null;
            if ((dirtyFlags & 0x20041L) != 0 && viewModel != null) {
                // items stays null for a null model; the same list is later given to both groups.
                items = viewModel.items;
            }
            submitLoading = (dirtyFlags & 0x24001L) != 0 && viewModel != null ? viewModel.locked : false;
            if ((dirtyFlags & 0x22001L) != 0 && viewModel != null) {
                // The submit button is GONE only when editable is false; without a model it stays
                // VISIBLE.
                submitButtonVisibility = !viewModel.editable ? View.GONE : View.VISIBLE;
            } else {
                submitButtonVisibility = View.VISIBLE;
            }
        } else {
            // Reached only when no bit is set. Every block below is then skipped, so these values
            // only give each local a definite value.
            items = null;
            titleText = null;
            checkboxListener = null;
            radioSelectionListener = null;
            submitClickListener = null;
            editTextHint = null;
            titleSeparatorVisibility = View.VISIBLE;
            submitLoading = false;
            radioGroupVisibility = View.VISIBLE;
            checkboxGroupVisibility = View.VISIBLE;
            submitEnabled = false;
            bottomSeparatorVisibility = View.VISIBLE;
            titleVisibility = View.VISIBLE;
            submitButtonVisibility = View.VISIBLE;
            editTextVisibility = View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x20003L) != 0) {
            // Title text, title visibility and the title separator have separate bits, so a change
            // to one leaves the other views alone.
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            this.mboundView1.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            this.mboundView2.setVisibility(titleSeparatorVisibility);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.mboundView3.setVisibility(radioGroupVisibility);
            this.mboundView4.setVisibility(checkboxGroupVisibility);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            this.mboundView3.setItemSelectionListener(radioSelectionListener);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            // Both groups get the list even though one is hidden, so a later multiSelect change
            // only swaps visibility and needs no new items.
            this.mboundView3.setValuesWithNitroSidePadding(items);
            this.mboundView4.setValuesWithNitroSidePadding(items);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            this.mboundView4.setCheckboxListener(checkboxListener);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            this.mboundView5.setVisibility(bottomSeparatorVisibility);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            // The submit button's click listener, visibility, loading state and enabled state use
            // separate bits: 0x1000, 0x2000, 0x4000 and 0x8000.
            this.mboundView7.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            this.mboundView7.setVisibility(submitButtonVisibility);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            this.mboundView7.setLoading(submitLoading);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            this.mboundView7.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            // The edit text's visibility, hint and text watcher use bits 0x200, 0x400 and 0x800.
            this.editText.setVisibility(editTextVisibility);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            this.editText.setHint(editTextHint);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            this.editText.setTextWatcher(textWatcher);
        }
    }
}
