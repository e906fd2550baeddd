/*
 * Fills a processing layout's title, description and footer text and toggles a content block, from
 * four LiveData fields read directly off a SensoryViewModel. Each LiveData has one observer slot
 * and one bit: 1 footer, 2 desc, 4 title, 8 layoutVisibility. Bit 16 marks a new model and bit 32
 * a full invalidation. onFieldChange sets a slot's bit and requestRebind schedules
 * executeBindings, which snapshots and clears the bits, re-reads only the matching LiveData and
 * writes only the views they cover. Nothing flows back from the views to the model.
 */
package app.adc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.visa.SensoryBrandingView;

import app.adc.sensory.viewmodel.SensoryViewModel;
import app.common.util.CoroutineUtils;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.R;

public class SensoryLoaderBindingImpl extends SensoryLoaderBinding {

    public static final SparseIntArray sViewIdIndexes;
    public final LinearLayout contentLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction. The
     * constructor's invalidateAll then replaces the value with 32.
     */
    public long mDirtyFlags = -1L;
    // views
    public final PaymentsTextView descText;
    public final PaymentsTextView footerText;
    public final PaymentsTextView titleText;

    public SensoryLoaderBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Eight views at indices 0 to 7. Indices 0 to 4 are found by their binding tags, and 5 to
        // 7 by id through sViewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIdIndexes));
    }

    private SensoryLoaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 4 is the number of LiveData slots. The ProgressBar at index 5 goes to the superclass
        // constructor, which does not keep it.
        super(bindingComponent, root, 4, (FragmentContainerView) bindings[7],
                (ProgressBar) bindings[5], (FrameLayout) bindings[0],
                (SensoryBrandingView) bindings[6]);
        titleText = (PaymentsTextView) bindings[1];
        titleText.setTag((Object) null);
        descText = (PaymentsTextView) bindings[2];
        descText.setTag((Object) null);
        contentLayout = (LinearLayout) bindings[3];
        contentLayout.setTag((Object) null);
        footerText = (PaymentsTextView) bindings[4];
        footerText.setTag((Object) null);
        // The superclass assigns frameContainer, so its tag can only be cleared after super
        // returns.
        frameContainer.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is inside every mask (49, 50, 52 and 56), so the first pass sets all four views.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The same id 825 that setViewModel notifies. Any other id returns false.
        if (825 == variableId) {
            setViewModel((SensoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SensoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 16 is also in every mask, so a new model re-reads and re-registers all four
            // LiveData.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, so a title change (slot 2) sets 4. An unknown slot returns false
        // and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeFooterData(fieldId);
            case 1:
                return onChangeDescData(fieldId);
            case 2:
                return onChangeTitleData(fieldId);
            case 3:
                return onChangeLayoutVisibilityData(fieldId);
        }
        return false;
    }

    public final boolean onChangeFooterData(int fieldId) {
        // Only fieldId 0 counts as a change. The true result makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDescData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayoutVisibilityData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change during this pass sets a fresh
        // bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String paymentMethodfooterGetValue = null;
        String paymentMethoddescGetValue = null;
        Boolean paymentMethodlayoutVisibilityGetValue = null;
        String paymentMethodtitleGetValue = null;
        LiveData<String> PaymentMethodfooter = null;
        LiveData<String> PaymentMethodtitle = null;
        SensoryViewModel PaymentMethod = viewModel;
        LiveData<String> PaymentMethoddesc = null;
        LiveData<Boolean> PaymentMethodlayoutVisibility = null;
        // 63 is all six bits. Each inner mask is 48 (model and invalidate) plus one slot bit; for
        // example, 49 = 32 + 16 + 1 for the footer.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 49) != 0) {
                if (PaymentMethod != null) {
                    PaymentMethodfooter = PaymentMethod.footerData;
                }
                // Registering even a null LiveData drops the observer on the previous model's
                // footer, so a replaced model no longer triggers passes.
                updateLiveDataRegistration(0, (LiveData<?>) PaymentMethodfooter);
                if (PaymentMethodfooter != null) {
                    paymentMethodfooterGetValue = PaymentMethodfooter.getValue();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                if (PaymentMethod != null) {
                    PaymentMethoddesc = PaymentMethod.descData;
                }
                updateLiveDataRegistration(1, (LiveData<?>) PaymentMethoddesc);
                if (PaymentMethoddesc != null) {
                    paymentMethoddescGetValue = PaymentMethoddesc.getValue();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                if (PaymentMethod != null) {
                    PaymentMethodtitle = PaymentMethod.titleData;
                }
                updateLiveDataRegistration(2, (LiveData<?>) PaymentMethodtitle);
                if (PaymentMethodtitle != null) {
                    paymentMethodtitleGetValue = PaymentMethodtitle.getValue();
                }
            }
            // The layoutVisibility value stays boxed and reaches CoroutineUtils.setVisibility as
            // null, not false, when no model or no value is present.
            if ((dirtyFlags & 56) != 0) {
                if (PaymentMethod != null) {
                    PaymentMethodlayoutVisibility = PaymentMethod.layoutVisibility;
                }
                updateLiveDataRegistration(3, (LiveData<?>) PaymentMethodlayoutVisibility);
                if (PaymentMethodlayoutVisibility != null) {
                    paymentMethodlayoutVisibilityGetValue = PaymentMethodlayoutVisibility.getValue();
                }
            }
        }
        // The writes run in a different order from the reads. Each write depends only on its own
        // mask and targets a different view, so the order has no effect.
        if ((dirtyFlags & 52) != 0) {
            CoroutineUtils.setText(this.titleText, paymentMethodtitleGetValue);
        }
        if ((dirtyFlags & 50) != 0) {
            CoroutineUtils.setText(this.descText, paymentMethoddescGetValue);
        }
        if ((dirtyFlags & 56) != 0) {
            CoroutineUtils.setVisibility(this.contentLayout, paymentMethodlayoutVisibilityGetValue);
        }
        // The footer goes through setTextBinding with a null third argument, while the title and
        // description use setText.
        if ((dirtyFlags & 49) != 0) {
            CoroutineUtils.setTextBinding(this.footerText, paymentMethodfooterGetValue, null);
        }
    }

    static {
        // Ids of the three views without binding tags: the ProgressBar, the branding view and the
        // fragment container, at bindings indices 5, 6 and 7.
        sViewIdIndexes = new SparseIntArray();
        sViewIdIndexes.put(R.id.loader, 5);
        sViewIdIndexes.put(R.id.success_animation, 6);
        sViewIdIndexes.put(R.id.fragment_container, 7);
    }
}
