package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.model.iconText.SearchTagViewModel;

/**
 * Base binding of a search tag chip: its remove icon and its text, bound to the chip's
 * SearchTagViewModel (variable 151).
 */
public abstract class BaseViewBinding extends ViewDataBinding {

    public final ZIconFontTextView iconView;

    public final ZTextView textView;

    public SearchTagViewModel viewModel;

    public BaseViewBinding(Object bindingComponent, View root, int localFieldCount, ZIconFontTextView iconView, ZTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }
}
