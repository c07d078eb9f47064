/*
 * Robolectric tests that start MainActivity with the asset settings and content and check each
 * widget row's button texts. They also tap cards to check the started intent's extras and
 * animations. banner() builds a separate loader whose listener only records the cards. It uses
 * them to check first and last flags and playlists, either from a real load or from a given list.
 */
package com.obvizo.v2.core.widgets

import android.content.Context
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetLoadersTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed activity and
     * freshly loaded rows.
     */
    private val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun rows() = (0 until home.home.childCount).map { home.home.getChildAt(it) as LinearLayout }

    /**
     * single fails the test if no row, or more than one row, has the tag.
     */
    private fun cards(widgetId: String) =
        rows().single { it.tag == widgetId }.let { row -> (0 until row.childCount).map { row.getChildAt(it) as Button } }

    /** Taps the card and checks the lateral animations of the intent that it starts. */
    private fun tap(card: Button): Intent {
        card.performClick()
        // startActivity with an options bundle reaches Robolectric's shadow as a start for result.
        // The bundle holds the animation resources that makeCustomAnimation put in.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(R.anim.activity_forward_enter_lateral_animation, started.options.getInt("android:activity.animEnterRes"))
        assertEquals(R.anim.activity_forward_exit_lateral_animation, started.options.getInt("android:activity.animExitRes"))
        return started.intent
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun ids(intent: Intent) =
        (intent.getSerializableExtra(NavigationAndDetailsFactory.EXTRA_ITEMS) as List<GBItem>).map { it.id }

    /** The cards, with flags and playlist, that a new loader of the widget reports for the list, or for its load. */
    private fun banner(loader: (Context, String, WidgetLoader.WidgetLoaderListener) -> WidgetLoader,
                       widgetId: String, vararg items: GBItem): List<String> {
        var cards = emptyList<GBWidgetItem>()
        // The listener expects exactly one banner item; any other count fails on single().
        loader(home, widgetId) { _, widgetItems -> cards = (widgetItems.single() as GBWidgetBannerItem).widgetItemsList }
            .apply { if (items.isEmpty()) load() else createGBWidgetItemsFromDataList(items.toList()) }
        // Each card prints in a form such as "snd-1 first=true last=false[snd-1, snd-2]", with
        // nothing appended for cards that are not podcasts.
        return cards.map { "${it.id} first=${it.isFirstItem} last=${it.isLastItem}" +
            ((it as? GBWidgetPodcast)?.playlist?.map(GBItem::id) ?: "") }
    }

    @Test
    fun eventBannerShowsTheFirstEventsAndATapOpensTheEventDetail() {
        assertEquals(listOf("home_events", "home_podcast"), rows().map { it.tag })
        val cards = cards("home_events")
        assertEquals(listOf("Jazz night", "Street food fair", "Open air cinema"), cards.map { it.text.toString() })

        // The second card gives index 1 together with the whole section list, not just that one
        // item.
        val intent = tap(cards[1])
        assertEquals("agenda", intent.getStringExtra(NavigationAndDetailsFactory.EXTRA_SECTION_ID))
        assertEquals(listOf("ev-1", "ev-2", "ev-3"), ids(intent))
        assertEquals(1, intent.getIntExtra(NavigationAndDetailsFactory.EXTRA_INDEX, -1))
        // The detail screen built from this intent shows items[1], which is the tapped card's
        // title.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        assertEquals("Street food fair", (detail.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)
    }

    @Test
    fun podcastBannerShowsTheFirstSoundsAndATapOpensTheSoundDetail() {
        val cards = cards("home_podcast")
        assertEquals(listOf("Morning news", "City talk"), cards.map { it.text.toString() })

        val intent = tap(cards[1])
        assertEquals(listOf("snd-1", "snd-2"), ids(intent))
        assertEquals(1, intent.getIntExtra(NavigationAndDetailsFactory.EXTRA_INDEX, -1))
        // The section id arrives as the string "12" and the hour as the int 12.
        assertEquals("12", intent.getStringExtra(NavigationAndDetailsFactory.EXTRA_SECTION_ID))
        assertEquals("podcast", intent.getStringExtra(NavigationAndDetailsFactory.EXTRA_SECTION_SERVICE))
        assertEquals(12, intent.getIntExtra(NavigationAndDetailsFactory.EXTRA_PARENT_SECTION_HOUR, 0))
        assertEquals("home_podcast", intent.getStringExtra(NavigationAndDetailsFactory.EXTRA_WIDGET_ID))
        assertEquals(listOf("snd-1 first=true last=false[snd-1, snd-2]", "snd-2 first=false last=true[snd-1, snd-2]"),
            banner(::WidgetLoaderPodcastImmersiveCardBanner, "home_podcast"))
    }

    @Test
    fun aSectionWithFewerItemsThanTheWidgetNumberIsShownWhole() {
        assertEquals(listOf("a first=true last=false", "b first=false last=true"),
            banner(::WidgetLoaderEventImmersiveCardBanner, "home_events", GBEvent("a", "A"), GBEvent("b", "B")))
        // A single card is both first and last.
        assertEquals(listOf("s first=true last=true[s]"),
            banner(::WidgetLoaderPodcastImmersiveCardBanner, "home_podcast", GBSound("s", "S")))
    }

    @Test
    fun itemsOfAnotherTypeAreSkippedWhileTheirPositionsStillCount() {
        // The flags follow positions in the full list. X at 0 and the sound at 2 are skipped, so
        // event a at 1 is neither first nor last.
        assertEquals(listOf("a first=false last=false"), banner(::WidgetLoaderEventImmersiveCardBanner,
            "home_events", GBItem("x", "X"), GBEvent("a", "A"), GBSound("s", "S")))
        // Sound s at 0 is first. The list has two items, so s is not last, and its playlist holds
        // only s.
        assertEquals(listOf("s first=true last=false[s]"), banner(::WidgetLoaderPodcastImmersiveCardBanner,
            "home_podcast", GBSound("s", "S"), GBEvent("a", "A")))
    }

    @Test
    fun anEmptySectionStillNotifiesWithNoBanner() {
        // Both loaders report to the activity with no banner, so each row is replaced in place by
        // an empty row.
        WidgetLoaderPodcastImmersiveCardBanner(home, "home_podcast", home).createGBWidgetItemsFromDataList(emptyList())
        WidgetLoaderEventImmersiveCardBanner(home, "home_events", home).createGBWidgetItemsFromDataList(emptyList())

        assertEquals(listOf("home_events", "home_podcast"), rows().map { it.tag })
        assertEquals(emptyList<Button>(), cards("home_events") + cards("home_podcast"))
    }
}
