/*
 * Maps a weight name and a numeric weight to one font index; getFontIndex works it out from the
 * two mutable fields on every call, so changing either field changes the next result.
 */
package app.snippet.types

/**
 * With the defaults the index is 11, the same value the final else gives for any name it does not
 * recognise.
 */
class FontWeightResolver constructor(
        var weight: String = "regular",
        var weightValue: Int = 100
) {

    // Index = family offset (tens) + weight step (units); unknown values fall back to the 500 step
    fun getFontIndex(): Int {
        // Name matching is exact and case-sensitive except for the two semibold spellings, so
        // "Bold" or "Regular" falls through to the final else and yields 11.
        return when (weight) {
            "semibold", "semiBold" -> {
                when (weightValue) {
                    50 -> 30
                    100 -> 31
                    200 -> 32
                    300 -> 33
                    400 -> 34
                    500 -> 35
                    600 -> 36
                    700 -> 37
                    800 -> 38
                    900 -> 39
                    else -> 35
                }
            }
            "light" -> {
                when (weightValue) {
                    50 -> 0
                    100 -> 1
                    200 -> 2
                    300 -> 3
                    400 -> 4
                    500 -> 5
                    600 -> 6
                    700 -> 7
                    800 -> 8
                    900 -> 9
                    else -> 5
                }
            }
            "regular" -> {
                when (weightValue) {
                    50 -> 10
                    100 -> 11
                    200 -> 12
                    300 -> 13
                    400 -> 14
                    500 -> 15
                    600 -> 16
                    700 -> 17
                    800 -> 18
                    900 -> 19
                    else -> 15
                }
            }
            "medium" -> {
                when (weightValue) {
                    50 -> 20
                    100 -> 21
                    200 -> 22
                    300 -> 23
                    400 -> 24
                    500 -> 25
                    600 -> 26
                    700 -> 27
                    800 -> 28
                    900 -> 29
                    else -> 25
                }
            }
            "bold" -> {
                // In each family, 50 gives unit 0 and each hundred from 100 to 900 gives units 1
                // to 9, so bold with 700 gives 47; a value between the steps, such as 550, takes
                // the else branch and gives 45.
                when (weightValue) {
                    50 -> 40
                    100 -> 41
                    200 -> 42
                    300 -> 43
                    400 -> 44
                    500 -> 45
                    600 -> 46
                    700 -> 47
                    800 -> 48
                    900 -> 49
                    else -> 45
                }
            }
            "extrabold" -> {
                when (weightValue) {
                    50 -> 50
                    100 -> 51
                    200 -> 52
                    300 -> 53
                    400 -> 54
                    500 -> 55
                    600 -> 56
                    700 -> 57
                    800 -> 58
                    900 -> 59
                    else -> 55
                }
            }
            else -> 11
        }
    }
}
