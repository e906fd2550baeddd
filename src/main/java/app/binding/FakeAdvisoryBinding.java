/*
 * Abstract data binding base for a fake review advisory card. It keeps the bound FakeAdvisoryVM in
 * item and the image, subtitle and title views, each fixed at construction. It leaves setItem to a
 * subclass, and bind looks up an already inflated view through DataBindingUtil.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.lib.atom.ZTextView;

import restaurant.reviews.FakeAdvisoryVM;

public abstract class FakeAdvisoryBinding extends ViewDataBinding {
    public FakeAdvisoryVM item;
    public final ZImageView image;
    public final ZTextView subtitle;
    public final ZTextView title;

    public abstract void setItem(FakeAdvisoryVM item);

    public FakeAdvisoryBinding(Object obj, View view, int i, ZImageView image, ZTextView subtitle, ZTextView title) {
        super(obj, view, i);
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    /** Binds an already inflated view of this binding's layout. */
    public static FakeAdvisoryBinding bind(View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
