/*
 * Looks up the brand header views once, when the holder is built, so that binding can set text,
 * images and visibility without repeated findViewById calls. tagsContainer is the transition root
 * that ImageLoadCallback uses when the background image arrives.
 */
package app.brandpage.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BrandHeaderViewHolder extends RecyclerView.ViewHolder {

    public RoundedImageView logoImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView timingText;
    public RoundedImageView backgroundImage;
    public LinearLayout tagsContainer;

    public BrandHeaderViewHolder(View view) {
        super(view);
        logoImage = view.findViewById(R.id.logoImage);
        backgroundImage = view.findViewById(R.id.backgroundImage);
        titleText = view.findViewById(R.id.titleText);
        subtitleText = view.findViewById(R.id.subtitleText);
        timingText = view.findViewById(R.id.timingText);
        tagsContainer = view.findViewById(R.id.tagsContainer);
    }
}
