/*
 * Describes a transport group search request: trip type, segment number, seat grade, and lists of
 * segments, passengers and extra parameters, each annotated for the SerializeField and
 * ProtoBufferField encodings. The constructor sets the inherited realServiceCode to the same value
 * that IntlFlightTransportGroupSearchResponse sets. clone copies the object and then reassigns its
 * three lists from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.global.model.FlightTransportGroupSearchInformationModel;
import ctrip.android.flight.business.global.model.FlightTransportParamsInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightTransportGroupSearchRequest extends CtripBusinessBean implements Cloneable {

    public IntlFlightTransportGroupSearchRequest()
    {
        realServiceCode = "11001901";
    }

    /**
     * Marked required, yet it starts at its enum's NULL constant rather than Java null, so it
     * holds no real trip type until the caller sets one. The format text maps 1, 2 and 4 to
     * one-way, round trip and multi-trip.
     */
    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /**
     * A plain int starting at 0 that nothing in this class derives from segmentList, so keeping it
     * consistent with the segments is left to whoever fills the request.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int tripSegmentNo = 0;

    /**
     * Also starts at its enum's NULL constant. The format text maps codes 0, 1, 2, 3, 4 and 9 to
     * economy, premium economy, business, first, economy plus premium economy, and business plus
     * first.
     */
    @SerializeField(format = "0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱）;1=S=超级经济舱（6.21.2后不用）（7.0启用）;2=C=公务舱（6.21.2后不用）（7.0启用）;3=F=头等舱（6.21.2后不用）（7.0启用）;4=YS=经济和超级经济舱（7.0增加）;9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）;", index = 2, length = 0, require = true, serverType = "FlightClassGrade", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.ENUM)
    public FlightClassGradeEnum seatGrade = FlightClassGradeEnum.NULL;

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightTransportGroupSearchInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightTransportGroupSearchInformationModel> segmentList = new ArrayList<>();

    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "FlightIntlPassengerInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<>();

    /**
     * Only paramsList is optional; the five fields above are all marked require = true. As
     * elsewhere, index 5 pairs with tag 6.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightTransportParamsInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightTransportParamsInformationModel> paramsList = new ArrayList<>();



    @Override
    public IntlFlightTransportGroupSearchRequest clone() {
        IntlFlightTransportGroupSearchRequest model = null;
        try {
            // super.clone copies list fields by reference, so these three reassignments keep the
            // copy from sharing the original's ArrayList instances.
            model = (IntlFlightTransportGroupSearchRequest) super.clone();
            model.segmentList = BusinessListUtil.cloneList(this.segmentList);
            model.passengerList = BusinessListUtil.cloneList(this.passengerList);
            model.paramsList = BusinessListUtil.cloneList(this.paramsList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return model;
    }
}
