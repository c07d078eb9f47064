package com.obvizo.v2

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory
import com.obvizo.v2.core.data.models.content.GBItem

/**
 * The detail screen: shows the title of the item at the given index of the list it is given.
 */
class DetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list comes back as the Serializable extra the factory put in, so this cast is
        // unchecked and every element must be a GBItem.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = intent.getSerializableExtra(NavigationAndDetailsFactory.EXTRA_ITEMS) as List<GBItem>
        // With no index extra, the first item is shown.
        val index = intent.getIntExtra(NavigationAndDetailsFactory.EXTRA_INDEX, 0)
        setContentView(TextView(this).apply { text = items[index].title })
    }
}
