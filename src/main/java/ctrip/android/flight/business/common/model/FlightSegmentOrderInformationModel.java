/*
 * Groups the transport legs of one trip segment. segmentNo places the segment within a one-way,
 * round or multi-city trip, and transportInfoList holds its FlightTransportInformationModel legs.
 * clone copies the object and then reassigns the list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机票航段信息
 */

public class FlightSegmentOrderInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1 covers a one-way trip, the outbound of a round trip or the first leg of a multi-city trip,
     * and 2 is the return of a round trip. Values from 3 up continue the multi-city order, so the
     * third leg is 3. SerializeField marks this field required while its protobuf label stays
     * OPTIONAL.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Int4, format = "1=单程，往返程去程，多程第一程;2=往返程回程;3=多程第三程（依次类推...）", serverType = "")
    public int segmentNo = 0;

    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.List, format = "", serverType = "FlightTransportInformation")
    public ArrayList<FlightTransportInformationModel> transportInfoList = new ArrayList<FlightTransportInformationModel>();

    public FlightSegmentOrderInformationModel() {
        realServiceCode = "13015701";
    }

    @Override
    public FlightSegmentOrderInformationModel clone() {
        FlightSegmentOrderInformationModel result = null;
        try {
            result = (FlightSegmentOrderInformationModel) super.clone();
            // Runs inside the try, so if super.clone throws the list is never reassigned and null
            // is returned.
            result.transportInfoList = BusinessListUtil.cloneList(transportInfoList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
