/*
 * Builds widgetPlaylist from the loaded items for the podcast loaders to use.
 */
package com.obvizo.v2.core.widgets.content.podcast.loaders;

import android.content.Context;

import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.data.models.content.GBSound;
import com.obvizo.v2.core.widgets.WidgetLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the podcast widget loaders: builds widgetPlaylist, the sounds of the loaded list.
 */
public abstract class WidgetLoaderPodcastBase extends WidgetLoader {

    protected List<GBSound> widgetPlaylist = new ArrayList<>();

    public WidgetLoaderPodcastBase(Context context, String widgetId, WidgetLoaderListener listener) {
        super(context, widgetId, listener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(List<GBItem> itemsList) {
        // A fresh list on each call, so a second load does not append to the first, and cards
        // holding the old list keep it.
        widgetPlaylist = new ArrayList<>();
        for (GBItem item : itemsList) {
            // Only sounds are kept, in order: for example, [sound s, event a] gives [s].
            if (item instanceof GBSound) {
                widgetPlaylist.add((GBSound) item);
            }
        }
    }
}
