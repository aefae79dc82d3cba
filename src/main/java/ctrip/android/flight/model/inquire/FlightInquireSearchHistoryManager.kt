/*
 * Keeps two recent-search lists of flight inquiries as JSON arrays in shared preferences: one for
 * ordinary searches and one for fare searches, each under its own key. Readers parse the stored
 * array and prune entries whose date DateUtil reports as past. They write the pruned list back
 * only when something was removed, then cap the result at a size read from the static data table.
 * Writers first merge a new entry into the caller's list through addSearchHistory, which moves a
 * repeated route to the front, then serialize the whole list over the old value. getDisplayString
 * turns one entry into a single-line label of route and dates.
 */
package ctrip.android.flight.model.inquire

import com.alibaba.fastjson.JSON
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.data.file.FlightShareprefUtil
import ctrip.android.flight.data.session.FlightCityListDataSession
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.util.FlightJsonParser
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlightInquireSearchHistoryManager {

    companion object {
        const val TRIP_TYPE_OW = 1 // 单程
        const val TRIP_TYPE_RT = 2 // 往返
        /**
         * Fallback cap, passed as text to the static data lookup alongside the key
         * FlightInquireSearchHistoryCount.
         */
        private const val LAST_SEARCH_HISTORY_MAX_COUNT_DEFAULT = 5
        const val SHARED_PREFERENCES_KEY_SEARCH_HISTORY = "key_flight_inquire_search_history" // 机票搜索历史记录key
        const val SHARED_PREFERENCES_KEY_FARE_SEARCH_HISTORY = "key_flight_inquire_fare_search_history" // 运价搜索历史记录key

        /**
         * Builds a label such as "Depart-Arrive D1" for a one-way trip; a round trip adds "去", a
         * space, the return date and "返". The departure name always goes through the city list
         * session, while an arrival that is a country or area shows its raw name.
         */
        fun getDisplayString(historyBean: FlightInquireSearchHistoryBean): String {
            val sb = StringBuilder()
            sb.append(getDepartDisplayName(historyBean.departCity.cityModel))
            sb.append("-")
            sb.append(getArriveDisplayName(historyBean.arriveCity.cityModel))
            sb.append(" ")
            // 17: DateUtil 的日期格式类型
            sb.append(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(historyBean.departDate), 17))
            if (historyBean.tripType == TRIP_TYPE_RT) {
                sb.append("去")
                sb.append(" ")
                sb.append(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(historyBean.returnDate), 17))
                sb.append("返")
            }
            return sb.toString()
        }

        fun getSearchHistory(): MutableList<FlightInquireSearchHistoryBean> {
            var datas = mutableListOf<FlightInquireSearchHistoryBean>()
            val historyData = FlightShareprefUtil.getIns().getString(SHARED_PREFERENCES_KEY_SEARCH_HISTORY)
            if (StringUtil.isNotEmpty(historyData)) {
                // Replaces the empty list with the parsed one, so the stored text must be a JSON
                // array of bean objects.
                datas = JSON.parseArray(historyData, FlightInquireSearchHistoryBean::class.java)
            }

            // 过滤掉过期数据
            var needUpdateCache = false
            val iter = datas.iterator()
            while (iter.hasNext()) {
                // Only the fourth destructured component is checked. Entries flagged by
                // DateUtil.dateStringBeforeToday are dropped through the iterator, which avoids a
                // ConcurrentModificationException while looping.
                val (_, _, _, tripDate) = iter.next()
                if (DateUtil.dateStringBeforeToday(tripDate, 2)) {
                    iter.remove()
                    needUpdateCache = true
                }
            }
            // Writes back only when something was pruned, so a plain read leaves the stored value
            // untouched.
            if (needUpdateCache) {
                val jsonArray = FlightJsonParser.jsonifyServiceModelList(datas)
                if (jsonArray != null) {
                    FlightShareprefUtil.getIns().putString(SHARED_PREFERENCES_KEY_SEARCH_HISTORY, jsonArray.toString())
                }
            }

            // The cap is looked up again on every call, so a change in the static table takes
            // effect on the next read.
            val historyMaxCount = getLastSearchHistoryMaxCount()
            return if (datas.size > historyMaxCount) {
                datas.subList(0, historyMaxCount - 1)
            } else {
                datas
            }

        }

        /**
         * Same flow as getSearchHistory, but on the fare key and on Dispatchers.IO. The preference
         * read, the parse and any write-back therefore run off the caller's thread, and the
         * function must be called from a coroutine.
         */
        suspend fun getFareSearchHistory(): MutableList<FlightInquireSearchHistoryBean> = withContext(Dispatchers.IO) {
            var datas = mutableListOf<FlightInquireSearchHistoryBean>()
            val historyData = FlightShareprefUtil.getIns().getString(SHARED_PREFERENCES_KEY_FARE_SEARCH_HISTORY)
            if (historyData.isNotEmpty()) {
                // Copies into a fresh list with addAll rather than reusing the parsed list.
                datas.addAll(JSON.parseArray(historyData, FlightInquireSearchHistoryBean::class.java))
            }

            // 过滤掉过期数据
            var needUpdateCache = false
            val iter = datas.iterator()
            while (iter.hasNext()) {
                val (_, _, _, tripDate) = iter.next()
                if (DateUtil.dateStringBeforeToday(tripDate, 2)) {
                    iter.remove()
                    needUpdateCache = true
                }
            }
            if (needUpdateCache) {
                val jsonArray = FlightJsonParser.jsonifyServiceModelList(datas)
                if (jsonArray != null) {
                    FlightShareprefUtil.getIns().putString(SHARED_PREFERENCES_KEY_FARE_SEARCH_HISTORY, jsonArray.toString())
                }
            }

            val historyMaxCount = getLastSearchHistoryMaxCount()
            return@withContext if (datas.size > historyMaxCount) {
                datas.subList(0, historyMaxCount - 1)
            } else {
                datas
            }
        }

        /**
         * Mutates the caller's list in place and persists nothing; other trip types are ignored.
         * Dates are not compared, so a repeated route with new dates replaces the older entry.
         * Example with cap 5: five entries and no match give six after the insert, and the last is
         * removed to leave five. With a match, 5 becomes 4 then 5 and nothing is trimmed. Only one
         * tail item is dropped per call, so a list already above the cap stays above it.
         */
        fun addSearchHistory(historyData: FlightInquireSearchHistoryBean, lastSearchHistoryList: MutableList<FlightInquireSearchHistoryBean>) {
            if (historyData.tripType == TRIP_TYPE_OW || historyData.tripType == TRIP_TYPE_RT) {
                val iter = lastSearchHistoryList.iterator()
                while (iter.hasNext()) {
                    val (tripType, departCity, arriveCity) = iter.next()
                    if (historyData.tripType == tripType &&
                            isTheSameCity(historyData.departCity.cityModel, departCity.cityModel) &&
                            isTheSameCity(historyData.arriveCity.cityModel, arriveCity.cityModel)) {
                        iter.remove()
                        // At most one matching entry is removed.
                        break
                    }
                }
                lastSearchHistoryList.add(0, historyData)
                val lastSearchHistoryMaxCount = getLastSearchHistoryMaxCount()
                if (lastSearchHistoryList.size > lastSearchHistoryMaxCount) {
                    lastSearchHistoryList.removeAt(lastSearchHistoryList.size - 1)
                }
            }
        }

        /**
         * JvmOverloads lets Java callers pass only the list, which then just rewrites the stored
         * list as it stands.
         */
        @JvmOverloads
        fun recordSearchHistory(historyData: FlightInquireSearchHistoryBean? = null, lastSearchHistoryList: MutableList<FlightInquireSearchHistoryBean>) {
            if (historyData != null) {
                addSearchHistory(historyData, lastSearchHistoryList)
            }

            // The whole list is serialized, replacing anything stored under the key.
            val jsonStr = FlightJsonParser.jsonifyServiceModelList(lastSearchHistoryList).toString()
            FlightShareprefUtil.getIns().putString(SHARED_PREFERENCES_KEY_SEARCH_HISTORY, jsonStr)
        }
        /**
         * Same as recordSearchHistory but for the fare key; without JvmOverloads, Java callers
         * must pass both arguments.
         */
        fun recordFareSearchHistory(historyData: FlightInquireSearchHistoryBean? = null, lastSearchHistoryList: MutableList<FlightInquireSearchHistoryBean>) {
            if (historyData != null) {
                addSearchHistory(historyData, lastSearchHistoryList)
            }

            val jsonStr = FlightJsonParser.jsonifyServiceModelList(lastSearchHistoryList).toString()
            FlightShareprefUtil.getIns().putString(SHARED_PREFERENCES_KEY_FARE_SEARCH_HISTORY, jsonStr)
        }

        /**
         * The left city's isCountryOrAreaSearch flag picks the rule. A country or area matches
         * only another country or area with the same code and name, ignoring case. A city needs an
         * equal cityID plus the same code and name, ignoring case.
         */
        private fun isTheSameCity(leftCity: FlightCityModel, rightCity: FlightCityModel): Boolean {
            return if (leftCity.isCountryOrAreaSearch) {
                rightCity.isCountryOrAreaSearch && leftCity.countryCodeOrAreaCode.equals(rightCity.countryCodeOrAreaCode, true)
                        && leftCity.countryNameOrAreaName.equals(rightCity.countryNameOrAreaName, true)
            } else {
                leftCity.cityID == rightCity.cityID && leftCity.cityCode.equals(rightCity.cityCode, true)
                        && leftCity.cityName.equals(rightCity.cityName, true)
            }
        }

        private fun getLastSearchHistoryMaxCount(): Int {
            val countStr = IncrementDBUtil.getTableFlightStaticDataByKey("FlightInquireSearchHistoryCount", LAST_SEARCH_HISTORY_MAX_COUNT_DEFAULT.toString())
            // toInt throws NumberFormatException if the stored value is not a plain integer.
            return countStr.toInt()
        }

        private fun getDepartDisplayName(dCityModel: FlightCityModel): String {
            return FlightCityListDataSession.getInstance().getCityDisplayName(dCityModel.cityCode, dCityModel.cityName)
        }

        private fun getArriveDisplayName(aCityModel: FlightCityModel): String {
            return if (aCityModel.isCountryOrAreaSearch) {
                aCityModel.countryNameOrAreaName
            } else {
                FlightCityListDataSession.getInstance().getCityDisplayName(aCityModel.cityCode, aCityModel.cityName)
            }
        }
    }

}
