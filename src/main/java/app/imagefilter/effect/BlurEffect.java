/*
 * Overlays a bundled drawable on an image by decoding it, scaling it to the source width and
 * height, and drawing it on top at the set alpha. The canvas draws straight into the source
 * bitmap, which is then returned.
 */
package app.imagefilter.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.imagefilter.Filter;

import com.zomato.photofilters.R;

public class BlurEffect implements Filter {

	public int alpha = 0;
	public Context context = null;
	
	
	public BlurEffect(Context context, int alpha) {
		
		this.context = context;
		this.alpha = alpha;
	}


	
	@Override
	public Bitmap apply(Bitmap sourcebitmap) {
		
		Bitmap resultBitmap = sourcebitmap;
		
		Bitmap alphaLayer= BitmapFactory.decodeResource(this.context.getResources(), R.drawable.vignette);
		
		Bitmap newbitmap = Bitmap.createScaledBitmap(alphaLayer, sourcebitmap.getWidth(), sourcebitmap.getHeight(), true);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// Alpha runs from 0 to 255, so 128 blends the overlay at about half opacity.
		paint.setAlpha(alpha);
		
		Canvas canvas = new Canvas(resultBitmap);		
		canvas.drawBitmap(newbitmap, 0f, 0f, paint);
			
		return resultBitmap;		
	}


	@Override
	public Object getTag() {
		
		return "";
	}

}
