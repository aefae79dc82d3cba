/*
 * Carries sale-policy values as six protobuf-tagged fields: a minimum and maximum ticket count,
 * accepted card types, a binding flag, an age value and a note. It has no index-serializer
 * annotations. The constructor stamps a service code on the inherited bean state, and clone
 * returns a shallow copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightSalePolicyExtentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * SalePolicyInformation 实体类
 *
 */

public class FlightSalePolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Tags 1 to 6 identify the fields on the wire; changing or reusing a tag breaks reading of
     * data already encoded under the old number.
     */
    @ProtoBufferField(tag = 1, type=Datatype.INT32, label = Label.OPTIONAL)
    public int minTicketCount = 0;
    @ProtoBufferField(tag = 2, type=Datatype.INT32, label = Label.OPTIONAL)
    public int maxTicketCount = 0;
    /**
     * Defaults to an empty string, not null, like saleNote below.
     */
    @ProtoBufferField(tag = 3, type=Datatype.STRING, label = Label.OPTIONAL)
    public String cardTypes = "";
    @ProtoBufferField(tag = 4, type=Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isBinding = false;
    @ProtoBufferField(tag = 5, type=Datatype.INT32, label = Label.OPTIONAL)
    public int ageRemark = 0;
    @ProtoBufferField(tag = 6, type=Datatype.STRING, label = Label.OPTIONAL)
    public String saleNote = "";


    /**
     * 构造函数-初始化
     */
    public FlightSalePolicyInformationModel() {
        // The same service code is set by the setting and segment-date models in this package.
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightSalePolicyInformationModel clone() {
        // Primitives and Strings make a shallow copy complete; a failure in super.clone() prints
        // the trace and returns null.
        FlightSalePolicyInformationModel mFlightSalePolicyInformationModel = null;
        try {
            mFlightSalePolicyInformationModel = (FlightSalePolicyInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFlightSalePolicyInformationModel;
    }
}
