package com.obvizo.v2.modules.commerce.data.types

/**
 * What a cart (bag) action does.
 */
enum class BagActionType
