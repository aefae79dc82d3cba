/*
 * Describes an order's delivery: its type, display name, candidate delivery sites and an extension
 * model. The imports take the site and extension types from inland.model, shadowing the same-named
 * classes in this package. clone first copies the bean. It then reassigns the site list through
 * BusinessListUtil.cloneList and, when present, the extension through its own clone, so the copy
 * does not keep the original's references.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightDeliverySiteV2Model;

import ctrip.android.flight.business.inland.model.FlightDeliveryInformationExtendModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 配送信息，包括配送方式，配送站点等
 */
public class FlightDeliveryInformationV2Model extends CtripBusinessBean implements Cloneable {
    
    /**
     * This uses the same bit-value delivery codes as the default delivery model and holds NULL
     * until data is filled in.
     */
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS)", index = 0, length = 0, require = false, serverType = "BasicDeliveryType", type = SerializeType.Enum)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliveryName = "";
    
    /**
     * Per the format text, merged mailing currently sends only the package delivered last. On a
     * same-day tie it sends the last submitted order.
     */
    @SerializeField(format = "目前合并邮寄只下发最晚送达的那个包合并，如果同一天送达，则取最后提交的那单", index = 2, length = 0, require = false, serverType = "FlightDeliverySiteV2", type = SerializeType.List)
    public ArrayList<FlightDeliverySiteV2Model> siteList = new ArrayList<FlightDeliverySiteV2Model>();
    
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightDeliveryInformationExtend", type = SerializeType.NullableClass)
    public FlightDeliveryInformationExtendModel extendInfoModel = new FlightDeliveryInformationExtendModel();
    
    public FlightDeliveryInformationV2Model() {
        super.realServiceCode = "10200602";
    }

    /**
     * All steps run in order inside one try. If super.clone() throws, null is returned. If a later
     * step throws, the copy is returned, and the fields not yet replaced stay as super.clone()
     * left them. A null extension stays null.
     */
    @Override
    public FlightDeliveryInformationV2Model clone() {
        FlightDeliveryInformationV2Model objFlightDeliveryInformationModelV2 = null;
        try {
            objFlightDeliveryInformationModelV2 = (FlightDeliveryInformationV2Model) super.clone();
            objFlightDeliveryInformationModelV2.siteList = BusinessListUtil.cloneList(this.siteList);
            if (this.extendInfoModel != null) {
                objFlightDeliveryInformationModelV2.extendInfoModel = this.extendInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDeliveryInformationModelV2;
    }

}
