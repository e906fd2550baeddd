/*
 * Declares an abstract binding for a layout with two ImageViews and four ZTextViews inside a
 * RelativeLayout. It holds a SearchPlanViewModel in viewModel, supplied through setViewModel. The
 * generated subclass passes the resolved views to the constructor, which stores them in final
 * fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.SearchPlanViewModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ImageTextBinding extends ViewDataBinding {

    public static final int NONE;
    
    public final RelativeLayout container;
    
    public final ZTextView actionText;
    
    public final ZTextView captionText;
    
    public final ImageView iconView;
    
    public final ImageView imageView;
    
    public final ZTextView subtitleText;
    
    public final ZTextView titleText;
    
    public SearchPlanViewModel viewModel;

    static {
        NONE = 0;
    }

    /**
     * The second RelativeLayout argument becomes container. The text arguments map in order to the
     * title, subtitle, caption and action text, and the two images go to imageView and iconView.
     */
    public ImageTextBinding(Object obj, View view, int i, RelativeLayout relativeLayout, ZTextView zTextView, ImageView imageView2, ZTextView zTextView2, ImageView imageView3, RelativeLayout relativeLayout2, ZTextView zTextView3, ZTextView zTextView4) {
        super(obj, view, i);
        this.titleText = zTextView;
        this.imageView = imageView2;
        this.subtitleText = zTextView2;
        this.iconView = imageView3;
        this.container = relativeLayout2;
        this.captionText = zTextView3;
        this.actionText = zTextView4;
    }

    public abstract void setViewModel(SearchPlanViewModel searchPlanViewModel);
}
