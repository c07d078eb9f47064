package com.obvizo.v2

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app (GBApplication, then MainActivity) under Robolectric and prints what the home
 * screen shows; with -Dtap=WIDGET_ID:INDEX it then taps that card and prints the detail screen
 * that opens. Not a test: surefire's plain run leaves it out, README.md gives its command.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenLauncher {

    @Test
    fun start() {
        // setup runs create, start and resume, so the loaders have reported before the rows are
        // read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("== ${activity.getString(R.string.app_name)} home screen ==")
        for (i in 0 until activity.home.childCount) {
            val row = activity.home.getChildAt(i) as LinearLayout
            val cards = (0 until row.childCount).map { "[${(row.getChildAt(it) as Button).text}]" }
            println("${row.tag}: ${cards.joinToString(" ")}")
        }
        // Without the tap property the run ends here. The value is split at the colon into widget
        // id and card index, and a value with no colon throws.
        val (widgetId, index) = System.getProperty("tap")?.split(":") ?: return
        (activity.home.findViewWithTag<LinearLayout>(widgetId).getChildAt(index.toInt()) as Button).performClick()
        // Robolectric records the started intent instead of launching it, so it is handed to
        // DetailActivity by hand.
        val intent = shadowOf(activity).nextStartedActivity
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // DetailActivity sets a bare TextView as its content, so that view is the first child of
        // the content frame.
        val title = detail.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        println("tapped $widgetId:$index -> detail screen: ${title.text}")
    }
}
