/*
 * Mutable settings holder for a dialog's type, colours, title and button texts, each with a
 * default; only the type can be set through a constructor.
 */
package payments.dialog.config

class CustomDialogConfig {

    //region Variable declarations
    var type: Int = -1
    var titleColor: Int = -2147483647
    var buttonColor: Int = -2147483647
    var title: String = ""
    var positiveText: String = ""
    var negativeText: String = ""
    //endregion

    //region Constructors
    constructor()

    constructor(type: Int) {
        this.type = type
    }
    //endregion
}
