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


    // The value the JSON text holds, read as T; null for empty text
    inline fun <reified T> deserialize(json: String): T? =
        if (json.isEmpty()) null else com.google.gson.Gson().fromJson<T>(json, object : com.google.gson.reflect.TypeToken<T>() {}.type)


    // The PoE history reads its stored match result back
    inline fun <reified T> fromJson(json: String?): T? =
        if (json.isNullOrEmpty()) null else com.google.gson.Gson().fromJson(json, T::class.java)
}
