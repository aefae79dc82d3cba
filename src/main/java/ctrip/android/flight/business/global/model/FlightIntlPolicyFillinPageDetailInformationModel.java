/*
 * Holds one policy's detail for a fill-in page as a serializable bean: a policyID and aggCode
 * string, a nested sale-policy information object and a list of airline information entries. Each
 * field has two wire mappings, a SerializeField index and a ProtoBufferField tag, and each tag is
 * one above its index (index 0 goes with tag 1, up to index 3 with tag 4). The clone method puts
 * its own clones of the nested object and the list into the copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlPolicyFillinPageDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /* <font color=#0077aa>策略ID</font> */
    @SerializeField(format = "增加TF值机的标识下发（6.21）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String policyID = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String aggCode = "";
    /* <font color=#0077aa>政策信息</font> */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightIntlFillinPageSalePolicyInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightIntlFillinPageSalePolicyInformationModel salePolicyInfoModel =
            new FlightIntlFillinPageSalePolicyInformationModel();
    /* <font color=#0077aa>航段信息</font> */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightIntlAirlineInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlAirlineInformationModel> airlineInfoList = new ArrayList<FlightIntlAirlineInformationModel>();

    /**
     * Every instance gets the same fixed realServiceCode as soon as it is built.
     */
    public FlightIntlPolicyFillinPageDetailInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlPolicyFillinPageDetailInformationModel clone() {
        FlightIntlPolicyFillinPageDetailInformationModel varCopy = null;
        try {
            varCopy = (FlightIntlPolicyFillinPageDetailInformationModel) super.clone();
            // When salePolicyInfoModel is null, the copy keeps null instead of cloning it, because
            // calling clone on null would throw.
            if (this.salePolicyInfoModel != null) {
                varCopy.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }
            // Replaces the list reference taken over by super.clone with whatever
            // BusinessListUtil.cloneList returns for the source list.
            varCopy.airlineInfoList = BusinessListUtil.cloneList(this.airlineInfoList);
        } catch (Exception e) {
            // Exceptions are only printed. If super.clone fails, null is returned. If a later step
            // fails, the copy is returned with its remaining fields still pointing at the source's
            // objects.
            e.printStackTrace();
        }
        return varCopy;
    }
}
