/*
 * Item that WidgetLoader.load builds for section entries typed "event".
 */
package com.obvizo.v2.core.data.models.content

class GBEvent(id: String, title: String) : GBItem(id, title)
