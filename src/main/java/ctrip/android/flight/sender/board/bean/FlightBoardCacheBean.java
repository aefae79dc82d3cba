package ctrip.android.flight.sender.board.bean;

import java.util.ArrayList;

import ctrip.android.flight.bean.common.FlightCacheBean;
import ctrip.android.flight.business.flight.model.FlightAttendInformationModel;
import ctrip.android.flight.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.flight.model.FocusFlightModel;

/**
 * 航班动态（看板）的查询条件与结果：按航班号或起降机场查到的航班、航班详情、关注的航班
 */
public class FlightBoardCacheBean extends FlightCacheBean {

    private static FlightBoardCacheBean instance;

    public String flightNo = "";//按航班号查
    public String departAirportCode = "";//按机场查：出发机场
    public String arriveAirportCode = "";//按机场查：到达机场
    public ArrayList<FlightFullVarItemInformationModel> flightVarItemList = new ArrayList<FlightFullVarItemInformationModel>();
    public ArrayList<FlightAttendInformationModel> flightVarAttendItemList = new ArrayList<FlightAttendInformationModel>();
    public FlightVarDetailItemModel flightVarDetailItem;
    public ArrayList<FocusFlightModel> focusFlightModelList = new ArrayList<FocusFlightModel>();//关注的航班

    public static synchronized FlightBoardCacheBean getInstance() {
        if (instance == null) {
            instance = new FlightBoardCacheBean();
        }
        return instance;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setFlightVarDetailItem(FlightVarDetailItemModel item) {
        this.flightVarDetailItem = item;
    }

    /**
     * 关注航班刷新回来的详情：同一航班号的关注航班换成新的动态
     */
    public void setFlightVarDetailItemList(ArrayList<FlightVarDetailItemModel> items) {
        if (items == null) {
            return;
        }
        for (FlightVarDetailItemModel item : items) {
            if (item == null || item.flightVarModel == null) {
                continue;
            }
            for (FocusFlightModel focus : focusFlightModelList) {
                if (focus != null && focus.flightVarModel != null && item.flightVarModel.flightNo.equals(focus.flightVarModel.flightNo)) {
                    focus.flightVarModel = item.flightVarModel;
                    focus.flightVarExModel = item.flightVarExModel;
                }
            }
        }
    }
}
