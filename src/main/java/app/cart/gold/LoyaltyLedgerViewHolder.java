/*
 * Binds a loyalty ledger row: a title and a subtitle, each followed by a row of text columns built
 * at bind time from the data's lists. Each column is a new NitroTextView added to a horizontal
 * LinearLayout with a weight, so the first column takes a larger share of the width.
 */
package app.cart.gold;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SpanTextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.LoyaltyLedgerData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

public class LoyaltyLedgerViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public NitroTextView subtitleView;
    public LinearLayout subtitleLayout;
    public NitroTextView titleView;
    public LinearLayout titleLayout;

    public LoyaltyLedgerViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.titleView = (NitroTextView) view.findViewById(R.id.title);
        this.subtitleView = (NitroTextView) view.findViewById(R.id.sub_title);
        this.titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
        this.subtitleLayout = (LinearLayout) view.findViewById(R.id.sub_title_layout);
    }

    /**
     * Always makes the view visible, even when str is empty. Text and color are applied only to a
     * NitroTextView or a ZTextButton; a view of any other type only becomes visible.
     */
    public final void setTextAndColor(View view, String str, String str2) {
        view.setVisibility(View.VISIBLE);
        if (view instanceof NitroTextView) {
            NitroTextView nitroTextView = (NitroTextView) view;
            nitroTextView.setText(str);
            nitroTextView.setTextColor(SpanTextUtils.parseColorSafe(str2));
        } else if (view instanceof ZTextButton) {
            ZTextButton zTextButton = (ZTextButton) view;
            zTextButton.setText(str);
            zTextButton.setColor(SpanTextUtils.parseColorSafe(str2));
        }
    }

    public void bind(LoyaltyLedgerData loyaltyLedgerData) {
        setTextAndColor(this.titleView, loyaltyLedgerData.getTitleText(), loyaltyLedgerData.getTitleColor());
        setTextAndColor(this.subtitleView, loyaltyLedgerData.getSubTitleText(), loyaltyLedgerData.getSubTitleColor());
        // A recycled holder still carries the columns from its last bind, so both layouts are
        // emptied before they are rebuilt. Without this step, columns would pile up.
        this.titleLayout.removeAllViews();
        this.subtitleLayout.removeAllViews();
        int i = 0;
        for (TextAndColorObject textAndColorObject : loyaltyLedgerData.getTitleTextList()) {
            LinearLayout linearLayout = this.titleLayout;
            // Only the element at index 0 gets z set to true, which marks it as the first, wider
            // column.
            boolean z = true;
            if (i != 0) {
                z = false;
            }

            addTextColumn(textAndColorObject, linearLayout, z);
            i++;
        }
        int i2 = 0;
        for (TextAndColorObject textAndColorObject2 : loyaltyLedgerData.getSubTitleTextList()) {
            LinearLayout linearLayout2 = this.subtitleLayout;
            boolean z2 = true;
            if (i2 != 0) {
                z2 = false;
            }

            addTextColumn(textAndColorObject2, linearLayout2, z2);
            i2++;
        }
    }

    // The first column is wider and start-aligned; the others are centered.
    public final void addTextColumn(TextAndColorObject textAndColorObject, LinearLayout linearLayout, boolean z) {
        NitroTextView nitroTextView = new NitroTextView(this.rootView.getContext());
        // A width of 0 with a weight splits the row by weight. With one first column and two
        // others, the shares are 3/5, 1/5 and 1/5. The height wraps its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, z ? 3.0f : 1.0f);
        layoutParams.gravity = 17;
        nitroTextView.setLayoutParams(layoutParams);
        nitroTextView.setNitroTextViewType(3);
        nitroTextView.setGravity(z ? 8388611 : 17);
        setTextAndColor(nitroTextView, textAndColorObject.getText(), textAndColorObject.getColor());
        // Columns appear in list order.
        linearLayout.addView(nitroTextView);
    }
}
