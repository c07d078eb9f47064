/*
 * Reads a widget's section id and item count from the settings once, when constructed, so Settings
 * must already be loaded. Each load() re-reads content.json and turns the widget's section into
 * GBEvent, GBSound or plain GBItem objects in file order. It then hands them synchronously to the
 * subclass's createGBWidgetItemsFromDataList. Subclasses fill mWidgetItems and call
 * notifyDataRefreshed, which passes that same list object to the listener.
 */
package com.obvizo.v2.core.widgets;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import com.obvizo.v2.core.data.models.content.GBEvent;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.data.models.content.GBSound;
import com.obvizo.v2.data.Settings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the items of a home-screen widget from its section's content, turns them into widget
 * items through createGBWidgetItemsFromDataList and hands them to its listener.
 */
public abstract class WidgetLoader {

    public interface WidgetLoaderListener {
        void onWidgetDataRefreshed(String widgetId, List<GBWidgetItem> widgetItems);
    }

    protected final Context mContext;
    protected final String mWidgetId;
    protected final String mParentSectionWidgetId;
    protected final int mNbItems;
    protected final List<GBWidgetItem> mWidgetItems = new ArrayList<>();
    private final WidgetLoaderListener mListener;

    public WidgetLoader(Context context, String widgetId, WidgetLoaderListener listener) {
        mContext = context;
        mWidgetId = widgetId;
        // An unknown widget id or a missing key makes the constructor throw.
        mParentSectionWidgetId = WidgetsSettings.getGbsettingsWidgetsSectionid(widgetId);
        mNbItems = WidgetsSettings.getGbsettingsWidgetsNbItems(widgetId);
        mListener = listener;
    }

    public String getWidgetId() {
        return mWidgetId;
    }

    public abstract int getHeaderType();

    public abstract boolean applyTopBorderToHeader();

    /** @return true when the load hands on only the first mNbItems items of the section */
    public boolean hasLimitedWidgetItems() {
        // With false, load hands on the whole section. mNbItems caps it only for a subclass
        // returning true: for example, 5 entries with nbItems 3 give 3 items.
        return false;
    }

    /** Reads the items of the widget's section from the content file, where a missing section is empty. */
    public void load() {
        // optJSONArray gives null when the section key is missing or is not an array.
        JSONArray section = Settings.readJsonAsset(mContext, "content.json").optJSONArray(mParentSectionWidgetId);
        // A null section gives count 0, so the loop never reads section and the subclass gets an
        // empty list.
        int count = section == null ? 0 : section.length();
        if (hasLimitedWidgetItems()) {
            count = Math.min(count, mNbItems);
        }
        List<GBItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JSONObject item = section.optJSONObject(i);
            // optString yields an empty string for a missing key, so an entry without a type
            // becomes a plain GBItem.
            String type = item.optString("type");
            String id = item.optString("id");
            String title = item.optString("title");
            if ("event".equals(type)) {
                items.add(new GBEvent(id, title));
            } else if ("sound".equals(type)) {
                items.add(new GBSound(id, title));
            } else {
                items.add(new GBItem(id, title));
            }
        }
        createGBWidgetItemsFromDataList(items);
    }

    public abstract void createGBWidgetItemsFromDataList(List<GBItem> itemsList);

    protected void notifyDataRefreshed() {
        mListener.onWidgetDataRefreshed(mWidgetId, mWidgetItems);
    }

    protected void startActivityWithAnim(Intent intent, int enterAnim, int exitAnim) {
        mContext.startActivity(intent, ActivityOptions.makeCustomAnimation(mContext, enterAnim, exitAnim).toBundle());
    }
}
