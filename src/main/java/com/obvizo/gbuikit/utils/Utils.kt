package com.obvizo.gbuikit.utils

/**
 * Whitespace-only text counts as invalid, the same as null or empty.
 */
object Utils {

    /**
     * @return false for a null, empty or blank string
     */
    fun isStringValid(value: String?) = !value.isNullOrBlank()
}
