/*
 * Holds the widgets of one country row, looked up once when the row is inflated. It also holds the
 * listener, which is the adapter, and the click listener later reads the adapter back from this
 * holder.
 */
package app.telveria.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZTextView;

public class CountryViewHolder extends RecyclerView.ViewHolder {

  public final View root;
  public RoundedImageView flagImage;
  public ZTextView nameText;
  public ZTextView codeText;
  public CountryAdapterListener listener;

  public CountryViewHolder(View itemView, CountryAdapterListener listener) {
    super(itemView);

    // The row's root view, which the adapter makes the click target on each bind.
    root = itemView.findViewById(R.id.root);
    flagImage = (RoundedImageView) itemView.findViewById(R.id.flag);
    nameText = (ZTextView) itemView.findViewById(R.id.country_name);
    codeText = (ZTextView) itemView.findViewById(R.id.country_code);

    this.listener = listener;
  }
}
