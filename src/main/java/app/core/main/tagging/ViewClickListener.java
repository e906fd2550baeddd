package app.core.main.tagging;

import android.view.View;

import com.application.zomato.views.TagEditTextRegular;

/**
 * Tap on the tagging field: in mode 0 (the typed list of tagged users) the text is not edited
 * inside the tags, so the cursor goes back to the end of the text, as it does after a paste there.
 */
public class ViewClickListener implements View.OnClickListener {

    public final TagEditTextRegular tagEditText;

    public ViewClickListener(TagEditTextRegular tagEditText) {
        this.tagEditText = tagEditText;
    }

    @Override
    public void onClick(View v) {
        if (tagEditText.mode == 0 && tagEditText.getText() != null) {
            tagEditText.setSelection(tagEditText.getText().length());
        }
    }
}
