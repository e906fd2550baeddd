/*
 * Loads a restaurant's menu in the background. onPreExecute reports the start with the restaurant
 * id, doInBackground stores the fetched menu in the menu field, and onPostExecute hands that field
 * to onMenuLoaded, which subclasses implement.
 */
package app.restaurant.call;

import android.content.Context;
import android.os.AsyncTask;

import com.zomato.restaurantkit.newRestaurant.data.Menu;

import app.bridge.ResponseCache;
import app.config.token.NetworkUtils;
import app.network.AppConfig2;

public abstract class MenuTask extends AsyncTask<Void, Void, Void> {

    public Menu menu;
    public int restaurantId;

    public MenuTask(Context context, int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public abstract void onLoadStart(int restaurantId);

    public abstract void onMenuLoaded(Menu menu);

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onLoadStart(restaurantId);
    }

    public Void fetchMenu() {
        // For restaurant id 42, the path "restaurant/42/menus.json?" is appended to the configured
        // server, followed by the auth parameters.
        String url = AppConfig2.getServer()
                + "restaurant/"
                + restaurantId
                + "/menus.json?"
                + NetworkUtils.getAuthParams();

        String category = "restaurantMenu";
        menu = (Menu) app.bridge.ResponseCache.fetchObject(url, category);
        // The result travels in the menu field, not in the return value.
        return null;
    }

    @Override
    public Void doInBackground(Void... params) {
        return fetchMenu();
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        onMenuLoaded(menu);
    }
}
