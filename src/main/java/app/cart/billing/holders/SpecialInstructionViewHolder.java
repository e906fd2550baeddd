/*
 * Row holder for the special-instruction entry: its constructor finds the header link button and
 * the cross icon, then sends their clicks through two small click-listener classes to one
 * InstructionActionListener.
 */
package app.cart.billing.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZLinkButton;

public class SpecialInstructionViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public View crossIcon;
    public ZLinkButton specialInstructionText;

    public interface InstructionActionListener {
        void onCrossClicked();

        void onHeaderClicked();
    }

    public SpecialInstructionViewHolder(View view, InstructionActionListener instructionActionListener) {
        super(view);
        // The row layout must contain both ids and the header view must be a ZLinkButton, or the
        // cast or the setOnClickListener calls below throw.
        this.specialInstructionText = (ZLinkButton) view.findViewById(R.id.tv_header_special_instruction);
        this.crossIcon = view.findViewById(R.id.cross_icon);
        this.specialInstructionText.setOnClickListener(new SpecialInstructionClickListener(instructionActionListener));
        this.crossIcon.setOnClickListener(new CrossIconClickListener(instructionActionListener));
    }
}
