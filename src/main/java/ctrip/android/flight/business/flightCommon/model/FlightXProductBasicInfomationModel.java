/*
 * Holds the basic display data of an X product as five Dynamic string fields at indexes 0 to 4:
 * name, subtitle, price remark and two logo URLs. Each field defaults to an empty string. The
 * constructor sets realServiceCode to the same code used by most of the X product models here.
 * clone() relies on super.clone() alone, which is enough for fields whose type is the immutable
 * String.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * X产品基础信息
 */
public class FlightXProductBasicInfomationModel extends CtripBusinessBean implements Cloneable{
    /**产品名称*/
    @SerializeField(index = 0,type = SerializeType.Dynamic)
    public String name = "";
    /**副标题名称*/
    @SerializeField(index = 1,type = SerializeType.Dynamic)
    public String secondName = "";
    /**价格备注*/
    @SerializeField(index = 2,type = SerializeType.Dynamic)
    public String priceRemark = "";
    /**logo_url*/
    @SerializeField(index = 3,type = SerializeType.Dynamic)
    public String logoURL = "";
    /**x产品logo_url*/
    @SerializeField(index = 4,type = SerializeType.Dynamic)
    public String logoImgURL = "";

    public FlightXProductBasicInfomationModel(){
        realServiceCode = "13006501";
    }

    public FlightXProductBasicInfomationModel clone(){
        FlightXProductBasicInfomationModel result = null;
        try {
            result = (FlightXProductBasicInfomationModel) super.clone();

        }catch (Exception e) {
            // Logs the failure and leaves result null, so callers see null rather than an
            // exception.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
