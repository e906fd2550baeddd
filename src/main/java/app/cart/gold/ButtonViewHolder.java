/*
 * Holds a row with title, subtitle, right-side title, icon font and a ZButton, each found by id
 * once at construction, plus the listener passed in.
 */
package app.cart.gold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class ButtonViewHolder extends RecyclerView.ViewHolder
{
    public ZTextView titleText;
    public ZTextView subtitleText;
    public ZTextView rightTitleText;
    public ZButton button;
    public ButtonClickListener listener;
    public ZIconFontTextView iconFont;

    public ButtonViewHolder(View itemView, ButtonClickListener listener)
    {
        super(itemView);
        titleText = itemView.findViewById(R.id.title);
        subtitleText = itemView.findViewById(R.id.subtitle);
        rightTitleText = itemView.findViewById(R.id.right_title);
        button = itemView.findViewById(R.id.button);
        iconFont = itemView.findViewById(R.id.iconfont);
        // The listener is only stored, and this holder attaches it to no view, so whatever binds
        // the row must wire up the clicks.
        this.listener = listener;
    }

    public interface ButtonClickListener
    {
    }
}
