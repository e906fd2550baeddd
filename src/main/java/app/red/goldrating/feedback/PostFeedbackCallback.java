/*
 * Handles the reply to a feedback submission by telling the host screen whether it worked. Success
 * needs a successful HTTP reply whose inner response has status "success"; any other reply is
 * routed to the failure path, which reports false. The host is reached through the presenter's
 * listener and cast to GoldRatingActivity, so nothing is reported once onDestroy has cleared
 * either link.
 */
package app.red.goldrating.feedback;

import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Response;

import com.application.zomato.red.nitro.goldRating.GoldRatingActivity;

import app.config.callback.BaseApiCallback;
import app.red.goldrating.feedback.network.response.PostFeedbackResponse;
import app.utils.ResourceHelper;
import com.application.zomato.R;

public class PostFeedbackCallback
  extends BaseApiCallback<PostFeedbackResponse>
{
  public final FeedbackPresenter presenter;
  
  public PostFeedbackCallback(FeedbackPresenter paramFeedbackPresenter)
  {
    presenter = paramFeedbackPresenter;
  }
  
  @Override
  public void onFailureImpl(Call<PostFeedbackResponse> paramCall, Throwable paramThrowable)
  {
    FeedbackPresenter.FeedbackPresenterListener listener = presenter.listener;
    if (listener != null)
    {
      // A failed submit still closes the screen, reporting false to onFeedbackSubmitted.
      FeedbackViewModel.FeedbackHost host = ((FeedbackViewModel.ViewModelListener)listener).getViewModel().host;
      if (host != null) {
        ((GoldRatingActivity)host).onFeedbackSubmitted(false);
      }
    }
  }
  
  @Override
  public void onResponseImpl(Call<PostFeedbackResponse> paramCall, Response<PostFeedbackResponse> paramResponse)
  {
    // The status must equal "success" exactly; a missing body, a missing inner response or any
    // other status goes to onFailure below.
    if ((paramResponse.isSuccessful()) && (paramResponse.body() != null) && (paramResponse.body().getResponse() != null) && ("success".equals(paramResponse.body().getResponse().getStatus())))
    {
      FeedbackPresenter.FeedbackPresenterListener listener = presenter.listener;
      if (listener != null)
      {
        String message = paramResponse.body().getResponse().getMessage();
        paramResponse.body().getResponse().getData();
        FeedbackViewModel viewModel = ((FeedbackViewModel.ViewModelListener)listener).getViewModel();
        // A null host means the view model was destroyed, so no result is reported.
        if (viewModel.host != null)
        {
          if (TextUtils.isEmpty(message)) {
            ResourceHelper.getString2(R.string.app_thanks_for_feedback);
          }
          ((GoldRatingActivity)viewModel.host).onFeedbackSubmitted(true);
        }
      }
      return;
    }
    onFailure(paramCall, new Throwable());
  }
}
