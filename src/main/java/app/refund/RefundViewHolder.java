/*
 * RecyclerView holder for a refund card. The constructor looks up the title, subtitle, on-card
 * subtitle and on-card button views, and setTextOrHide either fills a text view or hides it.
 */
package app.refund;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class RefundViewHolder extends RecyclerView.ViewHolder {
    public RefundListener listener;
    public ZTextButton onCardButton;
    public TextView onCardSubtitleView;
    public TextView subtitleView;
    public TextView titleView;

    public interface RefundListener {
    }

    public RefundViewHolder(View itemView, RefundListener listener) {
        super(itemView);
        // The item layout must provide these ids as NitroTextView and ZTextButton views, or the
        // casts fail.
        titleView = (NitroTextView) itemView.findViewById(R.id.refund_title);
        subtitleView = (NitroTextView) itemView.findViewById(R.id.refund_subtitle);
        onCardSubtitleView = (NitroTextView) itemView.findViewById(R.id.refund_on_card_subtitle);
        onCardButton = (ZTextButton) itemView.findViewById(R.id.refund_on_card_button);
        this.listener = listener;
    }

    public final void setTextOrHide(TextView textView, String text) {
        // Null or empty text hides the view. Setting VISIBLE otherwise undoes a GONE left over
        // from an earlier bind of a recycled holder.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }
}
