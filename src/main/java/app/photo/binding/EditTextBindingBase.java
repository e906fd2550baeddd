/*
 * Abstract holder for a caption-editing binding: it keeps the edit field, icon font, text view and
 * image view that a subclass passes up, plus the PhotoCaptionViewModel that subclasses store
 * through setModel.
 */
package app.photo.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.ZBaseTextView;

import app.mediapicker.select.PhotoCaptionViewModel;

public abstract class EditTextBindingBase extends ViewDataBinding {
    public final ZEditTextFinal inputField;
    public final IconFont iconFont;
    public final ZBaseTextView textView;
    public final ImageView imageView;
    public PhotoCaptionViewModel model;

    /**
     * The view arguments come in a different order from the field declarations; each one is
     * assigned by name, so only the caller's argument order matters.
     */
    public EditTextBindingBase(Object _bindingComponent, View root, int localFieldCount, ZEditTextFinal inputField, ZBaseTextView textView, IconFont iconFont, ImageView imageView) {
        super(_bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.textView = textView;
        this.iconFont = iconFont;
        this.imageView = imageView;
    }

    public abstract void setModel(PhotoCaptionViewModel model);

    public static final int modelVariableId = 0;
}
