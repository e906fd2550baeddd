/*
 * Holds the adapter's type 5 generic empty row and looks up its actionView once, when the holder
 * is built.
 */
package app.brandpage.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

public class ActionViewHolder extends RecyclerView.ViewHolder {
    public View actionView;

    public ActionViewHolder(View itemView) {
        super(itemView);
        actionView = itemView.findViewById(R.id.actionView);
    }
}
