/*
 * Wraps a view with no binding logic, for rows that need no data.
 */
package combo.menu.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlainViewHolder extends RecyclerView.ViewHolder{
    public PlainViewHolder(View view) {
        super(view);
    }
}
