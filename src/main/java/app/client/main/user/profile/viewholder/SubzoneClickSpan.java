/*
 * Makes the subzone name inside an expert row's text clickable. A tap is reported to the row view
 * model's listener, and the name is drawn in a red button color with no underline.
 */
package app.client.main.user.profile.viewholder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;

import app.utils.ResourceHelper;
import app.user.profile.feed.ExpertSubzoneItemViewModel;

public class SubzoneClickSpan extends ClickableSpan {

    public final SubzoneExpertViewHolder holder;

    public SubzoneClickSpan(SubzoneExpertViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View widget) {
        SubzoneExpertViewHolder me = holder;
        ExpertSubzoneItemViewModel m = (ExpertSubzoneItemViewModel) me.viewModel;
        // A null view model, expert item or listener makes the tap do nothing.
        if (m != null
                && m.expertItem != null
                && m.listener != null) {
            m.listener.onSubzoneExpertFollowClicked(m.expertItem);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after the default link styling, so the underline and link color set there are
        // overridden.
        ds.setUnderlineText(false);
        ds.setColor(ResourceHelper.getColor(R.color.sushi_red_button));
    }
}
