/*
 * Handles the reply to the feedback-details request. A failure hides the loader and shows the
 * error state. A usable reply is stored on the presenter and turned into the rating input, the
 * reason checklist and the submit listener on the view model. The view model is reached by casting
 * the presenter's listener to FeedbackViewModel.ViewModelListener, and nothing on screen is
 * touched once that listener has been cleared.
 */
package app.red.goldrating.feedback;

import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Response;

import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig;
import com.application.zomato.red.unrated.GoldFeedbackDetails;
import com.application.zomato.red.unrated.GoldFeedbackReason;

import app.booking.factory.CheckLabelItem;
import app.config.callback.BaseApiCallback;
import ui.checkboxgroup.CheckboxGroupViewModel;
import ui.rating.RatingInputViewModel;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import com.application.zomato.R;

public class FeedbackDetailsCallback
  extends BaseApiCallback<GoldFeedbackDetails.Container>
{
  /**
   * Presenter that started the request; its listener and stored details are read when the reply
   * arrives.
   */
  public final FeedbackPresenter presenter;
  
  public FeedbackDetailsCallback(FeedbackPresenter paramFeedbackPresenter)
  {
    presenter = paramFeedbackPresenter;
  }
  
  @Override
  public void onFailureImpl(Call<GoldFeedbackDetails.Container> paramCall, Throwable paramThrowable)
  {
    FeedbackPresenter.FeedbackPresenterListener listener = presenter.listener;
    if (listener != null)
    {
      FeedbackViewModel viewModel = ((FeedbackViewModel.ViewModelListener)listener).getViewModel();
      viewModel.setLoading(false);
      viewModel.setShowError(true);
    }
  }
  
  @Override
  public void onResponseImpl(Call<GoldFeedbackDetails.Container> paramCall, Response<GoldFeedbackDetails.Container> paramResponse)
  {
    // A reply counts only when it succeeded and both the body and its inner response are non-null;
    // anything else falls through to onFailure below.
    if ((paramResponse.isSuccessful()) && (paramResponse.body() != null) && (paramResponse.body().getResponse() != null))
    {
      // Stored before the UI is built, because every text and reason below is read back through
      // viewModel.feedbackPresenter, which is this same presenter when the view model created it.
      presenter.feedbackDetails = paramResponse.body().getResponse();
      FeedbackPresenter.FeedbackPresenterListener listener = presenter.listener;
      if (listener != null)
      {
        FeedbackViewModel viewModel = ((FeedbackViewModel.ViewModelListener)listener).getViewModel();
        viewModel.setLoading(false);
        viewModel.setShowError(false);
        FeedbackPresenter feedbackPresenter = viewModel.feedbackPresenter;
        GoldFeedbackConfig feedbackConfig = feedbackPresenter.feedbackConfig;
        GoldFeedbackDetails details = feedbackPresenter.feedbackDetails;
        // Each text falls back to "" when the details lack it or it is empty, so the rating view
        // never receives null strings.
        String reviewTitle = (details != null) && (!TextUtils.isEmpty(details.reviewTitle)) ? feedbackPresenter.feedbackDetails.reviewTitle : "";
        details = viewModel.feedbackPresenter.feedbackDetails;
        String displayText = (details != null) && (!TextUtils.isEmpty(details.getDisplayText())) ? viewModel.feedbackPresenter.feedbackDetails.getDisplayText() : "";
        details = viewModel.feedbackPresenter.feedbackDetails;
        String feedbackText = (details != null) && (!TextUtils.isEmpty(details.getFeedbackText())) ? viewModel.feedbackPresenter.feedbackDetails.getFeedbackText() : "";
        RatingInputViewModel ratingDetails = new RatingInputViewModel(reviewTitle, displayText, false);
        ratingDetails.minRating = 8;
        ratingDetails.notifyPropertyChanged(535);
        ratingDetails.ratingListener = new RatingChangeListener(viewModel, ratingDetails, feedbackConfig);
        ratingDetails.notifyPropertyChanged(157);
        ratingDetails.reviewText = feedbackText;
        ratingDetails.notifyPropertyChanged(697);
        details = viewModel.feedbackPresenter.feedbackDetails;
        String str;
        if ((details != null) && (!TextUtils.isEmpty(details.getWhatWentWrong()))) {
          str = viewModel.feedbackPresenter.feedbackDetails.getWhatWentWrong();
        } else {
          str = "";
        }
        ArrayList<GoldFeedbackReason> reasons;
        if (viewModel.feedbackPresenter.feedbackDetails != null) {
          reasons = viewModel.feedbackPresenter.feedbackDetails.getGoldFeedbackReasons();
        } else {
          reasons = null;
        }
        ArrayList<CheckLabelItem> items;
        // Each reason becomes one checklist item: its text as title, its id in badgeCount, and
        // highlighted unless the reason is of the other type; no reasons gives an empty list.
        if (!CollectionUtils.isNullOrEmpty(reasons))
        {
          int j = reasons.size();
          items = new ArrayList<>(j);
          for (int i = 0; i < j; i++)
          {
            CheckLabelItem item = new CheckLabelItem();
            item.title = reasons.get(i).getFeedbackText();
            item.badgeCount = reasons.get(i).getFeedbackId();
            item.highlighted = !reasons.get(i).isTypeOther();
            items.add(item);
          }
        }
        else
        {
          items = new ArrayList<>(0);
        }
        CheckboxGroupViewModel checkboxGroup = new CheckboxGroupViewModel<>(str, items, true, null, false, null);
        // ReasonCheckListener keeps the presenter's selected ids and texts in step with these
        // checkboxes.
        checkboxGroup.selectionListener = new ReasonCheckListener(viewModel, checkboxGroup);
        checkboxGroup.notifyPropertyChanged(116);
        checkboxGroup.setEditable(false);
        checkboxGroup.setHint(ResourceHelper.getString2(R.string.app_enter_your_reason_here));
        ratingDetails.checkboxGroup = checkboxGroup;
        ratingDetails.notifyPropertyChanged(536);
        // The pre-filled rating from the config is applied and then fed to updateReasonVisibility,
        // so a pre-filled 2 triggers the reason handling on first load while a pre-filled 5 does
        // not, unless the config asks for reasons up front.
        int i = viewModel.feedbackPresenter.feedbackConfig.getPreFilledRating();
        ratingDetails.setRating(i);
        if (feedbackConfig.getShowRatingView())
        {
          ratingDetails.maxRating = 0;
          ratingDetails.notifyPropertyChanged(514);
        }
        else
        {
          ratingDetails.maxRating = 8;
          ratingDetails.notifyPropertyChanged(514);
        }
        // ratingState must be set before updateReasonVisibility, which reads it through setLocked
        // and updateSubmitEnabled.
        viewModel.ratingState = ratingDetails;
        viewModel.notifyPropertyChanged(503);
        viewModel.updateReasonVisibility(i, feedbackConfig);
        // The submit listener is attached only after the details load, so submit has no listener
        // until a rating view exists.
        viewModel.submitClickListener = new SubmitClickListener(viewModel);
        viewModel.notifyPropertyChanged(717);
      }
      return;
    }
    // Unusable replies are routed through onFailure with a fresh Throwable.
    onFailure(paramCall, new Throwable());
  }
}
