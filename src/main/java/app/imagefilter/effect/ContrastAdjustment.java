/*
 * Applies the native brightness routine with the stored int to a bitmap's pixels. A 100 by 50
 * image is read into 5000 ints, adjusted natively and written back into the same bitmap, so the
 * input must be mutable.
 */
package app.imagefilter.effect;

import android.graphics.Bitmap;

import app.imagefilter.Filter;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;

public class ContrastAdjustment implements Filter {
	
	/** Identification tag of the filter */
	public static String			tag							= "";

	public int brightness = 0;
	
	
	public ContrastAdjustment(int brightness) {
		
		this.brightness = brightness;
	}
	
	
	@Override
	public Bitmap apply(Bitmap bitmap) {
		
		
		int bright = brightness;
		
		final int height = bitmap.getHeight();
		final int width = bitmap.getWidth();
		final int quants = width * height;

		int[] rgb = new int[quants];

		bitmap.getPixels(rgb, 0, width, 0, 0, width, height);

		NativeImageProcessor.doBrightness(rgb, bright, width, height);
		
		bitmap.setPixels(rgb, 0, width, 0, 0, width, height);
		
		return bitmap;
	}

	@Override
	public Object getTag() {
		return tag;
	}

}
