/*
 * Exposes the drawer header's images, texts and bottom button as final fields and keeps the data
 * the header shows; the subclass passes the found views in once and implements setData.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import app.drawer.handlers.DrawerViewModelInterface;

/**
 * Binding of layout_drawer_header: the user's image, title and subtitle over the gold gradient, and
 * the bottom button.
 */
public abstract class DrawerHeaderBinding extends ViewDataBinding {
    public final ImageView goldGradientImage;
    public final ImageView headerImage;
    public final ZTextView headerTitle;
    public final ZTextView headerSubtitle;
    public final ZButton bottomButton;

    /**
     * Typed as the drawer's view model interface, so any implementation can feed the header; null
     * until setData runs.
     */
    protected DrawerViewModelInterface mData;

    protected DrawerHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView goldGradientImage, ImageView headerImage,
                                  ZTextView headerTitle, ZTextView headerSubtitle, ZButton bottomButton) {
        // localFieldCount is the number of observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.goldGradientImage = goldGradientImage;
        this.headerImage = headerImage;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.bottomButton = bottomButton;
    }

    public abstract void setData(DrawerViewModelInterface data);
}
