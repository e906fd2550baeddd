/*
 * These callbacks report loaded sheet data, dismissal of the sheet, and form values keyed by
 * field.
 */
package welvetro.internal

import com.library.zomato.ordering.data.WelveTroData

public interface BottomSheetCallback {
    public fun onSheetData(isSuccess: Boolean, data: WelveTroData?)
    public fun onSheetDismissed()
    public fun onFormResults(result: HashMap<String, String?>)
}
