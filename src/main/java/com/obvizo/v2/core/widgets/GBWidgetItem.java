package com.obvizo.v2.core.widgets;

import android.view.View;

/**
 * An item of a home-screen widget: a card, or a banner that holds cards.
 */
public class GBWidgetItem {

    private final String mWidgetId;
    private final int mType;
    private String mId;
    private String mParentWidgetSectionId;
    private float mSpanWidth;
    private boolean mIsFirstItem;
    private boolean mIsLastItem;
    private boolean mApplyMarginTop;
    private boolean mApplyMarginBottom;
    private boolean mApplyPaddingTop;
    private boolean mApplyPaddingBottom;
    private View.OnClickListener mClickListener;

    protected GBWidgetItem(String widgetId, int type) {
        mWidgetId = widgetId;
        mType = type;
    }

    public String getId() {
        return mId;
    }

    public boolean isFirstItem() {
        return mIsFirstItem;
    }

    public boolean isLastItem() {
        return mIsLastItem;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public static class Builder {

        protected final GBWidgetItem mItem;

        public Builder(String widgetId, int type) {
            this(new GBWidgetItem(widgetId, type));
        }

        protected Builder(GBWidgetItem item) {
            mItem = item;
        }

        public Builder setId(String id) {
            mItem.mId = id;
            return this;
        }

        public Builder setParentWidgetSectionId(String parentWidgetSectionId) {
            mItem.mParentWidgetSectionId = parentWidgetSectionId;
            return this;
        }

        public Builder setSpanWidth(float spanWidth) {
            mItem.mSpanWidth = spanWidth;
            return this;
        }

        public Builder setIsFirstItem(boolean isFirstItem) {
            mItem.mIsFirstItem = isFirstItem;
            return this;
        }

        public Builder setIsLastItem(boolean isLastItem) {
            mItem.mIsLastItem = isLastItem;
            return this;
        }

        public Builder setShoulApplyMarginTop(boolean applyMarginTop) {
            mItem.mApplyMarginTop = applyMarginTop;
            return this;
        }

        public Builder setShoulApplyMarginBottom(boolean applyMarginBottom) {
            mItem.mApplyMarginBottom = applyMarginBottom;
            return this;
        }

        public Builder setShouldApplyPaddingTop(boolean applyPaddingTop) {
            mItem.mApplyPaddingTop = applyPaddingTop;
            return this;
        }

        public Builder setShouldApplyPaddingBottom(boolean applyPaddingBottom) {
            mItem.mApplyPaddingBottom = applyPaddingBottom;
            return this;
        }

        public Builder setClickListener(View.OnClickListener clickListener) {
            mItem.mClickListener = clickListener;
            return this;
        }

        public GBWidgetItem build() {
            return mItem;
        }
    }
}
