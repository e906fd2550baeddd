/*
 * Receives bounce start, bounce end and spring-settle events for a tapped view, each tagged with
 * an animation type.
 */
package app.main.client.animation;

import android.view.View;

public interface AnimationCallback {
    void onSpringSettled(View v, int AnimationType);

    void onBounceStart(View v, int animationType);

    void onBounceEnd(View v, int animationType);
}
