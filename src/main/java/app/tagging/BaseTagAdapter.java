/*
 * Abstract source of tag views by position, with a public list of listeners to notify when its
 * data changes.
 */
package app.tagging;

import android.view.View;

import java.util.ArrayList;

public abstract class BaseTagAdapter {
  public ArrayList<DataChangeListener> listeners = new ArrayList<>();

  public abstract int getItemCount();

  public abstract View getView(int position);

  public interface DataChangeListener {

    public void onDataChanged();
  }
}
