/*
 * Abstract data binding for a collection row: it holds the icon-font view and the collection view
 * model, and leaves storing and applying a new model to its subclass.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.galvotro.viewmodels.CollectionItemViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView;

public abstract class CollectionItemBinding extends ViewDataBinding {
    @NonNull
    public final NitroIconFontTextView iconView;
    public final static int LAYOUT_ID = 0;
    public CollectionItemViewModel collection;

    public CollectionItemBinding(@NonNull Object dataBindingComponent, @NonNull View view, int i,
                                    NitroIconFontTextView iconView) {
        super(dataBindingComponent, view, i);
        this.iconView=iconView;
    }

    public abstract void setCollection(@Nullable CollectionItemViewModel collectionItemViewModel);

    /** The binding over an inflated collection row. */
    @NonNull
    public static CollectionItemBinding bind(@NonNull View view) {
        // Each call builds a new CollectionItemBinding2 with no binding component; it does not
        // look up a binding already attached to the view.
        return new CollectionItemBinding2(null, view);
    }
}
