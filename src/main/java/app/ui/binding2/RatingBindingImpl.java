/*
 * Binds a RatingDataSource to a rated view and two text views inside a container, observing the
 * source through local slot 0. setVariable, or a field change on the source, raises dirty bits,
 * and requestRebind then leads to executeBindings. That method snapshots and clears the bits under
 * the lock, calls only the getters whose bits are set, and pushes each result to its view. Bit 0x1
 * stands for the whole source, bits 0x2 to 0x10 for single properties and 0x20 for invalidateAll,
 * and every view mask includes both 0x1 and 0x20.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.rating.RatingDataSource;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.rating.RatedView;

public class RatingBindingImpl extends RatingBinding  {

    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with 0x20 before
     * construction ends.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NitroTextView secondaryTextView;

    public RatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: index 0 is the container, 1 the rated view, 2 the main text and 3 the
        // secondary text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // the views are mapped once up front, since the super constructor needs two of them
    private RatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                        (RatedView) bindings[1],
                        (NitroTextView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.secondaryTextView = (NitroTextView) bindings[3];
        this.secondaryTextView.setTag(null);
        this.ratedView.setTag(null);
        this.textView.setTag(null);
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
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            RatingDataSource rating = (RatingDataSource) variable;
            // Registers the new source in slot 0 before the field is assigned, so its property
            // changes reach onRatingFieldChanged.
            updateRegistration(0, rating);
            this.rating = rating;
            synchronized(this) {
                // Bit 0x1 is in every mask that executeBindings checks, so a new source refreshes
                // all four view properties.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(822);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Maps a property id of the observed source to one dirty bit, and field 0 marks the whole
     * source. For example, id 499 sets 0x4: 0x4 & 0x25 is nonzero while 0x4 & 0x23, 0x29 and 0x31
     * are all zero, so only the rating is re-read and re-applied. Unknown ids return false.
     */
    public final boolean onRatingFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 514: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 499: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 757: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 563: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, matching the local field count of 1 passed to the super constructor.
        switch (localFieldId) {
            case 0 :
                return onRatingFieldChanged(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a change that arrives while the views are
            // updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the source is null: visible, rating 0 and null texts.
        int ratingVisibility = View.VISIBLE;
        float ratingRating = 0f;
        java.lang.CharSequence ratingSecondaryText = null;
        java.lang.CharSequence ratingText = null;
        RatingDataSource rating = this.rating;

        // 0x3f covers all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {

                if (rating != null) {
                    ratingVisibility = rating.getRatingVisibility();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (rating != null) {
                    ratingText = rating.getReviewText();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (rating != null) {
                    ratingRating = rating.getRating();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (rating != null) {
                    ratingSecondaryText = rating.getSubtitle();
                }
            }
        }
        // Each view is written only under the same mask that read its value, so an unread default
        // never overwrites a view.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, ratingSecondaryText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.ratedView.setVisibility(ratingVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.ratedView.setRating(ratingRating);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, ratingText);
        }
    }

}
