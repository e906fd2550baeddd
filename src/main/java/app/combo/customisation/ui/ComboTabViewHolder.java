/*
 * Holds the views of one combo tab, each looked up by id once when the holder is built. It also
 * makes rounded, stroked tab backgrounds from a stroke colour and a fill colour.
 */
package app.combo.customisation.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.ZTriangle;

import app.utils.ResourceHelper;

public class ComboTabViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_STATE = 0;


    public NitroTextView titleText;
    public NitroTextView subtitleText;
    public IconFont iconFont;
    public ZTriangle triangleView;
    public View tabView;
    public View rootView;


    public ComboTabViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;

        titleText =  itemView.findViewById(R.id.title);
        subtitleText = itemView.findViewById(R.id.subtitle);
        iconFont = itemView.findViewById(R.id.iconfont);
        triangleView = itemView.findViewById(R.id.triangle_view);
        tabView = itemView.findViewById(R.id.tab);

    }

    /**
     * Builds a new drawable on each call, so every tab gets its own colours and no drawable is
     * shared between tabs.
     */
    public final Drawable createTabBackground(int strokeStateColor, int fillStateColor){

        int radius = ResourceHelper.getDimensionPixelSize(com.zomato.ui.android.R.dimen.combo_customisation_tab_corner);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Takes eight values, an x and a y radius for each of the four corners. All are set to the
        // same dimension, so every corner is rounded equally.
        shape.setCornerRadii(new float[] { radius, radius, radius, radius, radius, radius, radius, radius });
        shape.setColor(fillStateColor);
        // The stroke width comes from a pixel-offset dimension, and the stroke is drawn in
        // strokeStateColor around the fill.
        shape.setStroke(ResourceHelper.getDimensionPixelOffset(com.zomato.ui.android.R.dimen.combo_customisation_tab_stroke), strokeStateColor);

        return shape;
    }

    public interface ComboTabListener{
    }
}
