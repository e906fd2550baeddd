/*
 * Binds a ToggleTagDelegate to a single tag chip. The title shows the RatingTagData title, and the
 * chip is styled red when checked or white with a grey outline when not. A click goes through
 * mCallback44 to _internalCallbackOnClick, which flips the checked state, reports it with the tag
 * id to the delegate's listener, and raises property 605 on the delegate. That change comes back
 * through onFieldChange as dirty bit 4 and restyles the chip without resetting the title. Dirty
 * bits are 1 for a new delegate, 2 and 4 for its fields, and 8 for invalidateAll.
 */
package app.orderrating.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.orderrating.rv.toggletags.RatingTagData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import app.payments.listeners.ClickListener;
import app.payments.base.RatingBindingAdapters;
import app.core.commons.helpers.ResourceUtils;
import app.order.rating.tags.ToggleTagDelegate;

public class ToggleTagItemBinding extends AbstractToggleTagItemBinding implements ClickListener.ClickCallback {
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback44;
    /**
     * Pending change bits, guarded by synchronized(this) after construction; 8 marks a full
     * invalidation.
     */
    public long mDirtyFlags;

    /** Inflates toggle_tag_item and binds it; when attachToParent is true, the root is added to parent. */
    public static ToggleTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added by hand, so the view is added only when a
        // parent exists and attachToParent is true.
        View view = inflater.inflate(R.layout.toggle_tag_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new ToggleTagItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public ToggleTagItemBinding(DataBindingComponent bindingComponent, View view) {
        // Two binding slots: 0 is the root ConstraintLayout and 1 is the title ZTextView passed to
        // the base class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ToggleTagItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ZTextView) bindings[1]);
        // -1 is replaced by invalidateAll with 8, a bit that every mask in executeBindings
        // contains, so the first bind sets the title, click listener and style.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.mCallback44 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Maps a delegate field id to a dirty bit: 760 to 2, which only the title mask 11 contains,
     * and 605 to 4, which only the style mask 13 contains. Other ids return false and change
     * nothing.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 760) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 605) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override // AbstractToggleTagItemBinding
    public void setViewModel(ToggleTagDelegate toggleTagDelegate) {
        // Observed as slot 0, so changes the delegate raises, such as 605 after a click, reach
        // onFieldChange.
        updateRegistration(0, toggleTagDelegate);
        this.viewModel = toggleTagDelegate;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        // Bit 1 is in masks 11 and 13, so the title and style refresh; the click listener sits
        // under bit 8 only and is not set again.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Takes and clears the flags atomically, so bits raised during this pass remain for
            // the next one.
            this.mDirtyFlags = 0;
        }
        ToggleTagDelegate itemViewModel = this.viewModel;
        boolean checked = false;
        String title = null;
        if ((15 & dirtyFlags) != 0) {
            // A null delegate or item leaves title null and checked false, so the chip shows an
            // empty title in the unchecked style.
            if ((dirtyFlags & 11) != 0 && itemViewModel != null) {
                RatingTagData ratingTagData = (RatingTagData) itemViewModel.item;
                if (ratingTagData != null) {
                    title = ratingTagData.getTitle();
                }
            }
            if ((dirtyFlags & 13) != 0 && itemViewModel != null) {
                RatingTagData ratingTagData2 = (RatingTagData) itemViewModel.item;
                if (ratingTagData2 != null) {
                    checked = ratingTagData2.isChecked();
                }
            }
        }
        if ((11 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((8 & dirtyFlags) != 0) {
            // Set only on a full invalidation. The callback reads this.viewModel at click time, so
            // the listener does not need replacing when the delegate changes.
            this.titleView.setOnClickListener(this.mCallback44);
        }
        if ((13 & dirtyFlags) != 0) {
            TextView textView = this.titleView;
            RatingBindingAdapters ratingBindingAdapters = RatingBindingAdapters.INSTANCE;
            if (textView != null) {
                // Checked gives a red fill, red stroke and white text; unchecked gives a white
                // fill, grey_400 stroke and grey_600 text. Both branches use the
                // sushi_spacing_extra and sushi_spacing_pico dimensions.
                if (checked) {
                    Context context = textView.getContext();
                    int redColor = R.color.sushi_red_500;
                    ViewUtilsKt.setStrokedBackgroundOfView(textView, androidx.core.content.ContextCompat.getColor(context, redColor), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), androidx.core.content.ContextCompat.getColor(textView.getContext(), redColor), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico));
                    textView.setTextColor(ResourceUtils.getColor(R.color.sushi_white));
                } else {
                    ViewUtilsKt.setStrokedBackgroundOfView(textView, androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.sushi_white), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.sushi_grey_400), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico));
                    textView.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_600));
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ToggleTagDelegate toggleTagDelegate = (ToggleTagDelegate) object;
        return updateDirtyFlag(fieldId);
    }

    @Override // ClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ToggleTagDelegate toggleTagDelegate = this.viewModel;
        // A click before any delegate is set does nothing.
        if ((toggleTagDelegate != null) == true) {
            RatingTagData ratingTagData = toggleTagDelegate.item;
            if (ratingTagData != null) {
                // Flips the stored state first, so the listener below receives the new value. A
                // null item is not toggled, yet the listener is still called with false and an
                // empty id.
                ratingTagData.setChecked(!(ratingTagData == null ? false : ratingTagData.isChecked()));
            }
            ToggleTagDelegate.ToggleTagListener toggleTagListener = toggleTagDelegate.getListener();
            if (toggleTagListener != null) {
                boolean checked = false;
                RatingTagData ratingTagData2 = toggleTagDelegate.item;
                if (ratingTagData2 != null) {
                    checked = ratingTagData2.isChecked();
                }
                RatingTagData ratingTagData3 = toggleTagDelegate.item;
                String id = ratingTagData3 != null ? ratingTagData3.getId() : null;
                if (id == null) {
                    id = "";
                }
                toggleTagListener.onToggle(checked, id);
            }
            // Raising 605 on the observed delegate makes updateDirtyFlag set bit 4, which reruns
            // only the mask-13 styling, so the chip recolours to match its new state.
            toggleTagDelegate.notifyPropertyChanged(605);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 151, the id that setViewModel announces; any other id returns
        // false.
        if (151 != variableId) {
            return false;
        }
        setViewModel((ToggleTagDelegate) variable);
        return true;
    }
}
