/*
 * Declares a single yes-or-no test on a non-null string.
 */
package f.b.filter

interface StringFilter {

    fun test(input: String): Boolean
}
