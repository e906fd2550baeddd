/*
 * Binds an NpsReviewViewModel to a screen with a title, a shimmer placeholder and an empty-state
 * view, adding these to the view slots that BelvoNixBinding declares. Each observed model property
 * has its own dirty bit. executeBindings applies only the view updates whose mask meets the
 * consumed bits, so a change to one property touches one view. The empty-state view also receives
 * its type, its visibility and a refresh listener built around the current model.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config.token.NetworkUtils;
import app.ui.nps.BelvoNixRefreshListener;
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ShimmerView;

public class ShimmerContentBinding extends BelvoNixBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps four layout ids to slots 4 to 7 of the eight-slot binding array; slots 0 to 3 come
        // from binding tags on the views that this class updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.icon__nrvb, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.progress___nrvb, 7);
    }

    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ZTextView mboundView1;
    @NonNull
    public final ShimmerView shimmerView;
    @NonNull
    public final NoContentView mboundView3;

    /**
     * Stays all ones until the constructor's invalidateAll sets 0x40, the bit that every mask in
     * executeBindings contains.
     */
    public long mDirtyFlags = -1L;

    public ShimmerContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ShimmerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 7 go to the superclass's view fields, while slots 0 to 3 are the views this
        // class binds directly.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[6],
                (ZIconFontTextView) bindings[4],
                (FrameLayout) bindings[7],
                (ProgressBar) bindings[5]);
        mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        mboundView1 = (ZTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.shimmerView = (ShimmerView) bindings[2];
        this.shimmerView.setTag(null);
        mboundView3 = (NoContentView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewModel((NpsReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NpsReviewViewModel ViewModel) {
        // Observes the model as local field 0, so its property notifications arrive in
        // onChangeViewModel; 822 is the same id that setVariable accepts.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Field 0 means the whole model changed and sets 0x1, which every mask contains, so all
        // five views are refreshed. Each other id sets one bit; for example, 625 sets 0x4, which
        // only the shimmer mask 0x45 contains.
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
        } else if (fieldId == 625) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 187) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 400) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 426) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelNoContentVisible = false;
        boolean viewModelShowShimmer = false;
        int viewModelNoContentViewType = 0;
        BelvoNixRefreshListener viewModelRefreshListenerJavaLangObjectServiceability = null;
        String viewModelTitleText = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NpsReviewViewModel viewModel = mViewModel;
        // 0x7f covers the model bit, all five property bits and the invalidation bit, so the reads
        // below are skipped when nothing relevant is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // A new listener wrapping the current model is created each time the model or
                    // its listener property changes. With a null model, null is passed to
                    // setOnRefreshListener below.
                    viewModelRefreshListenerJavaLangObjectServiceability = new BelvoNixRefreshListener(viewModel);
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noContentVisible
                    viewModelNoContentVisible = viewModel.noContentVisible;
                }
            }
            // When offline or with no model, the type stays 0, and that value is still passed to
            // setNoContentViewType.
            if ((dirtyFlags & 0x51L) != 0) {

                // the view type is only taken from the view model when the network is available
                if (viewModel != null && NetworkUtils.isNetworkAvailable()) {
                    // read viewModel.noContentViewType
                    viewModelNoContentViewType = viewModel.noContentViewType;
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showShimmer
                    viewModelShowShimmer = viewModel.showShimmer;
                }
                dirtyFlags |= viewModelShowShimmer ? 0x100L : 0x80L;
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

                // A null model passes null text to the adapter.
                TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleText);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                    // 0 and 8 are View.VISIBLE and View.GONE, so the shimmer shows only while
                    // showShimmer is true; with a null model it is hidden.
                    this.shimmerView.setVisibility(((viewModelShowShimmer) ? (byte) (0) : (byte) (8)));
        }
        if ((dirtyFlags & 0x49L) != 0) {

                    // A null model leaves noContentVisible false, and that false is passed on as
                    // it is.
                    NoContentView.setViewVisible(this.mboundView3, viewModelNoContentVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                    this.mboundView3.setNoContentViewType(viewModelNoContentViewType);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                    this.mboundView3.setOnRefreshListener(viewModelRefreshListenerJavaLangObjectServiceability);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.showShimmer
        flag 3 (0x8L): viewModel.noContentVisible
        flag 4 (0x10L): viewModel.noContentViewType
        flag 5 (0x20L): viewModel.refreshListener
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showShimmer ? VISIBLE : GONE
        flag 8 (0x100L): viewModel.showShimmer ? VISIBLE : GONE
    flag mapping end*/
}
