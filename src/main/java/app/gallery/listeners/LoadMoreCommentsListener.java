/*
 * Click handler for a load-more row of photo comments. It swaps the row's icon for a small
 * spinner, changes the text to the loading string and starts LoadMoreCommentsTask.
 */
package app.gallery.listeners;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoCommentsLikes;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

public class LoadMoreCommentsListener implements View.OnClickListener {

    public final ZPhotoCommentsLikes likes;

    public LoadMoreCommentsListener(ZPhotoCommentsLikes zPhotoCommentsLikes) {
        likes = zPhotoCommentsLikes;
    }

    @Override
    public void onClick(View view) {
        // A child tagged "progress" means a load is already under way, so repeat taps do nothing;
        // this method never removes the spinner.
        if (view.findViewWithTag("progress") == null) {
            final ProgressBar progress = new ProgressBar(likes.activity, null, android.R.attr.progressBarStyleSmallInverse);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(likes.screenWidth / 10, LinearLayout.LayoutParams.WRAP_CONTENT);
            progress.setLayoutParams(layoutParams);
            progress.setTag("progress");
            NitroTextView textView = (NitroTextView) view.findViewWithTag("text_view");
            View loadImage = view.findViewWithTag("load_image");
            LinearLayout linearLayout = (LinearLayout) view;
            // Removing and re-adding the text view puts the spinner before it in the LinearLayout.
            // The spinner is a tenth of screenWidth wide.
            linearLayout.removeView(textView);
            linearLayout.removeView(loadImage);
            textView.setText(ResourceHelper.getString2(R.string.loading));
            linearLayout.addView(progress);
            linearLayout.addView(textView);
            // The arguments are the photo id, the count of comments already held as a string, and
            // "10". With 20 loaded it sends "20" and "10". getComments must not be null.
            likes.new LoadMoreCommentsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{likes.photoDetails.getId(), CommonHelpers.concatIntPrefix(likes.photoDetails.getComments().size(), ""), "10"});
        }
    }
}
