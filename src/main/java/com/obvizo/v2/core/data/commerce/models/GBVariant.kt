package com.obvizo.v2.core.data.commerce.models

/**
 * A product variant of the commerce module.
 */
class GBVariant
