/*
 * Holds the position flags, layout flags and click listener shared by all widget items, and
 * subclasses add their content. Builders write straight into one instance, and build() returns
 * that same object, so a setter called after build() still changes the item.
 */
package com.obvizo.v2.core.widgets

import android.view.View

/**
 * An item of a home-screen widget, a card or a banner of cards, as its Builder was given it.
 */
open class GBWidgetItem protected constructor(val widgetId: String, val type: Int) {

    /**
     * These defaults stay until a Builder setter changes them; id stays null if setId is never
     * called.
     */
    var id: String? = null
    var parentWidgetSectionId: String? = null
    var spanWidth = 0F
    var isFirstItem = false
    var isLastItem = false
    var applyMarginTop = false
    var applyMarginBottom = false
    var applyPaddingTop = false
    var applyPaddingBottom = false
    var clickListener: View.OnClickListener? = null

    /**
     * The protected constructor lets subclass Builders pass in their own item type, which their
     * setters then cast back.
     */
    open class Builder protected constructor(protected val item: GBWidgetItem) {

        constructor(widgetId: String, type: Int) : this(GBWidgetItem(widgetId, type))

        fun setId(id: String) = apply { item.id = id }
        fun setParentWidgetSectionId(sectionId: String) = apply { item.parentWidgetSectionId = sectionId }
        fun setSpanWidth(spanWidth: Float) = apply { item.spanWidth = spanWidth }
        fun setIsFirstItem(isFirstItem: Boolean) = apply { item.isFirstItem = isFirstItem }
        fun setIsLastItem(isLastItem: Boolean) = apply { item.isLastItem = isLastItem }
        fun setShouldApplyMarginTop(applyMarginTop: Boolean) = apply { item.applyMarginTop = applyMarginTop }
        fun setShouldApplyMarginBottom(applyMarginBottom: Boolean) = apply { item.applyMarginBottom = applyMarginBottom }
        fun setShouldApplyPaddingTop(applyPaddingTop: Boolean) = apply { item.applyPaddingTop = applyPaddingTop }
        fun setShouldApplyPaddingBottom(applyPaddingBottom: Boolean) = apply { item.applyPaddingBottom = applyPaddingBottom }
        fun setClickListener(clickListener: View.OnClickListener) = apply { item.clickListener = clickListener }
        fun build() = item
    }
}
