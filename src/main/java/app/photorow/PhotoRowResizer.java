package app.photorow;

import android.view.View;
import android.view.ViewGroup;

import com.zomato.ui.android.R;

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
      // The content is the row's inflated photo layout; its container is the row itself.
      View content = row.findViewById(R.id.constraintlayout);
      ViewGroup.LayoutParams lp = content.getLayoutParams();
      // Makes the content exactly as wide as its container.
      lp.width = row.getWidth();
      content.setLayoutParams(lp);
   }
}
