/*
 * Describes one tag area on a flight list entry: where it is placed, an index number and the list
 * of tag details shown in it. In both serialization schemes each field's tag is its index plus
 * one. clone copies the object and replaces the detail list with the result of
 * BusinessListUtil.cloneList. It returns null if copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightListTagAreasetV3InformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 0 means the tags are not shown in any known area; 1 places them left of the ticket price, 2
     * below it, and 3 to the right of the aircraft type.
     */
    @SerializeField(format = "0=不在已知区域内展示 1=区域一(机票价左边) 2=区域二(机票价下方) 3=区域三（机型右边）（6.20增加）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int areaType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int indexNo = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandListTagAreaDetailV3Information", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandListTagAreaDetailV3InformationModel> tagAreaDetailInforList = new ArrayList<>();

    /**
     * Sets the same service code string as the note item model.
     */
    public FlightListTagAreasetV3InformationModel() {
        super.realServiceCode = "10400103";
    }

    @Override
    public FlightListTagAreasetV3InformationModel clone() {
        FlightListTagAreasetV3InformationModel cloneModel = null;
        try {
            cloneModel = (FlightListTagAreasetV3InformationModel) super.clone();
            // Replacing the list means adding or removing entries in the copy leaves the original
            // list's size unchanged.
            cloneModel.tagAreaDetailInforList = BusinessListUtil.cloneList(this.tagAreaDetailInforList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cloneModel;
    }
}
