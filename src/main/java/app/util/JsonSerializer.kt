package app.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

open class JsonSerializer {

    fun serialize(input: String?): String {
        // Null or empty input returns an empty string without building a serializer.
        if (!input.isNullOrEmpty()) {
            return GsonBuilder()
                .setPrettyPrinting()
                .create()
                .toJson(JsonParser().parse(input))
        }
        return ""
    }
}
