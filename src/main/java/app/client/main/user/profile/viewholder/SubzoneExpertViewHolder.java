/*
 * Binds a subzone expert row. The cross icon gets the view model's click listener once, when the
 * holder is created, and every bind rebuilds the info text from a string resource with the subzone
 * name made clickable.
 */
package app.client.main.user.profile.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.user.profile.model.FeedSubzoneExpertItemRvData;

import app.utils.ResourceHelper;
import ui.rv.snap.BaseViewHolder;
import app.user.profile.feed.ExpertSubzoneItemViewModel;

public class SubzoneExpertViewHolder extends BaseViewHolder {

    public SubzoneExpertViewHolder(ViewDataBinding binding, ExpertSubzoneItemViewModel viewModel) {
        super(binding, viewModel);
        // With no view model there is no listener to attach, so the cross icon stays without a
        // click handler.
        if (viewModel == null) return;
        View root = binding.getRoot();
        root.findViewById(R.id.imgCross).setOnClickListener(viewModel.viewClickListener);
    }

    @Override
    public void bind(Object rvData) {
        super.bind((FeedSubzoneExpertItemRvData) rvData);

        if (viewModel != null && ((ExpertSubzoneItemViewModel) viewModel).getExpertSubzone() != null) {
            TextView infoTextView = itemView.findViewById(R.id.txtSubzoneInfo);
            // The TextView needs LinkMovementMethod to deliver taps to the ClickableSpan.
            infoTextView.setMovementMethod(LinkMovementMethod.getInstance());

            String subzoneName = ((ExpertSubzoneItemViewModel) viewModel).getExpertSubzone().getSubzoneName();

            String subzoneText = ResourceHelper.getStringWithArgs(R.string.blog_subzone_feed_string, subzoneName);
            SpannableString sb = new SpannableString(subzoneText);

            ClickableSpan click = new SubzoneClickSpan(this);
            // If the formatted text doesn't contain the name, the text is shown with no clickable
            // span.
            if (subzoneText.indexOf(subzoneName) > -1) {
                int subzoneStartIndex = subzoneText.indexOf(subzoneName);
                // The terms cancel to the first match's index plus the name length. A 6-character
                // name found at index 10 gives 10 + 16 - 10 = 16, so the span covers indices 10 to
                // 15.
                int subzoneEndIndex = subzoneStartIndex
                        + (subzoneText.indexOf(subzoneName) + subzoneName.length()) - subzoneStartIndex;
                sb.setSpan(click, subzoneStartIndex, subzoneEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            infoTextView.setText(sb, TextView.BufferType.SPANNABLE);
        }
    }
}
