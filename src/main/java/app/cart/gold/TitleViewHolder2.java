/*
 * Holds a single title text view, found by id once in the constructor so binding code can set its
 * text directly.
 */
package app.cart.gold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class TitleViewHolder2 extends RecyclerView.ViewHolder
{
    public NitroTextView titleView;

    public TitleViewHolder2(View itemView)
    {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
    }
}
