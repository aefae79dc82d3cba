/*
 * Holds one sale policy of a car/ship package. segmentNO picks the leg (1 outbound or one-way, 2
 * return), and packageType picks car (1) or ship (2), both per the format text. It also carries a
 * list of basic-information entries, a list of selling-point notes and a default-selection flag.
 * Both numeric fields start at 0, which matches neither listed value. Instances sit in
 * FlightCarShipInformationModel.salePolicyInfoList. Clone copies the bean and then replaces both
 * list fields.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarShipSalePolicyInformationModel
        extends CtripBusinessBean
        implements Cloneable {
    public FlightCarShipSalePolicyInformationModel() {
        super.realServiceCode = "11001701";
    }

    // 1=去程（单程） 2=返程
    @SerializeField(index = 0, serverType = "Int32", length = 0, format = "1=去程（单程） 2=返程", require = false, 
            type = SerializeType.Int4)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL,
            tag = 1)
    public int segmentNO = 0;
    // 1=接驳车票 2=接驳船票
    @SerializeField(index = 1, serverType = "Int32", length = 0, format = "1=接驳车票 2=接驳船票", require = false, 
            type = SerializeType.Int4)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL,
            tag = 2)
    public int packageType = 0;
    /**
     * List of FlightCarShipBasicInformationModel entries. It starts empty, and clone swaps it for
     * a cloneList result, just like packageNoteList.
     */
    @SerializeField(index = 2, serverType = "FlightCarShipBasicInformation", length = 0, format = "", require = false, 
            type = SerializeType.List)
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED,
            tag = 3)
    public ArrayList<FlightCarShipBasicInformationModel> basicInfoList = new ArrayList<FlightCarShipBasicInformationModel>();
    // 用于区分车船独立的区域分类
    @SerializeField(index = 3, serverType = "FlightCarShipPolicyNoteInformation", length = 0, format = "", require = false, 
            type = SerializeType.List)
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED,
            tag = 4)
    public ArrayList<FlightCarShipPolicyNoteInformationModel> packageNoteList = new ArrayList<FlightCarShipPolicyNoteInformationModel>();
    // （是否默认选中）
    @SerializeField(index = 4, serverType = "Boolean", length = 0, format = "", require = false, 
            type = SerializeType.Boolean)
    @ProtoBufferField(type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL,
            tag = 5)
    public boolean isDefault = false;

    @Override
    public FlightCarShipSalePolicyInformationModel clone() {
        // If super.clone throws, result stays null and no list is touched.
        FlightCarShipSalePolicyInformationModel result = null;
        try {
            result = (FlightCarShipSalePolicyInformationModel) super.clone();
            // Runs only after super.clone succeeded. Each list field of the copy is then set to
            // what cloneList returns for this bean's list.
            result.basicInfoList = BusinessListUtil.cloneList(this.basicInfoList);
            result.packageNoteList = BusinessListUtil.cloneList(this.packageNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
