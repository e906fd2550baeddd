/*
 * Runnable that, when run, starts an animator on the holder's itemView that returns it to its
 * laid-out vertical position. The anticipate curve first pulls slightly the other way. The
 * wrapping listener forwards each animator event only when a caller listener was given, so passing
 * null is allowed.
 */
package app.zalvorix;

import android.animation.Animator;
import android.view.animation.AnticipateInterpolator;

/**
 * Slides the zalvorix view back to translationY 0 after a 900 ms delay over 500 ms, forwarding
 * animator callbacks to an optional listener.
 */
public class ZalvoRixSlideRunnable implements Runnable {
  public final ZalvoRixHolder holder;
  public final Animator.AnimatorListener listener;

  public ZalvoRixSlideRunnable(ZalvoRixHolder holder, Animator.AnimatorListener listener) {
    this.holder = holder;
    this.listener = listener;
  }

  @Override public void run() {
    holder.itemView.animate()

        .translationY(0)
        .setStartDelay(900)
        .setDuration(500)
        .setInterpolator(new AnticipateInterpolator())
        .setListener(new Animator.AnimatorListener() {
          @Override public void onAnimationStart(Animator animation) {
            if (listener != null) listener.onAnimationStart(animation);
          }

          @Override public void onAnimationEnd(Animator animation) {
            if (listener != null) listener.onAnimationEnd(animation);
          }

          @Override public void onAnimationCancel(Animator animation) {
            if (listener != null) listener.onAnimationCancel(animation);
          }

          @Override public void onAnimationRepeat(Animator animation) {
            if (listener != null) listener.onAnimationRepeat(animation);
          }
        })
        .start();
  }
}
