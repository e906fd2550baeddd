/*
 * Handles a tap on a suggested user by writing that user's name into a TagEditTextRegular and
 * recording the name's span against the user's uid in tagMapping. In modes 1 and 2 the name
 * replaces the text typed since mentionStart; in mode 0 it is appended to the running
 * withUserString list. Both paths refresh the tag list, reset mentionStart to -1 and adjust the
 * panels.
 */
package app.tagging;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.views.TagEditTextRegular;
import com.zomato.library.garsario.model.UserTag;

public class TagSuggestionClickListener implements View.OnClickListener {

    public final TagEditTextRegular tagEditText;
    public final UserTag userTag;

    public TagSuggestionClickListener(TagEditTextRegular tagEditText, UserTag userTag) {
        this.tagEditText = tagEditText;
        this.userTag = userTag;
    }

    @Override
    public void onClick(View v) {
        // Any exception, including a failed cast, is caught and dropped, so the click then has no
        // further effect.
        try {
            if (tagEditText.mode == 2 || tagEditText.mode == 1) {
                // A mentionStart of -1, as set after each insertion, makes the tap a no-op.
                if (tagEditText.mentionStart == -1) {
                    return;
                }
                SpannableStringBuilder builder = (SpannableStringBuilder) tagEditText.getText();
                // Text from mentionStart up to the cursor is dropped. With 'Hi @jo' (cursor 6) and
                // mentionStart 3, front is 'Hi ' and back is empty. Choosing 'John' gives 'Hi John
                // ' with the caret at 3 + 4 + 1 = 8.
                SpannableStringBuilder front = (SpannableStringBuilder) builder.subSequence(0, tagEditText.mentionStart);
                SpannableStringBuilder back = (SpannableStringBuilder) builder.subSequence(tagEditText.getSelectionEnd(), builder.length());
                SpannableString userTmp = new SpannableString(userTag.getName());
                userTmp.setSpan(new ForegroundColorSpan(tagEditText.context.getResources().getColor(R.color.tag_blue)), 0, userTmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                userTmp.setSpan(new StyleSpan(Typeface.BOLD), 0, userTmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // TextUtils.concat returns a SpannedString when any piece is Spanned, which front
                // is, so the cast holds.
                SpannedString joinedString = (SpannedString) TextUtils.concat(front, userTmp, " ", back);
                // The watcher is detached while the text is replaced, so the replacement does not
                // reach it.
                tagEditText.removeTextChangedListener(tagEditText.textWatcher);
                tagEditText.setText(joinedString, TextView.BufferType.SPANNABLE);
                tagEditText.setSelection(tagEditText.mentionStart + userTmp.length() + 1);
                tagEditText.addTextChangedListener(tagEditText.textWatcher);
                // save the name
                tagEditText.tagMapping.put(userTmp.getSpans(0, userTmp.length(), StyleSpan.class)[0], userTag.getUid());
                // tagMapping is keyed by the bold span object itself; concat and setText carry
                // span references, so that same object marks the name in the field's text.
                TagEditTextRegular.showUserTags(tagEditText, null);
                //mention
                tagEditText.mentionStart = -1;

                tagEditText.container.findViewById(R.id.upper_layout).setVisibility(View.VISIBLE);
                tagEditText.container.findViewById(R.id.title_updated).setVisibility(View.VISIBLE);
                tagEditText.container.findViewById(R.id.TagUserRecyclerView).setVisibility(View.VISIBLE);
                if (tagEditText.mode == 2) {
                    tagEditText.container.findViewById(R.id.rating_container).setVisibility(View.VISIBLE);
                    tagEditText.container.findViewById(R.id.done_button).setVisibility(View.VISIBLE);
                    tagEditText.container.findViewById(R.id.modeRatingBar).setVisibility(View.VISIBLE);
                } else {
                    tagEditText.container.findViewById(R.id.rating_container).setVisibility(View.GONE);
                    tagEditText.container.findViewById(R.id.done_button).setVisibility(View.GONE);
                    tagEditText.container.findViewById(R.id.modeRatingBar).setVisibility(View.GONE);
                }
            } else if (tagEditText.mode == 0) {
                if (tagEditText.tagClickListener != null) {
                    tagEditText.tagClickListener.onTagSelected();
                }

                // The comma and space make the list read 'Ann, Bob, '; each name gets a
                // normal-style span rather than bold.
                SpannableString tagUser = new SpannableString(userTag.getName() + ",");

                tagUser.setSpan(new ForegroundColorSpan(tagEditText.context.getResources().getColor(R.color.tag_blue)), 0, tagUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tagUser.setSpan(new StyleSpan(Typeface.NORMAL), 0, tagUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // withUserString keeps growing across taps and is copied into the field whole, so
                // earlier names stay.
                tagEditText.withUserString.append(tagUser);
                tagEditText.withUserString.append(" ");
                tagEditText.removeTextChangedListener(tagEditText.textWatcher);
                tagEditText.setText(tagEditText.withUserString, TextView.BufferType.SPANNABLE);
                tagEditText.setSelection(tagEditText.withUserString.length());
                tagEditText.addTextChangedListener(tagEditText.textWatcher);

                // The only StyleSpan on tagUser is the NORMAL one set above, so it becomes the key
                // for this uid.
                tagEditText.tagMapping.put(tagUser.getSpans(0, tagUser.length(), StyleSpan.class)[0], userTag.getUid());
                TagEditTextRegular.showUserTags(tagEditText, null);
                tagEditText.container.findViewById(R.id.genericTabLayout).findViewWithTag("START_TYPING_NAME").setVisibility(View.VISIBLE);
                tagEditText.mentionStart = -1;
            }
        } catch (Exception e) {
        }
    }

}
