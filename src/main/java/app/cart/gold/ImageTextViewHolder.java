/*
 * Holds the title, subtitle and image views found by id in an inflated row, for an adapter to
 * fill.
 */
package app.cart.gold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

public class ImageTextViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView subtitleText;
    public ImageView imageView;
    /**
     * Holds the same view passed to super; declaring it hides the inherited itemView field inside
     * this class.
     */
    public View itemView;

    public ImageTextViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        titleText = (TextView)itemView.findViewById(R.id.title);
        subtitleText = (TextView)itemView.findViewById(R.id.subtitle);
        imageView = (ImageView)itemView.findViewById(R.id.image);
    }
}
