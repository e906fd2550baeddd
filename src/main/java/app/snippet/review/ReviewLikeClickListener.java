/*
 * Handles a tap on a review snippet's like action in three steps. The tap is dropped when the
 * snippet is network-dependent and offline. If SpanTextUtils.hasOldAccessToken() is false, the
 * session API's page tagged "ReviewLike" opens. Otherwise the snippet's like state flips locally
 * and animates before the wrapped listener runs.
 */
package app.snippet.review;

import android.app.Activity;
import android.view.View;

import com.zomato.ui.android.snippets.SocialActionSnippet;

import app.config.token.NetworkUtils;
import app.analytics5.SessionApi;
import app.analytics5.SessionManager;
import app.core.listeners.click.ClickListener;
import app.animation.AnimationHelper;
import app.ui.SpanTextUtils;
import f.j.b.f.h.a.um;

public final class ReviewLikeClickListener implements View.OnClickListener {
    public final SocialActionSnippet $receiver;
    public final ClickListener $listener;

    @Override
    public final void onClick(View view) {
        SocialActionSnippet $receiver = this.$receiver;
        ClickListener $listener = this.$listener;

        // This check comes before the token check, so an offline network-dependent snippet neither
        // opens the session page nor changes its like state.
        if ($receiver.actionNetworkDependent && !NetworkUtils.isNetworkAvailable($receiver.getContext())) {
            return;
        }
        if (!SpanTextUtils.hasOldAccessToken()) {
            SessionManager sessionManager = SessionManager.getInstance();
            Activity activity = um.d1($receiver.getContext());
            SessionApi sessionApi = sessionManager.api;
            if (sessionApi != null && activity != null) {
                sessionApi.openPage(activity, false, "ReviewLike");
            }
        } else {
            // The state is flipped from the snippet's own liked flag before the listener is told,
            // so the listener sees the toggled state.
            $receiver.updateLikeState(!$receiver.liked, true);
            AnimationHelper.getInstance(null).scaleAnimate(
                    $receiver.likeContainer, 100L, 0.7F, 0.2F,
                    0.1F);
            $listener.onClick(view);
        }
    }

    public ReviewLikeClickListener(SocialActionSnippet socialActionSnippet, ClickListener clickListener) {
        this.$receiver = socialActionSnippet;
        this.$listener = clickListener;
    }
}
