/*
 * Folds a value's hash into a seed as seed times 31 plus the hash, with null counting as 0.
 */
package app.hash

object HashHelper {
    @JvmStatic
    fun combineHash(seed: Int, value: Any?): Int {
        return seed * 31 + (value?.hashCode() ?: 0)
    }
}
