/*
 * Abstract data binding exposing a NitroTextView label and an ImageItemData field for a
 * text-and-icon layout; nothing here assigns the field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.ui.imagelist.ImageItemData;

public abstract class NitroTextBinding extends ViewDataBinding {
    public final NitroTextView label;

    public ImageItemData imageData;

    public NitroTextBinding(Object bindingComponent, View root, int localFieldCount
            , NitroTextView label, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

}
