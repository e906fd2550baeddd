/*
 * Holds the category title text view of a menu list row, found once by id so that binding only
 * needs to set its text.
 */
package app.menu.griditem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

public class CategoryTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView categoryTitle;

    public CategoryTitleViewHolder(View itemView) {
        super(itemView);

        categoryTitle = itemView.findViewById(R.id.tv_menu_category_title);
    }
}
