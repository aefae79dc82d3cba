/*
 * Pairs a nationality with the list of document entries available for it, both optional. The
 * constructor sets realServiceCode. clone copies the bean and then assigns cardlistList from
 * BusinessListUtil.cloneList of the source's list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.model.FlightAvailableCardItemInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * cardlistList holds FlightAvailableCardItemInformationModel from
 * ctrip.android.flight.business.model, brought in by an explicit import.
 */
public class FlightAvailableCardInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String nationality = "";

    /**
     * Starts as an empty list rather than null, so callers can iterate before any data arrives.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightAvailableCardItemInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
    public ArrayList<FlightAvailableCardItemInformationModel> cardlistList = new ArrayList<FlightAvailableCardItemInformationModel>();


    public FlightAvailableCardInformationModel() {
        realServiceCode = "11001701";
    }

    @Override
    public FlightAvailableCardInformationModel clone() {
        FlightAvailableCardInformationModel clone = null;
        try {
            clone = (FlightAvailableCardInformationModel) super.clone();
            // super.clone has already set clone, so if this call throws, the catch returns that
            // copy, with cardlistList as super.clone left it, rather than null.
            clone.cardlistList = BusinessListUtil.cloneList(cardlistList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clone;
    }
}
