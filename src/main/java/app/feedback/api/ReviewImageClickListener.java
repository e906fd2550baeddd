/*
 * Callback for a tapped item that passes its position and its view.
 */
package app.feedback.api;

import android.view.View;

public interface ReviewImageClickListener {

    public void onItemClick(int position, View v);
}
