/*
 * Gson adapter for String fields that turns JSON null into an empty string on read, so parsed
 * strings are never null. Writing a null value still emits JSON null.
 */
package app.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class GsonStringAdapter : TypeAdapter<String>() {

    override fun write(writer: JsonWriter, value: String?) {
        value?.let {
            writer.value(it)
            return
        }
        writer.nullValue()
    }

    override fun read(reader: JsonReader): String {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return ""
        }

        return reader.nextString()
    }

}
