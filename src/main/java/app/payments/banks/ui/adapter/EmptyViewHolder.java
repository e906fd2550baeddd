/*
 * Holder around a blank view for unknown row types; the adapter argument is not stored, and
 * toString only defers to the base class.
 */
package app.payments.banks.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(BankSelectionAdapter bankSelectionAdapter, View view) {
        super(view);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
