/*
 * Describes how tickets or receipts reach an international customer: a delivery type code (powers
 * of two from 1 to 128, per the annotation), a display name, a required list of delivery sites and
 * an optional extension object. clone deep-copies both reference fields. The site list goes
 * through cloneList, and the extension goes through its own clone, with a null check guarding that
 * call.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.inland.model.FlightDeliveryInformationExtendModel;
import ctrip.android.flight.business.inland.model.FlightDeliverySiteV2Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlDeliveryInformationModel extends CtripBusinessBean implements Cloneable {
    // 配送类型
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS)", type = SerializeType.Enum, serverType = "BasicDeliveryType", index = 0, require = true)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    // 配送名称
    @SerializeField(type = SerializeType.Dynamic, index = 1, require = true)
    public String deliveryName = "";
    // 配送地址地点清单
    @SerializeField(format = "目前合并邮寄只下发最晚送达的那个包合并，如果同一天送达，则取最后提交的那单", type = SerializeType.List, serverType = "FlightDeliverySiteV2", index = 2, require = true)
    public ArrayList<FlightDeliverySiteV2Model> siteList = new ArrayList<FlightDeliverySiteV2Model>();
    // 扩展信息
    @SerializeField(type = SerializeType.NullableClass, serverType = "FlightDeliveryInformationExtend", index = 3, require = false)
    public FlightDeliveryInformationExtendModel extendInfoModel = new FlightDeliveryInformationExtendModel();
    
    /**
     * 初始化变量
     */
    public FlightIntlDeliveryInformationModel() {
        // Sets the international service code shared with the other international beans shown
        // here.
        super.realServiceCode = "13001601";
    }

    @SuppressWarnings("unchecked")
	@Override
    public FlightIntlDeliveryInformationModel clone() {
    	FlightIntlDeliveryInformationModel newObj = null;
        try {
            newObj = (FlightIntlDeliveryInformationModel) super.clone();
            // siteList is required and starts as an empty list. Reassigning it stops the copy from
            // holding the same list reference that super.clone copied.
            newObj.siteList = BusinessListUtil.cloneList(siteList);
            // extendInfoModel is public and can be set to null, so its clone is called only when
            // the field is present. When it is null, newObj keeps the null that super.clone
            // copied.
            if(extendInfoModel != null){
            	newObj.extendInfoModel = extendInfoModel.clone();
            }
        } catch (Exception e) {
            // If either nested copy throws, the exception is logged and newObj is returned with
            // only the steps finished before the failure applied.
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
    
    
}
