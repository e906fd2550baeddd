/*
 * Builds a list row for one reason in the seated feedback flow. When the row is tapped, it records
 * that reason's id and shows a confirmation footer built from the reason's response. The click
 * reads the reason at index position from the host's SeatedFlowViewModel presenter and adds its id
 * to selectedReasonIds. It then copies four response strings into a new TextActionViewModel, sets
 * ConfirmFeedbackClickListener as the footer's action, stores the footer as footerItem and moves
 * the flow to step 2.
 */
package app.ui.zlist;

import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.models.Reason;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.book.seated.ui.ConfirmFeedbackClickListener;
import app.book.seated.ui.ReasonItemListener;
import app.book.seated.ui.SeatedFlowViewModel;
import app.caption.text.TextActionViewModel;
import app.utils.CollectionUtils;

import java.util.List;

public class ReasonSelectionViewModel extends ViewModel {

    public ZListItemData item;

    /**
     * Read only when a click fires, so by then it must equal this row's index in the presenter's
     * reason list; an index past the list's end throws.
     */
    public int position;

    public ReasonHost host;

    public ReasonSelectionViewModel(ReasonHost host) {
        this.host = host;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null host makes the click do nothing; any other host is cast to
                // ReasonItemListener to reach the flow view model, and a host of another type
                // throws.
                if (ReasonSelectionViewModel.this.host != null) {
                    int j = position;
                    SeatedFlowViewModel viewModel = ((ReasonItemListener) ReasonSelectionViewModel.this.host).viewModel;
                    // Only the booking and pop-up are null-checked, so viewModel.presenter must
                    // already be non-null.
                    if (viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getReasonPopUp() != null) {
                        List reasons = viewModel.presenter.seatedBooking.getReasonPopUp().getReasons();
                        if (!CollectionUtils.isNullOrEmpty(reasons) && reasons.get(j) != null) {
                            Integer reasonId = ((Reason) reasons.get(j)).getReasonId();
                            // The contains check keeps the id from being added twice when the same
                            // row is tapped again; a null collection skips recording.
                            if (viewModel.presenter.selectedReasonIds != null && !viewModel.presenter.selectedReasonIds.contains(reasonId)) {
                                viewModel.presenter.selectedReasonIds.add(reasonId);
                            }
                        }
                    }
                    // Each of the four strings falls back to an empty string when the booking,
                    // pop-up, list, reason, response or value itself is missing or empty, so the
                    // footer never gets null.
                    String body;
                    String subtitle;
                    String actionText;
                    String textColor;
                    if (viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getReasonPopUp() != null) {
                        List reasons = viewModel.presenter.seatedBooking.getReasonPopUp().getReasons();
                        if (!CollectionUtils.isNullOrEmpty(reasons) && reasons.get(j) != null && ((Reason) reasons.get(j)).getResponse() != null && !TextUtils.isEmpty(((Reason) reasons.get(j)).getResponse().getCopy())) {
                            body = ((Reason) reasons.get(j)).getResponse().getCopy();
                        } else {
                            body = "";
                        }
                    } else {
                        body = "";
                    }
                    if (viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getReasonPopUp() != null) {
                        List reasons = viewModel.presenter.seatedBooking.getReasonPopUp().getReasons();
                        if (!CollectionUtils.isNullOrEmpty(reasons) && reasons.get(j) != null && ((Reason) reasons.get(j)).getResponse() != null && !TextUtils.isEmpty(((Reason) reasons.get(j)).getResponse().getSubDescription())) {
                            subtitle = ((Reason) reasons.get(j)).getResponse().getSubDescription();
                        } else {
                            subtitle = "";
                        }
                    } else {
                        subtitle = "";
                    }
                    if (viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getReasonPopUp() != null) {
                        List reasons = viewModel.presenter.seatedBooking.getReasonPopUp().getReasons();
                        if (!CollectionUtils.isNullOrEmpty(reasons) && reasons.get(j) != null && ((Reason) reasons.get(j)).getResponse() != null && !TextUtils.isEmpty(((Reason) reasons.get(j)).getResponse().getButtonDescription())) {
                            actionText = ((Reason) reasons.get(j)).getResponse().getButtonDescription();
                        } else {
                            actionText = "";
                        }
                    } else {
                        actionText = "";
                    }
                    if (viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getReasonPopUp() != null) {
                        List reasons = viewModel.presenter.seatedBooking.getReasonPopUp().getReasons();
                        if (!CollectionUtils.isNullOrEmpty(reasons) && reasons.get(j) != null && ((Reason) reasons.get(j)).getResponse() != null && !TextUtils.isEmpty(((Reason) reasons.get(j)).getResponse().getButtonText())) {
                            textColor = ((Reason) reasons.get(j)).getResponse().getButtonText();
                        } else {
                            textColor = "";
                        }
                    } else {
                        textColor = "";
                    }
                    TextActionViewModel footerViewModel = new TextActionViewModel();
                    footerViewModel.title = body;
                    footerViewModel.subtitle = subtitle;
                    footerViewModel.actionText = actionText;
                    ConfirmFeedbackClickListener confirmListener = new ConfirmFeedbackClickListener(viewModel);
                    footerViewModel.textColor = textColor;
                    footerViewModel.clickListener = confirmListener;
                    footerViewModel.visible = true;
                    // Each click replaces the footer, so tapping another reason rebuilds it from
                    // that reason's response, while ids recorded earlier stay in
                    // selectedReasonIds.
                    viewModel.footerItem = footerViewModel;
                    // Both this call and setStep come after footerItem is assigned, so anything
                    // they trigger reads the new footer.
                    viewModel.notifyPropertyChanged(132);
                    viewModel.setStep(2);
                }
            }
        };
        // Fires with a fixed id at the end of construction, after clickListener has been assigned.
        notifyPropertyChanged(119);
    }

    public View.OnClickListener clickListener;

    /**
     * Has no methods; its only uses are the null check and the cast in the click handler.
     */
    public interface ReasonHost {
    }
}
