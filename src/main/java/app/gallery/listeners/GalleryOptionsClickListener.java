/*
 * When clicks are enabled, builds and shows the photo overflow menu in the gallery's mediaHelper
 * dialog. Rows are sized from the screen width and adapted to whether the viewer owns the photo.
 * For the owner, the first row opens a delete confirmation and the second shares the current pager
 * item. For a logged-in non-owner, the first row becomes a flag action that starts a flag task.
 * The menu is anchored near the overflow icon and scales in from it.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import app.helpers.ActivityUtils;
import app.bridge.AppUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import dialog.listeners.ZCustomDialog;

public class GalleryOptionsClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public GalleryOptionsClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        if (gallery.isClickEnabled) {
            View mediaView = gallery.inflater.inflate(R.layout.photo_menu, null);
            // All sizes are fractions of screen width, e.g. at width 1080: row height 135, padding
            // 27, icon width 77 (1080/14 truncated).
            mediaView.findViewById(R.id.option_bg).getLayoutParams().height = ZGallery.screenWidth / 8;
            mediaView.findViewById(R.id.option_txt).getLayoutParams().height = ZGallery.screenWidth / 8;

            mediaView.findViewById(R.id.delete_text).setPadding(ZGallery.screenWidth / 40, 0, 0, 0);

            mediaView.findViewById(R.id.delete_image).getLayoutParams().width = ZGallery.screenWidth / 14;
            mediaView.findViewById(R.id.delete_image).setPadding(ZGallery.screenWidth / 40, 0, 0, 0);

            mediaView.findViewById(R.id.like_text).setPadding(ZGallery.screenWidth / 40, 0, 0, 0);

            mediaView.findViewById(R.id.like_image).getLayoutParams().width = ZGallery.screenWidth / 14;
            mediaView.findViewById(R.id.like_image).setPadding(ZGallery.screenWidth / 40, 0, 0, 0);

            // The base gets the usual padding plus 1/200 of the width, e.g. 27 + 5 = 32 at width
            // 1080.
            mediaView.findViewById(R.id.base).setPadding(ZGallery.screenWidth / 40 + ZGallery.screenWidth / 200, 0, 0, 0);

            // For a logged-in non-owner, the delete row is relabeled as flag and the share row,
            // separator and delete icon are hidden. A logged-out non-owner keeps the default
            // layout but gets no row handlers.
            if (gallery.photoOwnerId != gallery.loggedInUserId) {
                if (AppUtils.isLoggedIn()) {
                    ((NitroTextView) mediaView.findViewById(R.id.delete_text)).setText(ResourceHelper.getString(R.string.flag_image));
                    mediaView.findViewById(R.id.option_txt).setVisibility(View.GONE);

                    mediaView.findViewById(R.id.option_separator).setVisibility(View.GONE);
                    mediaView.findViewById(R.id.delete_image).setVisibility(View.GONE);
                }
            }

            gallery.mediaHelper.setContentView(mediaView);

            if (gallery.photoOwnerId == gallery.loggedInUserId) {
                mediaView.findViewById(R.id.option_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The uid to compare stays 0 unless it is resolved from the source:
                        // gallery.userId for user pages and reviews, otherwise the current photo's
                        // poster.
                        int currentUserId = 0;
                        String source = gallery.source;
                        // With a null source the owner's first row does nothing.
                        if (source != null) {
                            if (source.equals("user_page") || gallery.source.equals("individual_review")) {
                                currentUserId = gallery.userId;
                            } else {
                                currentUserId = gallery.photoDetailsList != null && gallery.viewPager != null && gallery.photoDetailsList.get(gallery.viewPager.getCurrentItem()) != null && gallery.photoDetailsList.get(gallery.viewPager.getCurrentItem()).getUser() != null ? gallery.photoDetailsList.get(gallery.viewPager.getCurrentItem()).getUser().getId() : 0;
                            }
                            // The delete dialog requires the stored uid to be positive and equal
                            // to the resolved user, on top of the owner check above.
                            if (Prefs.getInt("uid", 0) > 0 && Prefs.getInt("uid", 0) == currentUserId) {
                                // The current page must be found by a tag equal to its pager index
                                // before the dialog is shown.
                                if (gallery.viewPager.findViewWithTag(gallery.viewPager.getCurrentItem()) != null) {
                                    final ZCustomDialog.Builder builder = new ZCustomDialog.Builder(gallery);
                                    builder.setMessage(R.string.delete_this_photo);
                                    builder.setPositiveButton(R.string.delete);
                                    builder.setNegativeButton(R.string.cancel);
                                    builder.listener = (new DialogActionListener(gallery));
                                    builder.show().setOnDismissListener(new EmptyDismissListener(gallery));
                                }
                            }
                        }
                    }
                });
                mediaView.findViewById(R.id.option_txt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gallery.sharePhoto(gallery.viewPager.getCurrentItem());
                    }
                });
            } else {
                if (AppUtils.isLoggedIn()) {
                    mediaView.findViewById(R.id.option_bg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flags the photo at the current pager index, then closes the menu
                            // without waiting for the task.
                            new FlagContentTask(gallery.context, gallery.photoDetailsList.get(gallery.viewPager.getCurrentItem()).getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            gallery.mediaHelper.dismiss();
                        }
                    });
                }
            }

            int[] position = new int[2];
            // The icon's screen x positions both the menu's left margin and the animation pivot.
            v.findViewById(R.id.overflow_icon).getLocationOnScreen(position);

            LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(mediaView.findViewById(R.id.base).getLayoutParams());
            // For example, an icon at x 950 on a 1080-wide screen gives a left margin of 923.
            layParams.setMargins(position[0] - ZGallery.screenWidth / 40, -1, 0, 0);
            mediaView.findViewById(R.id.base).setLayoutParams(layParams);

            WindowManager.LayoutParams wmlp = gallery.mediaHelper.getWindow().getAttributes();
            // The dialog is narrower than the screen by 1/20 of the width, e.g. 1026 at 1080.
            wmlp.width = ZGallery.screenWidth - ZGallery.screenWidth / 20;
            gallery.mediaHelper.getWindow().setAttributes(wmlp);

            // Showing a dialog for a destroyed activity throws, so the menu is skipped in that
            // case.
            if (!ActivityUtils.isActivityDestroyed(gallery)) {
                int dialogLeftDistance = ZGallery.screenWidth / 40;
                int dialogBottomDistance = ZGallery.screenWidth / 10;
                final Dialog mediaHelper = gallery.mediaHelper;
                WindowManager.LayoutParams params = mediaHelper.getWindow().getAttributes();
                // Anchors the dialog bottom-left, offset 27 right and 108 up at width 1080.
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                params.x = dialogLeftDistance;
                params.y = dialogBottomDistance;
                mediaHelper.show();
                View animView = gallery.mediaHelper.findViewById(R.id.side_menu);
                // The menu grows from zero to full size around a point near the icon at the bottom
                // of the screen, in absolute pixels.
                ScaleAnimation scaleAnim = new ScaleAnimation(
                        0f, 1f, 0f, 1f,
                        position[0] - ZGallery.screenWidth / 40,
                        ZGallery.screenHeight - ZGallery.screenWidth / 10
                );
                scaleAnim.setDuration(300);
                scaleAnim.setAnimationListener(new GalleryAnimationListener(gallery));
                animView.startAnimation(scaleAnim);
            }
        }
    }
}
