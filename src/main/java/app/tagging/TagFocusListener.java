/*
 * Reacts to focus changes on a TagEditTextRegular by refreshing its user tags and toggling panels
 * in the field's container. Gaining focus shows the header after a delay. It then sets the user
 * list, rating container, rating bar, done button and hint views by mode: 0 with users appended as
 * a comma list, 1 and 2 with mentions, where 2 also shows rating. Losing focus hides the header
 * and, in mode 0, leaves the text watcher registered once. It reads and writes the field's public
 * state: mode, container, tagMapping, withUserString and textWatcher.
 */
package app.tagging;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.views.TagEditTextRegular;

public class TagFocusListener implements View.OnFocusChangeListener {

    public final TagEditTextRegular tagEditText;

    public TagFocusListener(TagEditTextRegular tagEditText) {
        this.tagEditText = tagEditText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String str = TagEditTextRegular.TAG;
        String str1 = TagEditTextRegular.TAG;
        // Checks the field's own current focus, not the hasFocus argument.
        if(tagEditText.hasFocus()) {

            // The header views appear 200 ms after focus is gained. Losing focus hides them at
            // once, and the delayed show is skipped if the field no longer has focus.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!tagEditText.hasFocus()) {
                        return;
                    }
                    tagEditText.container.findViewById(R.id.upper_layout).setVisibility(View.VISIBLE);
                    tagEditText.container.findViewById(R.id.title_updated).setVisibility(View.VISIBLE);
                }
            }, 200);
            TagEditTextRegular.showUserTags(tagEditText, null);
            // In mode 0 the start-typing hint is looked up inside genericTabLayout, while modes 1
            // and 2 search the whole container.
            if (tagEditText.mode == 0) {
                tagEditText.container.findViewById(R.id.genericTabLayout).findViewWithTag("START_TYPING_NAME").setVisibility(View.VISIBLE);
                tagEditText.container.findViewById(R.id.TagUserRecyclerView).setVisibility(View.GONE);
                tagEditText.container.findViewById(R.id.rating_container).setVisibility(View.GONE);
                tagEditText.container.findViewById(R.id.modeRatingBar).setVisibility(View.GONE);
                tagEditText.container.findViewById(R.id.done_button).setVisibility(View.GONE);
                // When users are already tagged, the field is refilled from withUserString and the
                // caret is put at its end. The watcher is detached around setText so the refill
                // does not reach it.
                if (tagEditText.tagMapping.size() != 0) {
                    tagEditText.removeTextChangedListener(tagEditText.textWatcher);
                    tagEditText.setText(tagEditText.withUserString, TextView.BufferType.SPANNABLE);
                    tagEditText.setSelection(tagEditText.withUserString.length());
                    tagEditText.addTextChangedListener(tagEditText.textWatcher);
                }
            }
            else if (tagEditText.mode == 1) {
                // Mode 1 hides the rating container, rating bar and done button; mode 2 below
                // matches it apart from showing them.
                tagEditText.setupMentionButton();
                tagEditText.container.findViewById(R.id.TagUserRecyclerView).setVisibility(View.VISIBLE);
                tagEditText.container.findViewById(R.id.rating_container).setVisibility(View.GONE);
                tagEditText.container.findViewById(R.id.modeRatingBar).setVisibility(View.GONE);
                tagEditText.container.findViewById(R.id.done_button).setVisibility(View.GONE);
                tagEditText.container.findViewWithTag("START_TYPING_NAME").setVisibility(View.GONE);
                tagEditText.container.findViewWithTag("NO_USER_FOUND").setVisibility(View.GONE);
            }
            else if (tagEditText.mode == 2) {
                tagEditText.setupMentionButton();
                tagEditText.container.findViewById(R.id.TagUserRecyclerView).setVisibility(View.VISIBLE);
                tagEditText.container.findViewById(R.id.rating_container).setVisibility(View.VISIBLE);
                tagEditText.container.findViewById(R.id.modeRatingBar).setVisibility(View.VISIBLE);
                tagEditText.container.findViewById(R.id.done_button).setVisibility(View.VISIBLE);
                tagEditText.container.findViewWithTag("START_TYPING_NAME").setVisibility(View.GONE);
                tagEditText.container.findViewWithTag("NO_USER_FOUND").setVisibility(View.GONE);
            }
        }
        else {
            TagEditTextRegular.showUserTags(tagEditText, null);
            tagEditText.container.findViewById(R.id.upper_layout).setVisibility(View.GONE);
            tagEditText.container.findViewById(R.id.title_updated).setVisibility(View.GONE);
            if (tagEditText.mode == 0) {
                // addTextChangedListener appends even when the watcher is already present, so
                // removing it first leaves exactly one registration.
                tagEditText.removeTextChangedListener(tagEditText.textWatcher);
                tagEditText.addTextChangedListener(tagEditText.textWatcher);
            }
        }
    }
}
