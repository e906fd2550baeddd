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

        // An empty text hides the view but a non-empty one does not make it visible again, so a
        // recycled holder keeps the hidden state.
        if (TextUtils.isEmpty(data.getBrandingText())){
            brandingText.setVisibility(View.GONE);
        }
        else{
            brandingText.setText(data.getBrandingText());
        }

        // Same rule as the text: the image is hidden when empty and never shown again here.
        if (TextUtils.isEmpty(data.getBrandingImage())){
            brandingImage.setVisibility(View.GONE);
        }
        else{
            ZImageLoader.loadImage(brandingImage,null,data.getBrandingImage());
        }
    }
}
