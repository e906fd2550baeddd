/*
 * Wraps a view that shows a message and an action label, each shown only when its text is
 * non-empty. bind fills both and makes the whole view visible; setVisible shows or hides the whole
 * view with GONE, so its space collapses when hidden.
 */
package app.ui.triangle;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zomato.ui.android.R;

public class MessageActionHolder {
    public View itemView;

    public TextView messageView;
    public TextView actionView;

    public MessageActionHolder(View itemView) {
        this.itemView = itemView;

        messageView = itemView.findViewById(R.id.message);
        actionView = itemView.findViewById(R.id.action);
    }

    /**
     * Each call replaces the action's click listener with a new HideOnClickListener holding this
     * holder, even when the action text is empty and the action is hidden.
     */
    public void bind(String message, String action) {
        itemView.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        if (TextUtils.isEmpty(action)) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(action);
        }

        actionView.setOnClickListener(new HideOnClickListener(this));
    }

    public void setVisible(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
