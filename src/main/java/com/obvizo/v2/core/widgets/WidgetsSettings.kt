/*
 * Looks up widget settings in the "widgets" array of Settings.json and rebuilds the list on every
 * call. A lookup by id takes the first match and throws for an unknown id. The typed getters throw
 * when the key is missing or holds another type.
 */
package com.obvizo.v2.core.widgets

import com.obvizo.v2.data.Settings
import org.json.JSONObject

/**
 * The settings of the home screen's widgets, in the order that the home screen shows them.
 */
object WidgetsSettings {

    private fun widgets() = Settings.json.getJSONArray("widgets").let { array ->
        List(array.length()) { array.getJSONObject(it) }
    }

    private fun widget(widgetId: String): JSONObject = widgets().first { it.getString("id") == widgetId }

    fun getGbsettingsWidgetsIds() = widgets().map { it.getString("id") }

    fun getGbsettingsWidgetsType(widgetId: String): String = widget(widgetId).getString("type")

    @JvmStatic
    fun getGbsettingsWidgetsSectionid(widgetId: String): String = widget(widgetId).getString("sectionId")

    fun getGbsettingsWidgetsHeaderEnabled(widgetId: String) = widget(widgetId).getBoolean("headerEnabled")

    @JvmStatic
    fun getGbsettingsWidgetsNbItems(widgetId: String) = widget(widgetId).getInt("nbItems")
}
