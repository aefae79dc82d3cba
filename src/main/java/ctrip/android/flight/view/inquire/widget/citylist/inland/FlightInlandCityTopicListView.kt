/*
 * Shows city topics in a vertical RecyclerView for the inland city list. All three constructors
 * inflate the same layout and set up the list in the same way. initObserver gets a
 * CityTopicViewModel scoped to the owner, observes its topic list and then asks it to load. Each
 * list that arrives builds a new adapter. refreshAll and multiSelectDeleteTopicList forward to
 * that adapter, so until a list has arrived they do nothing and return null.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardMusterModelKMM

import ctrip.android.flight.R
import ctrip.android.flight.view.inquire.widget.citylist.hot.CityTopicAdapter
import ctrip.android.flight.view.inquire.widget.citylist.hot.CityTopicViewModel
import ctrip.business.util.DeviceInfoUtil

class FlightInlandCityTopicListView : FrameLayout {

    private val recyclerView: RecyclerView
    /**
     * Null until the first topic list arrives, and replaced by a new adapter on each later list.
     */
    private var cityTopicAdapter: CityTopicAdapter? = null

    constructor(context: Context) : super(context) {
        val inflate = LayoutInflater.from(getContext()).inflate(R.layout.flight_inland_topic_list_layout, this)
        recyclerView = inflate.findViewById(R.id.recyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val inflate = LayoutInflater.from(getContext()).inflate(R.layout.flight_inland_topic_list_layout, this)
        recyclerView = inflate.findViewById(R.id.recyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val inflate = LayoutInflater.from(getContext()).inflate(R.layout.flight_inland_topic_list_layout, this)
        recyclerView = inflate.findViewById(R.id.recyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    /**
     * The owner provides the ViewModel store, the lifecycle that limits the observation, and the
     * selection callback. selectedCode marks the topic selected at first, and isEnabled is passed
     * on unchanged to requestTopicList.
     */
    fun <T> initObserver(owner: T, selectedCode: String, isEnabled: Boolean)
            where T : ViewModelStoreOwner, T : LifecycleOwner, T : InlandCityListConfig {
        val viewModel: CityTopicViewModel =
            ViewModelProvider(owner).get(CityTopicViewModel::class.java)
        // LiveData delivers lists only while the owner is at least started, and removes this
        // observer when the owner is destroyed.
        viewModel.getTopicListLiveData().observe(owner, object : Observer<List<FlightCityPageDataBoardMusterModelKMM>> {
            override fun onChanged(topicList: List<FlightCityPageDataBoardMusterModelKMM>) {
                this.updateTopicList(topicList)
            }

            private fun updateTopicList(topicList: List<FlightCityPageDataBoardMusterModelKMM>) {

                // 设置列表底部间距
                val nRecyclerView = recyclerView
                val layoutParams = nRecyclerView.layoutParams
                // The margin is set only if the layout params support margins. The params are
                // assigned back in every case, which asks the view to lay out again.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(10f)
                }

                nRecyclerView.layoutParams = layoutParams
                // 默认选中项
                CityTopicAdapter.setDefaultSelectedCode(selectedCode)
                cityTopicAdapter = CityTopicAdapter(topicList, this@FlightInlandCityTopicListView.context, false, false) {
                    // A chosen topic is passed to the owner with a fixed second argument of 0.
                    owner.onTopicListSelected(it, 0)
                }
                // Swapping in a new adapter drops any state the previous adapter held.
                recyclerView.adapter = cityTopicAdapter
            }
        })
        // The load is requested only after the observer is registered.
        viewModel.requestTopicList(isEnabled)
    }

    /**
     * Returns null, with no effect, before the first list has arrived.
     */
    fun refreshAll(): Unit? {
        return cityTopicAdapter?.refreshAll()
    }

    /**
     * Like refreshAll, this does nothing and returns null until an adapter exists.
     */
    fun multiSelectDeleteTopicList(): Unit? {
        return cityTopicAdapter?.multiSelectDeleteTopicList()
    }
}
