/*
 * Gathers order data: trip type, price, the anonymity and invoice flags, invoices, contact
 * details, passengers and per-passenger settings, serialized in index order 0 to 7. clone() first
 * takes the super.clone() copy. It then reassigns each list from BusinessListUtil.cloneList and
 * the contact model from its own clone(). price is not reassigned and keeps whatever super.clone()
 * gave it.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightPassengerSettingModel;

import ctrip.android.flight.business.global.model.FlightIntlBasicPassengerModel;

import ctrip.android.flight.business.basicModel.BasicContactInformationModel;
import ctrip.android.flight.business.basicModel.BasicInvoiceInformationModel;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightOrderTempInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightOrderTempInformationModel() {
        super.realServiceCode = "13001601";
    }

    /**
     * The field is marked required, yet its default is the NULL constant rather than any of the 1,
     * 2 or 4 values listed in the format.
     */
    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", type = SerializeType.Enum, serverType = "FlightTripType", index = 0, require = true)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;    //行程类型

    @SerializeField(type = SerializeType.Price, index = 1, require = true)
    public PriceType price = new PriceType();    //价格

    @SerializeField(type = SerializeType.Boolean, index = 2, require = true)
    public boolean isAnonymous = false;  //	是否为匿名用户

    @SerializeField(type = SerializeType.Boolean, index = 3, require = true)
    public boolean isNeedInvoice = false;    //	是否需要发票

    @SerializeField(serverType = "BasicInvoiceInformation", type = SerializeType.List, index = 4)
    public ArrayList<BasicInvoiceInformationModel> invoiceList = new ArrayList<>();	//发票列表

    /**
     * This field is typed NullableClass, unlike the list fields, so clone() guards it with a null
     * check before copying.
     */
    @SerializeField(serverType = "BasicContactInformation", type = SerializeType.NullableClass, index = 5)
    public BasicContactInformationModel contactInfoModel = new BasicContactInformationModel();	//联系人信息

    @SerializeField(serverType = "FlightIntlBasicPassenger", type = SerializeType.List, index = 6, require = true)
    public ArrayList<FlightIntlBasicPassengerModel> passengerList = new ArrayList<>();	//乘客信息列表

    @SerializeField(serverType = "FlightPassengerSetting", type = SerializeType.List, index = 7)
    public ArrayList<FlightPassengerSettingModel> passengerSettingList = new ArrayList<>();	//乘机人设置信息

    @Override
    public FlightOrderTempInformationModel clone() {
        FlightOrderTempInformationModel _tmp = null;
        try {
            _tmp = (FlightOrderTempInformationModel) super.clone();
            // If any step after super.clone() throws, the exception is logged and the partly built
            // copy is returned. That copy still holds the references super.clone() set for every
            // field not yet reassigned. If super.clone() itself throws, null is returned.
            _tmp.invoiceList = BusinessListUtil.cloneList(invoiceList);
            // Skipping a null contact avoids a NullPointerException; the copy then keeps the null
            // field.
            if (contactInfoModel != null) {
                _tmp.contactInfoModel = contactInfoModel.clone();
            }
            _tmp.passengerList = BusinessListUtil.cloneList(passengerList);
            _tmp.passengerSettingList = BusinessListUtil.cloneList(passengerSettingList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _tmp;
    }
}
