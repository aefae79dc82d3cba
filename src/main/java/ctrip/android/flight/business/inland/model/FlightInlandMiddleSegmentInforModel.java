/*
 * Groups one leg's flights with its date information: segmentNo identifies the leg, flightList
 * holds its flight entries and segmentInfoModel holds optional date data. clone() starts from the
 * superclass copy, then replaces the flight list with a cloned list and clones the date model when
 * it is set.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMiddleSegmentInforModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int segmentNo = 0;

    /**
     * A required list of flight entries, repeated in protobuf, that starts empty rather than null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightInlandMiddleDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleDetailInformationModel> flightList = new ArrayList<>();

    /**
     * NullableClass lets the serializer leave this absent, which is why clone() checks it for null
     * even though the field starts as a new instance.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandMiddleSegmentDateInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandMiddleSegmentDateInformationModel segmentInfoModel = new FlightInlandMiddleSegmentDateInformationModel();

    public FlightInlandMiddleSegmentInforModel() {
        this.realServiceCode = "10003201";
    }

    /**
     * When segmentInfoModel is null, the copy keeps whatever super.clone() set; when it is set,
     * its own clone() may return null on failure. An exception after super.clone() returns the
     * partly copied result.
     */
    @Override
    public FlightInlandMiddleSegmentInforModel clone() {
        FlightInlandMiddleSegmentInforModel result = null;
        try {
            result = (FlightInlandMiddleSegmentInforModel) super.clone();
            result.flightList = BusinessListUtil.cloneList(this.flightList);
            if (this.segmentInfoModel != null) {
                result.segmentInfoModel = this.segmentInfoModel.clone();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
