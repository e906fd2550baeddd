/*
 * Readies a ZCheckLabel's image view for a load: it shows the view, sets its height to the title's
 * height, then posts the actual load.
 */
package com.zomato.ui.android.buttonsNew;

import android.view.View;
import android.view.ViewGroup;

class ImageLoadTask implements Runnable {

    final ZCheckLabel label;
    final String imageUrl;

    ImageLoadTask(ZCheckLabel zCheckLabel, String url) {
        label = zCheckLabel;
        imageUrl = url;
    }

    @Override
    public void run() {
        label.imageView.setVisibility(View.VISIBLE);

        // Match the image height to the title height
        ViewGroup.LayoutParams params = label.imageView.getLayoutParams();
        // The title's height is only real after layout, which is why ZCheckLabel posts this task
        // to the title view.
        params.height = label.titleView.getHeight();
        label.imageView.setLayoutParams(params);

        // Load image once layout done
        label.imageView.post(new ImageLoadRunnable(this));
    }
}
