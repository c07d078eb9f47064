package com.obvizo.v2.core.widgets

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.obvizo.v2.DetailActivity
import com.obvizo.v2.MainActivity
import com.obvizo.v2.R
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory
import com.obvizo.v2.core.data.models.content.GBEvent
import com.obvizo.v2.core.data.models.content.GBItem
import com.obvizo.v2.core.data.models.content.GBSound
import com.obvizo.v2.core.widgets.content.events.loaders.WidgetLoaderEventImmersiveCardBanner
import com.obvizo.v2.core.widgets.content.podcast.data.GBWidgetPodcast
import com.obvizo.v2.core.widgets.content.podcast.loaders.WidgetLoaderPodcastImmersiveCardBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetLoadersTest {

    private val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun rows() = (0 until home.home.childCount).map { home.home.getChildAt(it) as LinearLayout }

    private fun cards(widgetId: String) = rows().single { it.tag == widgetId }.let { row ->
        (0 until row.childCount).map { row.getChildAt(it) as Button }
    }

    /** Taps the card and returns the intent that it started, after checking its animations. */
    private fun tap(card: Button): Intent {
        card.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(R.anim.activity_forward_enter_lateral_animation, started.options.getInt("android:activity.animEnterRes"))
        assertEquals(R.anim.activity_forward_exit_lateral_animation, started.options.getInt("android:activity.animExitRes"))
        return started.intent
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun items(intent: Intent) =
        (intent.getSerializableExtra(NavigationAndDetailsFactory.EXTRA_ITEMS) as List<GBItem>).map { it.id }

    /** Hands the list to a new loader of the widget and returns the cards of the banner it reports. */
    private fun load(widgetId: String, itemsList: List<GBItem>): List<GBWidgetItem> {
        var cards = emptyList<GBWidgetItem>()
        val listener = WidgetLoader.WidgetLoaderListener { _, widgetItems ->
            cards = (widgetItems.single() as GBWidgetBannerItem).widgetItemsList
        }
        val context = RuntimeEnvironment.getApplication()
        if (widgetId == "home_events") {
            WidgetLoaderEventImmersiveCardBanner(context, widgetId, listener).createGBWidgetItemsFromDataList(itemsList)
        } else {
            WidgetLoaderPodcastImmersiveCardBanner(context, widgetId, listener).createGBWidgetItemsFromDataList(itemsList)
        }
        return cards
    }

    @Test
    fun eventBannerShowsTheFirstEventsAndATapOpensTheEventDetail() {
        assertEquals(listOf("home_events", "home_podcast"), rows().map { it.tag })
        val cards = cards("home_events")
        assertEquals(listOf("Jazz night", "Street food fair", "Open air cinema"), cards.map { it.text.toString() })

        val intent = tap(cards[1])
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        assertEquals("agenda", intent.getStringExtra(NavigationAndDetailsFactory.EXTRA_SECTION_ID))
        assertEquals(listOf("ev-1", "ev-2", "ev-3"), items(intent))
        assertEquals(1, intent.getIntExtra(NavigationAndDetailsFactory.EXTRA_INDEX, -1))

        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        val title = detail.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        assertEquals("Street food fair", title.text.toString())
    }

    @Test
    fun podcastBannerShowsTheFirstSoundsAndATapOpensTheSoundDetail() {
        val cards = cards("home_podcast")
        assertEquals(listOf("Morning news", "City talk"), cards.map { it.text.toString() })

        val intent = tap(cards[1])
        assertEquals(listOf("snd-1", "snd-2"), items(intent))
        assertEquals(1, intent.getIntExtra(NavigationAndDetailsFactory.EXTRA_INDEX, -1))
        assertEquals("12", intent.getStringExtra(NavigationAndDetailsFactory.EXTRA_SECTION_ID))
        assertEquals("podcast", intent.getStringExtra(NavigationAndDetailsFactory.EXTRA_SECTION_SERVICE))
        assertEquals(12, intent.getIntExtra(NavigationAndDetailsFactory.EXTRA_PARENT_SECTION_HOUR, 0))
        assertEquals("home_podcast", intent.getStringExtra(NavigationAndDetailsFactory.EXTRA_WIDGET_ID))
    }

    @Test
    fun aSectionWithFewerItemsThanTheWidgetNumberIsShownWhole() {
        val events = load("home_events", listOf(GBEvent("a", "A"), GBEvent("b", "B")))
        assertEquals(listOf("a", "b"), events.map { it.id })
        assertTrue(events[0].isFirstItem && events[1].isLastItem)

        val sounds = load("home_podcast", listOf(GBSound("s", "S")))
        assertEquals(listOf("s"), sounds.map { it.id })
        assertTrue(sounds[0].isFirstItem && sounds[0].isLastItem)
    }

    @Test
    fun itemsOfAnotherTypeAreSkippedWhileTheirPositionsStillCount() {
        val events = load("home_events", listOf(GBItem("x", "X"), GBEvent("a", "A"), GBSound("s", "S")))
        assertEquals(listOf("a"), events.map { it.id })
        assertFalse(events[0].isFirstItem || events[0].isLastItem)

        val sounds = load("home_podcast", listOf(GBSound("s", "S"), GBEvent("a", "A")))
        assertEquals(listOf("s"), sounds.map { it.id })
        assertTrue(sounds[0].isFirstItem)
        assertFalse(sounds[0].isLastItem)
        assertEquals(listOf("s"), (sounds[0] as GBWidgetPodcast).playlist.map { it.id })
    }

    @Test
    fun anEmptySectionStillNotifiesWithNoBanner() {
        WidgetLoaderEventImmersiveCardBanner(home, "home_events", home).createGBWidgetItemsFromDataList(emptyList())
        WidgetLoaderPodcastImmersiveCardBanner(home, "home_podcast", home).createGBWidgetItemsFromDataList(emptyList())

        assertEquals(listOf("home_events", "home_podcast"), rows().map { it.tag })
        assertEquals(emptyList<Button>(), cards("home_events") + cards("home_podcast"))
    }
}
