/*
 * Dialog button handler for a photo comment. The negative button cancels the dialog. The positive
 * button marks the comment as having an edit running and starts
 * UploadActionHelper.DeleteCommentTask on the shared thread pool with four string arguments.
 */
package app.gallery.listeners;

import android.content.Context;
import android.os.AsyncTask;

import com.application.zomato.gallery.ZPhotoCommentsLikes;
import com.zomato.zdatakit.restaurantModals.ZComment;

import dialog.listeners.ZCustomDialog;
import app.eventbus.UploadActionHelper;
import app.util2.CommonHelpers;

public class CommentPostCallback implements ZCustomDialog.ButtonListener
{

    public final ZComment comment;
    public final String text;
    public final int likesCount;
    public final int commentId;

    public CommentPostCallback(ZPhotoCommentsLikes zPhotoCommentsLikes, ZComment comm, String txt, int lks, int cId) {
        comment = comm;
        text = txt;
        likesCount = lks;
        commentId = cId;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog zCustomDialog)
    {
        zCustomDialog.cancel();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog zCustomDialog)
    {
        comment.setEditCommentRunning(true);
        String textParam = CommonHelpers.appendTwoStrings(new StringBuilder(), text, "");
        String likesParam = CommonHelpers.appendIntString(new StringBuilder(), likesCount, "");
        String commentParam = CommonHelpers.appendIntString(new StringBuilder(), commentId, "");
        Context context = UploadActionHelper.appContext;
        // The four arguments go in a fixed order: text, likes count, the literal "photo_comment",
        // then the comment id. The dialog is dismissed straight after the task starts, without
        // waiting for it to finish.
        new UploadActionHelper.DeleteCommentTask()
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{textParam, likesParam, "photo_comment", commentParam});
        zCustomDialog.dismiss();
    }
}
