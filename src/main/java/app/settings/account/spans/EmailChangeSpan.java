package app.settings.account.spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;

import app.gallery.callbacks.GalleryMarker;
import app.utils.ResourceHelper;

/**
 * Clickable span that forwards taps to a GalleryMarker host; the host may be null, in which case
 * taps do nothing.
 */
public final class EmailChangeSpan extends ClickableSpan {

  public final GalleryMarker host;

  public EmailChangeSpan(GalleryMarker host) {
    this.host = host;
  }

  /**
   * Performs the click action associated with this span.
   */
  @Override
  public void onClick(View widget) {
    if (host != null) {
      host.onClick();
    }
  }

  /**
   * Makes the text without underline and set color
   */
  @Override
  public void updateDrawState(TextPaint ds) {
    // The super call sets the link color first, so the color set below overrides it.
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
    ds.setColor(ResourceHelper.getColor(R.color.sushi_blue));
  }
}
