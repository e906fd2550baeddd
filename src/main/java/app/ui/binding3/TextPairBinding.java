/*
 * Abstract data binding for a ConstraintLayout row with an image, a title and a subtitle text,
 * bound to an InfoViewModel through setViewModel, which a concrete subclass implements.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.InfoViewModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class TextPairBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ZTextView subtitleText;
    public final ZTextView titleText;
    public InfoViewModel viewModel;

    public abstract void setViewModel(InfoViewModel infoViewModel);

    /**
     * Title must come before subtitle; both are ZTextViews, so a swap compiles but stores each
     * under the other's field.
     */
    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline dividerGuide, ImageView imageView2, ConstraintLayout rootLayout2, ZTextView titleText2, ZTextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView2;
        this.rootLayout = rootLayout2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
