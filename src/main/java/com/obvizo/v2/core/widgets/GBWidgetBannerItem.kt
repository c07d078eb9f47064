/*
 * Widget item that holds a widget's cards, and MainActivity makes one button per card. Only its
 * Builder creates it, and the Builder's casts hold because it always passes a GBWidgetBannerItem
 * to the base Builder.
 */
package com.obvizo.v2.core.widgets

/**
 * A banner: one widget item that holds the cards of the widget.
 */
class GBWidgetBannerItem private constructor(widgetId: String, type: Int) : GBWidgetItem(widgetId, type) {

    var shouldCenterSingleItem = false
    var widgetItemsList: List<GBWidgetItem> = emptyList()

    class Builder(widgetId: String, type: Int) : GBWidgetItem.Builder(GBWidgetBannerItem(widgetId, type)) {
        fun setShouldCenterSingleItem(center: Boolean) = apply { (item as GBWidgetBannerItem).shouldCenterSingleItem = center }
        fun setWidgetItemsList(items: List<GBWidgetItem>) = apply { (item as GBWidgetBannerItem).widgetItemsList = items }
    }
}
