/*
 * Looks up the views of a user details row once, in the constructor, and fills them in bindDetails
 * from a UserDetailsRvData. The name, subtitle and location each go to their own text view, which
 * is shown with the text or hidden with GONE when the value is null or empty. The verified flag
 * shows a green tick icon or hides it. The constructor also wires an optional click listener onto
 * the right action button.
 */
package app.ui.userdetails;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.userdetails.UserDetailsRvData;

import app.utils.ResourceHelper;

public class UserDetailsViewHolder {
    public View view;
    public NitroTextView titleView;
    public NitroTextView descriptionView;
    public NitroTextView detailsTextView;
    public IconFont iconView;
    public ZTextButton rightActionButton;
    public View addressContainer;

    public View.OnClickListener actionClickListener;

    public UserDetailsViewHolder(View view, View.OnClickListener actionClickListener) {

        this.view = view;
        // findViewById returns null for an id that is not in this view's tree, so the views used
        // later must exist in the inflated layout.
        this.titleView = view.findViewById(R.id.user_details_title);
        this.iconView = view.findViewById(R.id.icon_font_left);
        this.detailsTextView = view.findViewById(R.id.user_details_text);
        this.descriptionView = view.findViewById(R.id.user_details_description);
        this.rightActionButton = view.findViewById(R.id.text_button_right_action);
        this.addressContainer = view.findViewById(R.id.container_address);

        this.actionClickListener = actionClickListener;

        // With a null listener, the button keeps whatever click listener it already had.
        if (actionClickListener != null)
            this.rightActionButton.setOnClickListener(actionClickListener);
    }

    public void bindDetails(UserDetailsRvData item) {

        // The item must be non-null. Each field sets visibility in both branches, so a reused
        // holder does not carry over a view shown or hidden by an earlier bind.
        if (TextUtils.isEmpty(item.name)) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(item.name);
        }

        if (TextUtils.isEmpty(item.subtitle)) {
            this.detailsTextView.setVisibility(View.GONE);
        } else {
            this.detailsTextView.setVisibility(View.VISIBLE);
            this.detailsTextView.setText(item.subtitle);
        }

        if(TextUtils.isEmpty(item.location)){
            this.descriptionView.setVisibility(View.GONE);
        }
        else {
            this.descriptionView.setVisibility(View.VISIBLE);
            this.descriptionView.setText(item.location);
        }

        if(item.isVerified) {
            this.iconView.setVisibility(View.VISIBLE);
            // The tick is an icon-font glyph, drawn as text from a string resource and coloured
            // through the text colour.
            this.iconView.setText(ResourceHelper.getString(R.string.iconfont_tick_in_circle_fill_thick));
            this.iconView.setTextColor(ResourceHelper.getColor(R.color.z_color_green));
        }
        else
        {
            this.iconView.setVisibility(View.GONE);
        }
        
    }
}
