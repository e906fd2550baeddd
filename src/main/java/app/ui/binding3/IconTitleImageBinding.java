/*
 * Abstract binding for a RelativeLayout row with an icon font, a title, a subtitle and an image,
 * fed by a TextInfoViewModel through setItem, which subclasses implement. The constructor only
 * records the views and hands the root to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.TextInfoViewModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class IconTitleImageBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final ZIconFontTextView iconView;
    public final ImageView imageView;
    public final RelativeLayout container;
    public final ZTextView subtitleView;
    public final ZTextView titleView;
    public TextInfoViewModel item;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The two ZTextView arguments are separated by position around the ImageView and the
     * RelativeLayout: the first becomes titleView and the last becomes subtitleView.
     */
    public IconTitleImageBinding(Object obj, View view, int i, ZIconFontTextView zIconFontTextView, ZTextView zTextView, ImageView imageView2, RelativeLayout relativeLayout, ZTextView zTextView2) {
        super(obj, view, i);
        this.iconView = zIconFontTextView;
        this.titleView = zTextView;
        this.imageView = imageView2;
        this.container = relativeLayout;
        this.subtitleView = zTextView2;
    }

    public abstract void setItem(TextInfoViewModel textInfoViewModel);
}
