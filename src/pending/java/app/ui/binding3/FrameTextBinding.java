/*
 * Declares the views of a data-binding layout with a frame layout and a text label, plus a
 * FrameTextModel variable for which this type declares no setter.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.FrameTextModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class FrameTextBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final ZTextView label;

    public FrameTextModel viewModel;

    public FrameTextBinding(Object obj, View view, int i, FrameLayout frameLayout, ZTextView zTextView) {
        super(obj, view, i);
        this.frame = frameLayout;
        this.label = zTextView;
    }
}
