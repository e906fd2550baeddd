/*
 * Abstract binding base that keeps a title view, a subtitle view and a rounded image view, plus a
 * TotalPaymentViewModel variable that concrete subclasses set through the abstract setItem. The
 * constructor receives the views in title, subtitle, image order and passes the rest to
 * ViewDataBinding.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import myorders.rv.totalpayment.TotalPaymentViewModel;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ItemInfoBinding extends ViewDataBinding {

    public static final int zero = 0;
    public final ZTextView subtitleView;
    public final ZTextView titleView;
    public final ZRoundedImageView imageView;
    public TotalPaymentViewModel data;

    public ItemInfoBinding(Object obj, View view, int i, ZTextView titleView,
                           ZTextView subtitleView, ZRoundedImageView imageView, ZTextView zTextView3) {
        super(obj, view, i);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }

    public abstract void setItem(TotalPaymentViewModel data);
}
