package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Whether the system navigation bar is showing over this activity's window. */
fun Activity.hasNavigationBar(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.navigationBars()) ?: false

/** Opens the target screen with the bundle as its extras. */
fun startActivityWithBundle(context: Context, target: Class<*>, bundle: Bundle) {
    context.startActivity(Intent(context, target).putExtras(bundle))
}
