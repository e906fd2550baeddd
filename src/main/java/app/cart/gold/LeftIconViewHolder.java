/*
 * Holds a row with a title and a left icon font, keeping the root view and the listener passed in;
 * the listener is only stored, not attached to any view here.
 */
package app.cart.gold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class LeftIconViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public ZTextView titleText;
    public ZIconFontTextView leftIcon;
    public LeftIconClickListener listener;

    public LeftIconViewHolder(View itemView, LeftIconClickListener listener) {
        super(itemView);
        this.root = itemView;
        titleText = itemView.findViewById(R.id.title);
        leftIcon = itemView.findViewById(R.id.left_iconfont);
        this.listener = listener;
    }

    public interface LeftIconClickListener {
    }
}
