// Stand-in for the Pangle drama content SDK (content server + player), written for this project.
// The player page: a black screen with the drama title, the episode ("第N集") and a close button,
// built in code. Title and episode come from the arguments; the close listener is set by the widget.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DPDramaDetailFragment extends Fragment {
    static final String ARG_TITLE = "dp_title";
    static final String ARG_INDEX = "dp_index";

    /** Not kept across recreation. */
    View.OnClickListener closeListener;

    public DPDramaDetailFragment() {
    }

    static DPDramaDetailFragment newInstance(String title, int index) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_INDEX, index);
        DPDramaDetailFragment fragment = new DPDramaDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView title = new TextView(inflater.getContext());
        title.setTextColor(Color.WHITE);
        title.setText(args.getString(ARG_TITLE, ""));
        title.setTag("dp_player_title");
        root.addView(title);

        TextView episode = new TextView(inflater.getContext());
        episode.setTextColor(Color.WHITE);
        episode.setText("第" + args.getInt(ARG_INDEX, 1) + "集");
        episode.setTag("dp_player_episode");
        root.addView(episode);

        Button close = new Button(inflater.getContext());
        close.setText("关闭");
        close.setTag("dp_player_close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
        root.addView(close);
        return root;
    }
}
