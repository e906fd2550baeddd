/*
 * Abstract data binding for an image-and-text list item that holds its container and label views
 * and a TextItemView model. Callers create it through inflate, then read and write the model
 * through getModel and setModel; setModel routes every write through the subclass's setImageData.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

import app.feed.view.TextItemView;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final LinearLayout container;
    public final ZTextView label;

    public TextItemView imageData;

    static {
        NO_ID = 0;
    }

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView logo, LinearLayout container
            , ZTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
    }

    /**
     * Inflates layout_image_text_item and binds it.
     */
    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with a null binding component and passes attachToParent through, so with false
        // the caller must add the view to parent.
        return ViewDataBinding.inflateInternal(inflater, com.zomato.ui.android.R.layout.layout_image_text_item, parent,
                attachToParent, null);
    }

    public abstract void setImageData(TextItemView imageData);

    /** The text item's view model, as the list adapters name it. */
    public TextItemView getModel() {
        // Returns the field directly, so it reflects setModel only if the subclass's setImageData
        // stores its argument in this field.
        return imageData;
    }

    public void setModel(TextItemView model) {
        setImageData(model);
    }
}
