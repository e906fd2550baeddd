/*
 * Looks up the photo-detail screen's widgets once from an inflated root view and keeps them in
 * public fields: the NoSwipeViewPager, the header with its uploader image, icons and info text,
 * and the no-data, retry and full-screen progress containers. Each lookup is cast to its expected
 * widget class, so a layout with a different view type at one of these IDs fails with a
 * ClassCastException when the object is built.
 */
package app.photodetails;

import android.view.View;
import android.widget.LinearLayout;

import com.zomato.library.garsario.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.textViews.ZTextView;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

public class PhotoDetailsViews {

    public NoSwipeViewPager viewPager;
    public LinearLayout header;
    public ZImageView uploaderImage;
    public IconFont leftIcon;
    public IconFont verifiedUserIcon;
    public ZTextView imageInfo;
    public LinearLayout noDataContainer;
    public LinearLayout noInternetRetry;
    public LinearLayout fullProgressBarContainer;

    /**
     * findViewById returns null for an ID missing from v, and the matching field then stays null.
     */
    public PhotoDetailsViews(View v) {
        viewPager = (NoSwipeViewPager) v.findViewById(R.id.photo_details_view_pager);
        header = (LinearLayout) v.findViewById(R.id.photo_details_header);
        leftIcon = (IconFont) v.findViewById(R.id.photo_details_left_icon);
        uploaderImage = (ZImageView) v.findViewById(R.id.photo_details_uploader_image);
        verifiedUserIcon = (IconFont) v.findViewById(R.id.photo_details_verified_user_icon);
        imageInfo = (ZTextView) v.findViewById(R.id.photo_details_image_info);
        noDataContainer = (LinearLayout) v.findViewById(R.id.photo_details_no_data_container);
        ZTextView emptyText = (ZTextView) v.findViewById(R.id.photo_details_empty_text);
        noInternetRetry = (LinearLayout) v.findViewById(R.id.photo_details_no_internet_retry);
        fullProgressBarContainer = (LinearLayout) v.findViewById(R.id.photo_details_full_progress_bar_container);
    }

}
