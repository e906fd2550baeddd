/*
 * Runs the native contrast routine over all pixels of a bitmap, using the float given to the
 * constructor. It copies the pixels out, lets the native call change that array, and writes the
 * same array back into the input bitmap before returning it.
 */
package app.imagefilter.effect;

import android.graphics.Bitmap;

import app.imagefilter.Filter;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;

public class SaturationAdjustment implements Filter {

	/** Identification tag of the filter */
	public static String			tag							= "";


	public float contrast = 0;
	
	
	public SaturationAdjustment(float saturation) {
		
		this.contrast = saturation;
	}
	
	@Override
	public Bitmap apply(Bitmap bitmap) {
		
		float contrast = this.contrast ;

		final int height = bitmap.getHeight();
		final int width = bitmap.getWidth();
		final int quants = width * height;

		int[] rgb = new int[quants];

		bitmap.getPixels(rgb, 0, width, 0, 0, width, height);		
		
		NativeImageProcessor.doContrast(rgb, contrast, width, height);
		
		bitmap.setPixels(rgb, 0, width, 0, 0, width, height);
		
		return bitmap;
	}
	
	@Override
	public Object getTag() {
		return tag;
	}

}
