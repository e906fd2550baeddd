package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.iconFonts.IconFont;

import app.home.card.HomeSmallCardViewModel;

/**
 * Base of the small home card's binding: the card frame, its background and its icon, and the card
 * model that the subclass binds through setItemData.
 */
public abstract class BaseCardItemBinding extends ViewDataBinding {

    public final View backgroundView;
    public final FrameLayout cardView;
    public final IconFont iconfont;

    public HomeSmallCardViewModel mCardData;

    public BaseCardItemBinding(Object bindingComponent, View root, int localFieldCount,
                               View backgroundView, FrameLayout cardView, IconFont iconfont) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.cardView = cardView;
        this.iconfont = iconfont;
    }

    public abstract void setItemData(HomeSmallCardViewModel itemData);
}
