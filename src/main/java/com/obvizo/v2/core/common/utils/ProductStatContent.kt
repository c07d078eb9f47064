/*
 * Models one product's statistics as an immutable value with empty or zero defaults, and
 * serialises it to a JSON object or to a JSON array string holding that single object.
 */
@file:JvmName("ProductStatContentKt")

package com.obvizo.v2.core.common.utils

import org.json.JSONArray
import org.json.JSONObject

data class ProductStatContent(val id: String = "",
                              val name: String = "",
                              val category: String = "",
                              val variant: String = "",
                              val quantity: Long = 0,
                              val price: Double = 0.0)

fun ProductStatContent.toJSONObject(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put("id", id)
    jsonObject.put("name", name)
    jsonObject.put("category", category)
    jsonObject.put("variant", variant)
    jsonObject.put("quantity", quantity)
    jsonObject.put("price", price)
    return jsonObject
}

/**
 * Wraps the single object in an array, so the result is the text of a one-element JSON array.
 */
fun ProductStatContent.toJSONArrayString(): String {
    val jsonArray = JSONArray()
    jsonArray.put(toJSONObject())
    return jsonArray.toString()
}
