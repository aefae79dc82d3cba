/*
 * Holds the timing of one flight in a list: depart and arrive date-times, a day count, a status
 * code, optional time-range text and a planned departure time. The date-times are Strings in Java
 * and protobuf but typed DateTime for the bean serializer, so that serializer governs their text
 * form. An instance initializer sets the service code. clone gives a shallow copy, which shares
 * nothing mutable because every field is a String or an int.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandListDateTimeV3InformationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL,tag = 1,type = Datatype.STRING)
    @SerializeField(format = "",type=SerializeType.DateTime,index=0,length=0,require=false,serverType="DateTime")
    public String departDate="";

    @ProtoBufferField(label = Label.OPTIONAL,tag = 2,type = Datatype.STRING)
    @SerializeField(format = "",type=SerializeType.DateTime,index=1,length=0,require=false,serverType="DateTime")
    public String arriveDate="";

    @ProtoBufferField(label = Label.OPTIONAL,tag = 3,type = Datatype.INT32)
    @SerializeField(format = "",type=SerializeType.Int4,index=2,length=0,require=false,serverType="Int32")
    public int dayCount=0;

    /**
     * Only status 1, a delay, is described in the format text. The default 0 has no listed
     * meaning.
     */
    @ProtoBufferField(label = Label.OPTIONAL,tag = 4,type = Datatype.INT32)
    @SerializeField(format = "1=延误",type=SerializeType.Int4,index=3,length=0,require=false,serverType="Int32")
    public int flightStatus=0;

    /**
     * The format text gives display text such as 07:00~11:00 for the range fields, sent only under
     * one kind of policy. Otherwise they stay empty strings.
     */
    @ProtoBufferField(label = Label.OPTIONAL,tag = 5,type = Datatype.STRING)
    @SerializeField(format = "当惠选机票政策时，下发出发时间段，例如07:00~11:00",type=SerializeType.Dynamic,index=4,length=0,require=false,serverType="String")
    public String departTimeRange="";

    @ProtoBufferField(label = Label.OPTIONAL,tag = 6,type = Datatype.STRING)
    @SerializeField(format = "当惠选机票政策时，下发到达时间段，例如11:00~16:00",type=SerializeType.Dynamic,index=5,length=0,require=false,serverType="String")
    public String arriveTimeRange="";

    /**
     * Here serverType comes before type, but annotation attribute order has no effect. Tag 7 and
     * index 6 still keep the tag equals index plus one rule.
     */
    @ProtoBufferField(label = Label.OPTIONAL,tag = 7,type = Datatype.STRING)
    @SerializeField(format = "",serverType = "DateTime",type=SerializeType.DateTime,index=6,length=0,require=false)
    public String planDepartTime="";

    {
        super.realServiceCode = "10400103";
    }

    @Override
    public FlightInlandListDateTimeV3InformationModel clone() {
        FlightInlandListDateTimeV3InformationModel o = null;
        try {
            // If super.clone throws, the trace is printed and null is returned.
            o = (FlightInlandListDateTimeV3InformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
