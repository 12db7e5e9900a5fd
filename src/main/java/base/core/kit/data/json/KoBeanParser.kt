package base.core.kit.data.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yy.evnelor.component.http.KoBean
import java.io.Reader

object KoBeanParser {
    /** Reads a KoBean whose result is of the given class; null when the text is not one. */
    fun <T> parse(reader: Reader, clazz: Class<T>): KoBean<T>? = try {
        Gson().fromJson(reader, TypeToken.getParameterized(KoBean::class.java, clazz).type)
    } catch (e: Exception) {
        null
    }
}
