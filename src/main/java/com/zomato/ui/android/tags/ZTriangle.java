/*
 * Draws a filled triangle that fills the view's bounds and points in one of four directions, with
 * its fill colour held in a Paint. The constructors set up the Paint and, when built from XML,
 * also read the direction and colour; onDraw rebuilds the three-point Path from the current width
 * and height on every draw, and setColor updates the Paint and asks for a redraw.
 */
package com.zomato.ui.android.tags;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.R;

import app.utils.ResourceHelper;

public class ZTriangle extends View {

	/**
	 * The maping value is the integer the triangle_type XML attribute uses for each direction; the
	 * switch in the attribute constructor turns that integer back into a constant.
	 */
	public enum Direction
	{
		NORTH(0), EAST(1), SOUTH(2), WEST(3);
		private int 	maping;

		Direction(int m)
		{
			this.maping = m;
		}
	}
	public Direction 	direction = Direction.SOUTH;
	public int 			        color = ResourceHelper.getColor(R.color.z_text_color);
	public Paint 			        paint;
	public Path path;

    public ZTriangle(Context context)
	{
		super(context);
		this.paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		Direction direction = this.direction;
		Point a = new Point();
		a.x = 0;
		a.y = 0;
		Point b = null;
		Point c = null;
		int width = getWidth();
        int height = getHeight();
		// Each branch puts the base along one edge and the apex at the middle of the opposite
		// side. For SOUTH the apex depth is half the width, so a 20-pixel-wide view gets its apex
		// at (10, 10) whatever its height.
		if(direction.equals(Direction.NORTH) )
		{
			a.y += height;
			b = new Point(a.x + width, a.y);
			c = new Point(a.x + (width / 2), 0);
		}
		else if(direction.equals(Direction.SOUTH))
		{
			b = new Point(a.x + width, a.y);
            int side = width / 2;
			c = new Point(a.x + (side), a.y + side);
		}
		else if(direction.equals(Direction.EAST))
		{
			a.x = width;
			a.y = height / 2;
			b = new Point(0, 0);
			c = new Point(0, height);
		}
		else if(direction.equals(Direction.WEST))
		{
			a.x = 0;
			a.y = height / 2;
			b = new Point(width, 0);
			c = new Point(width, height);
		}

		// The path is left open, but the FILL style still fills the enclosed area.
		Path path = new Path();
		path.moveTo(a.x, a.y);
		path.lineTo(b.x, b.y);
		path.lineTo(c.x, c.y);

        this.path = path;
		canvas.drawPath(path, paint);
	}

	public void setColor(int color)
	{
		this.color = color;
		paint.setColor(color);
		invalidate();
	}

    public ZTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.direction = Direction.SOUTH;
        // Retrieve the values from the XML
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.ZTriangle);

        int triangle_type = values.getInt(R.styleable.ZTriangle_triangle_type, direction.maping);
        color = values.getColor(R.styleable.ZTriangle_triangle_color, color);

        switch (triangle_type) {
            case 0:
                direction = Direction.NORTH;
                break;
            case 1:
                direction = Direction.EAST;
                break;
            case 2:
                direction = Direction.SOUTH;
                break;
            case 3:
                direction = Direction.WEST;
                break;
        }
        values.recycle();

        this.paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }
}
