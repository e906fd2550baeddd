/*
 * Holds a row with title, subtitle, icon font and a SushiButton, all looked up by id once when the
 * holder is created, and stores the click listener passed in without attaching it to any view.
 */
package app.cart.gold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class SushiButtonViewHolder extends RecyclerView.ViewHolder
{
    public ZTextView titleText;
    public ZTextView subtitleText;
    public SushiButton button;
    public SushiButtonClickListener listener;
    public ZIconFontTextView iconFont;

    public SushiButtonViewHolder(View itemView, SushiButtonClickListener listener)
    {
        super(itemView);
        titleText = itemView.findViewById(R.id.title);
        subtitleText = itemView.findViewById(R.id.subtitle);
        button = itemView.findViewById(R.id.button);
        iconFont = itemView.findViewById(R.id.iconfont);
        this.listener = listener;
    }

    public interface SushiButtonClickListener
    {

    }
}
