/*
 * Abstract data-binding base for a gold banner row bound to a GoldBannerViewModel. It keeps the
 * image and the two text views given by a subclass, which implements setItem.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZTextView;

import app.plan.viewmodel.GoldBannerViewModel;

public abstract class SeparatorBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageView imageView;
    public final ZTextView titleText;
    public final ZTextView subtitleText;

    public GoldBannerViewModel item;

    /**
     * The separator view is accepted as a parameter, but only the image and both text views are
     * stored as fields.
     */
    public SeparatorBinding(Object bindingComponent, View root, int localFieldCount,
                            ImageView imageView, NitroZSeparator separator,
                            ZTextView titleText, ZTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(GoldBannerViewModel item);
}
