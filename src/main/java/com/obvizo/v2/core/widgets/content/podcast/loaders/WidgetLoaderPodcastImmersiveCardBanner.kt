/*
 * Builds a podcast widget's content as one banner of cards. After the superclass handles the list,
 * it is cut to at most mNbItems entries. Each GBSound becomes a card tied to widgetPlaylist, and
 * clicking it opens the sound detail intent. The cards are wrapped in one banner item in
 * mWidgetItems, and notifyDataRefreshed runs on every path.
 */
package com.obvizo.v2.core.widgets.content.podcast.loaders

import android.content.Context
import com.obvizo.v2.R
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory
import com.obvizo.v2.core.data.models.content.GBItem
import com.obvizo.v2.core.data.models.content.GBSound
import com.obvizo.v2.core.widgets.GBWidgetBannerItem
import com.obvizo.v2.core.widgets.GBWidgetItem
import com.obvizo.v2.core.widgets.WidgetLoader
import com.obvizo.v2.core.widgets.WidgetsSettings
import com.obvizo.v2.core.widgets.content.podcast.data.GBWidgetPodcast
import com.obvizo.v2.data.Settings
import org.apache.commons.lang3.StringUtils
import kotlin.math.min

class WidgetLoaderPodcastImmersiveCardBanner(context: Context,
                                             widgetId: String,
                                             listener: WidgetLoader.WidgetLoaderListener) :
        WidgetLoaderPodcastBase(context, widgetId, listener) {

    override fun getHeaderType() = 98
    override fun hasLimitedWidgetItems() = true
    override fun applyTopBorderToHeader() = false

    override fun createGBWidgetItemsFromDataList(itemsList: List<GBItem>?) {
        // Anything this call leaves in mWidgetItems is cleared below before the banner is built.
        super.createGBWidgetItemsFromDataList(itemsList)

        // itemsList must not be null, or !! throws. With 8 entries and mNbItems 4, only indices 0
        // to 3 are kept.
        val dataListReduced = itemsList!!.subList(0, min(itemsList.size, mNbItems))
        val gbSounds = ArrayList(dataListReduced)

        mWidgetItems.clear()

        val headerEnabled = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(widgetId)

        val items = ArrayList<GBWidgetItem>()

        // index counts over the truncated list, non-sound entries included. It is the position
        // passed to the detail intent along with gbSounds, and the same index sets the first and
        // last flags.
        for ((index, item) in gbSounds.withIndex()) {
            if (item is GBSound) {
                items.add(
                    GBWidgetPodcast
                        .Builder(mWidgetId, 116)
                        .setGBSound(item)
                        .setPlaylist(widgetPlaylist)
                        .setId(item.id)
                        .setIsFirstItem(index == 0)
                        .setIsLastItem(index == gbSounds.size - 1)
                        .setParentWidgetSectionId(mParentSectionWidgetId)
                        .setClickListener {
                            // The section service and the parent section value are read when the
                            // card is clicked, not when it is built.
                            val sectionService = Settings.getGbsettingsSectionsService(mParentSectionWidgetId)
                            // Non-numeric section ids are passed as -1
                            val parentSectionHour = if (StringUtils.isNumeric(mParentSectionWidgetId)) Integer.parseInt(mParentSectionWidgetId) else -1
                            startActivityWithAnim(NavigationAndDetailsFactory.createSoundDetailIntent(mParentSectionWidgetId,
                                    gbSounds, index, mContext, sectionService, parentSectionHour, widgetId),
                                R.anim.activity_forward_enter_lateral_animation,
                                R.anim.activity_forward_exit_lateral_animation)}
                        .build()
                )
            }
        }

        // No banner is added when the list held no GBSound.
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
