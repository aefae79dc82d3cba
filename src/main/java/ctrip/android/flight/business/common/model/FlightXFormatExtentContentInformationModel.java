/*
 * Holds an extended content section with a subtitle and a list of sub-content items, and is the
 * element type of FlightXFormatInformationModel.extentContentList. Fields serialize at index 0 and
 * 1 with protobuf tags 1 and 2, and clone copies the list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightXFormatExtentContentInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "当是国际接送机抵用券时：使用方法或者详细说明", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightXSubContentInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightXSubContentInformationModel> subContentList = new ArrayList<>();


    public FlightXFormatExtentContentInformationModel() {
        super.realServiceCode = "13009301";
    }

    /**
     * Any exception from the base clone or the list copy is printed and swallowed; a failed base
     * clone yields null, so callers must check the result.
     */
    @Override
    public FlightXFormatExtentContentInformationModel clone() {
        FlightXFormatExtentContentInformationModel theResult = null;
        try {
            theResult = (FlightXFormatExtentContentInformationModel) super.clone();
            theResult.subContentList = BusinessListUtil.cloneList(subContentList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return theResult;
    }

}
