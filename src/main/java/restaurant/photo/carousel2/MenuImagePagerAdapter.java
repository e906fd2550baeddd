/*
 * Pages through menu images in a ViewPager, one page per entry in urls. Each page inflates
 * menu_layout and sizes its ZMenuImageView to the given width and to the given height less the
 * status bar. It then loads the image at screen size, showing the progress bar while loading and
 * resetting zoom to 1 on success. When callNumber is longer than three characters, the page's call
 * button is enabled and shown, and a CallButtonHider posted to a Handler hides it again.
 */
package restaurant.photo.carousel2;

import androidx.viewpager.widget.PagerAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

import app.utils.ResourceHelper;

public class MenuImagePagerAdapter extends PagerAdapter {
    public Activity activity;
    public String callNumber;
    public int height;
    public String[] urls;
    public int width;

    @Override
    public int getCount() {
        // urls must be non-null; its length is the page count.
        return urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself, so a plain identity check matches a view
        // to its key.
        return view == obj;
    }

    public MenuImagePagerAdapter(Activity activity, String[] urls, String callNumber, int width, int height) {
        this.activity = activity;
        this.urls = urls;
        this.width = width;
        this.height = height;
        this.callNumber = callNumber;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int position) {
        View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.menu_layout, null);
        View view;
        final ZMenuImageView zMenuImageView = (ZMenuImageView) inflate.findViewById(R.id.menu_image);
        // For example, a height of 1920 with a 72 px status bar leaves a 1848 px tall image.
        zMenuImageView.getLayoutParams().height = height - ResourceHelper.getDimensionPixelOffset(R.dimen.status_bar_height);
        zMenuImageView.getLayoutParams().width = width;
        final ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.menu_progress_bar);
        // The request is sized to the whole screen rather than to the view sizes set above.
        ZImageLoader.loadUrlSized(zMenuImageView.getContext(), urls[position], ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight(), new ZImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadFailed(View view) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadStart(View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadSuccess(View view, Bitmap bitmap) {
                zMenuImageView.setImageBitmap(bitmap);
                zMenuImageView.setZoom(1.0f);
                progressBar.setVisibility(View.GONE);
            }
        });
        // callNumber must not be null here; a number of three characters or fewer disables and
        // hides the call button.
        if (callNumber.length() > 3) {
            zMenuImageView.setCallEnabled(true);
            zMenuImageView.setCallButtonShown(true);
            view = inflate;
            // Hide the call button again after seven seconds.
            new Handler().postDelayed(new CallButtonHider(zMenuImageView), 7000L);
        } else {
            view = inflate;
            zMenuImageView.setCallEnabled(false);
            zMenuImageView.setCallButtonShown(false);
        }
        // The returned view also serves as the page key that isViewFromObject and destroyItem
        // receive.
        viewGroup.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
