/*
 * Shows the hot list in a fragment. The first view creation inflates the layout, gives the list a
 * default item animator and fills it from the board list in the city-list data session. Later
 * calls return the same root view.
 */
package ctrip.android.flight.view.inquire.widget.citylist.hot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import ctrip.android.flight.R
import ctrip.android.flight.data.session.FlightCityListDataSession
import ctrip.base.component.CtripBaseFragment

class FlightHotListFragment : CtripBaseFragment() {
    private lateinit var rvHotList: HotListRecyclerView
    private lateinit var mRootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate: View
        // Reusing the cached root keeps the list and its adapter when the view is recreated. The
        // isInitialized check avoids reading the lateinit field before it is set.
        if (::mRootView.isInitialized) {
            inflate = this.mRootView
        } else {
            inflate = inflater.inflate(R.layout.flight_hotlist_main, container, false)
            rvHotList = inflate.findViewById(R.id.rv_hot_list) as HotListRecyclerView
            rvHotList.itemAnimator = DefaultItemAnimator()
            // Must run after rvHotList is assigned, because refreshData reads it.
            refreshData()
            mRootView = inflate

        }
        return inflate
    }

    /**
     * 刷新当前数据
     */
    fun refreshData() {
        val boardMuster = FlightCityListDataSession.getInstance().getBoardMusterList()
        // If the session list is empty, the adapter is left as it was, so any earlier list stays
        // visible.
        if (boardMuster.isNotEmpty()) {
            // Requires an attached fragment: activity!! throws when there is no activity.
            rvHotList.adapter = HotListAdapter(boardMuster, activity!!)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FlightHotListFragment {
            return FlightHotListFragment()
        }
    }
}
