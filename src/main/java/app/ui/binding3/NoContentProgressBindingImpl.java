/*
 * Binds a FeedbackViewModel to a screen made of an included rating-input binding, a submit button,
 * a progress frame and a no-content view. Two objects are observed: slot 0 is the model's
 * ratingState and slot 1 is the model itself, and each property id they report sets one or more
 * bits in mDirtyFlags. executeBindings takes and clears those bits under the lock, reads only the
 * model fields those bits need, updates only the views whose masks they hit, and then flushes the
 * included binding. Bit 0x2 (new model) and bit 0x400 (invalidateAll) appear in every mask, so
 * either one refreshes every view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.red.goldrating.feedback.FeedbackViewModel;
import app.ui.binding2.ResponseButtonBinding;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import ui.rating.RatingInputViewModel;
import com.application.zomato.R;

public class NoContentProgressBindingImpl extends NoContentProgressBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts at -1, but the constructor's invalidateAll call resets it to 0x400 before any binding
     * runs.
     */
    public long mDirtyFlags;
    public final FrameLayout rootFrame;
    public final LinearLayout contentLayout;
    /**
     * The rating-input binding included inside contentLayout; it is invalidated, flushed and given
     * a lifecycle owner along with this binding.
     */
    public final ResponseButtonBinding itemRatingBinding;
    public final ZUKButton actionButton;
    public final FrameLayout progressFrame;

    public NoContentProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent2, View view) {
        // mapBindings fills seven slots: 0 the root frame, 1 the content layout, 2 the button, 3
        // the progress frame, 4 the no-content view, 5 the progress view and 6 the included
        // binding.
        this(bindingComponent2, view, ViewDataBinding.mapBindings(bindingComponent2, view, 7, sIncludes, null));
    }

    private NoContentProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent2, View view, Object[] bindings) {
        super(bindingComponent2, view, 2, (NoContentView)bindings[4], (ZProgressView)bindings[5]);
        this.mDirtyFlags = -1L;
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout)bindings[1];
        this.contentLayout.setTag(null);
        this.itemRatingBinding = (ResponseButtonBinding)bindings[6];
        // Links the included binding to this one, so a rebind it requests is scheduled through
        // this binding.
        this.setContainedBinding(this.itemRatingBinding);
        this.actionButton = (ZUKButton)bindings[2];
        this.actionButton.setTag(null);
        this.progressFrame = (FrameLayout)bindings[3];
        this.progressFrame.setTag(null);
        this.noContentView.setTag(null);
        this.progressView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(FeedbackViewModel viewModel) {
        // Observes the new model in slot 1; bit 0x2 is part of every mask, so every view is
        // refreshed.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        NoContentProgressBindingImpl noContentProgressBindingImpl = this;
        synchronized (noContentProgressBindingImpl) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Maps each property id from the model to the dirty bits of the views that depend on it, and
     * returns false for an unknown id. Ids 649 and 217 also set bit 0x8, which gates the button's
     * visibility, so they refresh the button as well as their own views.
     */
    public final boolean onViewModelChanged(int n) {
        switch (n) {
            case 0: {
                NoContentProgressBindingImpl noContentProgressBindingImpl = this;
                synchronized (noContentProgressBindingImpl) {
                    this.mDirtyFlags = this.mDirtyFlags | 2L;
                }
                return true;
            }
            // Shares bit 0x1 with a change inside ratingState, so it re-reads the rating state and
            // observes it again.
            case 503: {
                NoContentProgressBindingImpl noContentProgressBindingImpl = this;
                synchronized (noContentProgressBindingImpl) {
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }
                return true;
            }
            case 717: {
                NoContentProgressBindingImpl noContentProgressBindingImpl = this;
                synchronized (noContentProgressBindingImpl) {
                    this.mDirtyFlags = this.mDirtyFlags | 4L;
                }
                return true;
            }
            case 720: {
                NoContentProgressBindingImpl noContentProgressBindingImpl = this;
                synchronized (noContentProgressBindingImpl) {
                    this.mDirtyFlags = this.mDirtyFlags | 8L;
                }
                return true;
            }
            case 649: {
                NoContentProgressBindingImpl noContentProgressBindingImpl = this;
                synchronized (noContentProgressBindingImpl) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x48L;
                }
                return true;
            }
            case 217: {
                NoContentProgressBindingImpl noContentProgressBindingImpl = this;
                synchronized (noContentProgressBindingImpl) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x88L;
                }
                return true;
            }
            case 667: {
                NoContentProgressBindingImpl noContentProgressBindingImpl = this;
                synchronized (noContentProgressBindingImpl) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x10L;
                }
                return true;
            }
            case 718: {
                NoContentProgressBindingImpl noContentProgressBindingImpl = this;
                synchronized (noContentProgressBindingImpl) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x20L;
                }
                return true;
            }
            case 411: {
                NoContentProgressBindingImpl noContentProgressBindingImpl = this;
                synchronized (noContentProgressBindingImpl) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x100L;
                }
                return true;
            }
            case 401: {
                NoContentProgressBindingImpl noContentProgressBindingImpl = this;
                synchronized (noContentProgressBindingImpl) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only field id 0 from the rating state counts; it sets bit 0x1, which pushes the rating state
     * into the included binding again.
     */
    public final boolean onInnerViewModelChanged(int n) {
        if (n == 0) {
            NoContentProgressBindingImpl noContentProgressBindingImpl = this;
            synchronized (noContentProgressBindingImpl) {
                this.mDirtyFlags = this.mDirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedbackViewModel viewModel = this.viewModel;
        boolean submitEnabled;
        boolean showReasons;
        View.OnClickListener refreshListener;
        RatingInputViewModel ratingState;
        boolean loading;
        int progressVisibility;
        int buttonVisibility;
        boolean submitting;
        int noContentViewType;
        View.OnClickListener submitClickListener;
        // Skips every read when no bit up to 0x400 is set; bits 0x800 and above are only added
        // inside this method to record which branch ran.
        if ((0x7ffL & l) != 0L) {
            submitEnabled = (l & 0x422L) != 0L && viewModel != null ? viewModel.submitEnabled : false;
            long reasonsFlags = l & 0x4c2L;
            // showError is read whenever the progress frame or the no-content visibility needs it,
            // and bit 0x2000 or 0x4000 records whether it was false or true.
            if (reasonsFlags != 0L) {
                if (viewModel != null) {
                    showReasons = viewModel.showError;
                } else {
                    showReasons = false;
                }
                if (showReasons) {
                    l |= 0x4000L;
                } else {
                    l |= 0x2000L;
                }
            } else {
                showReasons = false;
            }
            refreshListener = (l & 0x602L) != 0L && viewModel != null ? viewModel.retryClickListener : null;
            if ((l & 0x403L) != 0L) {
                ratingState = viewModel != null ? viewModel.ratingState : null;
                // Re-registers slot 0 on the current rating state, so a replaced state is observed
                // in place of the old one.
                this.updateRegistration(0, ratingState);
            } else {
                ratingState = null;
            }
            long loadingFlags = l & 0x482L;
            // progressVisibility follows the model's loading flag only under mask 0x482; otherwise
            // it stays VISIBLE, but the same mask also gates the progress view's update, so that
            // default is never applied.
            if (loadingFlags != 0L) {
                loading = viewModel != null ? viewModel.loading : false;
                l |= loading ? 0x1000L : 0x800L;
                progressVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                loading = false;
                progressVisibility = View.VISIBLE;
            }
            // The button hides while the model is loading or showing an error; for example,
            // loading false and showError true gives GONE.
            buttonVisibility = (l & 0x40aL) != 0L && viewModel != null && (viewModel.loading || viewModel.showError) ? View.GONE : View.VISIBLE;
            submitting = (l & 0x412L) != 0L && viewModel != null ? viewModel.submitting : false;
            noContentViewType = (l & 0x502L) != 0L && viewModel != null ? viewModel.errorType : 0;
            submitClickListener = (l & 0x406L) != 0L && viewModel != null ? viewModel.submitClickListener : null;
        } else {
            refreshListener = null;
            ratingState = null;
            submitClickListener = null;
            submitEnabled = false;
            buttonVisibility = View.VISIBLE;
            submitting = false;
            loading = false;
            showReasons = false;
            progressVisibility = View.VISIBLE;
            noContentViewType = 0;
        }
        // When showError is false, loading is read again even if its own bits were clear, because
        // the progress frame below depends on it.
        if ((l & 0x2000L) != 0L) {
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            if ((l & 0x482L) != 0L) {
                l |= loading ? 0x1000L : 0x800L;
            }
        }
        long frameFlags = l & 0x4c2L;
        int frameVisibility;
        // The frame shows when either flag is true. Example: bit 0x40 alone, with showError false
        // and loading true, skips the 0x482 block, takes loading from the re-read above, and gives
        // VISIBLE.
        if (frameFlags != 0L) {
            if (showReasons) {
                loading = true;
            }
            l |= loading ? 0x10000L : 0x8000L;
            frameVisibility = loading ? View.VISIBLE : View.GONE;
        } else {
            frameVisibility = View.VISIBLE;
        }
        // Each block applies one view only when its mask meets the bits taken above, so a property
        // change leaves unrelated views untouched.
        if ((l & 0x403L) != 0L) {
            this.itemRatingBinding.setData(ratingState);
        }
        if ((l & 0x406L) != 0L) {
            this.actionButton.setOnClickListener(submitClickListener);
        }
        if ((l & 0x40aL) != 0L) {
            this.actionButton.setVisibility(buttonVisibility);
        }
        if ((l & 0x412L) != 0L) {
            this.actionButton.setLoading(submitting);
        }
        if ((l & 0x422L) != 0L) {
            this.actionButton.setEnabled(submitEnabled);
        }
        if ((l & 0x4c2L) != 0L) {
            this.progressFrame.setVisibility(frameVisibility);
        }
        if ((l & 0x502L) != 0L) {
            this.noContentView.setNoContentViewType(noContentViewType);
        }
        if ((l & 0x602L) != 0L) {
            this.noContentView.setOnRefreshListener(refreshListener);
        }
        // The no-content view's own visibility follows showError and is gated by bit 0x40 alone,
        // not by the frame's wider mask.
        if ((l & 0x442L) != 0L) {
            NoContentView.setViewVisible(this.noContentView, showReasons);
        }
        if ((l & 0x482L) != 0L) {
            this.progressView.setVisibility(progressVisibility);
        }
        // Runs on every pass whatever the bits, so the rating-input binding applies its own
        // pending changes in the same pass.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.itemRatingBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        NoContentProgressBindingImpl noContentProgressBindingImpl = this;
        synchronized (noContentProgressBindingImpl) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings flushes it.
        if (this.itemRatingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        NoContentProgressBindingImpl noContentProgressBindingImpl = this;
        synchronized (noContentProgressBindingImpl) {
            // Replaces the flags instead of ORing them; bit 0x400 alone makes every mask match.
            this.mDirtyFlags = 0x400L;
        }
        // Also invalidates the included binding, so it redraws all its views on the next pass.
        this.itemRatingBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            case 0: {
                RatingInputViewModel changedRatingState = (RatingInputViewModel) object;
                return this.onInnerViewModelChanged(n2);
            }
            case 1: {
                FeedbackViewModel changedViewModel = (FeedbackViewModel) object;
                return this.onViewModelChanged(n2);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes under the same lifecycle.
        this.itemRatingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl;
        // 825 is the id that setViewModel announces through notifyPropertyChanged; any other id
        // returns false.
        if (825 == n) {
            bl = true;
            this.setViewModel((FeedbackViewModel)object);
        } else {
            bl = false;
        }
        return bl;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits in slot 1 (contentLayout) under the tag item_rating, and its
        // item_rating_input layout fills binding slot 6.
        NoContentProgressBindingImpl.sIncludes.setIncludes(1, new String[]{"item_rating"}, new int[]{6}, new int[]{R.layout.item_rating_input});
    }
}
