/*
 * Reacts to page changes in the photo details pager. A real photo page is bound into the header. A
 * page whose URL is the "dummy_url" placeholder starts a fetch instead. A placeholder at the last
 * index loads photos from that position onward. Any other placeholder clears the header and asks
 * the shared paginator for the preceding block of 24.
 */
package app.photodetails;

import androidx.viewpager.widget.ViewPager;

import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final PhotoDetailsActivity activity;

    public PageChangeListener(PhotoDetailsActivity host) {
        activity = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        activity.views.viewPager.setCurrentItem(position, true);
        // Placeholder pages carry the marker string instead of an image URL.
        if(activity.adapter.getUrl(position).equals("dummy_url"))
        {
            // Only the trailing placeholder sits at getCount() - 1, so reaching it means the user
            // moved forward past the loaded photos.
            if(position == (activity.adapter.getCount() - 1))
            {
                //Navigated forward
                PhotoDetailsActivity.clearHeader(activity);
                ((PhotoDetailsPresenterImpl) activity.presenter).loadPhotosAt(position);
            }
            else
            {
                //Navigated backwards
                PhotoDetailsActivity.clearHeader(activity);
                PhotoPaginator paginator = ((PhotoDetailsPresenterImpl) activity.presenter).paginator;
                int previousStart = paginator.currentPosition - 24;
                // Steps back one block and rounds down to a multiple of 24. With currentPosition
                // 50, previousStart is 26, giving offset 24. With currentPosition 10,
                // previousStart is -14, which is clamped to 0.
                paginator.loadPage((previousStart < 0 ? 0 : previousStart) / 24 * 24, true);
            }
        }
        else
        {
            // A loaded page only needs its header and details refreshed for this index.
            activity.bindPhoto(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
