package ctrip.android.flight.sender.board.bean;

import ctrip.android.flight.bean.common.FlightCacheBean;
import ctrip.android.flight.business.airportInfo.model.SmsSubscribeItemModel;

import java.util.ArrayList;

/** Page data of the SMS subscribe pages: the answer of the last subscribe request. */
public class FlightDynamicSMSCacheBean extends FlightCacheBean {

    public int result = 0;
    public String resultMessage = "";
    public boolean isReachMaxCount = false;
    public int maxCount = 0;
    public long flightVarPushTaskKey = 0;
    public ArrayList<SmsSubscribeItemModel> smsSubscribeItemList = new ArrayList<SmsSubscribeItemModel>();
}
