/*
 * Returns its argument as an unchanged Int; null or non-Int input throws.
 */
package app.home

object IntValueLambda : (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return value as Int
    }
}
