/*
 * Abstract base for the rating input binding. It holds the action button and the
 * RatingInputViewModel set through setData, and the implementing subclass owns every other view
 * and decides how the model is applied.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.rating.RatingInputViewModel;
import com.zomato.ui.lib.atom.ZButton;

public abstract class ResponseButtonBinding extends ViewDataBinding {
    @NonNull
    public final ZButton button;

    public RatingInputViewModel data;

    public ResponseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            ZButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setData(@Nullable RatingInputViewModel data);
}
