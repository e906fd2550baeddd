/*
 * Gathers the title, description and location fields and the location container of one layout
 * root. The fields are looked up once, in the constructor.
 */
package app.ui.addplace;

import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class LocationSection {

    public ZEditTextFinal titleEditText;
    public ZEditTextFinal locationEditText;
    public ZEditTextFinal descriptionEditText;
    public View locationContainer;

    /**
     * Each field is null if the root does not contain that id.
     */
    public LocationSection(View root) {
        titleEditText = root.findViewById(R.id.title);
        descriptionEditText = root.findViewById(R.id.description);
        locationContainer = root.findViewById(R.id.location_container);
        locationEditText = root.findViewById(R.id.location);
    }
}
