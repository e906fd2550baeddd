/*
 * Reuses every InputText2Data field unchanged as the subtitle of RadioButton2Data.
 */
package com.zomato.ui.lib.data.radiobutton

import com.zomato.ui.lib.data.inputtext.InputText2Data

class RadioButtonSubtitleData: InputText2Data()
