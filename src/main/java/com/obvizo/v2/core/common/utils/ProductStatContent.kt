package com.obvizo.v2.core.common.utils

/**
 * Every field has a default, so an instance can be built with any subset of values, including
 * none.
 */
data class ProductStatContent(val id: String = "",
                              val name: String = "",
                              val category: String = "",
                              val variant: String = "",
                              val quantity: Long = 0,
                              val price: Double = 0.0)
