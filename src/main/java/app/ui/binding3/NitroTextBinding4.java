/*
 * Binds an ItemResTextVM to a padded container holding a title and a subtitle text view.
 * setVariable stores and observes the model and marks it dirty. executeBindings copies padding,
 * text colour, text style, gravity and the text with its truncation settings from the model and
 * applies them. When the model is expanded the subtitle shows the full text; otherwise it shows a
 * truncated form with an action text.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import restaurant.reviews.ExpandClickListener;
import restaurant.reviews.ItemResTextVM;

public class NitroTextBinding4 extends SimpleModelBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NitroTextView subtitleView;

    @NonNull
    public final NitroTextView titleView;

    /**
     * Bits: 0x1 the model was set or wholly changed, 0x2 model property 243 changed, 0x4 full
     * refresh. All ones until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public NitroTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views and no id map: index 0 is the container, 1 the title, 2 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NitroTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 observes the model.
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (NitroTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (NitroTextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
                ItemResTextVM item = (ItemResTextVM) object;
                return onFieldChanged(fieldId);
        }
        return false;
    }

    /**
     * Id 0 flags the whole model. Id 243 sets a bit that only the gravity mask 0x7 covers.
     */
    public final boolean onFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemResTextVM model = this.model;
        // These defaults stay in place when the model is null: the paddings and text type 0 are
        // applied, and the subtitle link call receives a null text and a null handler.
        boolean expanded = false;
        CharSequence textContent = null;
        int paddingBottom = 0;
        int sidePadding = 0;
        int gravity = 0;
        int textColor = 0;
        int paddingTop = 0;
        CharSequence truncationActionText = null;
        int textViewType = 0;
        int truncatedLength = 0;
        String joiningText = null;
        ExpandClickListener bindingClickHandler = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is the model bit plus full refresh, so a change with id 243 alone skips this
            // block.
            if ((dirtyFlags & 0x5L) != 0 && model != null) {
                paddingBottom = model.item.getBottomPadding();
                paddingTop = model.item.getTopPadding();
                textContent = model.textContent;
                textColor = model.item.getTextColor();
                textViewType = model.item.getTextViewType();
                sidePadding = model.item.getSidePadding();
                joiningText = model.item.getJoiningText();
                expanded = model.item.getExpanded();
                truncationActionText = model.item.getTruncationActionText();
                // no expand handler without an action text
                bindingClickHandler = TextUtils.isEmpty(model.item.getTruncationActionText()) ? null : new ExpandClickListener(model);
                truncatedLength = model.truncatedLength;
            }
            // Gravity is read whenever any of the three bits is set. Example: flags of 0x2 fail
            // the 0x5 test but pass 0x7, so only the two setGravity calls below run.
            if (model != null) {
                gravity = model.item.getGravity();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CornerRadiusUtils.setPaddingBottom(this.container, paddingBottom);
            CornerRadiusUtils.setPaddingTop(this.container, paddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.container, sidePadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.container, sidePadding);
            // 0x80000001 stands for "no colour set"
            if(textColor != 0x80000001) {
                this.titleView.setTextColor(textColor);
            }
            this.titleView.setNitroTextViewType(textViewType);
            if(textColor != 0x80000001) {
                this.subtitleView.setTextColor(textColor);
            }
            this.subtitleView.setNitroTextViewType(textViewType);
            // When expanded, the full text is set directly. Otherwise setClickableLink receives
            // the text, the action text, the truncated length, the joining text and the handler,
            // which is null when the action text is empty.
            if (expanded) {
                this.subtitleView.setText(textContent);
            }
            else {
                this.subtitleView.setClickableLink(textContent, truncationActionText, truncatedLength, joiningText, bindingClickHandler);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleView.setGravity(gravity);
            this.subtitleView.setGravity(gravity);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts false and becomes true only for id 822, after the model is stored.
        boolean variableSet = false;
        if (822 == variableId) {
            ItemResTextVM model = (ItemResTextVM) variable;
            // Moves the slot 0 observer to the new model, so its property changes reach
            // onFieldChanged.
            updateRegistration(0, model);
            this.model = model;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(822);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }
}
