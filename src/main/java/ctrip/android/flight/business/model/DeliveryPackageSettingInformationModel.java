/*
 * Groups delivery settings into a package: a packageType int and a repeated list of
 * DeliverySettingItemInformationModel entries, under protobuf tags 1 and 2. The list starts empty
 * rather than null. clone() copies the bean, then assigns the result of BusinessListUtil.cloneList
 * to deliveryList in place of the reference that super.clone produced.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.DeliverySettingItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DeliveryPackageSettingInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 套装类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int packageType = 0;

    /**
     * 服务列表
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<DeliverySettingItemInformationModel> deliveryList = new ArrayList<ctrip.android.flight.business.inland.model.DeliverySettingItemInformationModel>();

    public DeliveryPackageSettingInformationModel() {
        super();
        // Shares this service code with DeliverySettingItemInformationModel.
        super.realServiceCode = "10400202";
    }

    @Override
    public DeliveryPackageSettingInformationModel clone() {
        DeliveryPackageSettingInformationModel cloneModel = null;
        try {
            cloneModel = (DeliveryPackageSettingInformationModel) super.clone();
            cloneModel.deliveryList = BusinessListUtil
                    .cloneList(this.deliveryList);
        } catch (Exception ex) {
            // If super.clone throws, null is returned. If only cloneList throws, the copy is
            // returned with deliveryList as super.clone left it.
            ex.printStackTrace();
        }
        return cloneModel;
    }

}
