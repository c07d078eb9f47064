/*
 * Builds an event widget's content as one banner of cards. The list is cut to at most mNbItems
 * entries. Each GBEvent in it becomes a card whose click opens the event detail intent. The cards
 * are then wrapped in one banner item in mWidgetItems, and notifyDataRefreshed runs whether or not
 * a banner was added.
 */
package com.obvizo.v2.core.widgets.content.events.loaders

import android.content.Context
import com.obvizo.v2.R
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory
import com.obvizo.v2.core.data.models.content.GBEvent
import com.obvizo.v2.core.data.models.content.GBItem
import com.obvizo.v2.core.widgets.GBWidgetBannerItem
import com.obvizo.v2.core.widgets.GBWidgetItem
import com.obvizo.v2.core.widgets.WidgetLoader
import com.obvizo.v2.core.widgets.WidgetsSettings
import com.obvizo.v2.core.widgets.content.events.data.GBWidgetEvent
import kotlin.math.min

class WidgetLoaderEventImmersiveCardBanner(context: Context,
                                           widgetId: String,
                                           listener: WidgetLoader.WidgetLoaderListener) :
        BaseWidgetLoaderEvent(context, widgetId, listener) {

    override fun getHeaderType() = 98
    override fun applyTopBorderToHeader() = false

    override fun createGBWidgetItemsFromDataList(itemsList: List<GBItem>) {

        // min keeps subList within bounds: with 7 items and mNbItems 5 it keeps indices 0 to 4,
        // and with 3 items it keeps all 3.
        val dataListReduced = itemsList.subList(0, min(itemsList.size, mNbItems))
        val gbEvents = ArrayList(dataListReduced)

        // Clearing first makes each call replace the widget's items rather than append to them.
        mWidgetItems.clear()

        val headerEnabled = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId)

        val items = ArrayList<GBWidgetItem>()

        // i is a position in the truncated list, not in items. So if the first or last entry is
        // not a GBEvent, no card gets that flag.
        for (i in gbEvents.indices) {
            if (gbEvents[i] is GBEvent) {
                val event = gbEvents[i] as GBEvent
                // The click handler gives the intent factory the whole truncated list, non-event
                // entries included, together with this card's position in it.
                items.add(GBWidgetEvent.Builder(mWidgetId, 112)
                        .setGBEvent(event)
                        .setSpanWidth(1F)
                        .setId(event.id)
                        .setIsFirstItem(i == 0)
                        .setIsLastItem(i == gbEvents.size - 1)
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setClickListener { startActivityWithAnim(NavigationAndDetailsFactory.createEventDetailIntent(mParentSectionWidgetId, gbEvents, i, mContext),
                                R.anim.activity_forward_enter_lateral_animation,
                                R.anim.activity_forward_exit_lateral_animation) }
                        .build())
            }
        }

        // An empty card list adds no banner. The top margin and the first-item flag apply only
        // when the widget header is disabled.
        if (items.isNotEmpty()) {
            mWidgetItems.add(
                    GBWidgetBannerItem.Builder(mWidgetId, 106)
                            .setShouldCenterSingleItem(true)
                            .setWidgetItemsList(items)
                            .setId("${mWidgetId}_BANNER")
                            .setParentWidgetSectionId(mParentSectionWidgetId)
                            .setShouldApplyMarginTop(!headerEnabled)
                            .setShouldApplyMarginBottom(true)
                            .setShouldApplyPaddingTop(true)
                            .setShouldApplyPaddingBottom(true)
                            .setIsFirstItem(!headerEnabled)
                            .setIsLastItem(true)
                            .build())
        }
        notifyDataRefreshed()
    }
}
