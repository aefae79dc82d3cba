/*
 * Describes an aircraft-type section: a title plus a list of detail entries. Each field carries
 * mappings for both the SerializeField serializer and protobuf. The constructor sets a service
 * code, and clone rebuilds the list through BusinessListUtil.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightCraftDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandCraftDetailInformationModel extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title = ""; // // 机型信息标题
    
    /**
     * The serializer index 1 follows title's index 0, and the protobuf tag 2 follows tag 1; the
     * two numbering schemes are independent. serverType gives the element type name for the List
     * serializer, and the element class comes from the inland.model package import.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightCraftDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightCraftDetailInformationModel> craftInfoList = new ArrayList<FlightCraftDetailInformationModel>(); // //
    // 机型信息
    
    public FlightInlandCraftDetailInformationModel() {
        super.realServiceCode = "10003401";
    }
    
    @Override
    public FlightInlandCraftDetailInformationModel clone() {
        FlightInlandCraftDetailInformationModel cloneObject = null;
        try {
            cloneObject = (FlightInlandCraftDetailInformationModel) super.clone();
            // The copy's list is reassigned from BusinessListUtil.cloneList. If that throws, the
            // copy is still returned, because cloneObject was set first.
            cloneObject.craftInfoList = BusinessListUtil.cloneList(craftInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
