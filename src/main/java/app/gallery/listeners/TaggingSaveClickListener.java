/*
 * Saves a photo's caption and tags. It turns the caption's tagged spans into {uid:<id>}
 * placeholders, joins the tag ids and starts an edit-photo task on the thread pool. It then hides
 * the keyboard, sets RESULT_OK and animates the screen closed toward the photo options button. If
 * that animation throws, the activity finishes directly instead.
 */
package app.gallery.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.eventbus.UploadActionHelper;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoTagging;
import com.zomato.commons.logging.ZCrashLogger;

import java.util.HashMap;

public class TaggingSaveClickListener implements View.OnClickListener {
    public final ZPhotoTagging tagging;

    public TaggingSaveClickListener(ZPhotoTagging tagging) {
        this.tagging = tagging;
    }

    @Override
    public void onClick(View view) {
        String id = tagging.photoId;
        SpannableStringBuilder captionText = (SpannableStringBuilder) tagging.captionInput.getText();
        HashMap<StyleSpan, Integer> tagMapping = tagging.captionInput.getTagMapping();
        // Replace each tagged user span with its {uid:<id>} placeholder
        SpannableStringBuilder builder = new SpannableStringBuilder(captionText);
        StyleSpan[] spans = builder.getSpans(0, builder.length(), StyleSpan.class);
        for (StyleSpan span : spans) {
            if (tagMapping.containsKey(span)) {
                int userId = tagMapping.get(span);
                // For example "Lunch with Sam" with the Sam span mapped to 7 becomes "Lunch with
                // {uid:7}".
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "{uid:" + userId + "}");
            }
        }
        String text = builder.toString();
        int resId = tagging.restaurantId;

        tagging.tagEditText.getWithUserString();

        String tagIds = tagging.joinTagIds(tagging.tagEditText.getTagMapping());

        // Arguments are, in order: photo id, placeholder caption, restaurant id as a string, and
        // the joined tag ids.
        new UploadActionHelper.EditPhotoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id, text, String.valueOf(resId), tagIds);

        try {
            InputMethodManager imm = (InputMethodManager) tagging.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // With nothing focused getCurrentFocus returns null; the resulting exception is caught
            // and logged, and saving continues.
            imm.hideSoftInputFromWindow(tagging.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        // The result is set before closing, so the caller gets OK whether the animation or the
        // fallback finish ends the screen.
        tagging.setResult(Activity.RESULT_OK);
        try {
            // The target is the tag button's x plus 1/40 width and the screen height minus 1/10
            // width, e.g. x 500 on 1080x1920 gives 527, 1812.
            tagging.animateCloseToButton(tagging.findViewById(R.id.photo_options), tagging.tagButtonX + tagging.screenWidth / 40, tagging.screenHeight - tagging.screenWidth / 10);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            tagging.finish();
        }
    }
}
