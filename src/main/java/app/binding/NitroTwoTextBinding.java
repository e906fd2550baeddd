package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listener2.RestaurantHeaderData2;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

/**
 * Base for a two-text header binding. The subclass fills title and subtitle from the
 * RestaurantHeaderData2 (a merchant post card) given to setItem.
 */
public abstract class NitroTwoTextBinding extends ViewDataBinding {

    public RestaurantHeaderData2 item;
    public final NitroTextView subtitle;
    public final NitroTextView title;

    public abstract void setItem(RestaurantHeaderData2 item);
    public NitroTwoTextBinding(Object obj, View view, int i, NitroTextView subtitle, NitroTextView title) {
        super(obj, view, i);
        this.subtitle = subtitle;
        this.title = title;
    }
}
