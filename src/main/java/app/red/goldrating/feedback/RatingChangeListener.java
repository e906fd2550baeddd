/*
 * Reacts to a new star rating by storing it on the rating input model, then rerunning the view
 * model's reason and submit logic with the same config the screen was built with.
 */
package app.red.goldrating.feedback;

import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import ui.rating.RatingInputViewModel;

public final class RatingChangeListener
  implements ZStarRatingBar.RatingChangeListener
{
  public final FeedbackViewModel feedbackViewModel;
  public final RatingInputViewModel ratingDetails;
  public final GoldFeedbackConfig feedbackConfig;
  
  public RatingChangeListener(FeedbackViewModel paramFeedbackViewModel, RatingInputViewModel paramRatingInputViewModel, GoldFeedbackConfig paramGoldFeedbackConfig)
  {
    feedbackViewModel = paramFeedbackViewModel;
    ratingDetails = paramRatingInputViewModel;
    feedbackConfig = paramGoldFeedbackConfig;
  }
  
  @Override
  public final boolean onRatingChange(int paramInt)
  {
    FeedbackViewModel localFeedbackViewModel = feedbackViewModel;
    RatingInputViewModel localRatingInputViewModel = ratingDetails;
    GoldFeedbackConfig localGoldFeedbackConfig = feedbackConfig;
    // The rating is stored before updateReasonVisibility so that updateSubmitEnabled reads the new
    // value; moving from 3 to 4, for example, enables submit without any reason.
    localRatingInputViewModel.rating = paramInt;
    localRatingInputViewModel.notifyPropertyChanged(156);
    localFeedbackViewModel.updateReasonVisibility(paramInt, localGoldFeedbackConfig);
    return true;
  }
}
