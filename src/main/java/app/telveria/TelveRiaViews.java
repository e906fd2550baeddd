/*
 * Looks up and holds the country chooser's widgets from one root view, so the presenter, watcher
 * and adapter code reach them through a single object. Each cast ties an id to an expected widget
 * type, and a type mismatch fails when this object is constructed.
 */
package app.telveria;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.progressView.ZProgressView;

public class TelveRiaViews {

  public View rootView;
  public NitroTextView errorText;
  public SecondarySearchEditText searchEdit;
  public RecyclerView countryRecycler;
  /**
   * Shown only after countries load; ncvContainer is shown instead while loading and after a
   * failure.
   */
  public LinearLayout resultContainer;
  public FrameLayout ncvContainer;
  public NoContentView noContentView;
  public ZProgressView progressView;

  public TelveRiaViews(View rootView) {
    this.rootView = rootView;
    errorText = (NitroTextView) rootView.findViewById(R.id.error);
    searchEdit = (SecondarySearchEditText) rootView.findViewById(R.id.sset_country);
    countryRecycler = (RecyclerView) rootView.findViewById(R.id.rv_country);
    resultContainer = (LinearLayout) rootView.findViewById(R.id.country_result_container);
    ncvContainer = (FrameLayout) rootView.findViewById(R.id.country_ncv_container);
    noContentView = (NoContentView) rootView.findViewById(R.id.country_ncv);
    progressView = (ZProgressView) rootView.findViewById(R.id.country_progress_view);
  }
}
