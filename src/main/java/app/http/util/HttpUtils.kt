/*
 * Reflection helpers that reduce a Java generic Type to the Class it erases to. HttpServiceImpl
 * uses this to pick a request's result class from an adapter's response type. The file also
 * provides a cache directory lookup.
 */
package app.http.util

import android.content.Context
import java.io.File
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

object StoragePaths {
    fun cacheDir(context: Context): File = context.cacheDir
}

object TypeUtils {
    fun getRawType(type: Type): Class<*> = app.http.util.getRawType(type)

    /** The first type argument, e.g. Foo of IRequest<Foo>. */
    fun getTypeArgument(type: Type): Type = getParameterUpperBound(0, type as ParameterizedType)
}

/**
 * E.g. List<Foo> gives List, "? extends Foo" gives Foo, and T gives Object. A generic array such
 * as List<String>[] builds an empty List[] only to get its class.
 */
fun getRawType(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> getRawType(type.rawType)
    is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
    is TypeVariable<*> -> Any::class.java
    is WildcardType -> getRawType(type.upperBounds[0])
    else -> throw IllegalArgumentException("unexpected type $type")
}

fun getParameterUpperBound(index: Int, type: ParameterizedType): Type {
    val arg = type.actualTypeArguments[index]
    // For IRequest<? extends Foo> this yields Foo, not the wildcard. An index past the arguments
    // throws.
    return if (arg is WildcardType) arg.upperBounds[0] else arg
}
