package app.util

import android.os.Build

/** The phone's brand as the system reports it, e.g. "google". */
fun getPhoneBrand(): String = Build.BRAND
