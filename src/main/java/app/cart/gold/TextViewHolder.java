/*
 * Wraps a row whose root view is itself the TextView to fill.
 */
package app.cart.gold;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException unless the inflated root is a TextView.
        textView = (TextView)itemView;
    }
}
