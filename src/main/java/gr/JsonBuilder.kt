/*
 * Builds a JSON object as text by appending key/value pairs to one shared buffer. Inside a builder
 * block, `"key" .. value` picks a rangeTo overload by the value's static type. Each overload
 * writes `"key":value`, with a leading comma after the first pair. toString then wraps the buffer
 * in braces, so "a" .. "x" followed by "b" .. 2 yields {"a":"x","b":2}.
 */
package gr

import com.google.gson.Gson
import com.google.gson.JsonNull

internal class JsonBuilder {

    private var buffer: StringBuilder = StringBuilder()

    /**
     * A string starting with '{' is taken as already-built JSON and inserted raw, so a nested json
     * { } result stays an object; any other string is quoted and escaped by Gson.
     */
    operator fun String.rangeTo(v: String): StringBuilder {

        return append(to = this, value = if (v.startsWith('{')) v else Gson().toJson(v))
    }

    operator fun String.rangeTo(v: Any): StringBuilder {

        return append(to = this, value = v.toString())
    }

    operator fun String.rangeTo(v: JsonNull): StringBuilder {

        return append(to = this, value = "null")
    }

    operator fun <A> String.rangeTo(v: List<A>) = appendList(to = this, value = v)

    /**
     * The comma prefix is chosen by whether the buffer is still empty, which keeps separators
     * right only if every pair goes through this method or appendList.
     */
    private fun append(to: String, value: String): StringBuilder {

        return run {

            if (buffer.isEmpty()) StringBuilder("\"") else StringBuilder(",\"")
        }
            .append(to).append("\":").append(value)
            .let { buffer.append(it) }
    }

    private fun <A> appendList(to: String, value: List<A>) {

        run { if (buffer.isEmpty()) StringBuilder("\"") else StringBuilder(",\"") }
            .append(to).append("\":")
            .let(buffer::append)

        Gson().toJson(value)
            .let(buffer::append)
    }

    private fun listItem(item: Any?): Any? {
        return if (item is String && !item.startsWith('{')) """"$item"""" else
            if (item is Iterable<*>) item.map { listItem(it) }.withoutSpaces() else item
    }

    private fun List<*>.withoutSpaces(): String {
        val l = this
        val s = StringBuilder()

        if (l.isEmpty()) {

            s.append("[]")
        } else {

            if (l.size == 1) {

                s.append("[${l[0]}]")
            } else {

                for (i in l.indices) {
                    s.append(
                        if (i == 0) "[${l[i]}" else if (i == l.size - 1) ",${l[i]}]" else ",${l[i]}"
                    )
                }
            }
        }

        return s.toString()
    }

    override fun toString(): String {

        return "{$buffer}"
    }
}
