/*
 * Adds nothing to WidgetLoader but its constructor, so event loaders inherit its settings reads
 * and load() unchanged.
 */
package com.obvizo.v2.core.widgets.content.events.loaders;

import android.content.Context;

import com.obvizo.v2.core.widgets.WidgetLoader;

/**
 * The base of the event widget loaders.
 */
public abstract class BaseWidgetLoaderEvent extends WidgetLoader {

    public BaseWidgetLoaderEvent(Context context, String widgetId, WidgetLoaderListener listener) {
        super(context, widgetId, listener);
    }
}
