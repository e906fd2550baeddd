/*
 * Holder for the adapter's type 8 footer row; it looks up its container view once.
 */
package app.brandpage.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public View container;

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
    }
}
