/*
 * Holds the state of one order while its tickets are changed or refunded: contact, delivery,
 * refund and invoice details, and per-segment passenger lists with selection flags. saveViewData
 * runs when the next page's bean is saved. If that bean is a FlightChangeListCacheBean, it
 * receives the order identity, the segment at currIndex, only the selected passengers, the
 * delivery address and the fee details. currIndex and each passenger's isSelected flag must
 * therefore be set before saveViewData runs. hasOtherChangePerson looks across all segments to
 * decide whether the next page offers a further change.
 */
package ctrip.android.flight.sender.global.bean;

import ctrip.android.flight.business.inland.model.FlightEntityModel;
import ctrip.android.flight.business.flight.model.FlightInlandRefundDeliveryFeeInformationModel;
import ctrip.android.flight.business.flight.model.FlightProgressBarInfromationModel;
import ctrip.android.flight.business.flight.model.FlightRefundBankOptionInformationModel;
import ctrip.android.flight.business.flight.model.RefundSegmentModel;
import ctrip.android.flight.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.android.flight.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.global.model.FlightSegmentViewModel;
import ctrip.android.flight.sender.inland.bean.FlightChangeListCacheBean;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlightOrderOperationCacheBean extends FlightCacheBean {
    /**
     * These values are for operationType, whose default of 1 equals CHANGE_TICKET.
     */
    public static final int CHANGE_TICKET = 1;
    public static final int RETURN_TICKET = 2;
    public static final String SAVE_TICKET_OPER = "SAVE_TICKET_OPER";

    public BasicPassengerTypeEnum ticketType;
    public String ticketPrintTime;
    public int returnFee;
    public int totalReturnPrice;
    public String Address = "";
    public String ZoneName = "";
    public String changeSuccessMsg = "";
    public String CityName = "";
    public String contactName = "";
    public String contactPhone = "";
    public String ctripShareFeeRemark = "";
    /**
     * Index into operaInfoList read by saveViewData, so it must be in range before that call.
     */
    public int currIndex = 0;
    public String refundSuccessMsg = "";
    public int refundFee = 0;
    public float insuranceRefundRate = 0.0F;
    public float insuranceRefundRateBySearch = 0.0F;
    public ArrayList<FlightProgressBarInfromationModel> progressBarList = new ArrayList<>();
    public DispatchModel dispatchModel = new DispatchModel();
    public String note = "";
    public String deliveryContactName = "";
    public String deliveryPhone = "";
    public PriceType deliveryFee = new PriceType(-1);
    public boolean needInvoice = false;
    public String postCode = "";
    public String ProvinceName = "";
    public boolean deliveryHasSend;
    public ArrayList<FlightRefundBankOptionInformationModel> bankInforList = new ArrayList<>();
    /**
     * Segments of the order; each passenger's canChange and isSelected flags here drive what
     * saveViewData passes on.
     */
    public ArrayList<FlightSegmentViewModel> operaInfoList = new ArrayList<>();
    public FlightCheckInInformationViewModel selectedInfoViewModel = new FlightCheckInInformationViewModel();
    public FlightCheckInPassengerInformationViewModel selectedPassengerViewModel = new FlightCheckInPassengerInformationViewModel();
    public FlightInlandRefundDeliveryFeeInformationModel deliveryFeeInfo = new FlightInlandRefundDeliveryFeeInformationModel();
    public String intFlightrefundSuccessMsg = "";
    public String intRefundRemark = "";
    public ArrayList<RefundSegmentModel> intRefundSegmentList = new ArrayList<>();
    public boolean isIntFlightOrderCanRefund = false;
    public String intRefundMessageOfNoneUsed = "";
    public String intRefundMessageOfNoshow = "";
    public String intRefundMessageOfPartUsed = "";
    public long intOrderId = 0;
    public boolean isTravelPackage = false;
    public long orderId = 0;
    public boolean result;
    public TripTypeEnum tripType = TripTypeEnum.NULL;
    public ArrayList<FlightEntityModel> flightEntityList = new ArrayList<>();
    public ArrayList<FlightInfoInOrderDetailModel> flightInfoInOrderDetailList = new ArrayList<>();
    public PolicyInfoInOrderDetailModel policyInfoModel = new PolicyInfoInOrderDetailModel();
    public int operationType = 1;
    public List<String> changeNoteList = new ArrayList<>();
    public ArrayList<String> refundNoteList = new ArrayList<>();
    public String orderTime = "";
    public boolean isConpon = true;
    public boolean isContactInDayTime = false;
    public String serviceDescription = "";
    public boolean fromURLScheme = false;

    /**
     * Scans every segment, not just the one at currIndex, and returns true at the first passenger
     * who can change but is not selected. For example, passenger A selected and passenger B
     * changeable but unselected gives true.
     */
    private boolean hasOtherChangePerson() {
        Iterator<FlightSegmentViewModel> it = this.operaInfoList.iterator();
        while (it.hasNext()) {
            Iterator<PassengerTicketInfoViewModel> passengerIterator = it.next().passengerInfoList.iterator();
            while (passengerIterator.hasNext()) {
                PassengerTicketInfoViewModel next = passengerIterator.next();
                if (next.canChange && !next.isSelected) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // ctrip.android.flight.bean.common.FlightCacheBean
    public void saveViewData(String pageCode, FlightCacheBean pageCacheBean) {
        // The base bean is saved first; the copying below then adds the change-specific fields.
        super.saveViewData(pageCode, pageCacheBean);
        // Other bean types get only the base behaviour.
        if (pageCacheBean instanceof FlightChangeListCacheBean) {
            FlightChangeListCacheBean flightChangeListCacheBean = (FlightChangeListCacheBean) pageCacheBean;
            flightChangeListCacheBean.orderId = this.orderId;
            flightChangeListCacheBean.tripType = this.tripType;
            flightChangeListCacheBean.ticketType = this.ticketType;
            flightChangeListCacheBean.ticketPrintTime = this.ticketPrintTime;
            flightChangeListCacheBean.contactName = this.contactName;
            // get throws if currIndex is outside the list; the null check below covers only a null
            // element.
            FlightSegmentViewModel flightSegmentViewModel = this.operaInfoList.get(this.currIndex);
            if (flightSegmentViewModel != null) {
                flightChangeListCacheBean.segmentId = flightSegmentViewModel.segmentId;
                flightChangeListCacheBean.departCityCode = flightSegmentViewModel.departCityCode;
                flightChangeListCacheBean.arriveCityCode = flightSegmentViewModel.arriveCityCode;
                flightChangeListCacheBean.airlineCode = flightSegmentViewModel.airlineCode;
                // Only selected passengers go forward, and passengerCount is set from this
                // filtered list.
                ArrayList<PassengerTicketInfoViewModel> selectedPassengers = new ArrayList<>();
                Iterator<PassengerTicketInfoViewModel> it = flightSegmentViewModel.passengerInfoList.iterator();
                while (it.hasNext()) {
                    PassengerTicketInfoViewModel next = it.next();
                    if (next.isSelected) {
                        selectedPassengers.add(next);
                    }
                }
                flightChangeListCacheBean.passengers = selectedPassengers;
                flightChangeListCacheBean.passengerCount = flightChangeListCacheBean.passengers.size();
                boolean hasOtherChangePerson = hasOtherChangePerson();
                // Continuing is hidden for a one-way trip whose segment has a single passenger, or
                // when no unselected changeable passenger remains anywhere. For example, a round
                // trip with one of two passengers selected and the other changeable shows it.
                if ((this.tripType == TripTypeEnum.OW && flightSegmentViewModel.passengerInfoList.size() == 1) || !hasOtherChangePerson) {
                    flightChangeListCacheBean.isShowContinueChange = false;
                } else {
                    flightChangeListCacheBean.isShowContinueChange = true;
                }
                flightChangeListCacheBean.departCity = flightSegmentViewModel.departCityName;
                flightChangeListCacheBean.arriveCity = flightSegmentViewModel.arriveCityName;
                // Only the numeric priceValue of the insurance refund is passed on, not the
                // PriceType object.
                flightChangeListCacheBean.insuranceRefundFee = flightSegmentViewModel.refundInsurancePrice.priceValue;
            }
            flightChangeListCacheBean.contactPhone = this.contactPhone;
            // The list and the merge model are assigned by reference, so both beans share the same
            // objects.
            flightChangeListCacheBean.dispatchModel.invoiceInfoViewModel.invoiceTitleList = this.dispatchModel.invoiceInfoViewModel.invoiceTitleList;
            flightChangeListCacheBean.dispatchModel.invoiceInfoViewModel.mergeTitleModel = this.dispatchModel.invoiceInfoViewModel.mergeTitleModel;
            // Address fields are copied only when Address is not empty; otherwise the target keeps
            // its own values for all seven fields.
            if (!StringUtil.emptyOrNull(this.Address)) {
                flightChangeListCacheBean.provinceName = this.ProvinceName;
                flightChangeListCacheBean.cityName = this.CityName;
                flightChangeListCacheBean.cantonName = this.ZoneName;
                flightChangeListCacheBean.address = this.Address;
                flightChangeListCacheBean.mobilephone = this.deliveryPhone;
                flightChangeListCacheBean.postCode = this.postCode;
                flightChangeListCacheBean.recipient = this.deliveryContactName;
            }
            // The fee record is shared by reference and is copied whether or not an address
            // exists.
            flightChangeListCacheBean.deliveryFeeInfo = this.deliveryFeeInfo;
        }
    }
}
