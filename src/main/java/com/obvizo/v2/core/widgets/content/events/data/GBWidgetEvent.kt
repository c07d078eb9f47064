/*
 * Event card of a widget, and MainActivity shows gbEvent's title. gbEvent is lateinit, so reading
 * it on a card built without setGBEvent throws.
 */
package com.obvizo.v2.core.widgets.content.events.data

import com.obvizo.v2.core.data.models.content.GBEvent
import com.obvizo.v2.core.widgets.GBWidgetItem

/**
 * An event card of a widget.
 */
class GBWidgetEvent private constructor(widgetId: String, type: Int) : GBWidgetItem(widgetId, type) {

    lateinit var gbEvent: GBEvent

    class Builder(widgetId: String, type: Int) : GBWidgetItem.Builder(GBWidgetEvent(widgetId, type)) {
        fun setGBEvent(event: GBEvent) = apply { (item as GBWidgetEvent).gbEvent = event }
    }
}
