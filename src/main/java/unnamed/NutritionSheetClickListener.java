/*
 * Click handler for a nutrition customisation sheet. It takes the click action from one of two
 * buttons in the select-page data and passes it to the sheet's static handleAction. Type 1 reads
 * getButtonData2, type 0 reads getButtonData, and any other type throws.
 */
package unnamed;

import android.view.View;

import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet;
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheetSelectPageTypeData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;

public final class NutritionSheetClickListener implements View.OnClickListener {
    public final int type;
    public final Object sheet;
    public final Object pageData;

    public NutritionSheetClickListener(int n, Object object, Object object2) {
        this.type = n;
        this.sheet = object;
        this.pageData = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                NutritionCustomisationSheet nutritionCustomisationSheet = (NutritionCustomisationSheet) this.sheet;
                NutritionCustomisationSheetSelectPageTypeData nutritionCustomisationSheetSelectPageTypeData = (NutritionCustomisationSheetSelectPageTypeData) this.pageData;
                ActionItemData actionItemData = null;
                // When the page data or its button is missing, handleAction is still called, but
                // with a null action.
                if (nutritionCustomisationSheetSelectPageTypeData != null) {
                    ButtonData buttonData = nutritionCustomisationSheetSelectPageTypeData.getButtonData2();
                    if (buttonData != null) {
                        actionItemData = buttonData.getClickAction();
                    }
                }
                // The sheet is passed in explicitly because handleAction is static.
                NutritionCustomisationSheet.handleAction(nutritionCustomisationSheet, actionItemData);
                return;
            }
            case 0: 
        }
        NutritionCustomisationSheet nutritionCustomisationSheet = (NutritionCustomisationSheet) this.sheet;
        NutritionCustomisationSheetSelectPageTypeData nutritionCustomisationSheetSelectPageTypeData = (NutritionCustomisationSheetSelectPageTypeData) this.pageData;
        ActionItemData actionItemData = null;
        if (nutritionCustomisationSheetSelectPageTypeData != null) {
            // Type 0 uses the first button, while type 1 above uses the second.
            ButtonData buttonData = nutritionCustomisationSheetSelectPageTypeData.getButtonData();
            if (buttonData != null) {
                actionItemData = buttonData.getClickAction();
            }
        }
        NutritionCustomisationSheet.handleAction(nutritionCustomisationSheet, actionItemData);
    }
}
