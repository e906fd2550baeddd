/*
 * Abstract binding for a tag input section that keeps the tag, suggested-tags layout, divider,
 * hint text and input layout, plus the current ReviewTagViewModel. setTagModel is left to a
 * subclass, while setViewModel and the two getters expose the same members under other names.
 */
package app.photo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.review.writereview.viewmodel.ReviewTagViewModel;

import com.zomato.library.garsario.reviews.writereview.view.ClickableTagsLayout;
import com.zomato.library.garsario.reviews.writereview.view.TagInputLayout;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class TagInputBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block rather than at its declaration, so it is not a compile-time
     * constant and other classes read it at run time.
     */
    public static final int DEFAULT_VALUE;

    public ReviewTagViewModel tagModel;

    public final ZTag tag;

    public final ClickableTagsLayout tagsLayout;

    public final View divider;

    public final ZTextView hintText;

    public final TagInputLayout inputLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public TagInputBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ZTag tag,
            ClickableTagsLayout tagsLayout,
            View divider,
            ZTextView hintText,
            ZTextView text,
            TagInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tag = tag;
        this.tagsLayout = tagsLayout;
        this.divider = divider;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
    }

    public abstract void setTagModel(ReviewTagViewModel tagModel);

    /** The tag input, by the name the tag selection view reads it. */
    public TagInputLayout getTagInputLayout() {
        return inputLayout;
    }

    /** The suggested tags, by the name the tag selection view reads them. */
    public ClickableTagsLayout getClickableTagsLayout() {
        return tagsLayout;
    }

    /** Binds the view model, as setTagModel. */
    public void setViewModel(ReviewTagViewModel viewModel) {
        setTagModel(viewModel);
    }
}
