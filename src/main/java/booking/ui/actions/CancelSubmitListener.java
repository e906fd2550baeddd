/*
 * Handles the cancel submit click. With a network connection, it packs the order id, the medio
 * support flag, the selected reason ids and the trimmed free-text reason into an Intent, sets that
 * Intent as the activity's OK result and closes the screen. Without a connection, it shows a short
 * no-internet toast and leaves the screen open.
 */
package booking.ui.actions;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.config.token.NetworkUtils;
import app.utils.ResourceHelper;
import com.zomato.android.book.R;
import com.zomato.android.book.fragments.CancelBookFragment;

import java.util.ArrayList;

public class CancelSubmitListener implements View.OnClickListener {

    public final CancelBookFragment cancelFragment;

    public CancelSubmitListener(final CancelBookFragment cancelFragment) {
        this.cancelFragment = cancelFragment;
    }

    @Override
    public void onClick(final View view) {
        if (!NetworkUtils.isNetworkAvailable(this.cancelFragment.activity)) {
            Toast.makeText(this.cancelFragment.activity, ResourceHelper.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        final Intent intent = new Intent();
        intent.putExtra("order_id", this.cancelFragment.orderId);
        intent.putExtra("is_medio_support", this.cancelFragment.medioSupport);

        // Selected reason ids are sent as a comma-separated list
        final ArrayList<Integer> selectedReasonIds = this.cancelFragment.selectedReasonIds;
        // s is empty before the first id and a comma after it, so [3, 7] becomes "3,7", an empty
        // list gives "", and a null id leaves an empty slot, as in "3,,7".
        final StringBuilder sb = new StringBuilder();
        String s = "";
        for (final Integer n : selectedReasonIds) {
            sb.append(s);
            if (n != null) {
                sb.append(n.toString());
            }
            s = ",";
        }
        intent.putExtra("reason_id", sb.toString());
        intent.putExtra("reason_text", this.cancelFragment.otherReasonInput.getText().trim());
        // -1 is the Activity.RESULT_OK value.
        this.cancelFragment.activity.setResult(-1, intent);
        this.cancelFragment.closeScreen();
        cancelFragment.closeScreen();
    }
}
