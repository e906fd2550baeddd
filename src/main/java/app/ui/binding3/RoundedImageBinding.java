/*
 * Declares an abstract binding whose layout exposes a single ZRoundedImageView through a final
 * field and has no bound variables.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZRoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {
    
    public final ZRoundedImageView roundedImageView;

    public RoundedImageBinding(Object obj, View view, int i, ZRoundedImageView zRoundedImageView) {
        super(obj, view, i);
        this.roundedImageView = zRoundedImageView;
    }
}
