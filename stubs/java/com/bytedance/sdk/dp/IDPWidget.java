// Stand-in for the Pangle drama content SDK (content server + player), written for this project.
// A player widget: hands out the fragment that shows a drama and takes the episode to start at.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void setCurrentDramaIndex(int index);
}
