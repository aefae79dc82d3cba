/*
 * Gathers the recommendation data for a flight search: the recommendation flag and sale remark,
 * the target page, nearby-date prices, the lowest itinerary cabin, itinerary flight lists, nearby
 * airports and special cartridge displays. clone returns this type by casting the parent's clone
 * and gives null when that fails.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.sender.common.enumclass.FlightRecommendPageType;
import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class FlightRecommendViewModel extends ViewModel {
    public long recommendFlag = 0;// 标识：参照FlightRecommendInformationModel中flag值,有多个时候只用返回一个放在当前字段中
    public String saleReamrk = "";
    public FlightRecommendPageType recommendPage = FlightRecommendPageType.NONE;// 推荐页面
    public ArrayList<FlightNearDateViewModel> nearDates = new ArrayList<>();// 近期价格日历
    public FlightSubClassViewModel lowestItineraryFlight = new FlightSubClassViewModel();// 智能推荐的最低价舱位
    public ArrayList<FlightListItemViewModel> itineraryFlightLists = new ArrayList<>();// 行程单机票
    /**
     * Kept apart from itineraryFlightLists. Both start as empty lists.
     */
    public ArrayList<FlightListItemViewModel> itineraryFlightListsForDisplay = new ArrayList<>();
    public ArrayList<FlightNearAirportViewModel> nearAirPorts = new ArrayList<>();// 附近机场
    public ArrayList<CartridgeInformationModel> cartridList = new ArrayList<>();//内嵌中转的S接口的特殊展示

    /**
     * Narrows the return type to FlightRecommendViewModel, so callers need no cast.
     */
    @Override
    public FlightRecommendViewModel clone() {
        FlightRecommendViewModel clone = null;
        try {
            clone = (FlightRecommendViewModel) super.clone();

        } catch (Exception e) {
            // Any exception from the parent clone is only logged, and the method then returns
            // null, so callers must handle a null result.
            LogUtil.d("Exception", e);
        }
        return clone;
    }
}
