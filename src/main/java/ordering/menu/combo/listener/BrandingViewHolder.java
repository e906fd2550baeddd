package ordering.menu.combo.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.MenuBrandingData;
import com.zomato.zimageloader.ZImageLoader;

/**
 * Holds the branding row's text and image views.
 */
public class BrandingViewHolder extends RecyclerView.ViewHolder {

    public final TextView brandingText;
    public final ImageView brandingImage;

    public BrandingViewHolder(View itemView) {
        super(itemView);

        this.brandingText = itemView.findViewById(R.id.branding_text);
        this.brandingImage = itemView.findViewById(R.id.image);

    }

    public void bindBranding(MenuBrandingData data) {

        // An empty text hides the view and a non-empty one makes it visible again, so a
        // recycled holder does not keep the hidden state.
        if (TextUtils.isEmpty(data.getBrandingText())){
            brandingText.setVisibility(View.GONE);
        }
        else{
            brandingText.setVisibility(View.VISIBLE);
            brandingText.setText(data.getBrandingText());
        }

        // Same rule as the text: the image is hidden when empty and shown again otherwise.
        if (TextUtils.isEmpty(data.getBrandingImage())){
            brandingImage.setVisibility(View.GONE);
        }
        else{
            brandingImage.setVisibility(View.VISIBLE);
            ZImageLoader.loadImage(brandingImage,null,data.getBrandingImage());
        }
    }
}
