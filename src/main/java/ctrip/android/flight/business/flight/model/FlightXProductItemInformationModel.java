/*
 * Describes one airline X product: a type code (1, 2 or 3, where 3 combines the first two), a
 * name, a description and a list of extension entries. It copies itself with a separate copy of
 * that list. The list's element type is the FlightXProductExtendInformationModel imported from the
 * inland.model package.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightXProductExtendInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @功能描述 X产品信息（航司X产品）
 */
public class FlightXProductItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 1=贵宾休息室;2=快速安检通道;3=贵宾休息室+快速安检通道
     */
    @SerializeField(format = "1=贵宾休息室;2=快速安检通道;3=贵宾休息室+快速安检通道", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int xProductType = 0;

    /**
     * X产品名字（带*前缀）（例如：*多种特权头等舱）
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String xProductName = "";

    /**
     * 描述
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String xProductDesc = "";

    /**
     * 航司X产品扩展信息
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightXProductExtendInformation", type = SerializeType.List)
    public ArrayList<FlightXProductExtendInformationModel> xproductExtendInforList = new ArrayList<FlightXProductExtendInformationModel>();

    /**
     * Sets the same realServiceCode as FlightXProductExtendInformationModel.
     */
    public FlightXProductItemInformationModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * After super.clone(), the extension list is replaced by BusinessListUtil.cloneList(...), so
     * the copy does not reuse the original list reference; an exception from either call is
     * logged, giving null if super.clone() failed or the partly built copy if only cloneList
     * failed.
     */
    @Override
    public FlightXProductItemInformationModel clone() {
        FlightXProductItemInformationModel myClone = null;
        try {
            myClone = (FlightXProductItemInformationModel) super.clone();
            myClone.xproductExtendInforList = BusinessListUtil.cloneList(xproductExtendInforList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return myClone;
    }
}
