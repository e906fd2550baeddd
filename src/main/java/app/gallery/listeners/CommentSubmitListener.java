/*
 * Handles the Done key on the photo comment box. It turns the typed text into a comment, shows it
 * at once in the photo's comment list and sends it in the background. Tagged users become
 * {uid:<id>} placeholders, and their shown names go into the comment's tag map. A logged-in user
 * with no stored uid, or a user who is not logged in, is sent to the login screen instead. Every
 * path past the blank check clears the input and hides the keyboard.
 */
package app.gallery.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.application.zomato.data.User;
import com.application.zomato.gallery.ZPhotoCommentsLikes;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.UserCompact;

import java.util.ArrayList;
import java.util.HashMap;

import app.analytics.AnalyticsTracker;
import app.bridge.AppUtils;
import app.eventbus.UploadActionHelper;
import app.util2.CommonHelpers;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import com.application.zomato.R;

public class CommentSubmitListener implements TextView.OnEditorActionListener{

    final public ZPhotoCommentsLikes likes;

    public CommentSubmitListener(ZPhotoCommentsLikes zPhotoCommentsLikes) {
        likes = zPhotoCommentsLikes;
    }


    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any IME action other than Done skips all work and returns false, so the framework
        // applies its default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // do nothing
        }


        else {
            if(AppUtils.isLoggedIn())
            {

                // A blank or whitespace-only entry returns true, which consumes the key without
                // clearing the box or posting anything.
                if(likes.commentInput.getText().toString().trim().equals(""))
                    return true;

                ZComment comment = new ZComment();
                HashMap<Integer, String>map = new HashMap<Integer, String>();

                // replace each tagged user span with a {uid:<id>} placeholder and remember the shown name
                SpannableStringBuilder text = (SpannableStringBuilder) (likes.commentInput.getText());
                HashMap<StyleSpan, Integer> tagMapping = likes.commentInput.getTagMapping();
                // The placeholders are written into a copy, so the visible field keeps the names.
                // The copy holds the same span objects, so tagMapping lookups still match. Start
                // and end are read again for each span because every replace shifts the text after
                // it. Example: "hi Ana" with Ana tagged as user 42 becomes "hi {uid:42}", and the
                // map gets 42 -> Ana.
                SpannableStringBuilder ssb1 = new SpannableStringBuilder(text);
                StyleSpan[] spans = ssb1.getSpans(0, ssb1.length(), StyleSpan.class);
                for (StyleSpan span : spans) {
                    if (tagMapping.containsKey(span)) {
                        int userId = tagMapping.get(span).intValue();
                        String name = ssb1.subSequence(ssb1.getSpanStart(span), ssb1.getSpanEnd(span)).toString();
                        ssb1.replace(ssb1.getSpanStart(span), ssb1.getSpanEnd(span), CommonHelpers.concatStringIntString("{uid:", userId, "}"));
                        map.put(userId, name);
                    }
                }
                comment.setText(ssb1.toString());
                comment.setCommentTagMap(map);
                comment.setTimestamp(System.currentTimeMillis());

                // Posting needs a stored uid above zero. Zero, the default when none is stored,
                // sends the user to login with request code 200.
                if (Prefs.getInt("uid", 0) > 0) {
                    if (!comment.getText().trim().equals("") && likes.photoDetails != null) {
                        try {
                            comment.setEditCommentRunning(true);
                            UserCompact user = new User();
                            user.setName(ResourceHelper.getString2(R.string.post_comment));
                            user.setId(Prefs.getInt("uid", 0));
                            comment.setUser(user);
                            ZPhotoDetails details = likes.photoDetails;
                            // The count is raised locally before the background post starts. So 0
                            // becomes 1 and shows the one_comment string, and 4 becomes 5 and
                            // shows n_comments with 5.
                            details.setCommentsCount(details.getCommentsCount() + 1);
                            if (likes.photoDetails.getCommentsCount() == 1) {
                                ((NitroTextView) likes.findViewById(R.id.comments)).setText(ResourceHelper.getString2(R.string.one_comment));
                            } else if (likes.photoDetails.getCommentsCount() > 1) {
                                ((NitroTextView) likes.findViewById(R.id.comments))
                                        .setText(ResourceHelper.getStringWithArg(R.string.n_comments, likes.photoDetails.getCommentsCount()));
                            }
                            ArrayList<ZComment> comments = likes.photoDetails.getComments();
                            // A null list is replaced by a new one holding only this comment,
                            // which is then written back through setComments.
                            if (comments != null) {
                                comments.add(comment);
                            } else {
                                comments = new ArrayList<ZComment>();
                                comments.add(comment);
                            }
                            likes.photoDetails.setComments(comments);
                            ListView commentsList = likes.commentsList;
                            if (commentsList != null && commentsList.getAdapter() != null) {
                                // A list with header or footer views wraps the CommentAdapter in a
                                // HeaderViewListAdapter, so the adapter is unwrapped before
                                // notifying it.
                                if (likes.commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                                    ((ZPhotoCommentsLikes.CommentAdapter) ((HeaderViewListAdapter) likes.commentsList.getAdapter())
                                            .getWrappedAdapter()).notifyDataSetChanged();
                                } else {
                                    ((ZPhotoCommentsLikes.CommentAdapter) likes.commentsList.getAdapter()).notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            // A failure in the local update is only logged; the background post
                            // below still runs.
                            ZCrashLogger.logException(e);
                        }
                        int photoPosition = likes.parentPagerPosition;
                        String photoId = likes.photoDetails.getId();
                        Context context = UploadActionHelper.appContext;
                        // Sends the comment with the pager position as a string and the photo id.
                        // The analytics event is recorded straight away, not when the server
                        // answers.
                        new UploadActionHelper.PhotoCommentTask()
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, comment, CommonHelpers.concatIntPrefix(photoPosition, ""), photoId);
                        AnalyticsTracker.trackEvent("posted_photo_comment", "photo_page", "", "", "button_tap");
                    }
                } else {
                    Intent intent = ZomatoActivity.createIntent(likes.activity, "ReviewAddComment");
                    intent.putExtra("REQUEST_CODE", 200);
                    likes.startActivityForResult(intent, 200);
                }

                likes.commentInput.setText("");
                ViewUtils.hideKeyboard(likes.commentInput);
                ViewUtils.hideKeyboard(likes.activity);
            }
            else
            {
                likes.commentInput.setText("");
                ViewUtils.hideKeyboard(likes.commentInput);
                // When the user is not logged in, the typed text is dropped and the login screen
                // opens, so nothing typed is kept.
                AppUtils.openZomatoActivity(false, likes.activity, "ReviewAddComment");
            }
        }
        return false;
    }
}
