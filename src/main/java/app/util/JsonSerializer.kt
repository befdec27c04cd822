package app.util

import com.google.gson.f_2
import com.google.gson.n_2

open class JsonSerializer {

    fun serialize(input: String?): String {
        // Null or empty input returns an empty string without building a serializer.
        if (!input.isNullOrEmpty()) {
            return f_2()
                .f()
                .b()
                .s(n_2().c(input))
        }
        return ""
    }
}
