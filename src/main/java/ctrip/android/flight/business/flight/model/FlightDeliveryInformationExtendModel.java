/*
 * Bundles delivery extras: a send fee, a list of pay-on-delivery options and a default option
 * string. clone copies the bean first. It then reassigns the pay list from
 * BusinessListUtil.cloneList, instead of keeping the list reference that super.clone() carried
 * over.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightDeliveryPayInformationModel;

import ctrip.android.flight.business.inland.model.FlightDefaultDeliveryInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 配送扩展信息，包含配送费，现付信息，默认配送方式等
 */
public class FlightDeliveryInformationExtendModel extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType sendFee = new PriceType();
    
    /**
     * The elements are the inland.model FlightDeliveryPayInformationModel brought in by the
     * import, not the class of the same name in this package.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightDeliveryPayInformation", type = SerializeType.List)
    public ArrayList<FlightDeliveryPayInformationModel> payList = new ArrayList<FlightDeliveryPayInformationModel>();
    
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String defaultOption = "";
    
    public FlightDeliveryInformationExtendModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * sendFee is not reassigned here, so the copy keeps the PriceType reference that super.clone()
     * gives it. If cloneList throws after super.clone() has succeeded, the partly copied object is
     * still returned. If super.clone() throws, null is returned.
     */
    @Override
    public FlightDeliveryInformationExtendModel clone() {
        FlightDeliveryInformationExtendModel objFlightDeliveryInformationExtendModel = null;
        try {
            objFlightDeliveryInformationExtendModel = (FlightDeliveryInformationExtendModel) super.clone();
            objFlightDeliveryInformationExtendModel.payList = BusinessListUtil.cloneList(this.payList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDeliveryInformationExtendModel;
    }

}
