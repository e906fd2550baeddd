/*
 * Reuses EditionCardSettingsSubmitResponse unchanged as the card activation submit response type.
 */
package com.zomato.library.edition.cardactivation

import com.zomato.library.edition.cardsettings.EditionCardSettingsSubmitResponse

class EditionCardActivationSubmitResponse : EditionCardSettingsSubmitResponse()
