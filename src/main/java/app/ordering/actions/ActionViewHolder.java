/*
 * View holder whose item view must itself be a ZActionView; the constructor casts it and keeps the
 * typed reference.
 */
package app.ordering.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.nitro.actionviews.ZActionView;

public class ActionViewHolder extends RecyclerView.ViewHolder {
    public ZActionView actionView;

    public ActionViewHolder(View view) {
        super(view);
        this.actionView = (ZActionView) view;
    }
}
