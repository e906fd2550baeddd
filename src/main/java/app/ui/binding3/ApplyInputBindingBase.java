/*
 * Holds the views of an input row bound by data binding (a title text, a subtitle text, a progress
 * bar and a text input field) and the EditorialTextInputItem that a subclass pushes into them
 * through setViewData.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.EditorialTextInputItem;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ZTextInputField;

public abstract class ApplyInputBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final ZTextInputField inputField;

    public final ProgressBar loader;

    public final ZTextView subtitleText;

    public final ZTextView titleText;

    public EditorialTextInputItem viewData;

    /**
     * The int goes to ViewDataBinding as the number of observed fields. The first text view
     * argument becomes titleText and the second becomes subtitleText.
     */
    public ApplyInputBindingBase(Object obj, View view, int i, ZTextView zTextView, ZTextView zTextView2, ProgressBar progressBar, ZTextInputField zTextInputField) {
        super(obj, view, i);
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.loader = progressBar;
        this.inputField = zTextInputField;
    }

    public abstract void setViewData(EditorialTextInputItem editorialTextInputItem);
}
