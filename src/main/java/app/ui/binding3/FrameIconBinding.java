package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.home.card.HomeSmallCardViewModel;
import com.zomato.ui.android.iconFonts.IconFont;

/**
 * Base binding of the small home image card: the image card's frame and its icon font. The
 * subclass binds a HomeSmallCardViewModel through setModel.
 */
public abstract class FrameIconBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final IconFont iconfont;
    public HomeSmallCardViewModel model;

    public FrameIconBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, IconFont iconfont) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.iconfont = iconfont;
    }

    public abstract void setModel(HomeSmallCardViewModel model);
}
