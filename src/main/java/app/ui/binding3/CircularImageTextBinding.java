/*
 * Binds a PlanTitleViewModel to a circular image, a title and a subtitle inside a relative layout.
 * Setting the model, or a change on one of its observed properties, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. It loads the image through ImageBindings and the texts
 * through the text adapter. A null image URL, title or subtitle is replaced by an empty string
 * before it reaches a view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.plan.viewmodel.PlanTitleViewModel;
import app.ui.image.ImageBindings;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;

public class CircularImageTextBinding extends CircularImageBinding2 {

    /**
     * All ones at first; the constructor's invalidateAll replaces this with 0x10, the bit that
     * makes every view refresh.
     */
    public long mDirtyFlags = -1L;

    public CircularImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views of this layout into an array by index; no
        // include or id tables are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CircularImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the model is observed, in slot 0. Array indices are 0
        // container, 1 image, 2 subtitle, 3 title.
        super(bindingComponent, root, 1
                , (ZTextView) bindings[2]
                , (ZCircularImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ZTextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views.
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are set even before setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so partial bits are replaced by the
            // full-refresh bit that every mask in executeBindings includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                PlanTitleViewModel item = (PlanTitleViewModel) object;
                return onFieldChanged(fieldId);
        }
        return false;
    }

    /**
     * Gives each observed property id its own bit: 0 sets 0x1, 258 sets 0x2, 270 sets 0x4 and 699
     * sets 0x8. Any other id returns false, so the change is ignored and no rebind is requested.
     */
    public final boolean onFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 699) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitle = null;
        PlanTitleViewModel model = this.model;
        String modelSubtitle = null;
        String modelImageUrl = null;

        // Each mask pairs a view with its bits. 0x13 is 0x10|0x2|0x1 for the image, 0x15 swaps in
        // 0x4 for the subtitle and 0x19 swaps in 0x8 for the title. Example: a change reported
        // with id 270 sets only 0x4, so only the subtitle is reread and set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null model the values stay null, so the views below receive null rather than
            // an empty string.
            if ((dirtyFlags & 0x13L) != 0 && model != null) {
                modelImageUrl = model.getData().getImageUrl();
                if (modelImageUrl == null) {
                    modelImageUrl = "";
                }
            }
            if ((dirtyFlags & 0x19L) != 0 && model != null) {
                modelTitle = model.getData().getTitle();
                if (modelTitle == null) {
                    modelTitle = "";
                }
            }
            if ((dirtyFlags & 0x15L) != 0 && model != null) {
                String subtitle = model.getData().getSubtitle();
                modelSubtitle = subtitle == null ? "" : subtitle;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelSubtitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ImageBindings.loadImage(this.imageView, modelImageUrl);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (822 == variableId) {
            setModel((PlanTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PlanTitleViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}
