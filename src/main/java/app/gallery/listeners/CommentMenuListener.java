/*
 * Handles the two items of a comment's popup menu. Item id 1 opens the comment dialog for the
 * comment at the stored position and hides the keyboard. Item id 0 switches the shared comment
 * input into edit mode: it swaps the post button for the save button, loads the comment's
 * formatted text, rebuilds the span-to-user-id map, and installs an editor action listener. On the
 * done action, that listener turns tagged spans into {uid:<id>} placeholders and starts an edit
 * task on the thread pool. It then marks the comment as being edited, swaps the buttons back and
 * hides the soft keyboard.
 */
package app.gallery.listeners;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.eventbus.UploadActionHelper;
import app.ui.SpanTextUtils;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoCommentsLikes;
import com.application.zomato.views.TagEditTextRegular;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.ZComment;

import java.util.HashMap;
import java.util.Map;

/**
 * Created per comment row, so position and comment always refer to the row whose menu was opened.
 */
public class CommentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ZPhotoCommentsLikes.CommentAdapter owner;
    public final int position;
    public final View view;
    public final ZComment comment;

    public CommentMenuListener(ZPhotoCommentsLikes.CommentAdapter parent, int position, View view, ZComment comment) {
        owner = parent;
        this.position = position;
        this.view = view;
        this.comment = comment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 1) {
            // Guards against the comment list having shrunk since the menu opened, e.g. position 3
            // with only 3 comments left is skipped.
            if (owner.likes.photoDetails.getComments().size() > position) {
                owner.likes.showCommentDialog(owner.likes.photoDetails.getId(), owner.likes.photoDetails.getComments().get(position), position);
                ViewUtils.hideKeyboard(owner.likes.commentInput);
            }
        } else if (item.getItemId() == 0) {
            // The save button replaces the post button, so the shared input now edits this comment
            // instead of posting a new one.
            owner.likes.findViewById(R.id.btn_post_comment).setVisibility(View.GONE);
            owner.likes.findViewById(R.id.btn_save_comment).setVisibility(View.VISIBLE);

            // The tag map is filled below from the shown text, so existing tags are saved as tags.
            HashMap<StyleSpan, Integer> map = new HashMap<>();

            final TagEditTextRegular tagEdit = (TagEditTextRegular) owner.likes.findViewById(R.id.tag_edit_text);
            // The listener flag is off while text, tag map and selection are set, and is switched
            // back on once they are in place.
            tagEdit.setListener(false);
            tagEdit.setText(SpanTextUtils.formatUserTags(comment.getText(), comment.getCommentTagMap(), false, null));
            // Each bold span is mapped to the tagged user whose name it shows.
            Map<Integer, String> tags = comment.getCommentTagMap();
            if (tags != null) {
                Editable shown = tagEdit.getText();
                // Each style span's visible text is compared with the tag map's names. The first
                // entry in iteration order with an equal name supplies the user id, so two tagged
                // users with the same name map to one id. Spans with no matching name stay out of
                // the map.
                for (StyleSpan span : shown.getSpans(0, shown.length(), StyleSpan.class)) {
                    String name = shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString();
                    for (Map.Entry<Integer, String> entry : tags.entrySet()) {
                        if (name.equals(entry.getValue())) {
                            map.put(span, entry.getKey());
                            break;
                        }
                    }
                }
            }
            tagEdit.setTagMap(map);
            // Puts the cursor after the last character, e.g. a 12-character comment gets selection
            // 12.
            tagEdit.setSelection(((EditText) owner.likes.findViewById(R.id.tag_edit_text)).getText().toString().length());
            tagEdit.setListener(true);
            // Unlimited lines with horizontal scrolling off let a long comment wrap instead of
            // scrolling sideways.
            tagEdit.setMaxLines(Integer.MAX_VALUE);
            tagEdit.setHorizontallyScrolling(false);

            ImageView thumb = (ImageView) owner.likes.findViewById(R.id.temp_info);
            // Shows the comment author's thumbnail in the input area while editing.
            owner.likes.loadImage(comment.getUser().get_thumb_image(), thumb, null);

            ((TagEditTextRegular) owner.likes.findViewById(R.id.tag_edit_text)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        SpannableStringBuilder tagText = (SpannableStringBuilder) ((TagEditTextRegular) owner.likes.findViewById(R.id.tag_edit_text)).getText();
                        HashMap<StyleSpan, Integer> tagMapping = ((TagEditTextRegular) owner.likes.findViewById(R.id.tag_edit_text)).getTagMapping();
                        // Replace each tagged user span with its {uid:<id>} placeholder
                        SpannableStringBuilder builder = new SpannableStringBuilder(tagText);
                        StyleSpan[] spans = builder.getSpans(0, builder.length(), StyleSpan.class);
                        for (StyleSpan span : spans) {
                            if (tagMapping.containsKey(span)) {
                                int userId = tagMapping.get(span);
                                // For example "Nice, Alex" with the Alex span mapped to 42 becomes
                                // "Nice, {uid:42}".
                                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "{uid:" + userId + "}");
                            }
                        }
                        String text = builder.toString();
                        // Arguments are, in order: placeholder text, comment id, photo id, the
                        // "photo_comment" type and the row position.
                        new UploadActionHelper.EditCommentTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                text, String.valueOf(comment.getId()), owner.likes.photoDetails.getId(), "photo_comment", Integer.toString(position));
                        comment.setEditCommentRunning(true);
                        owner.likes.findViewById(R.id.btn_save_comment).setVisibility(View.GONE);
                        owner.likes.findViewById(R.id.btn_post_comment).setVisibility(View.VISIBLE);

                        // A failure to hide the keyboard is logged and does not undo the save
                        // already started.
                        try {
                            ((InputMethodManager) owner.likes.activity.getSystemService(
                                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                    tagEdit.getWindowToken(), 0);
                        } catch (Exception e) {
                            ZCrashLogger.logException(e);
                        }
                    }
                    // Returning false leaves the done action to the default editor handling as
                    // well.
                    return false;
                }
            });

        }
        // Every menu item is reported as handled, including ids other than 0 and 1.
        return true;
    }
}
