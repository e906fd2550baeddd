/*
 * Declares the views of a data-binding layout with a primary and a secondary button, a linear
 * container and a scroll view, plus the BelvoNixViewModel2 that a subclass binds through
 * setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import belvonix.viewmodel.BelvoNixViewModel2;
import com.zomato.ui.lib.atom.ZButton;

public abstract class ButtonScrollBinding extends ViewDataBinding {

    public final ZButton button;

    public final LinearLayout container;

    public final ZButton secondaryButton;

    public final ScrollView scrollView;

    public BelvoNixViewModel2 viewModel;

    /**
     * The second button comes last in the argument list and is stored as secondaryButton. The
     * scroll view argument comes just before it.
     */
    public ButtonScrollBinding(Object obj, View view, int i, ZButton zButton, LinearLayout linearLayout, ScrollView scrollView2, ZButton zButton2) {
        super(obj, view, i);
        this.button = zButton;
        this.container = linearLayout;
        this.scrollView = scrollView2;
        this.secondaryButton = zButton2;
    }

    public abstract void setViewModel(BelvoNixViewModel2 belvoNixViewModel2);
}
