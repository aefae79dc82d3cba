/*
 * Describes one low-priced flight option: its times, airport names, transfer cities, day offset
 * and attached notes. No field has a SerializeField annotation, so only the protobuf mapping
 * applies. clone takes the super.clone() copy and then reassigns flightInfoNoteList from
 * BusinessListUtil.cloneList. transferCityNameList is not reassigned, so it keeps the reference
 * super.clone() produced.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 低价航班
 *
 * @Classname LowPriceFlightInfoModel
 */
public class LowPriceFlightInfoModel  extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departTime = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveTime = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departAirportName = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveAirportName = "";
    /**
     * No field uses tag 5, so tags are not a dense sequence and must be matched to the server
     * message by number, not by position.
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> transferCityNameList = new ArrayList<>();
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int acrossDays = 0;
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInfoNoteModel>  flightInfoNoteList = new ArrayList<>();


    public LowPriceFlightInfoModel() {
        this.realServiceCode = "13017801";
    }

    @Override
    public LowPriceFlightInfoModel clone() {
        LowPriceFlightInfoModel result = null;
        try {
            result = (LowPriceFlightInfoModel) super.clone();

            // If cloneList throws, result has already been set, so the copy is returned holding
            // the note list from super.clone().
            result.flightInfoNoteList = BusinessListUtil.cloneList(flightInfoNoteList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
