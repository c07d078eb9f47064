package com.obvizo.v2.core.data.models.content

import java.io.Serializable

/**
 * An item of a section's content. Serializable, since a card passes its list to the detail
 * screen in an intent.
 */
open class GBItem(val id: String, val title: String) : Serializable
