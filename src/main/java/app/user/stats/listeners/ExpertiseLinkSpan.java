/*
 * Clickable text span on the user stats page. A tap opens the expertise web page in
 * WebViewActivity, and the span is drawn as a link without underline in the page's link colour.
 */
package app.user.stats.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.user.stats.UserStatFragment;
import com.library.zomato.ordering.webview.WebViewActivity;

import app.utils.ResourceHelper;

public class ExpertiseLinkSpan extends ClickableSpan {

    public final UserStatFragment fragment;

    public ExpertiseLinkSpan(UserStatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // A fragment that has no context yet or any longer cannot start an activity, so the tap is
        // ignored.
        if(fragment.getContext() == null) {
            return;
        }
        fragment.startActivity(WebViewActivity.newIntent(fragment.getContext(), "https://www.foodapp.example/expertise.php", ResourceHelper.getString(R.string.expertise_page_title)));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link style first, then the underline and colour are
        // overridden.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ResourceHelper.getColor(R.color.user_page_link_color));
    }
}
