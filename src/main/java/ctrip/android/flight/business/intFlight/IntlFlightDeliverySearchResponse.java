/*
 * Returns delivery options for international tickets as two lists, delivery types and payment-only
 * items, both optional and starting empty. They fall under service code 11000301, which
 * IntlFlightDeliverySearchRequest also uses. clone copies the object, then replaces each list with
 * the result of BusinessListUtil.cloneList, in field order.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.intFlight.model.FlightOnlyPaymentItemModel;
import ctrip.android.flight.business.intFlight.model.IntlFlightDeliveryTypeItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际派送信息查询
 */


public class IntlFlightDeliverySearchResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 派送方式列表
	 */
	@SerializeField(index = 0, serverType = "IntlFlightDeliveryTypeItem", type = SerializeType.List)
	public ArrayList<IntlFlightDeliveryTypeItemModel> deliveryTypeList = new ArrayList<>();
	
	/**
	 * 仅支付方式列表
	 */
	@SerializeField(index = 1, serverType = "FlightOnlyPaymentItem", type = SerializeType.List)
	public ArrayList<FlightOnlyPaymentItemModel> onlyPaymentList = new ArrayList<>();

	public IntlFlightDeliverySearchResponse() {
		realServiceCode = "11000301";
	}
	
	/**
	 * Both list fields must be reassigned, because Object.clone alone would leave the clone and
	 * its source holding the same two ArrayList objects.
	 */
	@Override
    public IntlFlightDeliverySearchResponse clone() {
        IntlFlightDeliverySearchResponse bean = null;
        try {
            bean = (IntlFlightDeliverySearchResponse) super.clone();
			bean.deliveryTypeList = BusinessListUtil.cloneList(deliveryTypeList);
			bean.onlyPaymentList = BusinessListUtil.cloneList(onlyPaymentList);
        } catch (Exception e) {
            // If the second cloneList call throws, deliveryTypeList has already been replaced but
            // onlyPaymentList still points at the source's list; if super.clone throws, null is
            // returned.
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
