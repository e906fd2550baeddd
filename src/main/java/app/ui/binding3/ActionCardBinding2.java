/*
 * Declares the abstract binding for an action card layout: a button, a circular avatar, and title
 * and subtitle text views, with a DrawerViewModelInterface as the model the layout reads. A
 * concrete subclass implements setViewModel, which is how a model reaches the views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.drawer.handlers.DrawerViewModelInterface;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ActionCardBinding2 extends ViewDataBinding {

    public final ZButton actionButton;

    public final ZCircularImageView avatarView;

    public final ZTextView titleView;

    public final ZTextView subtitleView;

    public DrawerViewModelInterface viewModel;

    public ActionCardBinding2(Object bindingComponent, View view, int localFieldCount, ZButton actionButton, LinearLayout container, ImageView chevronView, ZCircularImageView avatarView, ZTextView titleView, ZTextView subtitleView) {
        // localFieldCount sizes the base class's table of observed objects, with one slot per
        // observable that the subclass registers.
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(DrawerViewModelInterface viewModel);
}
