package app.photorow;

import android.view.ViewGroup;

import com.zomato.ui.android.collectionViews.ZPhotoRow;

//
// Resize ZPhotoRow content
//
public class PhotoRowResizer implements Runnable {

   public final ZPhotoRow row;

   /**
    * The resize reads the container width, so post this after layout or the width may still be
    * zero.
    */
   public PhotoRowResizer(final ZPhotoRow zPhotoRow) {
      row = zPhotoRow;
   }

   @Override public void run() {
      ViewGroup.LayoutParams lp = row.holder.content.getLayoutParams();
      // Makes the content exactly as wide as its container.
      lp.width = row.holder.container.getWidth();
      row.holder.content.setLayoutParams(lp);
   }
}
