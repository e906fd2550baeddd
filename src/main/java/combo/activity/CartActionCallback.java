/*
 * Menu callback that, once a restaurant menu has loaded, schedules the pending combo item to be
 * added half a second later through ItemSelectRunnable; a restaurant mismatch is ignored.
 */
package combo.activity;

import android.os.Handler;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;

import app.ordering.menu.RestaurantMenuController.MenuCallback;

public class CartActionCallback implements MenuCallback {
    public final CombosActivity activity;
    public final ZMenuItem item;

    public CartActionCallback(CombosActivity activity, ZMenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSuccess() {
        // new Handler() binds to the calling thread's looper, so onSuccess must run on a looper
        // thread; the 500 ms delay defers the add.
        new Handler().postDelayed(new ItemSelectRunnable(CartActionCallback.this, item), 500L);
    }

    @Override
    public void onRestaurantMismatch(ZMenuInfo data) {

    }
}
