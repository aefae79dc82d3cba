/*
 * Holds one followed flight for display: its identity (flight number, attention date, two airport
 * codes), display strings and local-time models. setViewModelFromServiceModel fills it from a
 * service answer. The message methods filter the session's push-message history by the same four
 * identity fields, so changing any of them changes which messages belong to the flight.
 */
package ctrip.android.flight.sender.board.model;

import ctrip.android.flight.business.flight.model.FlightAttendInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.view.common.util.CityNameUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.PushMessageHistoryModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;

/** One followed (focused) flight on the status board. */
public class AttentionFlightViewModel extends ViewModel {

    /** 航班号 */
    public String flightNo = "";
    /** 关注的日期，格式形如：20120528 */
    public String attentionDate = "";
    public String attentionDate4Display = "";
    public String departureAirportCode = "";
    public String arrivalAirportCode = "";
    public String departureAirportName4Display = "";
    public String arrivalAirportName4Display = "";
    public String departCityName = "";
    public String arriveCityName = "";
    public String airlineName4Display = "";
    /** 计划起飞/到达时间 */
    public String planDepartDateTime = "";
    public String planArriveDateTime = "";
    /** 航班主状态（如：计划、起飞、到达）和副状态 */
    public String flightMainState4Display = "";
    public String flightSubState4Display = "";
    public String punctualityRate4Display = "";
    public String punctualityRateRemark4Display = "";
    public String departZone = "";
    public String arriveZone = "";
    public String veryZhunURL = "";
    /** 是否已添加关注 */
    public boolean isAdded = false;
    public boolean isAttention = false;
    /** 已关注的航班数 */
    public int attentionCount = 0;
    /**
     * The raw service model the display fields were copied from; setViewModelFromServiceModel
     * replaces it by reference.
     */
    public FlightAttendInformationModel flightFullVarItemModel = new FlightAttendInformationModel();
    public TakeOffAndLandingStateViewModel mainTakeOffAndLandingStateModel = new TakeOffAndLandingStateViewModel();
    public TakeOffAndLandingStateViewModel subTakeOffAndLandingStateModel = new TakeOffAndLandingStateViewModel();
    /** 起飞、到达时两地的当地时间（跨时区航班） */
    public TimeZoneViewModel takeOffTimeZoneModel = new TimeZoneViewModel();
    public TimeZoneViewModel landingTimeZoneModel = new TimeZoneViewModel();

    /** Fields are filled only from a FlightAttendInformationModel; anything else leaves them as they were. */
    public void setViewModelFromServiceModel(CtripBusinessBean p_businessObject) {
        if (p_businessObject instanceof FlightAttendInformationModel) {
            FlightAttendInformationModel data = (FlightAttendInformationModel) p_businessObject;
            this.flightFullVarItemModel = data;
            this.flightNo = data.flightNo;
            this.departureAirportCode = data.departAirportCode;
            this.arrivalAirportCode = data.arriveAirportCode;
            // The attention date is the first eight characters of departDate, so a departDate
            // beginning '20120528' gives '20120528'. A null, empty or shorter departDate leaves
            // attentionDate unchanged, yet the display date below is still recomputed from it.
            if (!CityNameUtil.isNullOrEmpty(data.departDate) && data.departDate.length() >= 8) {
                this.attentionDate = data.departDate.substring(0, 8);
            }
            this.attentionDate4Display = DateUtil.getShowWeekByDate5(this.attentionDate);
            this.planDepartDateTime = data.departPlanTime;
            this.planArriveDateTime = data.arrivePlanTime;
            this.flightMainState4Display = data.statusRemark;
            // Airport names come from the local city database by code, not from the service
            // answer.
            this.departureAirportName4Display = FlightDBUtils.getCityAirportNamebyAirportCode(data.departAirportCode);
            this.arrivalAirportName4Display = FlightDBUtils.getCityAirportNamebyAirportCode(data.arriveAirportCode);
            // Set only on this path, so a model filled here counts as added, while isAttention is
            // left as it was.
            this.isAdded = true;
        }
    }

    /** The push messages received for this flight. */
    public ArrayList<PushMessageHistoryModel> getPushMessageList() {
        // A new list is built on each call, in the history's order; it is empty when the session
        // has no history or no list.
        ArrayList<PushMessageHistoryModel> list = new ArrayList<PushMessageHistoryModel>();
        UnReadInfoViewModel unReadInfo = SessionCache.getInstance().getUnReadInfoViewModel();
        if (unReadInfo != null && unReadInfo.pushMessageHistoryList != null) {
            for (PushMessageHistoryModel item : unReadInfo.pushMessageHistoryList) {
                if (CityNameUtil.isMessageOfFlight(item, flightNo, attentionDate, departureAirportCode, arrivalAirportCode)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    public int getUnReadMessageCount() {
        // Counting is delegated to CityNameUtil, which receives this whole model.
        return CityNameUtil.getUnreadMessageCount(this);
    }

    public boolean isContainMessage() {
        // Builds the full filtered list only to test its size, so each call walks the whole
        // history once.
        return getPushMessageList().size() > 0;
    }
}
