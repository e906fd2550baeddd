/*
 * Holds the title NitroTextView, found by id in an inflated row, for an adapter to set.
 */
package app.cart.gold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    public NitroTextView titleText;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleText = (NitroTextView) itemView.findViewById(R.id.title);
    }
}
