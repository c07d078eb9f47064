package com.obvizo.v2.core.widgets.content.podcast.data;

import com.obvizo.v2.core.data.models.content.GBSound;
import com.obvizo.v2.core.widgets.GBWidgetItem;

import java.util.List;

/**
 * A sound card of a widget, with the playlist of the widget's sounds.
 */
public class GBWidgetPodcast extends GBWidgetItem {

    private GBSound mGBSound;
    private List<GBSound> mPlaylist;

    private GBWidgetPodcast(String widgetId, int type) {
        super(widgetId, type);
    }

    public GBSound getGBSound() {
        return mGBSound;
    }

    public List<GBSound> getPlaylist() {
        return mPlaylist;
    }

    public static class Builder extends GBWidgetItem.Builder {

        public Builder(String widgetId, int type) {
            super(new GBWidgetPodcast(widgetId, type));
        }

        public Builder setGBSound(GBSound sound) {
            ((GBWidgetPodcast) mItem).mGBSound = sound;
            return this;
        }

        public Builder setPlaylist(List<GBSound> playlist) {
            ((GBWidgetPodcast) mItem).mPlaylist = playlist;
            return this;
        }
    }
}
