package com.obvizo.v2.data

import android.content.Context
import org.json.JSONObject

/**
 * The app's settings, read from assets/settings.json when GBApplication starts.
 */
object Settings {

    /**
     * Throws until load runs. Only load can replace it, but its content stays mutable, as the
     * tests' put calls show.
     */
    lateinit var json: JSONObject
        private set

    fun load(context: Context) {
        json = readJsonAsset(context, "settings.json")
    }

    @JvmStatic
    fun readJsonAsset(context: Context, name: String) =
        JSONObject(context.assets.open(name).bufferedReader().use { it.readText() })

    /**
     * Throws when the key is absent or is not a boolean.
     */
    fun getGbsettingsSandbox() = json.getBoolean("sandbox")

    fun getGbsettingsStatsFacebookAppEventEnabled() =
        json.getJSONObject("stats").getBoolean("facebookAppEventEnabled")

    /**
     * The service of the section, such as podcast, or null for a section the settings don't have.
     */
    fun getGbsettingsSectionsService(sectionId: String): String? =
        json.getJSONObject("sections").optJSONObject(sectionId)?.getString("service")
}
