/*
 * Binds an ImageWithTwoTextViewModel to a LinearLayout row with a title, a rounded icon and a
 * subtitle. setItem observes the item in slot 0 and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings reads the item's SnippetImageWithTwoTextData and fills in defaults for
 * anything missing. It then applies margin, padding, gravity, text, title visibility and the icon
 * URL in one block.
 */
package app.orderrating.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.snippet.imagewithtwotext.ImageWithTwoTextViewModel;
import app.snippet.twotext.MarginData;
import app.snippet.twotext.PaddingData;
import app.ui.image.ImageBindings;
import app.payments.base.RatingBindingAdapters;
import com.library.tonguestun.faworderingsdk.viewrender.snippetimagewithtwotext.SnippetImageWithTwoTextData;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.ZTextData;

public class SnippetImageWithTwoTextBinding extends SnippetImageWithTwoTextBindingBase {
    /**
     * Bit 0x1 means the item was set or changed, and 0x2 means a full invalidation. Both fall
     * under mask 0x3, so either one rebinds every view.
     */
    public long mDirtyFlags
            = -1;

    public final LinearLayout container;
    public final ZTextView titleView;
    public final ZRoundedImageView iconView;
    public final ZTextView subtitleView;

    public SnippetImageWithTwoTextBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // One observable slot, used for the item.
        super(bindingComponent, root, 1);
        // Four tagged views are mapped: index 0 is the root LinearLayout, then title, icon and
        // subtitle in the cast order below.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 4, null, null
        );
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleView = (ZTextView) bindings[1];
        titleView.setTag(null);
        iconView = (ZRoundedImageView) bindings[2];
        iconView.setTag(null);
        subtitleView = (ZTextView) bindings[3];
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the next pass bind default values even before any item is set.
            mDirtyFlags = 2;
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

    @Override
    public void setItem(ImageWithTwoTextViewModel item) {
        // The item is observed in slot 0 so that a whole-object change reaches onItemChange.
        // Passing null only unregisters.
        updateRegistration(0, item);
        this.item = item;

        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 151 is the id of the item variable
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setItem((ImageWithTwoTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ImageWithTwoTextViewModel changedItem = (ImageWithTwoTextViewModel) object;
                return onItemChange(fieldId);
        }
        return false;
    }

    /**
     * A nonzero fieldId, meaning a single-property change, returns false and triggers no rebind.
     */
    public final boolean onItemChange(int fieldId) {
        // 0 is the id for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change during the pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These values reach the views when item is null: title visible, zero padding, gravity 0,
        // and null texts, URL and margin.
        int titleVisibility = View.VISIBLE;
        int topPadding = 0;
        int bottomPadding = 0;
        int startPadding = 0;
        int titleGravity = 0;
        String statusIconUrl = null;
        Integer padding$bottomPadding = null;
        CharSequence title$text = null;
        MarginData margin = null;
        int subTitleGravity = 0;
        PaddingData padding = null;
        ZTextData subTitle = null;
        ImageWithTwoTextViewModel item = this.item;
        ZTextData title = null;
        Integer padding$topPadding = null;
        Integer padding$startPadding = null;
        SnippetImageWithTwoTextData data = null;

        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                // read item.data
                data = item.data;

                // without data both gravities fall back to Gravity.START
                titleGravity = 8388611;
                subTitleGravity = 8388611;

                if (data != null) {
                    // read data.getTitle()
                    title = data.getTitle();
                    // read data.getPadding()
                    padding = data.getPadding();
                    // read data.getStatusIconUrl()
                    statusIconUrl = data.getStatusIconUrl();
                    // read data.getMargin()
                    margin = data.getMargin();
                    // read data.getTitleGravity()
                    titleGravity = data.getTitleGravity();
                    // read data.getSubTitle()
                    subTitle = data.getSubTitle();
                    // read data.getSubTitleGravity()
                    subTitleGravity = data.getSubTitleGravity();
                }
                // A missing margin becomes a fresh MarginData, so applyMargins gets an object
                // whenever an item is bound.
                if (margin == null) {
                    margin = new MarginData();
                }
                if (data != null) {
                    // read data.getTitle()
                    title = data.getTitle();
                }
                if (title != null) {
                    // read data.getTitle().getText()
                    title$text = title.getText();
                }

                // Each side is a nullable Integer that falls back to 0 below. For example, start
                // 16, top null and bottom 8 give 16, 0 and 8.
                if (padding != null) {
                    padding$startPadding = padding.getStartPadding();
                    padding$topPadding = padding.getTopPadding();
                    padding$bottomPadding = padding.getBottomPadding();
                }

                startPadding = padding$startPadding != null ? padding$startPadding : 0;
                topPadding = padding$topPadding != null ? padding$topPadding : 0;
                bottomPadding = padding$bottomPadding != null ? padding$bottomPadding : 0;

                // read TextUtils.isEmpty(data.getTitle().getText()) ? 8 : 0
                boolean titleTextBoolean = TextUtils.isEmpty(title$text);
                // 8 is View.GONE and 0 is View.VISIBLE. A null or empty title text such as ""
                // yields 8 and hides the title.
                titleVisibility = ((titleTextBoolean) ? (8) : (0));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setVisibility(titleVisibility);

            RatingBindingAdapters.applyMargins(container, margin);
            // The padding adapters take a float, so startPadding is widened. The same value is
            // used for both left and right padding.
            float horizontalPadding = startPadding;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(container, horizontalPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(container, topPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(container, horizontalPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(container, bottomPadding);
            this.titleView.setGravity(titleGravity);
            RatingBindingAdapters.bindTextView(this.titleView, title);
            // statusIconUrl is null when data or its URL is absent, and loadImage receives it
            // unchanged.
            ImageBindings.loadImage(this.iconView, statusIconUrl);
            this.subtitleView.setGravity(subTitleGravity);
            RatingBindingAdapters.bindTextView(this.subtitleView, subTitle);
        }
    }
}
