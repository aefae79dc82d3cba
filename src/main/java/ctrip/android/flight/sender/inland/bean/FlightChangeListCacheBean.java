/*
 * Holds state for the flight change list step of an order. That covers contact and delivery
 * details, route, passengers, change prices, payment settings, filter and sort state, and workflow
 * entries. Many strings default to empty and several models are created up front, while other
 * references start null. Moving to the next page copies only a subset of these into a
 * FlightChangeResultCacheBean.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.flight.model.FlightInlandRefundDeliveryFeeInformationModel;
import ctrip.android.flight.business.flight.model.RelevanceOrderInformationModel;
import ctrip.android.flight.business.flightCommon.model.WorkflowInformationModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.inland.model.FlightChangeViewModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FlightChangeListCacheBean extends FlightCacheBean {
    public String address = "";
    public String airlineCode;
    public String arriveCity;
    public String arriveCityCode;
    public String cantonName = "";
    public String checkNo;
    public int checkResult;
    public String cityName = "";
    public String contactName;
    public String contactPhone;
    public String contactTime;
    public Calendar currChangeDate;
    public String departCity;
    public String departCityCode;
    public String gUID = "";
    public boolean isShowContinueChange;
    public int limitTime;
    public String mobilephone = "";
    public String newPNR;
    public String officeNo;
    public Calendar orderChangeDate;
    public long orderId;
    public ArrayList<PassengerTicketInfoViewModel> passengers;
    public String pNRTime;
    public String postCode = "";
    public List<RelevanceOrderInformationModel> relativeOrders;
    public String resultMessage;
    public String ticketPrintTime;
    public BasicPassengerTypeEnum ticketType;
    /**
     * Starts null, not empty, until a list of change entries is assigned.
     */
    public List<FlightChangeViewModel> changeEntities = null;
    /**
     * Defaults to the NULL enum constant rather than a null reference.
     */
    public TripTypeEnum tripType = TripTypeEnum.NULL;
    public int segmentId;
    public DispatchModel dispatchModel = new DispatchModel();
    public String promptText;
    public PriceType changeDiffPrice;
    public PriceType changeTotalPrice;
    public String recipient = "";
    public String provinceName = "";
    public FlightInlandRefundDeliveryFeeInformationModel deliveryFeeInfo = new FlightInlandRefundDeliveryFeeInformationModel();
    public long insuranceRefundFee = 0;
    public FlightFilterModel flightFilterModel = new FlightFilterModel();
    public FlightFilterWidgetDataModel flightFilterWidgetDataModel = new FlightFilterWidgetDataModel();
    /**
     * The list starts sorted by ascending flight time until another sort is chosen.
     */
    public FlightSortTypeEnum flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
    public int passengerCount;
    public PriceType feixiangPrice = new PriceType();
    public int payExpireSeconds = 0;
    public long payOverTime = 0;
    public boolean isNeedChargeOverTime = false;
    public String validConfigId = "";
    public int reimbursementType = 0;
    public int rebookMode = 0;
    public long applicationId = 0;
    public String externalNo = "";
    /**
     * Starts as an empty list. It is handed to the result page by reference.
     */
    public ArrayList<WorkflowInformationModel> workflowInfoList = new ArrayList<>();
    public boolean isRealTimePay = false;
    public int supportPayType = 0;
    public int subSupportPayType = 0;
    public int bookingCheckResult = 0;

    @Override // ctrip.android.flight.bean.common.FlightCacheBean
    public void saveViewData(String fromPage, FlightCacheBean nextPageCacheBean) {
        // Only a FlightChangeResultCacheBean receives data. Any other next-page bean is left
        // untouched.
        if (nextPageCacheBean instanceof FlightChangeResultCacheBean) {
            FlightChangeResultCacheBean cacheBean = (FlightChangeResultCacheBean) nextPageCacheBean;
            // Ten fields are carried over: order id, trip type, both cities, segment id,
            // continue-change flag, ticket type, relative orders, result message and workflow
            // list. Prices, passengers and contact details stay behind.
            cacheBean.orderId = this.orderId;
            cacheBean.tripType = this.tripType;
            cacheBean.departCity = this.departCity;
            cacheBean.arriveCity = this.arriveCity;
            cacheBean.segmentId = this.segmentId;
            cacheBean.isShowContinueChange = this.isShowContinueChange;
            cacheBean.ticketType = this.ticketType;
            // Both lists are shared by reference, so a change made through either bean shows in
            // the other.
            cacheBean.relativeOrders = this.relativeOrders;
            cacheBean.resultMessage = this.resultMessage;
            cacheBean.workflowInfoList = this.workflowInfoList;
        }
    }
}
