/*
 * Keeps the location-feedback sheet in step with its LocationSearchFeedback view model. Changes
 * are recorded as bits in mDirtyFlags: 1 when the error-text LiveData changes, 2 for the
 * warning-text LiveData, 4 when a new view model is set, and 8 on full invalidation.
 * executeBindings takes and clears those bits under the lock, then reapplies only the views whose
 * mask matches. Clicks on the two buttons come back through _internalCallbackOnClick, and the
 * index decides which view-model method runs.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.view2.ViewBindings;
import app.address.tag.viewmodel.LocationSearchFeedback;
import app.ui.click.IndexedClickListener;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutNoZomatoLocationBindingImpl extends LayoutNoZomatoLocationBinding implements IndexedClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two guideline ids to slots 5 and 6 of the view array built by mapBindings. Slots 1
     * to 4 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    /**
     * Holds the bit set described above; zero means no binding work is pending.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.end_guideline, 6);
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean z = true;
        // Index 1 belongs to mCallback10 on currentLocation and index 2 to mCallback11 on
        // manualLocation. With a null view model, either click does nothing.
        if (i == 1) {
            LocationSearchFeedback locationSearchFeedback = this.mViewmodel;
            if (locationSearchFeedback == null) {
                z = false;
            }
            if (z) {
                locationSearchFeedback.showRetry();
            }
        } else if (i == 2) {
            LocationSearchFeedback locationSearchFeedback2 = this.mViewmodel;
            if (locationSearchFeedback2 == null) {
                z = false;
            }
            if (z) {
                locationSearchFeedback2.onFeedbackDismissed();
            }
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
            // Assigns 8 rather than OR-ing it in, so the constructor's -1 is replaced. Because 8
            // matches every mask in executeBindings, the next pass applies all text and both
            // listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 825 is the only variable id accepted here, and it routes to setViewmodel. Any other id
        // returns false so the caller knows it was not handled. The cast throws if obj is not a
        // LocationSearchFeedback.
        if (825 != i) {
            return false;
        }
        setViewmodel((LocationSearchFeedback) obj);
        return true;
    }

    public LayoutNoZomatoLocationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 is the number of view slots: root 0, sectionTitle 1, sectionSubtitle 2,
        // currentLocation 3, manualLocation 4, startGuideline 5, endGuideline 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private LayoutNoZomatoLocationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 2 is the number of observed LiveData slots; updateLiveDataRegistration uses indexes 0
        // and 1.
        super(bindingComponent, view, 2, (ConstraintLayout) objArr[0], (ZButton) objArr[3], (Guideline) objArr[6], (ZButton) objArr[4], (ZTextView) objArr[2], (ZTextView) objArr[1], (Guideline) objArr[5]);
        this.mDirtyFlags = -1;
        this.bottomsheetRoot.setTag(null);
        this.currentLocation.setTag(null);
        this.manualLocation.setTag(null);
        this.sectionSubtitle.setTag(null);
        this.sectionTitle.setTag(null);
        setRootTag(view);
        // Both listeners are built once here, but they are only attached to the buttons in
        // executeBindings when bit 8 is set.
        this.mCallback10 = new IndexedClickListener(this, 1);
        this.mCallback11 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the error-text LiveData and slot 1 is the warning-text LiveData, both
        // registered in executeBindings.
        if (i == 0) {
            return onChangeViewmodelPopupTitle((LiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeViewmodelPopupSubTitle((LiveData) obj, i2);
    }

    private boolean onChangeViewmodelPopupTitle(LiveData<String> liveData, int i) {
        // Only field id 0 marks the slot dirty, and returning true tells the base class a rebind
        // is needed.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelPopupSubTitle(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewmodel(LocationSearchFeedback locationSearchFeedback) {
        // The model is stored before bit 4 is flagged so the rebind reads the new value.
        // notifyPropertyChanged then tells observers of this binding that the view-model property
        // changed.
        this.mViewmodel = locationSearchFeedback;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String str;
        String str2;
        LiveData<String> liveData;
        LiveData<String> liveData2;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LocationSearchFeedback locationSearchFeedback = this.mViewmodel;
        // Mask 15 covers bits 1, 2, 4 and 8, meaning any change at all. For example, after
        // setViewmodel alone the flags are 4. Since 4 & 13 and 4 & 14 are both nonzero, the title
        // and subtitle refresh, but 4 & 8 is zero, so the listeners are left as they were.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (locationSearchFeedback != null) {
                    liveData = locationSearchFeedback.getErrorText();
                } else {
                    liveData = null;
                }
                // Registering slot 0 moves observation to the current LiveData, or drops it when
                // that is null, so later changes on the new object set bit 1.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str = liveData.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // Mask 14 is bits 2, 4 and 8: a warning-text change, or a new or reset view model.
            if ((dirtyFlags & 14) != 0) {
                if (locationSearchFeedback != null) {
                    liveData2 = locationSearchFeedback.getWarningText();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    str2 = liveData2.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
        } else {
            str2 = null;
            str = null;
        }
        if ((8 & dirtyFlags) != 0) {
            this.currentLocation.setOnClickListener(this.mCallback10);
            this.manualLocation.setOnClickListener(this.mCallback11);
        }
        if ((14 & dirtyFlags) != 0) {
            // When there is no view model or no warning LiveData, null is passed here.
            ViewBindings.setTextOrHide(this.sectionSubtitle, str2, null);
        }
        // Mask 13 is bits 1, 4 and 8. A null error text gives the title a null text.
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.sectionTitle, str);
        }
    }
}
