/*
 * Abstract binding base for the payment page header row: it keeps the three view references handed
 * over at construction together with the current PaymentPageHeaderHolder model, which subclasses
 * set, observe and push into those views.
 */
package app.payments.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

import app.payments.methods.form.PaymentPageHeaderHolder;

public abstract class ImageTextItemBindingBase extends ViewDataBinding {
    public static final int layoutId;

    // variables
    public PaymentPageHeaderHolder model;
    public final ImageView imageView;
    public final ZTextView titleView;
    public final ZTextView subtitleView;

    static {
        layoutId = 0;
    }

    /**
     * localFieldCount sizes the observer slots; ImageTextItemBinding passes 1, with slot 0 holding
     * the model.
     */
    public ImageTextItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    ImageView imageView, ZTextView titleView, ZTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(@Nullable PaymentPageHeaderHolder model);

    public PaymentPageHeaderHolder getModel() {
        return model;
    }

    /** Binds an already inflated payment_page_header_layout. */
    public static ImageTextItemBindingBase bind(View view) {
        return (ImageTextItemBindingBase) ViewDataBinding.bind(null, view, com.zomato.library.payments.R.layout.payment_page_header_layout);
    }
}
