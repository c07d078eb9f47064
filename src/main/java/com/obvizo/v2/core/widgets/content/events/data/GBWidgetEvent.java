package com.obvizo.v2.core.widgets.content.events.data;

import com.obvizo.v2.core.data.models.content.GBEvent;
import com.obvizo.v2.core.widgets.GBWidgetItem;

/**
 * An event card of a widget.
 */
public class GBWidgetEvent extends GBWidgetItem {

    private GBEvent mGBEvent;

    private GBWidgetEvent(String widgetId, int type) {
        super(widgetId, type);
    }

    public GBEvent getGBEvent() {
        return mGBEvent;
    }

    public static class Builder extends GBWidgetItem.Builder {

        public Builder(String widgetId, int type) {
            super(new GBWidgetEvent(widgetId, type));
        }

        public Builder setGBEvent(GBEvent event) {
            ((GBWidgetEvent) mItem).mGBEvent = event;
            return this;
        }
    }
}
