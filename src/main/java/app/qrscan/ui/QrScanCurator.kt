/*
 * Declares a class with no members or behavior.
 */
package app.qrscan.ui

class QrScanCurator {
}
