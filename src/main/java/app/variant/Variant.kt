/*
 * Maps an int to one of three variants; codes other than 1 or 2 give VARIANT_0.
 */
package app.variant

enum class Variant(val value: Int) {

    VARIANT_0(0),
    VARIANT_1(1),
    VARIANT_2(2);

    companion object {
        fun fromValue(value: Int): Variant = when (value) {
            VARIANT_1.value -> VARIANT_1
            VARIANT_2.value -> VARIANT_2
            else -> VARIANT_0
        }
    }
}
