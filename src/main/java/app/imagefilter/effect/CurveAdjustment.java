package app.imagefilter.effect;

import android.graphics.Bitmap;

import app.geometry.CurvePoint;
import app.imagefilter.Filter;
import app.util.ListUtils;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;

public class CurveAdjustment implements Filter {
	
	/** Control points for RGB color curve */
	public CurvePoint[]		rgbPoints;

	/** Control points for red channel curve */
	public CurvePoint[]		redPoints;

	/** Control points for green channel curve */
	public CurvePoint[]		greenPoints;

	/** Control points for blue channel curve */
	public CurvePoint[]		bluePoints;

	
	/** Lookup table (LUT) for RGB color curve */
	public int[]				rgbLut;

	/** Lookup table (LUT) for red channel */
	public int[]				redLut;

	/** Lookup table (LUT) for green channel */
	public int[]				greenLut;

	/** Lookup table (LUT) for blue channel */
	public int[]				blueLut;

	public CurveAdjustment(CurvePoint [] point, CurvePoint [] pointRed, CurvePoint [] pointGreen, CurvePoint [] pointBlue) {
		
		// Identity curve from (0,0) to (255,255). Every null argument gets this same array
		// instance, so the defaulted channels share it.
		CurvePoint	points[] = new CurvePoint[] {
				new CurvePoint(0.0f, 0.0f),
				new CurvePoint(255.0f, 255.0f) };
		
		if(point == null) {
			this.rgbPoints = points;
		}
		else {
			this.rgbPoints = point;
		}
		
		if(pointRed == null) {
			this.redPoints = points;
		}
		else {
			this.redPoints = pointRed;
		}
		
		if(pointGreen == null) {
			this.greenPoints = points;
		}
		else {
			this.greenPoints = pointGreen;
		}
		
		if(pointBlue == null) {
			this.bluePoints = points;
		}
		else {
			this.bluePoints = pointBlue;
		}
	}
	
	@Override
	public Bitmap apply(Bitmap bitmap) {
	
		// Sorting happens on every call and in place, inside the arrays the caller passed in.
		rgbPoints = sortPoints(rgbPoints);
		redPoints = sortPoints(redPoints);
		greenPoints = sortPoints(greenPoints);
		bluePoints = sortPoints(bluePoints);
		
		// Each LUT is built on the first apply only. Later changes to the point arrays have no
		// effect until the LUT field is set back to null.
		if(rgbLut == null)
			rgbLut = ListUtils.generateCurveLut(rgbPoints);

		if(redLut == null)
			redLut = ListUtils.generateCurveLut(redPoints);

		if(greenLut == null)
			greenLut = ListUtils.generateCurveLut(greenPoints);

		if(blueLut == null)
			blueLut = ListUtils.generateCurveLut(bluePoints);

		// These locals hide the point fields of the same names. From here on, redPoints,
		// greenPoints and bluePoints hold LUTs.
		int [] rgb = rgbLut;
		int [] redPoints = redLut;
		int [] greenPoints = greenLut;
		int [] bluePoints = blueLut;
		
		final int height = bitmap.getHeight();
		final int width = bitmap.getWidth();
		final int quants = width * height;

		int[] rgba = new int[quants];

		bitmap.getPixels(rgba, 0, width, 0, 0, width, height);

		// The combined RGB curve runs first. The per-channel curves are then applied to its
		// result.
		if (rgb != null)
			rgba = NativeImageProcessor.applyRGBCurve(rgba, rgb, width,
					height);

		if (redPoints != null || greenPoints != null || bluePoints != null)
			rgba = NativeImageProcessor.applyChannelCurves(rgba, redPoints,
					greenPoints, bluePoints, width, height);

		// setPixels throws IllegalStateException on an immutable bitmap. That exception is caught,
		// and the bitmap is returned without the curve applied.
		try {

			bitmap.setPixels(rgba, 0, width, 0, 0, width, height);
		
		} catch (IllegalStateException ex) {
		

		}
		
		return bitmap;
	}

	
	
	/**
	 * With n points the outer loop makes n - 1 passes, so any array of points ends up sorted by x.
	 */
	public CurvePoint [] sortPoints(CurvePoint [] temp) {
		
		if (temp == null)
			return null;

		/* Bubble sort the X-axis coordinates of the points */
		for (int ex = 1; ex < temp.length; ++ex)
			for (int ey = 0; ey <= temp.length - 2; ++ey)
				if (temp[ey].x > temp[ey + 1].x) {
					// Whole points move between indices, so each x keeps its y.
					final CurvePoint tp = temp[ey];
					temp[ey] = temp[ey + 1];
					temp[ey + 1] = tp;
				}
		
		return temp;
	}
	
	@Override
	public Object getTag() {
		return "";
	}

}
