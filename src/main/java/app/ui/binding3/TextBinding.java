/*
 * Declares the single text view of a gold page text row and its GoldTextItemHolder variable.
 * inflate builds the row and returns it as a FeedTextBinding, which must subclass this type to be
 * returned here and so implements setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import com.application.zomato.R;
import androidx.databinding.DataBindingUtil;

import app.gold.ui.GoldTextItemHolder;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class TextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final ZTextView label;

    public GoldTextItemHolder viewModel;

    public TextBinding(Object obj, View view, int i, ZTextView zTextView) {
        super(obj, view, i);
        this.label = zTextView;
    }

    public abstract void setViewModel(GoldTextItemHolder goldTextItemHolder);

    /** Inflates the gold page text row (layout_gold_text_view) and binds it. */
    public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The component passed is the one registered with DataBindingUtil.setDefaultComponent, or
        // null if none was set.
        return new FeedTextBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.layout_gold_text_view, parent, attachToParent));
    }
}
