/*
 * Holds the image, title, description and price views of a membership item row, found once by id
 * when the holder is created so binding code can set them directly without repeated lookups.
 */
package app.cart.gold;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class MembershipItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public NitroTextView descriptionView;
    public NitroTextView priceView;
    public NitroTextView titleView;

    public MembershipItemViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.membership_item_image);
        this.titleView = (NitroTextView) view.findViewById(R.id.title);
        this.descriptionView = (NitroTextView) view.findViewById(R.id.description);
        this.priceView = (NitroTextView) view.findViewById(R.id.price);
    }
}
