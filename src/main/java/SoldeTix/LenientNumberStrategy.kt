/*
 * Turns a JSON number token into a Double when it has a point or exponent, otherwise into an Int
 * when it fits and a Long when it does not.
 */
package SoldeTix

import com.google.gson.ToNumberStrategy
import com.google.gson.internal.LazilyParsedNumber
import com.google.gson.stream.JsonReader

class LenientNumberStrategy : ToNumberStrategy {
        override fun readNumber(reader : JsonReader) : Number {
            val num = reader.nextString()
            return runCatching<Number> {
                if(num.contains(".") || num.contains("e") || num.contains("E")){
                    num.toDouble()
                } else if (num.toLong() in Int.MIN_VALUE..Int.MAX_VALUE) {
                    num.toInt()
                } else {
                    num.toLong()
                }
            }.getOrNull() ?:  LazilyParsedNumber(num)
        }
    }
