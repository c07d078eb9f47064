/*
 * Builds explicit intents for DetailActivity that carry the item list and the tapped position; the
 * sound intent is the event intent plus the section service, hour and widget id.
 */
package com.obvizo.v2.core.common.routes

import android.content.Context
import android.content.Intent
import com.obvizo.v2.DetailActivity
import com.obvizo.v2.core.data.models.content.GBItem

/**
 * Builds the intents that open the detail screen of an item.
 */
object NavigationAndDetailsFactory {

    const val EXTRA_SECTION_ID = "sectionId"
    /**
     * DetailActivity reads these two keys back and indexes the list with the index directly, so
     * the index must lie within the list.
     */
    const val EXTRA_ITEMS = "items"
    const val EXTRA_INDEX = "index"
    const val EXTRA_SECTION_SERVICE = "sectionService"
    const val EXTRA_PARENT_SECTION_HOUR = "parentSectionHour"
    const val EXTRA_WIDGET_ID = "widgetId"

    /**
     * Taking an ArrayList makes the list go in as a Serializable extra.
     */
    fun createEventDetailIntent(sectionId: String, items: ArrayList<GBItem>, index: Int, context: Context): Intent =
        Intent(context, DetailActivity::class.java)
            .putExtra(EXTRA_SECTION_ID, sectionId)
            .putExtra(EXTRA_ITEMS, items)
            .putExtra(EXTRA_INDEX, index)

    fun createSoundDetailIntent(sectionId: String, items: ArrayList<GBItem>, index: Int, context: Context,
                                sectionService: String?, parentSectionHour: Int, widgetId: String): Intent =
        createEventDetailIntent(sectionId, items, index, context)
            .putExtra(EXTRA_SECTION_SERVICE, sectionService)
            .putExtra(EXTRA_PARENT_SECTION_HOUR, parentSectionHour)
            .putExtra(EXTRA_WIDGET_ID, widgetId)
}
