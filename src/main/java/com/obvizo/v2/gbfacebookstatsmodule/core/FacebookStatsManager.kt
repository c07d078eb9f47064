package com.obvizo.v2.gbfacebookstatsmodule.core

import android.app.Activity
import android.location.Location
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.obvizo.gbuikit.utils.Utils
import com.obvizo.v2.GBApplication
import com.obvizo.v2.R
import com.obvizo.v2.core.common.utils.ProductStatContent
import com.obvizo.v2.core.common.utils.toJSONArrayString
import com.obvizo.v2.core.data.commerce.models.GBVariant
import com.obvizo.v2.core.data.stats.StatsManager
import com.obvizo.v2.data.Settings
import com.obvizo.v2.externalstats.core.providers.AbsBaseStatsProvider
import com.obvizo.v2.modules.commerce.data.types.BagActionType
import com.obvizo.v2.modules.externalStats.interfaces.ICommerceStatsInterface

/**
 * Singleton stats provider that sends app events to the Facebook SDK. Every track method does
 * nothing until initProvider has enabled it, and logger stays null until startTrackingStats
 * receives an activity.
 */
object FacebookStatsManager : AbsBaseStatsProvider(), ICommerceStatsInterface {

    /**
     * Recreated on each startTrackingStats call. Calls made before the first one are dropped
     * silently through the safe call.
     */
    private var logger : AppEventsLogger? = null

    /**
     * Set only by initProvider, and only when Facebook stats are enabled. It is never reset, so
     * later calls cannot turn tracking off.
     */
    private var isInitialized = false

    override fun initProvider() {
        if (isFacebookStatsEnabled()) {
            // Verbose app events logging only in sandbox apps
            if(GBApplication.isSandboxApp()) {
                FacebookSdk.setIsDebugEnabled(true)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            }
            // These SDK switches are set only when both the settings flag and the credentials pass
            // the check, so the SDK is not switched on otherwise.
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            FacebookSdk.setAutoInitEnabled(true)
            isInitialized = true
        }
    }

    override fun startTrackingStats(activity: Activity?) {
        // No logger is created without an activity or before initialization. Without this check a
        // disabled provider could still log through a new logger.
        if(activity != null && isInitialized){
            logger = AppEventsLogger.newLogger(activity)
        }
    }

    override fun stopTrackingStats(activity: Activity?) {
    }

    /**
     * Track share information
     *
     * @param item is a SharedStatsItem object containing share item's properties
     */
    override fun trackSharing(item: StatsManager.SharedStatsItem?) {
        if(isInitialized) {
            item?.let {
                Bundle().apply {
                    // Missing or invalid values are sent as "Not Set", so the parameter is always
                    // present in the event.
                    putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID,
                        if (Utils.isStringValid(item.itemId)) item.itemId else "Not Set")
                    putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                        if (Utils.isStringValid(item.contentType)) item.contentType else "Not Set")
                    putString("shareMethod",
                        if (Utils.isStringValid(item.method)) item.method else "Not Set")
                    logger?.logEvent("share", this)
                }
            }
        }
    }

    /**
     * Track the concerned media event of selected view by user.
     *
     * @param mediaEvent    is the media event name
     * @param infoMap  is map of custom parameters to send
     */
    override fun trackEventWithCustomParams(mediaEvent: String, infoMap: HashMap<String, String>?) {
        // A null map skips the event entirely. An empty map still logs the event, with no
        // parameters.
        if (isInitialized && infoMap != null) {
            Bundle().apply {
                infoMap.entries.forEach {
                    putString(it.key, it.value)
                }
                logger?.logEvent(mediaEvent, this)
            }
        }
    }

    /**
     * Track user login information
     *
     * @param method is the login method
     */
    override fun trackLogin(method: String) {
        if(isInitialized) {
            Bundle().apply {
                putString("loginMethod", method)
                logger?.logEvent("login", this)
            }
        }
    }

    override fun trackLocation(location: Location?) {
    }

    /**
     * Track user logout
     */
    override fun trackLogout() {
    }

    /**
     * Track search event
     *
     * @param searchItem is a SearchStatsItem object containing the search item's properties
     */
    override fun trackSearch(searchItem: StatsManager.SearchStatsItem) {
        if(isInitialized) {
            Bundle().apply {
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                    if (Utils.isStringValid(searchItem.contentType)) searchItem.contentType else "Not Set")
                putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING,
                    if (Utils.isStringValid(searchItem.searchTerms)) searchItem.searchTerms else "Not Set")
                // The boolean is sent as the string "true" or "false".
                putString(AppEventsConstants.EVENT_PARAM_SUCCESS, searchItem.success.toString())
                logger?.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, this)
            }
        }
    }

    override fun trackPageView(pageName: String?, contentTitle : String?) {
    }

    /**
     * Track the new signUp information
     *
     * @param method is the signUp method
     */
    override fun trackSignUp(method: String) {
        if (isInitialized) {
            Bundle().apply {
                // Sign-up reuses the "loginMethod" key that trackLogin uses, so both events report
                // their method under the same parameter.
                putString("loginMethod",
                    if (Utils.isStringValid(method)) method else "Not Set")
                logger?.logEvent("sign_up", this)
            }
        }
    }

    /**
     * Track add to cart action information
     *
     * @param itemId       is the product ID of added product
     * @param itemName     is the product name of added product
     * @param itemCategory is the product category of added product
     * @param itemVariant  is the product variant ID of added product
     * @param quantity     is the quantity of the added product
     * @param price        is the price of the added product
     * @param currency     is the currency of the added product
     */
    override fun trackAddToCart(
        itemId: String,
        itemName: String,
        itemCategory: String,
        itemVariant: String,
        quantity: Long,
        price: Double,
        currency: String
    ) {
        if (isInitialized) {
            val content =
                ProductStatContent(
                    itemId,
                    itemName,
                    itemCategory,
                    itemVariant,
                    quantity,
                    price
                )
            Bundle().apply {
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, itemId)
                // The product is serialized as a JSON array string, matching the content
                // parameter's expected format.
                putString(AppEventsConstants.EVENT_PARAM_CONTENT, content.toJSONArrayString())
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
                putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
                // The price is passed as the event's value to sum. It is the unit price given and
                // is not multiplied by quantity.
                logger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, this)
            }
        }
    }

    /**
     * Track remove from cart action information
     *
     * @param itemId       is the product ID of removed product
     * @param itemName     is the product name of removed product
     * @param itemCategory is the product category of removed product
     * @param itemVariant  is the product variant ID of removed product
     * @param quantity     is the quantity of the removed product
     * @param price        is the price of the removed product
     * @param currency     is the currency of the removed product
     */
    override fun trackRemoveFromCart(
        itemId: String,
        itemName: String?,
        itemCategory: String,
        itemVariant: String,
        quantity: Long,
        price: Double,
        currency: String
    ) {
        if (isInitialized) {
            val content =
                ProductStatContent(
                    itemId,
                    itemName ?: "",
                    itemCategory,
                    itemVariant,
                    quantity,
                    price
                )
            Bundle().apply {
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, itemId)
                putString(AppEventsConstants.EVENT_PARAM_CONTENT, content.toJSONArrayString())
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
                putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
                // The event name is a custom string rather than an SDK constant, unlike the
                // add-to-cart event.
                logger?.logEvent("remove_from_cart", price, this)
            }
        }
    }

    override fun trackCartEvent(variant: GBVariant?, quantity: Long, actionType : BagActionType) {
    }

    /**
     * Track event action information
     *
     * @param title the event name
     * @param action the action of the item
     * @param label the label of the item
     */
    override fun trackEvent(title: String?, action: String?, label: String?) {
        if (isInitialized) {
            Bundle().apply {
                putString("label", label ?: "")
                putString("action", action ?: "")
                // A null title logs an event with an empty name. Null label and action are sent as
                // empty strings.
                logger?.logEvent(title ?: "", this)
            }
        }
    }

    /**
     * Check if Facebook Stats Module is enabled in the API
     *
     * @return true if enabled and false if not
     */
    private fun isFacebookStatsEnabled() : Boolean {
        val facebookAppId : String =
            GBApplication.appContext.resources.getString(R.string.app_id_facebook)

        val clientTokenId : String =
            GBApplication.appContext.resources.getString(R.string.client_token_facebook)

        // All three must hold: the settings flag is on, and neither resource value is empty or
        // equal to "000000000".
        return Settings.getGbsettingsStatsFacebookAppEventEnabled() // Should at least be set to true
                && facebookAppId.isNotEmpty() && facebookAppId != "000000000"
                && clientTokenId.isNotEmpty() && clientTokenId != "000000000"
    }
}
