package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

/**
 * Builds a [ViewModelFactory] from simple initializer lambdas
 */
class ViewModelFactoryBuilder {

    private val initializers = mutableListOf<InitializerEntry<*>>()

    /**
     * @param clazz class of the ViewModel you want to initialize
     * @param initializer lambda which can create ViewModel with the given CreationExtras
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // Entries keep the order they were added in, so adding the same class again overrides the
        // earlier one.
        initializers += InitializerEntry(clazz.java, initializer)
    }

    /**
     * Passes a copy of the list, so initializers added after build() do not affect this factory.
     */
    fun build(): ViewModelProvider.Factory = ViewModelFactory(*initializers.toTypedArray())
}
