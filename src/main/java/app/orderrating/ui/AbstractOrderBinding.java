/*
 * Base for a data-binding class whose constructor takes the screen's text, button, layout and
 * image views but keeps none of them. It passes only the object, root view and local field count
 * to ViewDataBinding.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class AbstractOrderBinding extends ViewDataBinding {

    public AbstractOrderBinding(Object obj, View view, int localFieldCount, ZTextView zTextView, ZButton zButton, ZTextView zTextView2, ZTextView zTextView3, LinearLayout linearLayout, ZTextView zTextView4, ZTextView zTextView5, ZRoundedImageView zRoundedImageView) {
        super(obj, view, localFieldCount);
    }
}
