/*
 * Loads an image URL into a ZCheckLabel's image view once ImageLoadTask has sized it.
 */
package com.zomato.ui.android.buttonsNew;

import com.zomato.zimageloader.ZImageLoader;

class ImageLoadRunnable implements Runnable {
    private final ImageLoadTask task;
    ImageLoadRunnable(ImageLoadTask loadTask) {
        task = loadTask;
    }

    @Override
    public void run() {
        ZImageLoader.loadImage(task.label.imageView, null, task.imageUrl);
    }
}
