/*
 * Carries one packaging sort rule for X products: sceneType picks the scene (1 default selected
 * position for the worry-free product, 2 add-on products in recommended order). sort lists
 * fixed-order product codes separated by commas, kept as one raw string that nothing here splits;
 * for example, three comma-separated codes name three products in that order.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * X产品打包排序信息
 */
public class FlightXPackageSortInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * <b>名称 </b>：sceneType</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b>：<li>场景类型：</li>
     *              <li>1-飞无忧默认选中位置</li>
     *              <li>2-加购产品按推荐排序</li>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int sceneType=0;
    /**
     * <b>名称 </b>：排序顺序</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b>：<li>固定排序的产品code，多个用逗号分割</li>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String sort="";

    public FlightXPackageSortInformationModel() {
        super.realServiceCode= "13011301";
    }
    @Override
    public FlightXPackageSortInformationModel clone() {
        FlightXPackageSortInformationModel result = null;
        try {
            result = (FlightXPackageSortInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
