/*
 * Creates ViewModels by matching the requested class exactly against the registered initializer
 * entries. It throws IllegalArgumentException when no entry matches.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(private vararg val initializers: InitializerEntry<*>) :
    ViewModelProvider.Factory {
    // The last initializer registered for modelClass wins
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        initializers.fold(null) { viewModel: T?, entry ->
            if (entry.clazz == modelClass) {
                // Every matching entry's initializer runs, so with duplicates the earlier
                // instances are built and then discarded.
                entry.initializer(extras) as? T
            } else viewModel
        } ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
}
