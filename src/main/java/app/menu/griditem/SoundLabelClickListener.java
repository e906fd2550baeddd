/*
 * On a click, sets the header's mute icon to the sound-on glyph when the page listener reports a
 * selection, and to the mute glyph otherwise.
 */
package app.menu.griditem;

import android.view.View;

import com.library.zomato.ordering.R;

import ordering.menu.combo.listener.MenuPageAdapter.MenuItemListenerHolder;
import ordering.menu.combo.listener.MenuPageAdapter.MenuPageListener;
import app.utils.ResourceHelper;

public final class SoundLabelClickListener implements View.OnClickListener {

  public final MenuHeaderViewHolder holder;

  public SoundLabelClickListener(MenuHeaderViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // The listener holder must be set here, but a null page listener is allowed and simply falls
    // through to the mute glyph.
    MenuPageListener listener = ((MenuItemListenerHolder) holder.listener).getListener();
    holder.muteIcon.setText(
        (listener != null && listener.hasSelection()) ? ResourceHelper.getString(R.string.iconfont_video_sound_on)
            : ResourceHelper.getString(R.string.iconfont_video_sound_mute));
  }
}
