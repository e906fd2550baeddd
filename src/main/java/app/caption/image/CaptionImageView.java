/*
 * Shows one photo inside a rounded frame. The view inflates a data-binding layout into itself,
 * binds a view model to it, and clips both the border container and the image to rounded outlines.
 * Callers either hand it a CaptionImageData through setData, which the view model wraps for the
 * layout, or replace the whole view model. A nested view model turns image taps into calls on an
 * OnCaptionImageClickListener carrying the photo.
 */
package app.caption.image;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zomato.ui.android.R;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.grid.SpacingProvider;
import app.list.item.Typed;
import ui.rv.snap.BaseViewHolder;
import ui.rv.snap.BaseViewModel;
import app.ui.binding2.BaseImageCaptionBinding;
import app.ui.caption.CaptionImageInteraction;
import app.utils.ResourceHelper;

import java.util.ArrayList;

public class CaptionImageView extends FrameLayout {

    public BaseImageCaptionBinding binding;

    /**
     * Both dimensions are read once, when the class is initialised, and shared by every instance.
     */
    public static final int cornerRadius = ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_corner_radius);
    public static final int borderSize = ResourceHelper.getDimensionPixelSize2(R.dimen.restaurant_image_border_large);

    /**
     * This default is created before each constructor body runs; the view-model constructor
     * overwrites it before init, so init binds the passed model.
     */
    public CaptionImageViewModel viewModel = new CaptionImageViewModel();

    public CaptionImageView(@NonNull Context context) {
        super(context);
        init();
    }
    public final void init(){
        binding = BaseImageCaptionBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.setViewModel(viewModel);
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        };

        ViewOutlineProvider viewOutlineProviderBorder = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The image corner radius is smaller by the border width, so its curve sits inside
                // the border's; for example a radius of 12 and a border of 2 clip the image at 10.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius - borderSize);
            }
        };
        binding.borderContainer.setOutlineProvider(viewOutlineProvider);
        binding.borderContainer.setClipToOutline(true);
        binding.image.setOutlineProvider(viewOutlineProviderBorder);
        binding.image.setClipToOutline(true);
    }

    public CaptionImageView(@NonNull Context context, CaptionImageViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        init();
    }

    public CaptionImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CaptionImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setData(CaptionImageData data){
        viewModel.item = data;
        // A null item clears both fields, and notifyChange makes the layout re-read them.
        viewModel.data = data == null ? null : new CaptionImageViewModel.Data(data.photo);
        viewModel.notifyChange();
    }
    public void setOnCaptionImageClickListener(OnCaptionImageClickListener captionClickListener){
        // The listener is stored on the current view model, so a later setViewModel call drops it
        // unless the new model already holds one.
        viewModel.captionClickListener = captionClickListener;
    }

    public void setViewModel(CaptionImageViewModel viewModel) {
        this.viewModel = viewModel;
        binding.setViewModel(viewModel);
        // Applies the new model at once instead of on the next frame.
        binding.executePendingBindings();
    }

    public static class CaptionImageData implements Typed, SpacingProvider {
        @Override
        public int getType() {
            return 1000;
        }
        public String title;
        public String subtitle;
        public int position;

        public ZPhotoDetails photo;
        /**
         * The spacing reported for this item is simply its position value.
         */
        @Override
        public int getSpacing(){
            return position;
        }

        public CaptionImageData(ZPhotoDetails photo, String title, String subtitle, int position) {
            ResourceHelper.getDimensionPixelSize2(R.dimen.showcase_image_height);
            this.photo = photo;
            this.title = title;
            this.subtitle = subtitle;
            this.position = position;
        }
    }

    public interface OnCaptionImageClickListener {
        void onCaptionImageClick(ZPhotoDetails photoDetails);
    }
    public interface OnPhotosSelectedListener {
        void onPhotosSelected(int photoClickType, ArrayList<ZPhotoDetails> selectedPhotos);
    }
    /**
     * Extends the package-level class of the same simple name, which is why that parent is written
     * with its full name.
     */
    public static class CaptionImageViewModel extends app.caption.image.CaptionImageViewModel {
        @Override
        public void setItem(Object object) {
            // The object must be a CaptionImageData or null; any other type fails the cast.
            item = (CaptionImageData) object;
            data = item == null ? null : new Data(item.photo);
            notifyChange();
        }

        public CaptionImageData item;
        public OnCaptionImageClickListener captionClickListener;

        /** A tap on the image goes to the caption click listener, with the photo. */
        public CaptionImageViewModel() {
            // The listener field is read at tap time, so a listener set after construction still
            // receives clicks; with none set, the tap is ignored.
            interaction = new CaptionImageInteraction() {
                @Override
                public void onImageClicked(ZPhotoDetails image) {
                    if (captionClickListener != null) {
                        captionClickListener.onCaptionImageClick(image);
                    }
                }
            };
        }

    }

    public static class CaptionImageViewHolder extends BaseViewHolder<CaptionImageData, CaptionImageViewModel> {

        public static final int viewType;
        static {
            viewType = 0;
        }

        public CaptionImageViewHolder(@NonNull CaptionImageView binding, CaptionImageViewModel listener) {
            super(binding, listener);
        }
    }
}
