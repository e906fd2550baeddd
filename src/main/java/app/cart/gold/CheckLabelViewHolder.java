/*
 * Wraps a row whose root view is itself a ZCheckLabel, cast directly at construction, and keeps
 * the check-change listener for binding code to use.
 */
package app.cart.gold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public class CheckLabelViewHolder extends RecyclerView.ViewHolder
{
    public ZCheckLabel checkLabel;

    public ZCheckLabel.CheckChangeListener listener;

    public CheckLabelViewHolder(View itemView, ZCheckLabel.CheckChangeListener listener)
    {
        super(itemView);
        checkLabel = (ZCheckLabel) itemView;
        this.listener = listener;
    }
}
