/*
 * Wraps one private Boolean, fixed at construction, as an Option.
 */
package app.util

import option.Option

class BoolOption(private val enabled: Boolean) : Option
