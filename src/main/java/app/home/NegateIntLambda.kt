/*
 * Returns the negated Int argument, so 1080 becomes -1080; non-Int input throws.
 */
package app.home

object NegateIntLambda : (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return -(value as Int)
    }
}
