/*
 * Callback taking a new width and height with the previous ones.
 */
package app.photorow;

public interface PhotoRowSizeListener {
   void onSizeChanged(int w, int h, int oldw, int oldh);
}
