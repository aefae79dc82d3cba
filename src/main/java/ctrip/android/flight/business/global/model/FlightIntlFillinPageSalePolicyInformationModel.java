/*
 * Carries the sale-policy switches for the fill-in page as a bit flag, plus a list of extended
 * policy entries. clone() copies the object and then replaces the list with
 * BusinessListUtil.cloneList's result. It returns null only if super.clone() itself throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlFillinPageSalePolicyInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * A bitmask: per its format, bits 1, 2, 4, 8 and 16 are independent switches. A flag of 6 sets
     * both 2 (a multi-select product may be bought zero times) and 4 (a limit on the number of
     * adult passengers); test one switch with (flag & bit) != 0. It is a long to match the INT64
     * protobuf type.
     */
    @SerializeField(format = "1=限定人数特殊产品;2=多选产品不强制购买（即PageType==1的Package产品可以不强制购买，可选0份）（填写页是否可以删除）;4=乘机人中成人数量限制;8=特殊产品（CSD）限制婴儿订成人，儿童票（6.17）;16=航司专享活动是否展示注册信息（6.19东航会员专享）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlFillInSalePolicyExtentInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlFillInSalePolicyExtentInformationModel> salePolicyExtentList = new ArrayList<>();

    public FlightIntlFillinPageSalePolicyInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillinPageSalePolicyInformationModel clone() {
        FlightIntlFillinPageSalePolicyInformationModel flightIntlFillinPageSalePolicyInformationModel = null;
        try {
            flightIntlFillinPageSalePolicyInformationModel = (FlightIntlFillinPageSalePolicyInformationModel) super.clone();
            // The extent list is read from this object, and the copy's field is overwritten,
            // replacing whatever super.clone() left there.
            ArrayList<FlightIntlFillInSalePolicyExtentInformationModel> salePolicyExtents = this.salePolicyExtentList;
            flightIntlFillinPageSalePolicyInformationModel.salePolicyExtentList = BusinessListUtil.cloneList(salePolicyExtents);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightIntlFillinPageSalePolicyInformationModel;
    }
}
