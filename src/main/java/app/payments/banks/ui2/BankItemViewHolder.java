/*
 * Holds a list row whose root view is itself the ZListItem, cast once in the constructor so
 * binders reach it through listItem.
 */
package app.payments.banks.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class BankItemViewHolder extends RecyclerView.ViewHolder {
    public ZListItem listItem;

    public interface BankItemCallback {


    }

    public BankItemViewHolder(View container) {
        super(container);
        listItem=(ZListItem)container;
    }
}
