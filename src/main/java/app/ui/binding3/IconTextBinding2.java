/*
 * Abstract binding holder for an icon-font view beside a text view, with an IconLabelViewModel
 * data field that subclasses assign through setData.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.IconLabelViewModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class IconTextBinding2 extends ViewDataBinding {

    public IconLabelViewModel data;

    public final ZIconFontTextView icon;

    public final ZTextView text;

    public IconTextBinding2(
            Object obj, View view, int i2, ZIconFontTextView zIconFontTextView, ZTextView zTextView) {
        super(obj, view, i2);
        this.icon = zIconFontTextView;
        this.text = zTextView;
    }

    /**
     * The implementation below stores the model, registers it for change notifications and
     * schedules a rebind.
     */
    public abstract void setData(IconLabelViewModel iconLabelViewModel);
}
