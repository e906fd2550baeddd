/*
 * Observable binding contract that gives a carousel's page count, selected position and click
 * listener.
 */
package app.ui.listener2;

import android.view.View;

import androidx.databinding.Observable;

public interface CarouselItemActions extends Observable {
  int getPageCount();
  View.OnClickListener getClickListener();
  int getSelectedPosition();
}
