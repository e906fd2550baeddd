/*
 * Holds an action card row's views, found by id once at construction, plus the two click listeners
 * it was given. Only the first listener is wired here, and it goes to the whole card root, so
 * tapping the card calls it.
 */
package app.caption.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class ActionCardViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView titleText;
    public IconFont leftIcon;
    public NitroTextView messageText;
    public NitroTextView descriptionText;
    public ZTextButton rightActionButton;
    public View addressContainer;
    public NitroTextView errorText;
    public ZTextButton actionButton;
    public View.OnClickListener clickListener;
    public View.OnClickListener secondaryClickListener;
    public View root;

    public ActionCardViewHolder(@NonNull View itemView, View.OnClickListener clickListener, View.OnClickListener secondaryClickListener) {
        super(itemView);
        // The root is the item view itself, kept as a separate field alongside RecyclerView's
        // itemView.
        root = itemView;
        titleText = itemView.findViewById(R.id.text_view_title);
        leftIcon = itemView.findViewById(R.id.icon_font_left);
        messageText = itemView.findViewById(R.id.text_view_text);
        descriptionText = itemView.findViewById(R.id.description_text);
        rightActionButton = itemView.findViewById(R.id.text_button_right_action);
        addressContainer = itemView.findViewById(R.id.container_address);
        errorText = itemView.findViewById(R.id.error_text);
        actionButton = itemView.findViewById(R.id.button);

        // Both listeners are kept on the holder, whether or not they are null.
        this.clickListener = clickListener;
        this.secondaryClickListener = secondaryClickListener;
        // A null listener leaves the root without a click handler set here.
        if (clickListener != null) {
            root.setOnClickListener(clickListener);
        }
    }

}
