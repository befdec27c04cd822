package viewmodel

/**
 * Mutable implementation of [CreationExtras]
 *
 * @param initialExtras The initial extras you have
 * */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.EmptyCreationExtras) :
    CreationExtras() {

    init {
        // Copies the current entries. Later changes to initialExtras are not seen here.
        extras += initialExtras.extras
    }

    override fun <T> get(key: Key<T>): T? {
        // Unchecked. This is correct only if set stored a T under this key, and a stored null
        // looks like a missing key.
        return extras[key] as T?
    }

    operator fun <T> set(key: Key<T>, element: T) {
        extras[key] = element
    }
}
