/*
 * Holds the topic list as LiveData. requestTopicList launches a coroutine that fetches the inland
 * board data from FlightBoardListManager and sets the result, with null replaced by an empty list.
 */
package ctrip.android.flight.view.inquire.widget.citylist.hot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ctrip.flight.kmm.shared.business.lowprice.FlightBoardListManager
import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardMusterModelKMM
import kotlinx.coroutines.launch

/**
 * 国内城市列表的主题（榜单）：国内页的榜单数据。
 */
class CityTopicViewModel : ViewModel() {

    private val topicList = MutableLiveData<List<FlightCityPageDataBoardMusterModelKMM>>()

    fun getTopicListLiveData(): LiveData<List<FlightCityPageDataBoardMusterModelKMM>> = topicList

    /** Loads the inland page's topics (the airline-discount ones when [isAirlineDiscount]); none come as an empty list. */
    fun requestTopicList(isAirlineDiscount: Boolean) {
        // viewModelScope is cancelled when the ViewModel is cleared, which ends a request still in
        // flight.
        viewModelScope.launch {
            // Setting value directly needs the main thread, and viewModelScope runs on the main
            // dispatcher. Observers receive an empty list, not null, when there is no data.
            topicList.value = FlightBoardListManager.getInlandBoardListData(isAirlineDiscount) ?: emptyList()
        }
    }
}
