/*
 * Declares the views of a data-binding layout with a rounded image and a caption text, and the
 * EditorialSectionItem that a subclass pushes into them through setViewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.EditorialSectionItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class EditorialTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final NitroTextView caption;

    public final RoundedImageView image;

    public EditorialSectionItem viewModel;

    /**
     * The image comes before the caption in the argument list, the reverse of the field order.
     */
    public EditorialTitleBinding(Object obj, View view, int i, RoundedImageView roundedImageView, NitroTextView nitroTextView) {
        super(obj, view, i);
        this.image = roundedImageView;
        this.caption = nitroTextView;
    }

    public abstract void setViewModel(EditorialSectionItem editorialSectionItem);
}
