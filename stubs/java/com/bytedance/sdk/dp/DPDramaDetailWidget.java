// Stand-in for the Pangle drama content SDK (content server + player), written for this project.
// The player widget: keeps the episode to start at and creates the player fragment on demand.
package com.bytedance.sdk.dp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

final class DPDramaDetailWidget implements IDPWidget {
    private final DPWidgetDramaDetailParams params;
    private int index = 1;
    private DPDramaDetailFragment fragment;

    DPDramaDetailWidget(DPWidgetDramaDetailParams params) {
        this.params = params != null ? params : DPWidgetDramaDetailParams.obtain();
        if (this.params.mDrama != null) {
            index = this.params.mDrama.index;
        }
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            DPDrama drama = params.mDrama;
            fragment = DPDramaDetailFragment.newInstance(drama != null ? drama.title : "", index);
            fragment.closeListener = params.mCloseListener;
        }
        return fragment;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        this.index = index;
        // Once the fragment has built its view the episode shown stays as it was.
        if (fragment != null && fragment.getView() == null) {
            Bundle args = fragment.getArguments();
            if (args != null) {
                args.putInt(DPDramaDetailFragment.ARG_INDEX, index);
            }
        }
    }
}
