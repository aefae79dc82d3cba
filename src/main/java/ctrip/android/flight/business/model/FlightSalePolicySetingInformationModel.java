/*
 * Holds one sale-policy setting as protobuf-tagged fields: a policy type, a passenger type enum, a
 * ticket type, a content string and a result flag. The constructor stamps a service code on the
 * inherited bean state, and clone returns a shallow copy that is complete, because every field is
 * a primitive, a String or an enum constant.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * FlightSalePolicySetingInformationModel 实体类
 *
 */

public class FlightSalePolicySetingInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type=Datatype.INT32, label = Label.OPTIONAL)
    public int salePolicyType = 0;
    /**
     * Defaults to the enum's NULL constant rather than Java null, so code reading passengerType
     * can compare against BasicPassengerTypeEnum.NULL instead of checking for a null reference.
     */
    @ProtoBufferField(tag = 2, type=Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    @ProtoBufferField(tag = 3, type=Datatype.INT32, label = Label.OPTIONAL)
    public int ticketType = 0;
    @ProtoBufferField(tag = 4, type=Datatype.STRING, label = Label.OPTIONAL)
    public String salePolicyContent = "";
    @ProtoBufferField(tag = 5, type=Datatype.INT32, label = Label.OPTIONAL)
    public int resultFlag = 0;

    /**
     * 构造函数-初始化
     */
    public FlightSalePolicySetingInformationModel() {
        // Every instance gets this service code without the caller setting it.
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightSalePolicySetingInformationModel clone() {
        // If super.clone() throws, the trace is printed and null is returned; sharing the enum
        // reference between copies is harmless because enum constants are singletons.
        FlightSalePolicySetingInformationModel mFlightSalePolicySetingInformationModel = null;
        try {
            mFlightSalePolicySetingInformationModel = (FlightSalePolicySetingInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFlightSalePolicySetingInformationModel;
    }
}
