/*
 * Holds the gold feedback screen's state and starts the details request. It reads the feedback
 * config from the screen's Bundle, shows a loader, and enqueues a call whose
 * FeedbackDetailsCallback fills in the rest. ReasonCheckListener changes the selected reason ids
 * and texts kept here, and SubmitClickListener reads them. The callbacks also read feedbackConfig
 * and feedbackDetails.
 */
package app.red.goldrating.feedback;

import android.os.Bundle;

import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig;
import com.application.zomato.red.unrated.GoldFeedbackDetails;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import app.config.token.NetworkUtils;
import app.feedback.api.FeedbackService;
import app.ui.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

public class FeedbackPresenter
  extends BasePresenter
{
  public GoldFeedbackConfig feedbackConfig;
  public GoldFeedbackDetails feedbackDetails;
  public FeedbackService feedbackService = RetrofitHelper.createService(FeedbackService.class);
  public FeedbackPresenterListener listener;
  /**
   * Both lists start empty and non-null from the constructor; while a reason is checked its id
   * appears at most once.
   */
  public ArrayList<Integer> selectedReasonIds;
  public ArrayList<String> selectedReasonTexts;
  
  public FeedbackPresenter(Bundle paramBundle, FeedbackPresenterListener paramFeedbackPresenterListener)
  {
    extras = paramBundle;
    listener = paramFeedbackPresenterListener;
    selectedReasonIds = new ArrayList<>();
    selectedReasonTexts = new ArrayList<>();
  }
  
  /**
   * Unlike the details callback's failure path, this sets errorType to 1 before showing the error;
   * it does nothing once the listener has been cleared.
   */
  public final void showError()
  {
    FeedbackPresenterListener localFeedbackPresenterListener = listener;
    if (localFeedbackPresenterListener != null)
    {
      FeedbackViewModel viewModel = ((FeedbackViewModel.ViewModelListener)localFeedbackPresenterListener).getViewModel();
      viewModel.setLoading(false);
      viewModel.errorType = 1;
      viewModel.notifyPropertyChanged(411);
      viewModel.setShowError(true);
    }
  }
  
  public void fetchFeedbackDetails()
  {
    Bundle localBundle = extras;
    // With no Bundle, or no "feedback_config" in it, the screen shows the error instead of making
    // a request.
    if (localBundle == null)
    {
      showError();
    }
    else
    {
      GoldFeedbackConfig config = (GoldFeedbackConfig)localBundle.getSerializable("feedback_config");
      // The config is stored even when null, so later readers see whatever this lookup found.
      feedbackConfig = config;
      if (config == null)
      {
        showError();
      }
      else
      {
        int i = config.getFeedbackId();
        FeedbackPresenterListener localFeedbackPresenterListener = listener;
        if (localFeedbackPresenterListener != null)
        {
          FeedbackViewModel viewModel = ((FeedbackViewModel.ViewModelListener)localFeedbackPresenterListener).getViewModel();
          viewModel.setShowError(false);
          viewModel.setLoading(true);
        }
        // The request carries the default network params plus one entry mapping the config's
        // feedback field key to its id, so id 17 is sent as "17"; the URL path also comes from the
        // config.
        Map<String, String> localMap = NetworkUtils.getDefaultParams();
        localMap.put(feedbackConfig.getFeedbackFieldKey(), String.valueOf(i));
        feedbackService.fetchFeedbackDetails(feedbackConfig.getGetPageDetailsPath(), localMap).enqueue(new FeedbackDetailsCallback(this));
      }
    }
  }
  
  /**
   * Implementations must be FeedbackViewModel.ViewModelListener, since the presenter and the
   * callbacks cast to it.
   */
  public interface FeedbackPresenterListener
    extends BasePresenter.PresenterListener {}
}
