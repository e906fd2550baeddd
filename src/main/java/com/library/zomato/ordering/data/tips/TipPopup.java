/*
 * Gson-mapped text for a tip popup: a title, a message, and the labels of two buttons, one to
 * choose another option and one to continue. RunnrTip refers to it through the tip_popup key. Each
 * field is a plain String with a matching getter and setter, and each is null when its key is
 * missing.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipPopup {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Holds only the label text from choose_another_button, not a button object, so any action
         * tied to it has to be supplied by the code that shows the popup.
         */
        @SerializedName("choose_another_button")
        @Expose
        private String chooseAnotherButton;
        @SerializedName("continue_button")
        @Expose
        private String continueButton;

        public String getChooseAnotherButton() {
            return chooseAnotherButton;
        }

        public String getContinueButton() {
            return continueButton;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public void setChooseAnotherButton(String chooseAnotherButton) {
            this.chooseAnotherButton = chooseAnotherButton;
        }

        public void setContinueButton(String continueButton) {
            this.continueButton = continueButton;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }

}
