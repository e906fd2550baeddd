/*
 * Click handler for the left action button: it stores the view holder, listener and item, and
 * forwards each click to performLeftAction, which calls the listener's onItemRemoved.
 */
package app.zalvorix;

import android.view.View;

import com.zomato.ui.android.zalvorix.ZalvoRixData;

public class ZalvoRixLeftButtonClick implements View.OnClickListener {

    public final ZalvoRixViewHolder owner;
    public final ZalvoRixData data;
    public final ZalvoRixItemListener listener;

    public ZalvoRixLeftButtonClick(ZalvoRixViewHolder owner, ZalvoRixItemListener listener, ZalvoRixData data) {
        this.owner = owner;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        owner.performLeftAction(listener, data);
    }

}
