/*
 * Holds the title text view and separator view of a menu category row, looked up once from the row
 * view so that binding code can set them directly.
 */
package app.menu.griditem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public View separatorView;

    public CategoryViewHolder(View convertView) {
        super(convertView);
        titleView = (TextView) convertView.findViewById(R.id.tv_menu_category_title);
        separatorView = convertView.findViewById(R.id.separator);
    }

}
