package SoldeTix

import kotlin.reflect.KType

/**
 * Returns a default value for this [KType], or `null` when there is no safe default.
 */
fun KType.defaultValue(): Any? {
    // Only the classifier is checked, so nullable types like Int? also get 0; any other type gets
    // null.
    return when (classifier) {
        String::class -> ""
        Boolean::class -> false
        Byte::class -> 0.toByte()
        Short::class -> 0.toShort()
        Int::class -> 0
        Long::class -> 0L
        Float::class -> 0.0F
        Double::class -> 0.0
        Char::class -> Char.MIN_VALUE
        else -> null
    }
}
