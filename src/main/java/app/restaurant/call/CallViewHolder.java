/*
 * Looks up the title, subtitle, description and action-button views of one call-screen row once,
 * in the constructor, and fills them from a CallViewData on each bind. Null data hides the whole
 * row. Otherwise each text view is shown only when its text is present, and the numeric button
 * type sets the button's style. A tap on the button is forwarded to the data's own click listener.
 */
package app.restaurant.call;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.android.buttons.ZUKButton;

import app.utils.ResourceHelper;

public class CallViewHolder {

    public View itemView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView descriptionView;
    public ZUKButton actionButton;

    public CallViewHolder(View itemView) {
        this.itemView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.call_title);
        subtitleView = (TextView) itemView.findViewById(R.id.call_subtitle);
        actionButton = (ZUKButton) itemView.findViewById(R.id.call_cta);
        descriptionView = (TextView) itemView.findViewById(R.id.call_description);
    }

    public void bind(final CallViewData data) {
        if (data != null) {
            setVisible(true);
            titleView.setTextColor(ResourceHelper.getColor(R.color.color_grey_143));
            // Title and subtitle use Strings.isBlank, but the description below uses
            // TextUtils.isEmpty, which only rejects null or empty strings. A description of "  "
            // is therefore shown, holding the empty trimmed text.
            if (!Strings.isBlank(data.title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(data.title.trim());
            } else {
                titleView.setVisibility(View.GONE);
            }
            subtitleView.setTextColor(ResourceHelper.getColor(R.color.color_grey_47));
            if (!Strings.isBlank(data.subtitle)) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(data.subtitle.trim());
            } else {
                subtitleView.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.description)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(data.description.trim());
            }
            // Only types 1011 and 2011 change the button. For any other value, its text, color and
            // listener stay as an earlier bind left them.
            if (data.buttonType == 1011) {
                actionButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_green_401));
                actionButton.setButtonPrimaryText(data.buttonText);
                actionButton.setButtonSubText("");
                // The wrapper checks for null at tap time, so a row built without a listener gets
                // a button whose taps do nothing.
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data.clickListener != null) {
                            data.clickListener.onClick(view);
                        }
                    }
                });
            } else if (data.buttonType == 2011) {
                // This type ignores data.buttonText and always shows the check-availability
                // string.
                actionButton.setButtonPrimaryText(ResourceHelper.getString(R.string.book_table_check_availbility));
                actionButton.setGradientColor(1);
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data.clickListener != null) {
                            data.clickListener.onClick(view);
                        }
                    }
                });

                // The sub text is cleared when it is not wanted, so sub text from an earlier bind
                // does not stay on the button.
                if (data.showButtonSubText) {
                    actionButton.setButtonSubText(ResourceHelper.getString(R.string.powered_by_zomato));
                }
                else {
                    actionButton.setButtonSubText("");
                }
            }
        } else {
            setVisible(false);
        }
    }

    public void setVisible(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static class CallViewData {

        public String title;
        public String subtitle;
        public String description;

        public String buttonText;
        public View.OnClickListener clickListener;
        public int buttonType;
        public boolean showButtonSubText;

        /**
         * The argument order differs from the field order: buttonText comes third and description
         * fourth. Both are Strings, so swapping them at a call site still compiles.
         */
        public CallViewData(String title, String subtitle, String buttonText, String description,
                     boolean showButtonSubText, View.OnClickListener clickListener, int buttonType, int buttonSubtypeScheme) {
            this.title = title;
            this.subtitle = subtitle;
            this.buttonText = buttonText;
            this.clickListener = clickListener;
            this.buttonType = buttonType;
            this.showButtonSubText = showButtonSubText;
            this.description = description;
        }
    }
}
