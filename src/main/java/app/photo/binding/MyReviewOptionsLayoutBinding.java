/*
 * Wires three click targets of a review options row to a CallbackViewModel's callbacks: the right
 * layout to onRefresh, the left layout to onShow and the button to onHide. Each target gets its
 * own IndexedClickListener with index 1, 2 or 3, and _internalCallbackOnClick maps that index to
 * the callback. The listeners are attached once in executeBindings on a full invalidate. Because
 * the handler reads viewModel and its callbacks at click time, a later setActionViewModel only
 * marks bit 1 and needs no reattach. The view model is the single observed slot.
 */
package app.photo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;

import app.ui.listeners.IndexedClickListener;
import review.callbacks2.ReviewViewCallbacks;
import review.viewmodels.CallbackViewModel;

public class MyReviewOptionsLayoutBinding extends ReviewActionBinding implements IndexedClickListener.ClickCallback {
    public final LinearLayout container;
    public long dirtyFlags;
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener tertiaryClickListener;

    public MyReviewOptionsLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 slots: 0 container root, 1 right layout, 2 left layout, 3 button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private MyReviewOptionsLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, 1, (ZButton) mapBindings[3], (LinearLayout) mapBindings[2], (LinearLayout) mapBindings[1]);
        this.dirtyFlags = -1;
        this.button.setTag((Object) null);
        this.leftLayout.setTag((Object) null);
        this.rightLayout.setTag((Object) null);
        this.container = (LinearLayout) mapBindings[0];
        this.container.setTag((Object) null);
        setRootTag(view);
        // Each index selects one branch of the click handler. executeBindings puts secondary on
        // the left layout, tertiary on the button and primary on the right layout.
        this.secondaryClickListener = new IndexedClickListener(this, 2);
        this.tertiaryClickListener = new IndexedClickListener(this, 3);
        this.primaryClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Inflates my_review_options_layout and binds it; with attachToParent the layout is added to
     * the parent, and the binding's root is still the layout's own root.
     */
    public static MyReviewOptionsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root, which
        // the binding needs. The parent still supplies layout params, and the view is added by
        // hand below.
        View root = inflater.inflate(com.zomato.library.garsario.R.layout.my_review_options_layout, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // A null DataBindingComponent is passed, so no component is supplied for binding adapters.
        return new MyReviewOptionsLayoutBinding(null, root);
    }

    /**
     * Index 1 calls onRefresh, 2 calls onShow and 3 calls onHide; any other index is ignored.
     * Nothing happens if the view model or its callbacks are null at click time.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    CallbackViewModel callbackViewModel = this.viewModel;
                    if (callbackViewModel != null) {
                        ReviewViewCallbacks reviewViewCallbacks = callbackViewModel.getCallbacks();
                        if (reviewViewCallbacks != null) {
                            reviewViewCallbacks.onHide();
                        }
                    }
                }
            } else {
                CallbackViewModel callbackViewModel2 = this.viewModel;
                if (callbackViewModel2 != null) {
                    ReviewViewCallbacks reviewViewCallbacks2 = callbackViewModel2.getCallbacks();
                    if (reviewViewCallbacks2 != null) {
                        reviewViewCallbacks2.onShow();
                    }
                }
            }
        } else {
            CallbackViewModel callbackViewModel3 = this.viewModel;
            if (callbackViewModel3 != null) {
                ReviewViewCallbacks reviewViewCallbacks3 = callbackViewModel3.getCallbacks();
                if (reviewViewCallbacks3 != null) {
                    reviewViewCallbacks3.onRefresh();
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings acts on.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        CallbackViewModel callbackViewModel = (CallbackViewModel) obj;
        return onActionViewModelChanged(i2);
    }

    @Override
    public void setActionViewModel(CallbackViewModel callbackViewModel) {
        // Replaces the observed object in slot 0. The new view model is read only by the click
        // handler, so no view is updated for it.
        updateRegistration(0, callbackViewModel);
        this.viewModel = callbackViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 825 is accepted. Other ids return false.
        if (825 != i) {
            return false;
        }
        setActionViewModel((CallbackViewModel) obj);
        return true;
    }

    public final boolean onActionViewModelChanged(int i) {
        // Only a whole-object notification (id 0) marks bit 1. Any other id reports no change.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 alone (a view model change) runs a pass that changes nothing, and the listeners
        // stay from the first pass.
        if ((j & 2) != 0) {
            this.button.setOnClickListener(this.tertiaryClickListener);
            this.leftLayout.setOnClickListener(this.secondaryClickListener);
            this.rightLayout.setOnClickListener(this.primaryClickListener);
        }
    }
}
