/*
 * Passes the stored float to the native saturation routine for every pixel. Pixels are copied into
 * an int array of width times height, changed by the native call, and then written back into the
 * same bitmap, which is returned.
 */
package app.imagefilter.effect;

import android.graphics.Bitmap;

import app.imagefilter.Filter;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;

public class BrightnessAdjustment implements Filter {
	
	/** Identification tag of the filter */
	public static String			tag							= "";


	public float saturation;
	
	
	public BrightnessAdjustment(float saturation) {
		
		this.saturation = saturation;
	}
	
	
	@Override
	public Bitmap apply(Bitmap bitmap) {
		
		
		float saturation = this.saturation;
		
		final int height = bitmap.getHeight();
		final int width = bitmap.getWidth();
		final int quants = width * height;

		int[] rgb = new int[quants];

		bitmap.getPixels(rgb, 0, width, 0, 0, width, height);

		
		NativeImageProcessor.doSaturation(rgb, saturation, width, height);
		
	
		
		bitmap.setPixels(rgb, 0, width, 0, 0, width, height);
		
		
		
		return bitmap;
	}

	@Override
	public Object getTag() {
		
		
		return tag;
	}

}
