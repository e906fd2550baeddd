/*
 * Binds a review text input layout to a ReviewTextViewModel. setInputViewModel stores and observes
 * the model, each property change sets a bit in dirtyFlags, and executeBindings reads those bits
 * to push only the affected values into the edit field, the counter text and the shimmer view. Bit
 * 0x1 (the model itself) and bit 0x40 (invalidateAll) belong to every mask, so replacing the model
 * or invalidating refreshes every view. dirtyFlags is shared with the change callbacks and is read
 * and written under the object's lock.
 */
package app.photo.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.garsario.reviews.writereview.data.ReviewTextData;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ShimmerView;

import app.review.writereview.viewmodel.ReviewTextViewModel;
import app.review.writereview.viewmodel.ReviewTextWatcher;

public class ReviewTextBinding extends ReviewTextBindingBase  {

    public final ConstraintLayout rootLayout;
    public final ShimmerView shimmerView;

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x40 before any pass
     * runs.
     */
    public long dirtyFlags = -1;
    public ReviewTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ReviewTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the one observable slot, slot 0, that setInputViewModel
        // registers. Index 2 is the edit field and index 1 is the title view; mapBindings was
        // asked for 4 slots.
        super(bindingComponent, root, 1, (ZEditTextFinal) bindings[2], (ZTextView) bindings[1]);
        this.editText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerView = (ShimmerView) bindings[3];
        this.shimmerView.setTag(null);
        this.counterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. Because 0x40 is in every mask that executeBindings
            // checks, the next pass rebinds all five view properties whatever bits were set
            // before.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 825 is the same id that setInputViewModel passes to notifyPropertyChanged. Any other id
        // gets false.
        if (825 == variableId) {
            setInputViewModel((ReviewTextViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered, by setInputViewModel, so changes from any
                // other slot are ignored.
                return setFieldDirty(fieldId);
        }
        return false;
    }

    /**
     * Maps a changed property id to one dirty bit and returns true for a known id: 0 (the whole
     * model) sets 0x1, 497 sets 0x2, 311 sets 0x4, 371 sets 0x8, 183 sets 0x10 and 625 sets 0x20.
     * For example, id 371 sets 0x8, which only the 0x49 mask matches, so the next pass calls only
     * setMaxLines.
     */
    public final boolean setFieldDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 497) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 371) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 625) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setInputViewModel(ReviewTextViewModel reviewData) {
        // Registering in slot 0 is what routes later property changes on the model to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, reviewData);
        this.inputViewModel = reviewData;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes every bound view on the next
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives while the
            // views are being set marks bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String reviewDataTitle;
        ReviewTextWatcher zEditTextTextWatcher;
        String viewModelText;
        int viewModelCharLimit = 0;
        int shimmerViewVisibility;
        ReviewTextViewModel viewModel = this.inputViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {
            // With a null model the title stays null. With a model but no reviewData, or with a
            // null title, it becomes an empty string.
            if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
                // read viewModel.reviewData
                ReviewTextData reviewData = viewModel.getReviewData();
                if (reviewData != null) {
                    // read viewModel.reviewData.title
                    reviewDataTitle = reviewData.getTitle();
                    if (reviewDataTitle == null) {
                        reviewDataTitle = "";
                    }
                } else {
                    reviewDataTitle = "";
                }
            } else {
                reviewDataTitle = null;
            }
            long visibilityFlags = dirtyFlags & 0x61L;
            // Not read from the model: any of bits 0x1, 0x20 or 0x40 selects GONE.
            if (visibilityFlags != 0) {
                if (visibilityFlags != 0) {
                    dirtyFlags |= 0x80L;
                }
                shimmerViewVisibility = View.GONE;
            } else {
                shimmerViewVisibility = View.VISIBLE;
            }
            // read viewModel.text
            viewModelText = (dirtyFlags & 0x45L) != 0 && viewModel != null ? viewModel.getText() : null;
            // charLimit is read only when a model is present, so with a null model setMaxLines
            // below receives 0.
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                // read viewModel.charLimit
                viewModelCharLimit = viewModel.getCharLimit();
            }
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                // A new watcher wrapping the current model is built on each pass that touches bits
                // 0x51. A null model sets the watcher to null.
                zEditTextTextWatcher = new ReviewTextWatcher(viewModel);
            } else {
                zEditTextTextWatcher = null;
            }
        } else {
            // When no bit is set, no view setter below runs, so these defaults are never applied.
            reviewDataTitle = null;
            viewModelText = null;
            zEditTextTextWatcher = null;
            viewModelCharLimit = 0;
            shimmerViewVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.editText.setText(viewModelText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.editText.setMaxLines(viewModelCharLimit);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.editText.setTextWatcher(zEditTextTextWatcher);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.shimmerView.setVisibility(shimmerViewVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, reviewDataTitle);
        }
    }
}
