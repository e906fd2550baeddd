/*
 * Abstract data binding for a card with an icon image, a title and a subtitle, bound to a
 * GoldCardViewModel. A static inflate helper builds it from the layout_gold_card layout.
 */
package app.ui.binding3;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.red.unlock.GoldCardViewModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ViewDataBindingBase2 extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ImageView iconImage;
    public final ZTextView subtitleText;
    public final ZTextView titleText;
    public GoldCardViewModel viewModel;

    public abstract void setViewModel(GoldCardViewModel goldCardViewModel);

    public ViewDataBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage2, ZTextView titleText2, ZTextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }

    /**
     * DataBindingUtil.inflate picks the binding class registered for layout_gold_card, and the
     * result is assigned to this type through its generic return. That layout must therefore map
     * to a subclass of this class, or the call fails with a ClassCastException; attachToRoot
     * behaves as in LayoutInflater.
     */
    public static ViewDataBindingBase2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.layout_gold_card, root, attachToRoot);
    }
}
