/*
 * Animates a value in a straight line on the view's handler. Each run takes the time since
 * startTime, capped at durationMs, and passes startValue plus deltaPerMs times that time to
 * applyTransform with the fixed center, then reposts itself until the duration is reached.
 * startTime must come from System.currentTimeMillis, the clock run reads.
 */
package app.media.gallery.crop;

public class AnimationTicker implements Runnable {
    public final RvItemData imageView;
    public final float durationMs;
    public final long startTime;
    public final float startValue;
    public final float deltaPerMs;
    public final float centerX;
    public final float centerY;

    public AnimationTicker(RvItemData imageViewTouch, float durationMs, long startTime, float startValue, float deltaPerMs, float centerX, float centerY) {
        this.imageView = imageViewTouch;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startValue = startValue;
        this.deltaPerMs = deltaPerMs;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        // Example: a start of 1.0, a delta of 0.002 per ms and 300 ms give 1.3 at 150 ms, and
        // exactly 1.6 from 300 ms on, which also ends the reposting.
        float elapsed = Math.min(this.durationMs, currentTime - this.startTime);
        this.imageView.applyTransform((this.deltaPerMs * elapsed) + this.startValue, this.centerX, this.centerY);
        if (elapsed < this.durationMs) {
            this.imageView.handler.post(this);
        }
    }
}
