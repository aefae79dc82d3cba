/*
 * Describes one flight in a low-price result: times, airport names, transfer cities, a day-offset
 * count and a list of flight notes. Unlike the other models here, its fields carry only protobuf
 * annotations, with no SerializeField. Tags run 1–4 and then 6–8, so tag 5 is never used by these
 * fields. clone() reassigns only the list of note models.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class LowPriceFlightInfoModel extends CtripBusinessBean implements Cloneable {
    //起飞时间
    public @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING) String departTime = "";
    //降落时间
    public @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING) String arriveTime = "";
    //出发机场名
    public @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING) String departAirportName = "";
    //到达机场名
    public @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING) String arriveAirportName = "";
    //中转城市名称列表
    public @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.STRING) ArrayList<String> transferCityNameList = new ArrayList<>();
    //跨天数
    public @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32) int acrossDays = 0;
    //航班信息标记
    public @ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE) ArrayList<FlightInfoNoteModel> flightInfoNoteList = new ArrayList<>();

    public LowPriceFlightInfoModel() {
        // Sets this model's own realServiceCode when the object is built.
        super.realServiceCode = "13017801";
    }

    /**
     * Only flightInfoNoteList is replaced via BusinessListUtil.cloneList. transferCityNameList is
     * not reassigned, so the copy's list is whatever super.clone() produced. If the clone call
     * throws, null is returned.
     */
    public LowPriceFlightInfoModel clone() {
        LowPriceFlightInfoModel varCopy = null;
        try {
            varCopy = (LowPriceFlightInfoModel) super.clone();
            varCopy.flightInfoNoteList = BusinessListUtil.cloneList(flightInfoNoteList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return varCopy;
    }
}
