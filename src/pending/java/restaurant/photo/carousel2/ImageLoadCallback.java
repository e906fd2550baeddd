package restaurant.photo.carousel2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.restaurantkit.R;
import com.zomato.ui.android.utils.ViewUtils;

import app.carousel.image.ImageActionCallback;
import app.image.ImageRequestBuilder;
import app.utils.ResourceHelper;
import app.payments.methods.PaymentOptionsViewModel;

import f.j.b.f.h.a.um;

import java.util.Objects;

/**
 * Completes thumbnail-to-full loading; any error falls back to a plain bind of the same URL.
 */
public class ImageLoadCallback implements ImageActionCallback {
    public final PhotoCarouselAdapter adapter;
    public final int position;
    public final String url;
    public final PhotoCarouselAdapter.PhotoViewHolder viewHolder;

    public ImageLoadCallback(PhotoCarouselAdapter photoCarouselAdapter, PhotoCarouselAdapter.PhotoViewHolder photoViewHolder, int loadPosition, String imageUrl) {
        adapter = photoCarouselAdapter;
        viewHolder = photoViewHolder;
        position = loadPosition;
        url = imageUrl;
    }

    public void onResourceReady(Drawable drawable, ImageView imageView) {
        PhotoCarouselAdapter photoCarouselAdapter;
        try {
            viewHolder.progressBar.setVisibility(8);
            f.g.a.p.k.c.a factoryBuilder = new f.g.a.p.k.c.a();
            factoryBuilder.b = true;
            f.g.a.p.k.c crossFadeFactory = factoryBuilder.a();
            // Target width is the screen width less two side spacings, for example 1080 - 2*16 =
            // 1048, and the height is fixed.
            ImageRequestBuilder<Drawable> request = um.n4(viewHolder.imageView.getContext()).u(url).c0(ViewUtils.getScreenWidth() - (ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * 2), ResourceHelper.getDimensionPixelSize(R.dimen.height180)).e0(drawable);
            f.g.a.h<f.g.a.l.r.f.c, Drawable> transitionOptions = new f.g.a.l.r.f.c();
            transitionOptions.b(crossFadeFactory);
            // A second cross-fade of 700 ms is added after the default one.
            transitionOptions.b(new f.g.a.p.k.c.a(700).a());
            request.f0(transitionOptions).O(viewHolder.imageView);
            PhotoCarouselAdapter.CarouselHost host = adapter.host;
            int loadPosition = position;
            PaymentOptionsViewModel paymentOptionsViewModel = (PaymentOptionsViewModel) host;
            // A null host throws here, and the catch then rebinds via bindPhoto.
            Objects.requireNonNull(paymentOptionsViewModel);
            if (loadPosition == 0) {
                paymentOptionsViewModel.setMediaVisible(true);
            }
        } catch (Exception e) {
            photoCarouselAdapter = adapter;
            photoCarouselAdapter.bindPhoto(viewHolder, url, position, photoCarouselAdapter.photoVisible);
            ZCrashLogger.logMessage("Customisation carousel throws exception from custom onResourceReady");
            ZCrashLogger.logException(e);
        }
    }

    public void onLoadFailed(Exception exception) {
        PhotoCarouselAdapter photoCarouselAdapter;
        try {
            viewHolder.progressBar.setVisibility(8);
            PhotoCarouselAdapter.CarouselHost host = adapter.host;
            int loadPosition = position;
            PaymentOptionsViewModel paymentOptionsViewModel = (PaymentOptionsViewModel) host;
            Objects.requireNonNull(paymentOptionsViewModel);
            if (loadPosition == 0) {
                paymentOptionsViewModel.setMediaVisible(true);
            }
            // The load error is logged only after the header visibility update succeeds.
            ZCrashLogger.logException(exception);
        } catch (Exception e) {
            photoCarouselAdapter = adapter;
            photoCarouselAdapter.bindPhoto(viewHolder, url, position, photoCarouselAdapter.photoVisible);
            ZCrashLogger.logMessage("Customisation carousel throws exception from custom onLoadFailed");
            ZCrashLogger.logException(e);
        }
    }
}
