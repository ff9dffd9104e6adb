/*
 * Shows one drama full screen. The drama arrives in the arguments as a JSON string and is decoded
 * when the view is created. It is then handed to an SDK detail widget, whose fragment is placed in
 * a child container. A follow button shows and toggles the stored follow state for the drama's id,
 * and the drama is recorded as looked at once. The widget's close action asks the hosting activity
 * to remove this fragment by class name. Build it through newInstance, which writes the argument
 * key that the view setup reads.
 */
package com.android.white

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.android.white.fragment.SPFTheaterFollow
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.dorvaria.quan.videowzproject.R
import com.google.gson.Gson

import g2.FragDramaShowBinding

class FragDramaShow : Fragment() {
    /**
     * Assigned in onCreateView; lazyLoad runs from onViewCreated, so the binding is set before any
     * use.
     */
    private lateinit var binding: FragDramaShowBinding
    /**
     * Stays null when the arguments are missing or decode to null, and then follow clicks do
     * nothing.
     */
    private var drama: DPDrama? = null

    private fun lazyLoad() {
        val mContext = requireContext()
        UtilDisplay.setH(mContext, binding.topStatusView)
        val args = arguments
        if (args != null) {
            // A missing "item" string makes Gson return null, which skips the whole block below.
            val dramaItem = Gson().fromJson(args.getString("item"), DPDrama::class.java)
            if (dramaItem != null) {
                // A recreated view keeps the player the child manager already holds, so a player
                // is created only when the container has none.
                if (childFragmentManager.findFragmentById(R.id.fl_frag_sub_container) == null) {
                    val builder = DPWidgetDramaDetailParams.obtain().drama(dramaItem)
                    builder.mCloseListener = View.OnClickListener {
                        removeThis()
                    }
                    val widget = DPSdk.factory().createDramaDetail(builder)
                    //设置起始剧集
                    widget.setCurrentDramaIndex(dramaItem.index)

                    //创建短剧详情页 Fragment
                    val fragment: Fragment = widget.fragment
                    childFragmentManager.beginTransaction()
                        .add(R.id.fl_frag_sub_container, fragment)
                        .commitAllowingStateLoss()
                }
                // The icons are paired with states: theater_page0_img2 means followed and
                // theater_page0_img3 means not followed. The click handler below must keep the
                // same pairing.
                if (SPFTheaterFollow.isDramaFollow(dramaItem.id)) {
                    binding.followButton.setImageResource(R.drawable.theater_page0_img2)
                } else {
                    binding.followButton.setImageResource(R.drawable.theater_page0_img3)
                }
                drama = dramaItem
                if (!SPFTheaterFollow.isDramaLook(dramaItem.id)) {
                    SPFTheaterFollow.lookDrama(dramaItem.id)
                }
            }
        }
        // The follow state is read again on each click instead of cached, so the toggle stays
        // correct if the stored state changed elsewhere.
        binding.followButton.setOnClickListener {
            drama?.also {
                val dramaFollow = SPFTheaterFollow.isDramaFollow(it.id)
                if (dramaFollow) {
                    SPFTheaterFollow.unFollowDrama(it.id)
                    binding.followButton.setImageResource(R.drawable.theater_page0_img3)
                } else {
                    SPFTheaterFollow.followDrama(it.id)
                    binding.followButton.setImageResource(R.drawable.theater_page0_img2)
                }
            }
        }
    }

    private fun removeThis() {
        val activity = context
        // When the context is not that activity type, nothing happens and the fragment stays on
        // screen.
        if (activity is ActivityInterested) {
            activity.removeFullScreenFrag(FragDramaShow::class.java.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragDramaShowBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            lazyLoad()
        }
    }

    companion object {
        fun newInstance(drama: DPDrama): FragDramaShow {
            val args = Bundle()
            val fragment = FragDramaShow()
            // The JSON is a String, so putSerializable stores it and lazyLoad can read it back
            // with getString.
            args.putSerializable("item", Gson().toJson(drama))
            fragment.arguments = args
            return fragment
        }
    }
}
