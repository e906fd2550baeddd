/*
 * Binds the menu search screen to a SearchViewModel2. The model's search watcher goes to the
 * search field, and its hint text and hint visibility LiveData drive a text view. setViewModel and
 * the two LiveData observers set bits in mDirtyFlags. executeBindings snapshots and clears those
 * bits and rewrites only the views whose mask overlaps. The model itself is not observed, so a new
 * watcher takes effect only on another setViewModel call or a full invalidation.
 */
package app.orderrating.ui;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.search.SearchViewModel2;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.lib.atom.ZTextView;

public class MenuSearchFragmentBinding extends MenuSearchBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final ZTextView mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views without binding expressions are located by id into slots 3, 4 and 5; mapBindings
        // fills slots 0 to 2 with the bound views.
        sparseIntArray.put(R.id.dummyStatusBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public MenuSearchFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private MenuSearchFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Two local observer slots: 0 for hint text, 1 for hint visibility. Arguments follow the
        // base order: status bar spacer, search field, list, toolbar.
        super(dataBindingComponent, view, 2, (View) objArr[3], (ZEditTextFinal) objArr[1], (RecyclerView) objArr[5], (ZToolBar) objArr[4]);
        this.mDirtyFlags = -1;
        this.searchField.setTag(null);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ZTextView) objArr[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // app.orderrating.ui.MenuSearchBinding
    public void setViewModel(SearchViewModel2 searchViewModel2) {
        // The model is stored without an observer, so only this call raises bit 4.
        this.mViewModel = searchViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 sets bit 1 and slot 1 sets bit 2, each only for a whole-value change; other slots
        // return false.
        if (i == 0) {
            androidx.lifecycle.MutableLiveData hintText = (androidx.lifecycle.MutableLiveData) obj;
            return onEditTextChanged(i2);
        }
        if (i != 1) {
            return false;
        }
        androidx.lifecycle.MutableLiveData hintVisibility = (androidx.lifecycle.MutableLiveData) obj;
        return onDataChanged(i2);
    }

    public final boolean onEditTextChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onDataChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int i;
        long j;
        String str;
        TextWatcher textWatcher;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchViewModel2 searchViewModel2 = this.mViewModel;
        // Bits are 1 hint text, 2 hint visibility, 4 model and 8 full invalidation, and 15 covers
        // them all. For example, a hint visibility update gives j = 2, which overlaps only mask
        // 14, so just the visibility is re-read and applied.
        if ((15 & j) != 0) {
            // 12 is 8 plus 4: the watcher is a plain getter and is fetched only for a new model or
            // a full rebind.
            if ((j & 12) == 0 || searchViewModel2 == null) {
                textWatcher = null;
            } else {
                textWatcher = searchViewModel2.getSearchWatcher();
            }
            long j2 = j & 13;
            if (j2 != 0) {
                LiveData<String> hintText = searchViewModel2 != null ? searchViewModel2.getHintText() : null;
                updateLiveDataRegistration(0, hintText);
                if (hintText != null) {
                    str = hintText.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 14) != 0) {
                LiveData<Integer> hintVisibility = searchViewModel2 != null ? searchViewModel2.getHintVisibility() : null;
                updateLiveDataRegistration(1, hintVisibility);
                // A null model, LiveData or value unboxes to 0, which is View.VISIBLE.
                i = ViewDataBinding.safeUnbox(hintVisibility != null ? hintVisibility.getValue() : null);
            } else {
                i = 0;
            }
        } else {
            i = 0;
            str = null;
            textWatcher = null;
        }
        if ((j & 12) != 0) {
            this.searchField.setTextWatcher(textWatcher);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, str);
        }
        if ((j & 14) != 0) {
            this.mboundView2.setVisibility(i);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask, so a full invalidation rewrites the watcher, hint text
            // and hint visibility.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Only variable id 151 is accepted; anything else returns false without touching the model.
     */
    public boolean setVariable(int i, Object obj) {
        if (151 != i) {
            return false;
        }
        setViewModel((SearchViewModel2) obj);
        return true;
    }
}
