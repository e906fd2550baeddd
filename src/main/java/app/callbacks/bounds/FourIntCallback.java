/*
 * Single-method callback interface that receives a changed range as four integer edges.
 */
package app.callbacks.bounds;

public interface FourIntCallback {
    void onRangeChanged(int left, int top, int right, int bottom);
}
