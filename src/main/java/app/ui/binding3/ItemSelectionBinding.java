package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.selection.SelectionItem;

/**
 * Base of a rating scale button's layout: the button's frame (buttonContainer) and the bound item.
 */
public abstract class ItemSelectionBinding extends ViewDataBinding {

    public final FrameLayout buttonContainer;

    /** The same frame under the name the generated binding gives it (it takes the background). */
    public final FrameLayout rootView;

    public SelectionItem item;

    public ItemSelectionBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.buttonContainer = frameLayout;
        this.rootView = frameLayout;
    }

    public abstract void setItem(SelectionItem selectionItem);
}
