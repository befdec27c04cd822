package com.renrorex.ims.activity.ralvorio

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The activity's ViewModel of type VM, made on first use from the activity's store and factory. */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = viewModelLazy(VM::class.java, factoryProducer)

@PublishedApi
internal fun <VM : ViewModel> ComponentActivity.viewModelLazy(
    type: Class<VM>,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> = ViewModelLazy(type.kotlin, ViewModelStoreLambda(this), factoryProducer ?: ViewModelFactoryLambda(this))

/** Inflates the binding on first use and makes its root the activity's content. */
fun <VB : ViewBinding> AppCompatActivity.viewBinding(inflate: (LayoutInflater) -> VB): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) {
        @Suppress("UNCHECKED_CAST")
        ViewBindingLambda(inflate, this).invoke() as VB
    }

/** Debounced clicks on every view of the array, as [setOnClickListeners]. */
fun Array<out View>.onQuickClick(onClick: (View) -> Unit) = setOnClickListeners(this) { onClick(it!!) }


/** [timeFlow] in this scope: runs command once after eachTime ms. */
fun CoroutineScope.timeFlow(eachTime: Long, command: () -> Unit): Job = timeFlow(this, eachTime, command)

/** The click helpers above, called with the views as arguments. */
object ClickHelper {
    /** Debounced, as [com.renrorex.ims.activity.ralvorio.setOnClickListeners]. */
    fun setOnClickListeners(vararg views: View, onClick: (View?) -> Unit) =
        com.renrorex.ims.activity.ralvorio.setOnClickListeners(views, onClick)

    /** Every click, as [setOnClickHandlers]. */
    fun setOnViewsClickListener(vararg views: View, onClick: (View) -> Unit) = setOnClickHandlers(views, onClick)
}

// Every click of the array's views, as [setOnClickHandlers]
fun Array<out View>.onClick(onClick: (View) -> Unit) = setOnClickHandlers(this, onClick)
