/*
 * A plain mutable 2D point whose public coordinates callers set directly.
 */
package app.geometry;

public class CurvePoint {
    public float x;
    public float y;

    public CurvePoint(float xCo, float yCo)
    {
        x = xCo;
        y = yCo;
    }
}
