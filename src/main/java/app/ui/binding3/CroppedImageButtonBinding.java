/*
 * Abstract binding holder that exposes typed references to a bottom-cropped image, top and bottom
 * frame containers and a button; a subclass looks the views up and passes them to the constructor,
 * and no model variable is declared.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.lib.atom.BottomCroppedImageView;

public abstract class CroppedImageButtonBinding extends ViewDataBinding {

    public final BottomCroppedImageView image;

    public final FrameLayout bottomContainer;

    public final FrameLayout topContainer;

    public final ZUKButton button;

    public CroppedImageButtonBinding(
            Object obj,
            View view,
            int i2,
            BottomCroppedImageView bottomCroppedImageView,
            FrameLayout frameLayout,
            ImageView imageView,
            FrameLayout frameLayout2,
            ZUKButton zUKButton) {
        super(obj, view, i2);
        this.image = bottomCroppedImageView;
        this.bottomContainer = frameLayout;
        this.topContainer = frameLayout2;
        this.button = zUKButton;
    }
}
