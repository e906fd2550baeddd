/*
 * Screen state for the seated-feedback flow, held as bindable fields that UnratedBookingPresenter
 * fills through a callback that returns this view model. Construction either renders a booking
 * passed in the arguments or fetches one, and the presenter drives the loading and error flags.
 * populateContent then builds the page header, title, details listener, two-action prompt and
 * reason list, and resets the step to 0. The click listeners built here hold this view model and
 * lead back to the presenter (submitFeedback, loadBooking) or to SeatedFlowCallback for navigation
 * and finishing.
 */
package app.book.seated.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.caption.text.TextActionViewModel;
import app.ui.zlist.ReasonSelectionViewModel;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import com.zomato.android.book.R;
import com.zomato.android.book.models.Reason;
import com.zomato.android.book.models.UserSeated;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.lib.utils.rv.ViewModel;
import ui.actionbuttons.ActionButtonsViewModel;
import ui.pageheader.PageHeaderViewModel;
import ui.titledlist.TitledListViewModel;

import java.util.ArrayList;
import java.util.List;

public class SeatedFlowViewModel extends ViewModel {

    public String title;
    public View.OnClickListener viewDetailsListener;
    public View.OnClickListener retryListener;
    public ActionButtonsViewModel prompt;
    /**
     * Stage of the flow: populateContent sets 0 and ReasonPopupClickListener sets 1.
     */
    public int step;
    public boolean error;
    public boolean loading;
    public TitledListViewModel reasonPopup;
    public PageHeaderViewModel header;
    public TextActionViewModel footerItem;
    /**
     * Created in the constructor and shared with every listener, which read booking data from it.
     */
    public UnratedBookingPresenter presenter;
    public SeatedFlowCallback callback;

    public SeatedFlowViewModel(Bundle bundle, SeatedFlowCallback callback) {
        // The presenter reaches this view model only through this callback, so updates made after
        // a network reply land on this instance.
        this.presenter = new UnratedBookingPresenter(bundle, new UnratedBookingPresenter.PresenterCallback() {
            @Override
            public SeatedFlowViewModel getViewModel() {
                return SeatedFlowViewModel.this;
            }
        });
        this.callback = callback;
        // Retry re-runs the fetch with the presenter's current orderId and isMedio.
        this.retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeatedFlowViewModel.this.presenter.loadBooking();
            }
        };
        notifyPropertyChanged(401);

        // Show the booking passed in the arguments; without one, fetch it by order id and is_medio.
        UnratedBookingPresenter presenter = this.presenter;
        // A null bundle leaves the screen without content: nothing is read, rendered or fetched.
        Bundle arguments = this.presenter.arguments;
        if (arguments != null) {
            // A serializable booking in the arguments takes priority, and its restaurant and order
            // id fill the presenter.
            presenter.seatedBooking = (UserSeated) arguments.getSerializable("user_seated");
            if (presenter.seatedBooking != null) {
                presenter.restaurant = presenter.seatedBooking.getRestaurant();
                presenter.orderId = presenter.seatedBooking.getOrderId();
            }
            if (presenter.seatedBooking == null) {
                // Bundle defaults apply when the keys are absent: order id 0 and is_medio false.
                presenter.orderId = presenter.arguments.getInt("order_id");
                presenter.isMedio = presenter.arguments.getBoolean("is_medio");
            }

            if (presenter.callback != null) {
                SeatedFlowViewModel viewModel = presenter.callback.getViewModel();
                // With a booking the content is built at once; otherwise the screen waits for
                // loadBooking, which calls populateContent on success.
                boolean nonNull = presenter.seatedBooking != null;
                if (nonNull) {
                    populateContent(viewModel);
                } else {
                    presenter.loadBooking();
                }
            }
        }
    }

    /**
     * Static so the presenter can call it after a fetch; it reads everything from
     * viewModel.presenter and may run more than once, replacing the bound models each time.
     */
    public static void populateContent(SeatedFlowViewModel viewModel) {
        PageHeaderItem pageHeaderItem = new PageHeaderItem();
        // The page title is empty when the restaurant or its name is missing.
        pageHeaderItem.setPageTitle(viewModel.presenter.restaurant != null && !TextUtils.isEmpty(viewModel.presenter.restaurant.getName()) ?
                viewModel.presenter.restaurant.getName() : "");
        PageHeaderViewModel headerViewModel = new PageHeaderViewModel();
        headerViewModel.bindItem(pageHeaderItem);
        headerViewModel.notifyChange();
        viewModel.header = headerViewModel;
        viewModel.notifyPropertyChanged(446);

        viewModel.title = ResourceHelper.getString(R.string.book_view_booking_details).toUpperCase();
        viewModel.notifyPropertyChanged(4);

        viewModel.viewDetailsListener = new ViewBookingDetailsListener(viewModel);
        viewModel.notifyPropertyChanged(2);

        // The prompt text falls back to empty when the booking, its seated prompt or the
        // description is missing.
        String prompt = viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getSeatedPrompt() != null &&
                !TextUtils.isEmpty(viewModel.presenter.seatedBooking.getSeatedPrompt().getFeedbackDescription()) ? viewModel.presenter.seatedBooking.getSeatedPrompt().getFeedbackDescription() : "";
        // The first action goes to ReasonPopupClickListener and the second to
        // SkipFeedbackClickListener.
        ActionButtonsViewModel seatedPromptViewModel = new ActionButtonsViewModel(prompt,
                new ReasonPopupClickListener(viewModel), new SkipFeedbackClickListener(viewModel));
        // label takes the first feedback button's text and hint takes the second's, and each
        // becomes empty when its source is missing or blank.
        String yesStr = viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getSeatedPrompt() != null
                && !CollectionUtils.isNullOrEmpty(viewModel.presenter.seatedBooking.getSeatedPrompt().getFeedbackButtons())
                && viewModel.presenter.seatedBooking.getSeatedPrompt().getFeedbackButtons().get(0) != null &&
                !TextUtils.isEmpty(viewModel.presenter.seatedBooking.getSeatedPrompt().getFeedbackButtons().get(0).getButtonText()) ?
                viewModel.presenter.seatedBooking.getSeatedPrompt().getFeedbackButtons().get(0).getButtonText() : "";
        seatedPromptViewModel.label = yesStr;
        seatedPromptViewModel.notifyPropertyChanged(404);
        String skipStr = viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getSeatedPrompt() != null
                && !CollectionUtils.isNullOrEmpty(viewModel.presenter.seatedBooking.getSeatedPrompt().getFeedbackButtons()) &&
                viewModel.presenter.seatedBooking.getSeatedPrompt().getFeedbackButtons().get(1) != null &&
                !TextUtils.isEmpty(viewModel.presenter.seatedBooking.getSeatedPrompt().getFeedbackButtons().get(1).getButtonText()) ?
                viewModel.presenter.seatedBooking.getSeatedPrompt().getFeedbackButtons().get(1).getButtonText() : "";
        seatedPromptViewModel.hint = skipStr;
        seatedPromptViewModel.notifyPropertyChanged(476);
        viewModel.prompt = seatedPromptViewModel;
        viewModel.notifyPropertyChanged(493);

        String reasonListHeader = viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getReasonPopUp() != null &&
                !TextUtils.isEmpty(viewModel.presenter.seatedBooking.getReasonPopUp().getHeading()) ?
                viewModel.presenter.seatedBooking.getReasonPopUp().getHeading() : "";
        // reasons is null when there is no popup; then no list is built and reasonPopup keeps any
        // earlier value.
        List<Reason> reasons = viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getReasonPopUp() != null ?
                viewModel.presenter.seatedBooking.getReasonPopUp().getReasons() : null;
        if (!CollectionUtils.isNullOrEmpty(reasons)) {
            ArrayList<ReasonSelectionViewModel> itemViewModels = new ArrayList<>(reasons.size());
            for (int i = 0, count = reasons.size(); i < count; i++) {
                Reason reason = reasons.get(i);
                // Null entries are skipped but position keeps the source index: reasons [null, A,
                // B] give two rows at positions 1 and 2, and neither gets the top separator, which
                // only index 0 receives.
                if (reason != null) {
                    ReasonSelectionViewModel vm = new
                            ReasonSelectionViewModel(new ReasonItemListener(viewModel));
                    ZListItemData item = new ZListItemData();
                    item.setTitleText(reason.getDescription());
                    item.setShowBottomSeparator(true);
                    item.setShowRightArrow(true);
                    // The same padding is applied above and below each row.
                    int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding);
                    item.setBottomPadding(padding);
                    item.setTopPadding(padding);
                    if (i == 0) {
                        item.setShowTopSeparator(true);
                    }
                    vm.item = item;
                    vm.notifyPropertyChanged(849);
                    vm.position = i;
                    itemViewModels.add(vm);
                }
            }
            viewModel.reasonPopup = new TitledListViewModel(reasonListHeader, itemViewModels);
            viewModel.notifyPropertyChanged(517);
        }
        // Ends on step 0, so a rebuilt screen returns to the first step.
        viewModel.setStep(0);
    }

    /**
     * Each setter stores the value and then notifies observers of the change.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(217);
    }

    public void setError(boolean error) {
        this.error = error;
        notifyPropertyChanged(649);
    }

    public void setStep(int step) {
        this.step = step;
        notifyPropertyChanged(824);
    }

    @Override
    public void onDestroy() {

    }

    // Implemented by the hosting activity.
    public interface SeatedFlowCallback {

        /**
         * Called by ViewBookingDetailsListener with the order id as text and a booking source of
         * MEDIO, MEZZO or empty.
         */
        void goToBookingDetails(String orderId, String bookingSource);

        /**
         * Called from submitFeedback with showMessage true when feedback was skipped, along with
         * the booking's seated message or empty text.
         */
        void onFinish(boolean showMessage, String message);
    }

}
