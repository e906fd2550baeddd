/*
 * Holds the single title text view of a title row, looked up once from the row view so that
 * binding can set its text directly.
 */
package app.menu.griditem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class TitleViewHolder extends RecyclerView.ViewHolder {

  public NitroTextView titleView;

  public TitleViewHolder(View convertView) {
    super(convertView);
    titleView = (NitroTextView) convertView.findViewById(R.id.title);
  }
}
