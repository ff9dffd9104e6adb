// Stand-in for the Pangle drama content SDK (content server + player), written for this project.
// Parameters of the player widget: the drama to show and what the close button does.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDramaDetailParams {
    public DPDrama mDrama;
    public View.OnClickListener mCloseListener;

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams drama(DPDrama drama) {
        mDrama = drama;
        return this;
    }
}
