/*
 * Supplies ViewPager pages, one per image URL. Each page is inflated from a layout holding an
 * image view and a progress indicator. The URL list is copied in the constructor and may end in a
 * "dummy_url" placeholder, which is shown but never loaded. Loads go through ZImageLoader:
 * progress shows while loading and the image shows on success. On failure, the host activity's
 * no-data view replaces the pager and header, and its retry view gets a RetryClickListener. Pages
 * are tagged with their position so an existing view is reused instead of being added twice.
 */
package app.photodetails;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.zomato.library.garsario.R;
import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;
import com.zomato.ui.android.imageViews.ZPhotoImageView;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * A private copy of the caller's list, so later edits to that list do not change the page
     * count.
     */
    public List<String> urls;
    public PhotoDetailsScreen host;

    public PhotoPagerAdapter(List<String> urls, boolean addDummyView, PhotoDetailsScreen host) {
        this.urls=new ArrayList<>();
        this.urls.addAll(urls);
        // One extra placeholder makes getCount one larger than the number of real URLs;
        // PageChangeListener treats selecting it as a request to load more.
        if(addDummyView) {
            this.urls.add("dummy_url");
        }
        this.host=host;
    }

    /**
     * Returns null rather than throwing for an index at or past the end of the list.
     */
    public String getUrl(int position) {
        if (position < urls.size()) {
            return urls.get(position);
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the bitmap from the image view before the page is detached from the pager.
        ZPhotoImageView imageView = (ZPhotoImageView) ((View) object).findViewById(R.id.photo_details_image_view);
        if(imageView != null) {
            imageView.setImageBitmap(null);
        }
        // object is the page LinearLayout that instantiateItem returned for this position.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return urls != null ? urls.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LinearLayout page;

        // The tag is a boxed Integer, and findViewWithTag matches it with equals, so a page
        // already in the container for this position is found again.
        if (null == container.findViewWithTag(position)) {
            page = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.photo_details_view_pager_layout, container, false);
            page.setTag(position);
        } else {
            page = (LinearLayout) container.findViewWithTag(position);
        }

        final View progressContainer = page.findViewById(R.id.photo_details_progress_bar_container);
        final ZPhotoImageView imageView = (ZPhotoImageView) page.findViewById(R.id.photo_details_image_view);
        final ProgressBar progressBar = (ProgressBar) page.findViewById(R.id.photo_details_progress_bar);

        // Placeholder pages skip loading, so their progress container stays as inflated.
        if(!urls.get(position).equals("dummy_url")) {
            ZImageLoader.loadImageWithCallback(imageView, progressBar, urls.get(position), 4, new ZImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadStart(View view) {
                    progressContainer.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(View view) {
                    // host is cast here, so the screen passed in must be a PhotoDetailsActivity.
                    PhotoDetailsActivity activity = (PhotoDetailsActivity) host;
                    activity.views.noDataContainer.setVisibility(View.VISIBLE);
                    activity.views.viewPager.setVisibility(View.GONE);
                    activity.views.header.setVisibility(View.GONE);
                    activity.views.noInternetRetry.setOnClickListener(new RetryClickListener(activity));
                }

                @Override
                public void onLoadSuccess(View view, Bitmap bitmap) {
                    progressContainer.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
            });
        }

        // Only a freshly inflated page is added; a reused page is already a child of the
        // container.
        if (null == container.findViewWithTag(position)) {
            container.addView(page);
        }
        return page;
    }


    @Override
    public int getItemPosition(Object object) {
        //Always POSITION_NONE so pages are re-created on notifyDataSetChanged
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is the page view itself, so an identity comparison is enough.
        return view == o;
    }

}
