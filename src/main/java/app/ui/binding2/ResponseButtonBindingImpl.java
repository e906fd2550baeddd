/*
 * Binds a RatingInputViewModel to a title, subtitle, caption, star rating bar, comment field and
 * button, and embeds a nested binding for an included response layout. Two objects are observed:
 * slot 1 is the model itself and slot 0 is its checkboxGroup, which is handed to the nested
 * binding. Changes to the model or the group raise dirty bits. executeBindings then reads only the
 * model fields whose bits are set, applies them, and finally runs the nested binding's pending
 * work. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the nested binding
 * so the two stay in step.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.checkboxgroup.CheckboxGroupViewModel;
import ui.rating.RatingInputViewModel;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public class ResponseButtonBindingImpl extends ResponseButtonBinding  {

    /**
     * Bit 0x10000 marks invalidateAll, 0x2 the whole model, 0x1 the checkbox group, and bits 0x4
     * to 0x2000 single model fields. All 17 bits lie inside the 0x1ffff mask.
     */
    public long mDirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static  {
        // Declares eight binding slots. Slot 0, the container, includes one layout whose binding
        // is placed at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"item_response"},
                new int[] {7},
                new int[] {R.layout.item_response});
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NitroTextView titleView;
    @NonNull
    public final NitroTextView subtitleView;
    @NonNull
    public final NitroTextView captionView;
    @NonNull
    public final ZStarRatingBar ratingBar;
    @NonNull
    public final ZEditTextFinal commentEdit;
    @NonNull
        public final SelectionFieldBindingBase itemResponse;

    public ResponseButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    // the views are mapped once up front, since the button is needed by the super constructor
    private ResponseButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the two observed slots: 0 for the checkbox group and 1
        // for the model.
        super(bindingComponent, root, 2, (ZButton) bindings[5]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.itemResponse = (SelectionFieldBindingBase) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.itemResponse);
        this.titleView = (NitroTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (NitroTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.captionView = (NitroTextView) bindings[3];
        this.captionView.setTag(null);
        this.ratingBar = (ZStarRatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.commentEdit = (ZEditTextFinal) bindings[6];
        this.commentEdit.setTag(null);
        this.button.setTag(null);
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
        // A pending change in the nested binding alone also counts, so callers flush both
        // bindings.
        if (this.itemResponse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10000L;
        }
        // The nested binding is invalidated too, so a full refresh also redraws the included
        // layout.
        this.itemResponse.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.itemResponse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (825 == variableId) {
            setData((RatingInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable RatingInputViewModel data) {
        // Registering slot 1 moves the property listener to the new model, so its later field
        // changes reach onDataFieldChanged.
        updateRegistration(1, data);
        this.data = data;
        synchronized(this) {
            // Bit 0x2 is part of every mask in executeBindings, so a new model refreshes every
            // view and re-reads its checkbox group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Turns a property id of the model into dirty bits. Some ids share a bit, and one id sets two.
     * For example, id 697 sets 0x30: 0x30 & 0x10012 selects the caption text and 0x30 & 0x10022
     * its visibility, while 695 sets only 0x20 and so refreshes the visibility alone. Ids 661 and
     * 558 both set 0x800, the comment field's visibility, and ids 660 and 537 both set 0x2000, the
     * included layout's visibility.
     */
    public final boolean onDataFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 768: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 164: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 697: {
                synchronized(this) {
                    mDirtyFlags |= 0x30L;
                }
                return true;
            }
            case 695: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 514: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 156: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 157: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 158: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 535: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 661: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 558: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 561: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 660: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 537: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            // Id 536 raises the checkbox group bit 0x1, so the group is re-read from the model and
            // re-registered. This is the same path that a change inside the group takes.
            case 536: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only field 0 of the group counts. It sets 0x1, so the group is passed to the nested binding
     * again.
     */
    public final boolean onItemFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged(fieldId);
            case 1 :
                return onDataFieldChanged(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so anything that arrives during the view updates
            // sets new bits rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model: every visibility is VISIBLE, numbers are 0 and references are
        // null.
        int dataLockedVisibility = View.VISIBLE;
        int dataEnabledVisibility = View.VISIBLE;
        java.lang.String dataReviewText = null;
        int dataMinRating = 0;
        ZStarRatingBar.RatingChangeListener dataRatingListener = null;
        int dataReviewTextVisibility = View.VISIBLE;
        int dataRating = 0;
        java.lang.String dataSubtitle = null;
        int dataMaxRating = 0;
        CheckboxGroupViewModel checkboxGroupViewModel = null;
        TextWatcher dataReviewTextWatcher = null;
        java.lang.String dataTitle = null;
        RatingInputViewModel data = this.data;

        if ((dirtyFlags & 0x1ffffL) != 0) {

            // The included layout is hidden only when a model exists and is not locked. With no
            // model it stays visible.
            if ((dirtyFlags & 0x12002L) != 0 && data != null && !data.locked) {
                dataLockedVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x10082L) != 0 && data != null) {
                dataRating = data.rating;
            }
            if ((dirtyFlags & 0x10102L) != 0 && data != null) {
                dataRatingListener = data.ratingListener;
            }
            if ((dirtyFlags & 0x10006L) != 0 && data != null) {
                dataTitle = data.title;
            }
            // The comment field is hidden only when a model exists and enabled is false.
            if ((dirtyFlags & 0x10802L) != 0 && data != null && !data.enabled) {
                dataEnabledVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x1000aL) != 0 && data != null) {
                dataSubtitle = data.subtitle;
            }
            if ((dirtyFlags & 0x10042L) != 0 && data != null) {
                dataMaxRating = data.maxRating;
            }
            if ((dirtyFlags & 0x10003L) != 0) {
                // The group is read with a null fallback and registered in slot 0 on each pass, so
                // the observed group follows the current model.
                checkboxGroupViewModel = (data != null) ? data.checkboxGroup : null;
                updateRegistration(0, checkboxGroupViewModel);
            }
            if ((dirtyFlags & 0x10012L) != 0 && data != null) {
                dataReviewText = data.reviewText;
            }
            if ((dirtyFlags & 0x11002L) != 0 && data != null) {
                dataReviewTextWatcher = data.textWatcher;
            }
            if ((dirtyFlags & 0x10402L) != 0 && data != null) {
                dataMinRating = data.minRating;
            }
            // the caption is hidden while there is no review text
            if ((dirtyFlags & 0x10022L) != 0 && data != null && TextUtils.isEmpty(data.reviewText)) {
                dataReviewTextVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x12002L) != 0) {

            this.itemResponse.getRoot().setVisibility(dataLockedVisibility);
        }
        // Either bit 0x1 or bit 0x2 passes the current group, which may be null, to the nested
        // binding.
        if ((dirtyFlags & 0x10003L) != 0) {

            this.itemResponse.setItem(checkboxGroupViewModel);
        }
        if ((dirtyFlags & 0x10006L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataTitle);
        }
        if ((dirtyFlags & 0x1000aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, dataSubtitle);
        }
        if ((dirtyFlags & 0x10012L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, dataReviewText);
        }
        if ((dirtyFlags & 0x10022L) != 0) {

            this.captionView.setVisibility(dataReviewTextVisibility);
        }
        if ((dirtyFlags & 0x10042L) != 0) {

            this.ratingBar.setVisibility(dataMaxRating);
        }
        if ((dirtyFlags & 0x10082L) != 0) {

            this.ratingBar.setRating(dataRating);
        }
        if ((dirtyFlags & 0x10102L) != 0) {

            ZStarRatingBar ratingBar = this.ratingBar;
            if (ratingBar != null) {
                ratingBar.setOnRatingChangeListener(dataRatingListener);
            }
        }
        if ((dirtyFlags & 0x10802L) != 0) {

            this.commentEdit.setVisibility(dataEnabledVisibility);
        }
        if ((dirtyFlags & 0x11002L) != 0) {

            this.commentEdit.setTextWatcher(dataReviewTextWatcher);
        }
        if ((dirtyFlags & 0x10202L) != 0) {

            this.button.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x10402L) != 0) {

            this.button.setVisibility(dataMinRating);
        }
        // Runs the nested binding's pending work last, on every pass whatever this binding's bits
        // are, so a group handed over above takes effect in the same pass.
        ViewDataBinding.executeBindingsOn(itemResponse);
    }

}
