/*
 * Holds the combos screen's view references, looking each one up by id from the given root once at
 * construction so callers can read them as fields; it also wraps the overlay in a
 * ProgressStateHelper and gives the title a text shadow.
 */
package combo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.utils.ResourceHelper;
import app.snippet.style.ProgressStateHelper;

public class CombosViews {
    public Toolbar toolbar;
    public NitroTextView title;
    public NitroTextView subTitle;
    public RecyclerView comboRecycler;
    public ProgressStateHelper overlay;
    public MenuButton menuButton;
    public ImageView headerImage;
    public View headerContainer;
    public View root;
    public ImageView iconImage;

    public CombosViews(View root) {
        this.root = root;
        // The overlay view is kept only through its ProgressStateHelper wrapper, not as a raw
        // view.
        overlay = new ProgressStateHelper(root.findViewById(R.id.overlay_viewholder));
        comboRecycler = root.findViewById(R.id.rv_combo);
        menuButton = root.findViewById(R.id.bt_menu);
        headerImage = root.findViewById(R.id.imageview_menu_page_header_default);
        headerContainer = root.findViewById(R.id.header_container);
        title = root.findViewById(R.id.title);
        toolbar = root.findViewById(R.id.toolbar);
        // Runs after title is looked up: a shadow of radius 2 offset by (1, 1) in the text_shadow
        // color.
        title.setShadowLayer(2f, 1f, 1f, ResourceHelper.getColor(com.zomato.ui.android.R.color.text_shadow));
        subTitle = root.findViewById(R.id.sub_title);
        iconImage = root.findViewById(R.id.image_icon);
    }

}
