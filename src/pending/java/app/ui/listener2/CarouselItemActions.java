package app.ui.listener2;

import android.view.View;

import n7.m.i;

/**
 * Page count, click listener and selected position for a carousel, read through one object.
 */
public interface CarouselItemActions extends i {
  int getPageCount();
  View.OnClickListener getClickListener();
  int getSelectedPosition();
}
