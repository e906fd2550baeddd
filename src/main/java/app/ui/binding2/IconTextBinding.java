/*
 * Holds a binding's icon-font view and two text views, taken from the constructor in the order
 * given, together with a CardViewModel field. Subclasses implement setData to decide how that
 * model reaches the views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.cart.viewmodel.CardViewModel;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int sInvalidId = 0;
    public final ZIconFontTextView iconText;
    public final ZTextView subtitleText;
    public final ZTextView descriptionText;
    public CardViewModel data;

    public IconTextBinding(Object obj, View view, int i, ZIconFontTextView zIconFontTextView, ZTextView zTextView, ZTextView zTextView2) {
        super(obj, view, i);
        this.iconText = zIconFontTextView;
        this.subtitleText = zTextView;
        this.descriptionText = zTextView2;
    }

    public abstract void setData(CardViewModel cardViewModel);
}
