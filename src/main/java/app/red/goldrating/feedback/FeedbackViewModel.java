/*
 * Backs the gold feedback screen's bindings. It creates the presenter with a listener pointing
 * back to itself and starts loading the details at once. It exposes loading, error, rating and
 * submit state. RatingChangeListener and ReasonCheckListener call back into updateReasonVisibility
 * and updateSubmitEnabled, and onDestroy cuts the links so late network replies no longer reach
 * the screen or its host.
 */
package app.red.goldrating.feedback;

import android.os.Bundle;
import android.view.View;

import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig;
import com.zomato.ui.lib.utils.rv.ViewModel;

import ui.rating.RatingInputViewModel;
import app.utils.CollectionUtils;

public class FeedbackViewModel
  extends ViewModel
{
  public FeedbackHost host;
  public boolean loading;
  public RatingInputViewModel ratingState;
  public int errorType = 0;
  public View.OnClickListener retryClickListener;
  public boolean showError;
  public View.OnClickListener submitClickListener;
  public boolean submitEnabled;
  public boolean submitting;
  public FeedbackPresenter feedbackPresenter;
  
  public FeedbackViewModel(FeedbackHost paramFeedbackHost, Bundle paramBundle)
  {
    host = paramFeedbackHost;
    // The fetch starts during construction, and its reply arrives later through enqueue; a missing
    // Bundle or config instead calls showError on this object straight away.
    feedbackPresenter = new FeedbackPresenter(paramBundle, new ViewModelListener());
    feedbackPresenter.fetchFeedbackDetails();
    // Retry reruns the same fetch, which clears the error and shows the loader again.
    retryClickListener = new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        FeedbackViewModel.this.feedbackPresenter.fetchFeedbackDetails();
      }
    };
    notifyPropertyChanged(401);
  }
  
  public void setLoading(boolean paramBoolean)
  {
    loading = paramBoolean;
    notifyPropertyChanged(217);
  }
  
  public void setShowError(boolean paramBoolean)
  {
    showError = paramBoolean;
    notifyPropertyChanged(649);
  }
  
  public final void updateReasonVisibility(int paramInt, GoldFeedbackConfig paramGoldFeedbackConfig)
  {
    // Reasons show for ratings 1-3, or once when the config asks for them up front
    if (((paramInt >= 1) && (paramInt < 4)) || (paramGoldFeedbackConfig.getShowReasonsInitially()))
    {
      // Clearing the flag makes the up-front case happen once; after it, only ratings 1 to 3 lead
      // to setLocked(true).
      paramGoldFeedbackConfig.setShowReasonsInitially(false);
      ratingState.setLocked(true);
    }
    else
    {
      ratingState.setLocked(false);
    }
    updateSubmitEnabled();
  }
  
  public final void updateSubmitEnabled()
  {
    int i = ratingState.rating;
    // Submit is enabled when at least one reason is selected or the rating is 4 or more: rating 3
    // with no reasons gives false, while rating 3 with one reason, or rating 5, gives true.
    submitEnabled = (!CollectionUtils.isNullOrEmpty(feedbackPresenter.selectedReasonIds)) || (i >= 4);
    notifyPropertyChanged(718);
  }
  
  @Override
  public void onDestroy()
  {
    FeedbackPresenter localFeedbackPresenter = feedbackPresenter;
    // With the listener and host set to null, later callbacks skip every view update and never
    // reach the host activity.
    localFeedbackPresenter.baseListener = null;
    localFeedbackPresenter.listener = null;
    host = null;
  }
  
  // Presenter callbacks reach the owning view model through this listener
  public class ViewModelListener
    implements FeedbackPresenter.FeedbackPresenterListener
  {
    @Override
    public void onComplete() {}
    
    @Override
    public void onError(String paramString) {}
    
    @Override
    public void onStarted() {}
    
    public FeedbackViewModel getViewModel()
    {
      return FeedbackViewModel.this;
    }
  }
  
  public interface FeedbackHost {}
}
