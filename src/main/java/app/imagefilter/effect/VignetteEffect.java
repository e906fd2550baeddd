/*
 * Applies a native color overlay to every pixel, using the stored color and three per-channel
 * float values. Pixels are copied out as one int each, changed by the native call and written back
 * into the same image, which must be mutable and is returned.
 */
package app.imagefilter.effect;

import android.graphics.Bitmap;

import app.imagefilter.Filter;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;

public class VignetteEffect implements Filter {

	
	/** Color value of the color overlay */
	public final int color;

	public final float green;

	public final float red;

	public final float blue;
	
	public VignetteEffect(int color,float red,float green, float blue) {
				
		this.color = color;
		this.red = red;
		this.blue = blue;
		this.green = green;
		
	}
	
	@Override
	public Bitmap apply(Bitmap image) {
		
		
					final int color = this.color;
					final float red = this.red;
					final float green = this.green;
					final float blue = this.blue;

					final int height = image.getHeight();
					final int width = image.getWidth();
					final int quants = width * height;

					int[] rgb = new int[quants];

					image.getPixels(rgb, 0, width, 0, 0, width, height);

					// The channel values go to the native call in red, green, blue order.
					NativeImageProcessor.doColorOverlay(rgb, color, red, green, blue,
							width, height);

					image.setPixels(rgb, 0, width, 0, 0, width, height);
				
		return image;
	}

	@Override
	public Object getTag() {
	
		return "";
	}

}
