/*
 * Holds a promo row's title and its left and right icon fonts, plus a PromoApplyListener that
 * receives the apply-popup details when a promo is applied.
 */
package app.cart.gold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.PromoCodeDetails;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class PromoCodeViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public ZTextView titleText;
    public ZIconFontTextView leftIcon;
    public ZIconFontTextView rightIcon;
    public PromoApplyListener listener;

    public PromoCodeViewHolder(View itemView, PromoApplyListener listener) {
        super(itemView);
        this.root = itemView;
        titleText = itemView.findViewById(R.id.title);
        leftIcon = itemView.findViewById(R.id.left_iconfont);
        rightIcon = itemView.findViewById(R.id.right_iconfont);
        this.listener = listener;
    }

    /**
     * Implemented by whoever creates this holder; the holder itself only stores the listener and
     * never calls it.
     */
    public interface PromoApplyListener {
        public void onApplyPromo(PromoCodeDetails.ApplyPopupObject promoCodeDetails);
    }

}
