/*
 * Item that WidgetLoader.load builds for section entries typed "sound".
 */
package com.obvizo.v2.core.data.models.content

class GBSound(id: String, title: String) : GBItem(id, title)
