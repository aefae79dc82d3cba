/*
 * Holds a package's sale data: whether an invoice is needed, plus the per-passenger policy list.
 * It is nested in FlightPackageInformationModel as salePolicyInfoModel. clone() copies the bean
 * and replaces the list with BusinessListUtil.cloneList's result.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

//机票套餐售卖信息
public class FlightPackageSaleInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPackageSaleInformationModel() {
        super.realServiceCode = "10400202";
    }


    @SerializeField(index = 0, format = "", serverType = "", type = SerializeType.Boolean, length = 0, require = false)
    public boolean isHaveInvoice = false;//是否需要发票
    @SerializeField(index = 1, format = "", serverType = "FlightPassengerSaleInformation", type = SerializeType.List, length = 0, require = false)
    public ArrayList<FlightPassengerSaleInformationModel> passengerPolicyList = new ArrayList<>();//乘机人保单列表

    @Override
    public FlightPackageSaleInformationModel clone() {
        FlightPackageSaleInformationModel ret = null;
        try {
            ret = (FlightPackageSaleInformationModel) super.clone();
            // Without this line the copy would keep whatever list super.clone() left it; an
            // exception from either call is logged and null returned.
            ret.passengerPolicyList = BusinessListUtil.cloneList(this.passengerPolicyList);
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}
