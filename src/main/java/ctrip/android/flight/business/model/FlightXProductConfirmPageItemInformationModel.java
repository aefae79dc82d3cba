/*
 * Groups the priced sub-products for one X product type on the order page: xProductTypeID (1 for
 * worry-free travel insurance) and a repeated list of price items. The list element type is
 * imported from the common.model package, not the same-named class in this package, so changes to
 * one do not reach the other.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightXProductConfirmPagePriceItemInfomationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 对应的商品下单页子产品信息
 */
public class FlightXProductConfirmPageItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * <b>名称 </b>：X产品类型ID</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b>：<li> 1=无忧行保险 </li>
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int xProductTypeID=0;
    /**
     * <b>名称 </b>：产品价格列表</br>
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
    public ArrayList<FlightXProductConfirmPagePriceItemInfomationModel> xProductPriceList = new ArrayList<>();

    public FlightXProductConfirmPageItemInformationModel() {
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightXProductConfirmPageItemInformationModel clone() {
        FlightXProductConfirmPageItemInformationModel mResult = null;
        try {
            mResult =  (FlightXProductConfirmPageItemInformationModel) super.clone();
            // Only the price list is reassigned from BusinessListUtil.cloneList; if that call
            // throws, the partly built copy is still returned, while a super.clone failure returns
            // null.
            mResult.xProductPriceList = BusinessListUtil.cloneList(this.xProductPriceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mResult;
    }
}
