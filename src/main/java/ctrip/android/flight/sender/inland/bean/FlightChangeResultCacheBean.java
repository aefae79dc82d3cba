/*
 * Holds state for the change result page. FlightChangeListCacheBean's hand-off fills most of it:
 * order id, trip type, cities, segment id, continue-change flag, ticket type, relative orders,
 * result message and workflow list. That hand-off does not set currChangeItem, names, isCharge or
 * totalPrice.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.business.flight.model.RelevanceOrderInformationModel;
import ctrip.android.flight.business.flightCommon.model.WorkflowInformationModel;
import ctrip.android.flight.sender.inland.model.FlightChangeViewModel;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.List;

public class FlightChangeResultCacheBean extends FlightCacheBean {
    public String arriveCity;
    public FlightChangeViewModel currChangeItem;
    public String departCity;
    public boolean isCharge;
    public boolean isShowContinueChange;
    public String names;
    public long orderId;
    public List<RelevanceOrderInformationModel> relativeOrders;
    public String resultMessage;
    public int segmentId;
    public BasicPassengerTypeEnum ticketType;
    public PriceType totalPrice;
    public TripTypeEnum tripType = TripTypeEnum.NULL;
    public ArrayList<WorkflowInformationModel> workflowInfoList = new ArrayList<>();
}
