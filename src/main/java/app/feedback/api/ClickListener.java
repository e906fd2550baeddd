/*
 * Callback contract for a view click that receives the clicked View.
 */
package app.feedback.api;

import android.view.View;

public interface ClickListener {

    public void onClick(View v);
}
