/*
 * Reacts to the oval option buttons on the seated screen, whose view tag holds the option index.
 * Option 1 records that no reasons apply, submits and goes back. Option 0 hides the rating and
 * ordering widgets and shows the reason container. If the fragment's userSeated carries a reason
 * popup that should show, option 0 also copies the popup's settings onto the fragment, builds the
 * reason list and sets up the submit button. If the popup should not show, the result is submitted
 * at once.
 */
package booking.ui.actions;

import android.view.View;
import android.widget.RelativeLayout;

import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;
import com.zomato.android.book.R;
import com.zomato.android.book.fragments.SeatedBookFragment;
import com.zomato.android.book.models.Reason;
import com.zomato.android.book.models.ReasonPopUp;
import com.zomato.ui.android.buttons.ZOvalButton;

import java.util.List;

public class SeatedOptionClickListener implements View.OnClickListener {

    public final SeatedBookFragment seatedFragment;

    public SeatedOptionClickListener(final SeatedBookFragment seatedFragment) {
        this.seatedFragment = seatedFragment;
    }

    /**
     * n is the button's tag; values other than 0 and 1 do nothing.
     */
    private void handleOptionClick(final int n) {
        if (n == 0) {
            this.seatedFragment.hasReasonIds = true;
            this.seatedFragment.orderingQuestionLayout.setVisibility(View.GONE);
            this.seatedFragment.rootView.findViewById(R.id.order_rating_bar).setVisibility(View.GONE);
            this.seatedFragment.rootView.findViewById(R.id.tv_feedback_header).setVisibility(View.GONE);
            this.seatedFragment.rootView.findViewById(R.id.rating_expression).setVisibility(View.GONE);
            // The container's existing layout params are changed in place, giving side padding
            // margins and no top or bottom margin.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.seatedFragment.ratingContainer.getLayoutParams();
            layoutParams.setMargins(ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0);
            this.seatedFragment.ratingContainer.setVisibility(View.VISIBLE);
            this.seatedFragment.otherEditText.setMinHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.reason_item_height));
            // The submit button starts hidden here; it is shown again below only for a
            // multi-select popup.
            this.seatedFragment.submitButton.setVisibility(View.GONE);
            if (this.seatedFragment.greyContainer != null) {
                this.seatedFragment.greyContainer.setBackground(ResourceHelper.getDrawable(R.drawable.ordersdk_rounded_background_solid_grey));
            }
            // With no userSeated or no popup, only the layout changes above take effect and the
            // submit button stays hidden.
            if (this.seatedFragment.userSeated != null) {
                final ReasonPopUp reasonPopUp = this.seatedFragment.userSeated.getReasonPopUp();
                if (reasonPopUp != null) {
                    if (reasonPopUp.shouldShowPopup()) {
                        this.seatedFragment.isMultiSelect = reasonPopUp.isMultiple();
                        this.seatedFragment.showPopUp = reasonPopUp.isOptionsMandatory();
                        this.seatedFragment.buttonColor = reasonPopUp.getBottomButtonColor();
                        this.seatedFragment.selectedColor = reasonPopUp.getReasonSelectedColor();
                        this.seatedFragment.buttonText = reasonPopUp.getBottomButtonText();
                        this.seatedFragment.hint = reasonPopUp.getOtherPlaceholderText();
                        final List<Reason> reasons = reasonPopUp.getReasons();
                        // A null or empty reason list keeps the fragment's previous reasons and
                        // skips setupReasons.
                        if (reasons != null && reasons.size() > 0) {
                            this.seatedFragment.reasons = reasons;
                            this.seatedFragment.setupReasons(reasons);
                        }
                        final String heading = reasonPopUp.getHeading();
                        if (this.seatedFragment.headerText != null) {
                            this.seatedFragment.headerText.setText(heading);
                            this.seatedFragment.headerText.setVisibility(View.VISIBLE);
                        }
                        // Only a multi-select popup shows the button. When options are mandatory
                        // (showPopUp), the button starts disabled, and the text watcher added
                        // below is attached to the other-reason field.
                        this.seatedFragment.submitButton.setVisibility(this.seatedFragment.isMultiSelect ? View.VISIBLE : View.GONE);
                        this.seatedFragment.setSubmitEnabled(!this.seatedFragment.showPopUp);
                        this.seatedFragment.submitButton.setButtonCustomColor(SpanTextUtils.parseColorSafe(this.seatedFragment.buttonColor));
                        this.seatedFragment.submitButton.setText(this.seatedFragment.buttonText);
                        this.seatedFragment.submitButton.setOnClickListener(new SeatedConfirmListener(this.seatedFragment));
                        if (this.seatedFragment.showPopUp) {
                            this.seatedFragment.otherEditText.addTextChangedListener(new ReasonTextWatcher(this.seatedFragment));
                        }
                    } else {
                        // A popup that should not show submits here, but unlike option 1 it does
                        // not call goBack.
                        this.seatedFragment.submitResult();
                    }
                }
            }
        } else if (n == 1) {
            this.seatedFragment.hasReasonIds = false;
            this.seatedFragment.submitResult();
            this.seatedFragment.goBack();
        }
    }

    @Override
    public void onClick(final View view) {
        if (view instanceof ZOvalButton) {
            // The tag must hold an Integer, since the cast unboxes it; clicks from views that are
            // not ZOvalButtons are ignored.
            this.handleOptionClick((int) view.getTag());
        }
    }
}
