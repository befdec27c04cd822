package viewmodel

/**
 * Additional values passed to the create functions of [ViewModelProvider.Factory]
 */
abstract class CreationExtras {
    /**
     * Key of a value stored in [CreationExtras]
     */
    interface Key<T>

    /**
     * Key/value map. Keys are defined by [Key] identity.
     */
    val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Returns the extra stored under [key].
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * An empty [CreationExtras] implementation. [get] always returns `null`
     */
    object EmptyCreationExtras : CreationExtras() {
        /**
         * Ignores the extras map, so this returns null even if entries were written into it.
         */
        override fun <T> get(key: Key<T>): T? = null
    }
}
