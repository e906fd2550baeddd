package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.gold.ui.GoldTextItemHolder;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * Single-label binding with a GoldTextItemHolder model field. Subclasses define how setViewModel
 * stores it.
 */
public abstract class TextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final ZTextView label;

    public GoldTextItemHolder viewModel;

    public TextBinding(Object obj, View view, int i, ZTextView zTextView) {
        super(obj, view, i);
        this.label = zTextView;
    }

    public abstract void setViewModel(GoldTextItemHolder goldTextItemHolder);
}
