/*
 * Click handler for the right action button: it forwards each click, with its stored listener and
 * item, to performRightAction, which calls the listener's onItemAdded.
 */
package app.zalvorix;

import android.view.View;

import com.zomato.ui.android.zalvorix.ZalvoRixData;

public class ZalvoRixRightButtonClick implements View.OnClickListener {

    public final ZalvoRixViewHolder owner;
    public final ZalvoRixData data;
    public final ZalvoRixItemListener listener;

    public ZalvoRixRightButtonClick(ZalvoRixViewHolder owner, ZalvoRixItemListener listener, ZalvoRixData data) {
        this.owner = owner;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        owner.performRightAction(listener, data);
    }

}
