/*
 * Request bean for a delivery-eligibility check, carrying a province, a city and a district (each
 * as a numeric ID plus a name) and a list of delivery-type entries in public annotated fields. The
 * constructor tags the bean with a service code string, and clone builds a copy whose list field
 * is rebuilt through BusinessListUtil.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.CheckEligibleDeliveryResponse;

import ctrip.android.flight.business.common.model.CheckEligibleDeliveryTypeInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * The seven annotated fields are numbered index 0 through 6 in declaration order, and every one is
 * require=false. IDs default to 0, names to an empty string and the list to an empty ArrayList, so
 * no field starts out null.
 */
public class CheckEligibleDeliveryRequest extends CtripBusinessBean implements Cloneable {

    /** 省份ID */
    @SerializeField(format = "", serverType = "", index = 0, require = false, type = SerializeType.Int20, length = 0)
    public long provinceId = 0;
    /** 省份名 */
    @SerializeField(format = "", serverType = "", index = 1, require = false, type = SerializeType.Dynamic, length = 0)
    public String provinceName = "";
    /** 城市ID */
    @SerializeField(format = "", serverType = "", index = 2, require = false, type = SerializeType.Int20, length = 0)
    public long cityId = 0;
    /** 城市名 */
    @SerializeField(format = "", serverType = "", index = 3, require = false, type = SerializeType.Dynamic, length = 0)
    public String cityName = "";
    /** 区域ID */
    @SerializeField(format = "", serverType = "", index = 4, require = false, type = SerializeType.Int20, length = 0)
    public long districtId = 0;
    /** 区域名 */
    @SerializeField(format = "", serverType = "", index = 5, require = false, type = SerializeType.Dynamic, length = 0)
    public String districtName = "";
    /** 配送方式列表 */
    @SerializeField(format = "", serverType = "CheckEligibleDeliveryTypeInfo", index = 6, require = false, type = SerializeType.List, length = 0)
    public ArrayList<CheckEligibleDeliveryTypeInfoModel> deliveryTypeList = new ArrayList<CheckEligibleDeliveryTypeInfoModel>();
    public CheckEligibleDeliveryRequest(){
        // Sets the inherited realServiceCode to the same string that CheckEligibleDeliveryResponse
        // sets, which ties the request to its response type.
        super.realServiceCode = "13008601";    }

    @Override
    public CheckEligibleDeliveryRequest clone() {
        // Stays null if super.clone() throws, so a caller of clone can receive null.
        CheckEligibleDeliveryRequest cloneObj = null;
        try {
            cloneObj = (CheckEligibleDeliveryRequest) super.clone();
            // Reassigns the list field to whatever BusinessListUtil.cloneList returns for this
            // object's list, in place of the value super.clone() left in the field.
            cloneObj.deliveryTypeList = BusinessListUtil.cloneList(deliveryTypeList);
        }catch (Exception e){
            // Exceptions are logged, not rethrown. If cloneList throws after super.clone()
            // succeeded, cloneObj is already set, so the copy is still returned with its list
            // field as super.clone() left it.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
