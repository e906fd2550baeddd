/*
 * Abstract base for a binding that shows a user tag in a rounded image. It keeps the
 * RoundedImageView passed in by the subclass and a nullable tag view model in item, and leaves
 * setTagItem to subclasses.
 */
package app.photo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import usertag.picker.UserTagViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.lib.atom.ZIconFontTextView;

public abstract class AbstractRoundedImageBinding extends ViewDataBinding {
    public static final int NONE;
    // views
    @NonNull
    public final RoundedImageView imageView;
    // variables
    @Nullable
    public UserTagViewModel item;

    static {
        NONE = 0;
    }

    public AbstractRoundedImageBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView imageView, ZIconFontTextView zIconFontTextView) {
        super(_bindingComponent, _root, _localFieldCount);

        // Kept as a final field, so the subclass can clear the view's tag right after super
        // returns.
        this.imageView = imageView;

    }

    public abstract void setTagItem(@Nullable UserTagViewModel item);

}
