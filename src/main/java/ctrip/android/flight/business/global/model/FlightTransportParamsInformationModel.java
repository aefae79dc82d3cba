/*
 * Carries one typed parameter of a transport request as a pair: an int type code and a string
 * value.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国际机票联运入参运单信息T
 *
 */
public class FlightTransportParamsInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightTransportParamsInformationModel() {
        super.realServiceCode = "11001901";
        paramType = 0;
        paramValue = "";
    }

    /**
     * Per the format, 1 means the value is a transaction number for service tracing, 2 a GUID that
     * the client generates for tracking, and 3 a product ID. The default 0 is none of these.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, serverType = "", require = false, format = "1=TransactionNo(服务跟踪号);2=GUID(埋点所需的GUID（由客户端生成后传给服务端）);3=ProductID")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int paramType;

    /**
     * Holds the text for whatever paramType names, such as the product ID when paramType is 3.
     */
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paramValue;

    /**
     * Only an int and a String are held, so no field needs copying after super.clone; a failure
     * yields null.
     */
    public FlightTransportParamsInformationModel clone() {
        FlightTransportParamsInformationModel cloneParamsInformation = null;
        try {
            cloneParamsInformation = (FlightTransportParamsInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneParamsInformation;
    }
}
