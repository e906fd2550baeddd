/*
 * Sends the feedback when submit is tapped. It marks the view model as submitting and joins the
 * selected reason ids. It then builds the form fields under keys named by the config and enqueues
 * the post with a PostFeedbackCallback.
 */
package app.red.goldrating.feedback;

import android.view.View;

import java.util.HashMap;

import app.config.token.NetworkUtils;
import ui.checkboxgroup.CheckboxGroupViewModel;
import ui.rating.RatingInputViewModel;
import app.utils.CollectionUtils;

public class SubmitClickListener
  implements View.OnClickListener
{
  public final FeedbackViewModel feedbackViewModel;
  
  public SubmitClickListener(FeedbackViewModel paramFeedbackViewModel)
  {
    feedbackViewModel = paramFeedbackViewModel;
  }
  
  @Override
  public void onClick(View paramView)
  {
    FeedbackViewModel viewModel = feedbackViewModel;
    FeedbackPresenter presenter = viewModel.feedbackPresenter;
    RatingInputViewModel ratingState = viewModel.ratingState;
    int rating = ratingState.rating;
    CheckboxGroupViewModel checkboxGroup = ratingState.checkboxGroup;
    // With no checklist, the message is sent as an empty string.
    String message = checkboxGroup != null ? checkboxGroup.getText() : "";
    FeedbackPresenter.FeedbackPresenterListener listener = presenter.listener;
    if (listener != null)
    {
      FeedbackViewModel listenerViewModel = ((FeedbackViewModel.ViewModelListener)listener).getViewModel();
      listenerViewModel.submitting = true;
      listenerViewModel.notifyPropertyChanged(667);
    }
    StringBuilder builder = new StringBuilder();
    // Ids are joined with commas and no spaces, in the order they were checked: [3, 7, 9] gives
    // "3,7,9", and no selection gives "".
    if (!CollectionUtils.isNullOrEmpty(presenter.selectedReasonIds))
    {
      int i = 0;
      for (Integer reasonId : presenter.selectedReasonIds)
      {
        int intValue = reasonId;
        if (i != 0)
        {
          builder.append(",");
          builder.append(intValue);
        }
        else
        {
          builder.append(intValue);
        }
        i++;
      }
    }
    HashMap<String, String> params = new HashMap<>();
    params.put(presenter.feedbackConfig.getFeedbackFieldKey(), String.valueOf(presenter.feedbackConfig.getFeedbackId()));
    // The rating field is added only when the config asks for it; the id, reasons and message
    // fields are always sent.
    if (presenter.feedbackConfig.getShouldPostRating()) {
      params.put(presenter.feedbackConfig.getRatingFieldKey(), String.valueOf(rating));
    }
    params.put(presenter.feedbackConfig.getReasonFieldKey(), builder.toString());
    params.put(presenter.feedbackConfig.getMessageFieldKey(), message);
    // The default network params go as a separate argument from the form fields, and the path
    // comes from the config.
    presenter.feedbackService.submitFeedback(presenter.feedbackConfig.getPostFeedbackPath(), params, NetworkUtils.getDefaultParams()).enqueue(new PostFeedbackCallback(presenter));
  }
}
