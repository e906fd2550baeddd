/*
 * Result of VSC enrollment init, read when a consented recache succeeds.
 */
package payments.vsc.recache

import payments.zomato.vsckit.models.InitEnrollmentData

sealed class EnrollmentState {

    class Succeeded(val data: InitEnrollmentData) : EnrollmentState()
    object Failed : EnrollmentState()
}
