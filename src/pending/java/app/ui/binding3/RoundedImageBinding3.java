/*
 * Declares the abstract binding for a layout with a title text view and a rounded image view. It
 * is driven by a PostItemData model, which a concrete subclass accepts through setViewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.PostItemData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class RoundedImageBinding3 extends ViewDataBinding {

    public final NitroTextView titleView;

    public final RoundedImageView imageView;

    public PostItemData viewModel;

    public static final int NONE = 0;

    public RoundedImageBinding3(Object bindingComponent, View view, int localFieldCount, NitroTextView titleView, RoundedImageView imageView) {
        // localFieldCount sets how many observable objects the subclass can register with the base
        // class.
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
    }

    public abstract void setViewModel(PostItemData viewModel);
}
