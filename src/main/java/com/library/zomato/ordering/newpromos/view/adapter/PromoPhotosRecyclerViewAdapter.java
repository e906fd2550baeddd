/*
 * Shows a list of promo images. Each PromoPhotoData item carries view type 1. createItemViewHolder
 * inflates item_promo_image for that type, and onBindViewHolder loads the item's image URL into
 * the holder's rounded image view. Each holder sizes its image view once, when it is constructed,
 * from the screen width.
 */
package com.library.zomato.ordering.newpromos.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.restaurant.data.ImageData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

public class PromoPhotosRecyclerViewAdapter extends SexyAdapter {

    public PromoPhotosRecyclerViewAdapter(List<CustomRecyclerViewData> itemList){
        setItems(itemList);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 falls through the switch and returns null, so only items
        // whose type is 1 get a holder.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){

            case 1:
                viewHolder = new PromoPhotosRecyclerViewAdapter.PhotoViewHolder(inflateView(R.layout.item_promo_image,parent));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CustomRecyclerViewData rvItem = items.get(position);
        if(getItemViewType(position) == 1){
            // The cast relies on every type 1 item in this adapter being a PromoPhotoData. Any
            // other CustomRecyclerViewData with type 1 would throw a ClassCastException here.
            PromoPhotoData photoData = (PromoPhotoData)rvItem;
            ZImageLoader.loadImageSimple(((PromoPhotosRecyclerViewAdapter.PhotoViewHolder)viewHolder).imageView,photoData.getImageData().getUrl());
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder{
        public ZRoundedImageView imageView;

        public PhotoViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            imageView = ((ZRoundedImageView) itemLayoutView.findViewById(R.id.image_view));
            // The width is the screen width divided by 2.2, so a little over two images fit across
            // the screen. The height keeps a 1.8 to 1 width-to-height ratio. For example, a screen
            // width of 1080 gives a width of 490 and a height of 272.
            int width = (int)(ViewUtils.getScreenWidth()/2.2);
            imageView.getLayoutParams().height = (int)(width/1.8);
            imageView.getLayoutParams().width = width;
            imageView.requestLayout();
        }
    }

    public static class PromoPhotoData extends CustomRecyclerViewData{

        private final ImageData imageData;

        public PromoPhotoData(ImageData imageData){
            this.imageData = imageData;
            this.type = 1;
        }

        public ImageData getImageData() {
            return imageData;
        }
    }
}
