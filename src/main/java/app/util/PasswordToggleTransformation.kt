package app.util

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * A password field's transformation that can be switched: shown as typed while [visible], masked
 * otherwise.
 */
class PasswordToggleTransformation(var visible: Boolean) : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence =
        if (visible) source else super.getTransformation(source, view)
}
