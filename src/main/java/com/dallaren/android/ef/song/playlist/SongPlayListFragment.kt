/*
 * Shows a non-fullscreen dialog with a horizontally paged list of albums, one
 * CurrentPlayListFragment page per album id. createContentView reads the album ids, the current
 * album and the level from the arguments, wires up the close area and the pager, and listens on
 * LiveEventBus for a close event. DialogAdapter pre-creates a page fragment for each id and hands
 * out each one once. The pager opens on the page of the selected album.
 */
package com.dallaren.android.ef.song.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.playlist.view.CurrentPlayListFragment
import com.dallaren.android.ef.ui.dialog.SafeDialogFragment
import kotlin.properties.Delegates

class SongPlayListFragment : SafeDialogFragment() {
    private lateinit var viewPager: ViewPager2
    private var albumId by Delegates.notNull<Int>()
    private lateinit var albumIds: IntArray
    private var level = SongHelper.defaultLevel

    override fun isFullScreen() = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_play_list, container, false)

        // This must run before setupViewPager, because the adapter built there reads albumIds,
        // albumId and level.
        readArguments()
        setupCloseButton(view)
        setupViewPager(view)
        observeCloseEvent("close_song_list")

        return view
    }

    private fun readArguments() {
        // Bundle.getInt returns 0 for a missing key, so -1 applies only when there are no
        // arguments at all; the same holds for level.
        albumId = arguments?.getInt("param_album_id") ?: -1
        // Without ids the default array is [-1, 0, 1, 2], made of four entries from it - 1.
        albumIds = arguments?.getIntArray("param_album_ids")
            ?: IntArray(4) { it - 1 }
        level = arguments?.getInt("param_level") ?: SongHelper.defaultLevel
    }

    /**
     * 初始化单元播放界面
     */
    private fun setupViewPager(view: View) {
        viewPager = view.findViewById(R.id.vpPlayList)
        
        // Child 0 of a ViewPager2 is its internal RecyclerView; side padding with clipToPadding
        // off lets the neighbouring pages show at the edges, and the bottom gets 16 extra pixels.
        val padding = (viewPager.getChildAt(0) as RecyclerView).resources.getDimensionPixelOffset(R.dimen.size_16_dp)
        (viewPager.getChildAt(0) as RecyclerView).setPadding(
            padding,
            0,
            padding,
            padding + 16
        )

        (viewPager.getChildAt(0) as RecyclerView).clipToPadding = false
        // The adapter is attached only while the fragment has an activity.
        activity?.let { viewPager.adapter = DialogAdapter(childFragmentManager, lifecycle) }
        viewPager.clipChildren = false
        viewPager.clipToPadding = false
        // Keeps up to two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        // indexOf finds the selected album's page; with the default ids and albumId -1 that is
        // index 0, and an id that is not in the array gives -1.
        viewPager.setCurrentItem(albumIds.indexOf(albumId), false)
        val pageMargin = resources.getDimension(R.dimen.size_8_dp).toInt()
        val pageTransformer = MarginPageTransformer(pageMargin)
        viewPager.setPageTransformer(pageTransformer)
    }

    private fun setupCloseButton(view: View) {
        view.findViewById<View>(R.id.spacePlaylist).setOnClickListener {
            dismiss()
        }
    }

    private fun observeCloseEvent(eventKey: String) {
        // The observer is bound to this fragment's lifecycle, and only a true value dismisses the
        // dialog.
        LiveEventBus.get(eventKey, Boolean::class.java).observe(this, Observer { close ->
            if (close) {
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class DialogAdapter(
        fragmentManager: FragmentManager, lifeCycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifeCycle) {
        /**
         * Holds pre-built pages keyed by position; createFragment removes each one on first use,
         * so a page recreated later gets a new instance.
         */
        private val fragmentCache = HashMap<Int, CurrentPlayListFragment>()

        init {
            var index = 0
            for (id in albumIds) {
                fragmentCache[index] =
                    CurrentPlayListFragment.newInstance(albumIds[index], getLevel())
                index++
            }
        }

        override fun getItemCount(): Int {
            return albumIds.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentCache.remove(position) ?: CurrentPlayListFragment.newInstance(albumIds[position], getLevel())
        }

        /**
         * With albumId -1 every page uses the default level and the param_level argument is
         * ignored; otherwise the level read from the arguments applies.
         */
        private fun getLevel(): Int {
            return if (albumId == -1) SongHelper.defaultLevel else level
        }
    }

    companion object
}
