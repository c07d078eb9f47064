package com.obvizo.v2.core.widgets;

import java.util.List;

/**
 * A banner of cards, one widget item that holds the others.
 */
public class GBWidgetBannerItem extends GBWidgetItem {

    private boolean mShouldCenterSingleItem;
    private List<GBWidgetItem> mWidgetItemsList;

    private GBWidgetBannerItem(String widgetId, int type) {
        super(widgetId, type);
    }

    public List<GBWidgetItem> getWidgetItemsList() {
        return mWidgetItemsList;
    }

    public static class Builder extends GBWidgetItem.Builder {

        public Builder(String widgetId, int type) {
            super(new GBWidgetBannerItem(widgetId, type));
        }

        public Builder setShouldCenterSingleItem(boolean shouldCenterSingleItem) {
            ((GBWidgetBannerItem) mItem).mShouldCenterSingleItem = shouldCenterSingleItem;
            return this;
        }

        public Builder setWidgetItemsList(List<GBWidgetItem> widgetItemsList) {
            ((GBWidgetBannerItem) mItem).mWidgetItemsList = widgetItemsList;
            return this;
        }
    }
}
