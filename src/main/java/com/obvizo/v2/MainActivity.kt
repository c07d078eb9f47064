/*
 * Builds the home screen as a vertical layout and starts a loader for each configured widget,
 * chosen by its type string, with the activity as listener. Each report becomes a row of buttons
 * tagged with the widget id. A row first appears when its widget first reports, and later reports
 * replace it in place.
 */
package com.obvizo.v2

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import com.obvizo.v2.core.widgets.GBWidgetBannerItem
import com.obvizo.v2.core.widgets.GBWidgetItem
import com.obvizo.v2.core.widgets.WidgetLoader
import com.obvizo.v2.core.widgets.WidgetsSettings
import com.obvizo.v2.core.widgets.content.events.data.GBWidgetEvent
import com.obvizo.v2.core.widgets.content.events.loaders.WidgetLoaderEventImmersiveCardBanner
import com.obvizo.v2.core.widgets.content.podcast.data.GBWidgetPodcast
import com.obvizo.v2.core.widgets.content.podcast.loaders.WidgetLoaderPodcastImmersiveCardBanner

/**
 * The home screen: one row of card buttons for each widget of the settings, in their order.
 */
class MainActivity : Activity(), WidgetLoader.WidgetLoaderListener {

    lateinit var home: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        home = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(home)
        for (widgetId in WidgetsSettings.getGbsettingsWidgetsIds()) {
            // A type with no loader here yields null, so ?.load() is skipped and that widget gets
            // no row.
            when (WidgetsSettings.getGbsettingsWidgetsType(widgetId)) {
                "event_immersive_card_banner" -> WidgetLoaderEventImmersiveCardBanner(this, widgetId, this)
                "podcast_immersive_card_banner" -> WidgetLoaderPodcastImmersiveCardBanner(this, widgetId, this)
                else -> null
            }?.load()
        }
    }

    /** Shows the widget's banners as a row of card buttons, in place of the widget's previous row. */
    override fun onWidgetDataRefreshed(widgetId: String, widgetItems: List<GBWidgetItem>) {
        val row = LinearLayout(this).apply { tag = widgetId }
        // Only banner items make buttons; any other item in the list is ignored.
        for (banner in widgetItems.filterIsInstance<GBWidgetBannerItem>()) {
            for (card in banner.widgetItemsList) {
                row.addView(Button(this).apply {
                    text = when (card) {
                        is GBWidgetEvent -> card.gbEvent.title
                        is GBWidgetPodcast -> card.gbSound.title
                        else -> card.id
                    }
                    setOnClickListener(card.clickListener)
                })
            }
        }
        val previous = home.findViewWithTag<LinearLayout>(widgetId)
        // Adding at the old row's index pushes that row one place on, so removing it afterwards
        // keeps the position: rows [events, podcast] refreshed for podcast become [events, new
        // podcast].
        home.addView(row, if (previous == null) home.childCount else home.indexOfChild(previous))
        if (previous != null) home.removeView(previous)
    }
}
