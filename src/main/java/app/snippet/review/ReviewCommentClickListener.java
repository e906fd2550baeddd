/*
 * Gates a tap on a review snippet's comment action on SpanTextUtils.hasOldAccessToken(). When that
 * check fails, it asks the shared session API to open its page tagged "ReviewComment" in the
 * activity resolved from the snippet's context. When it passes, the click goes straight to the
 * wrapped listener.
 */
package app.snippet.review;

import android.app.Activity;
import android.view.View;

import com.zomato.ui.android.snippets.SocialActionSnippet;

import app.analytics5.SessionApi;
import app.analytics5.SessionManager;
import app.core.listeners.click.ClickListener;
import app.ui.SpanTextUtils;
import f.j.b.f.h.a.um;

public final class ReviewCommentClickListener implements View.OnClickListener {
    public final SocialActionSnippet $receiver;
    public final ClickListener $listener;

    @Override
    public final void onClick(View view) {
        SocialActionSnippet $receiver = this.$receiver;
        ClickListener $listener = this.$listener;

        if (!SpanTextUtils.hasOldAccessToken()) {
            SessionManager sessionManager = SessionManager.getInstance();
            Activity activity = um.d1($receiver.getContext());
            SessionApi sessionApi = sessionManager.api;
            // Either the session API or the resolved activity may be null, and then the tap does
            // nothing at all, not even a call to the wrapped listener.
            if (sessionApi != null && activity != null) {
                sessionApi.openPage(activity, false, "ReviewComment");
            }
        } else {
            $listener.onClick(view);
        }
    }

    public ReviewCommentClickListener(SocialActionSnippet socialActionSnippet, ClickListener clickListener) {
        this.$receiver = socialActionSnippet;
        this.$listener = clickListener;
    }
}
