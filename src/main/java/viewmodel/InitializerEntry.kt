/*
 * Pairs a ViewModel class with a lambda that creates it from extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerEntry<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
