/*
 * Sound card of a widget, with the playlist of the widget's sounds. MainActivity shows gbSound's
 * title, and reading it throws if setGBSound was never called.
 */
package com.obvizo.v2.core.widgets.content.podcast.data

import com.obvizo.v2.core.data.models.content.GBSound
import com.obvizo.v2.core.widgets.GBWidgetItem

/**
 * A sound card of a widget, with the playlist of the widget's sounds.
 */
class GBWidgetPodcast private constructor(widgetId: String, type: Int) : GBWidgetItem(widgetId, type) {

    lateinit var gbSound: GBSound
    var playlist: List<GBSound> = emptyList()

    class Builder(widgetId: String, type: Int) : GBWidgetItem.Builder(GBWidgetPodcast(widgetId, type)) {
        fun setGBSound(sound: GBSound) = apply { (item as GBWidgetPodcast).gbSound = sound }
        // Stores the given list itself, so cards given one list share it.
        fun setPlaylist(playlist: List<GBSound>) = apply { (item as GBWidgetPodcast).playlist = playlist }
    }
}
