/*
 * Keeps the three views of an expert's subzone entry, an icon, a title text and a header row, and
 * the item they show. A subclass supplies the views through the constructor and implements
 * setItem, while getItem returns whatever is stored in item.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.ExpertSubzoneItemViewModel;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

/**
 * The generated base of {@link ReviewSnippetBindingImpl} (layout layout_feed_subzone_expert): the views
 * it finds by id, its variable item and the dirty flags of its rebinds.
 */
public abstract class ReviewSnippetBinding extends ViewDataBinding {
    public final IconFont recommended;
    public final NitroTextView recommendedReviewTitle;
    public final RelativeLayout reviewHeader;

    /**
     * Protected and null until something assigns it; getItem returns it unchanged.
     */
    protected ExpertSubzoneItemViewModel item;

    /**
     * Starts at -1, with every bit set, so a fresh binding counts as fully dirty.
     */
    protected long mDirtyFlags = -1L;

    protected ReviewSnippetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            IconFont recommended, NitroTextView recommendedReviewTitle, RelativeLayout reviewHeader) {
        super(bindingComponent, root, localFieldCount);
        this.recommended = recommended;
        this.recommendedReviewTitle = recommendedReviewTitle;
        this.reviewHeader = reviewHeader;
    }

    public ExpertSubzoneItemViewModel getItem() {
        return item;
    }

    /**
     * Left to the subclass, which decides how a new item reaches the views.
     */
    public abstract void setItem(ExpertSubzoneItemViewModel item);
}
