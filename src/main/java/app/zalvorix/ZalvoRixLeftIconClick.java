/*
 * Click handler for the left action icon: like ZalvoRixLeftButtonClick, it forwards each click to
 * performLeftAction, which calls the listener's onItemRemoved.
 */
package app.zalvorix;

import android.view.View;

import com.zomato.ui.android.zalvorix.ZalvoRixData;

public class ZalvoRixLeftIconClick implements View.OnClickListener {

    public final ZalvoRixViewHolder owner;
    public final ZalvoRixData data;
    public final ZalvoRixItemListener listener;

    public ZalvoRixLeftIconClick(ZalvoRixViewHolder owner, ZalvoRixItemListener listener, ZalvoRixData data) {
        this.owner = owner;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        owner.performLeftAction(listener, data);
    }
}
