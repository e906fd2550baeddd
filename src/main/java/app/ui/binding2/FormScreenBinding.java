/*
 * Holds typed references to a form screen's input, options, snippet and action views, plus a
 * PageHeaderViewModel slot. Concrete subclasses fill that slot through setViewModel and do the
 * actual binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.ZTextInputField;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33;

import ui.pageheader.PageHeaderViewModel;

public abstract class FormScreenBinding extends ViewDataBinding {

    public PageHeaderViewModel viewModel;
    public final ZTextInputField textInputField;
    public final RelativeLayout container;
    public final OptionsBinding optionsView;
    public final View divider;
    public final ZImageTextSnippetType33 imageTextSnippet;
    public final ZButton actionButton;

    public FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView scrollView, LinearLayout container, ZTextInputField textInputField, RelativeLayout relativeLayout, OptionsBinding optionsView, View divider, ZImageTextSnippetType33 imageTextSnippet, ZButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInputField = textInputField;
        // The container field takes the RelativeLayout argument. The ScrollView argument and the
        // LinearLayout argument named container are not stored in any field.
        this.container = relativeLayout;
        this.optionsView = optionsView;
        this.divider = divider;
        this.imageTextSnippet = imageTextSnippet;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(PageHeaderViewModel ViewModel);
}
