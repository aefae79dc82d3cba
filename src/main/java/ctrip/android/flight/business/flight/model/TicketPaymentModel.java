/*
 * Carries a refund type, nine PriceType amounts and a refund remark, serialized at indexes 0 to
 * 10. Amounts use one of two encodings: Decimal with the pattern #0.## and length 8, or Price with
 * no pattern or length. The clone relies only on super.clone and copies no PriceType itself.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TicketPaymentModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int refundType = 0;
	/**
	 * In DecimalFormat notation, #0.## keeps at least one integer digit and at most two fraction
	 * digits, so 3 reads as 3 and 0.5 as 0.5.
	 */
	@SerializeField(format = "#0.##", index = 1, length = 8, require = false, serverType = "decimal", type = SerializeType.Decimal)
	public PriceType cCardPayFee = new PriceType();
	/**
	 * Price-typed fields carry no format or length, unlike the Decimal ones, so their encoding is
	 * left to the Price serializer type.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType totalPrice = new PriceType();
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType otherFee = new PriceType();
	@SerializeField(format = "#0.##", index = 4, length = 8, require = false, serverType = "decimal", type = SerializeType.Decimal)
	public PriceType refundFee = new PriceType();
	@SerializeField(format = "#0.##", index = 5, length = 8, require = false, serverType = "decimal", type = SerializeType.Decimal)
	public PriceType insuranceAmount = new PriceType();
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType ctripShareFee = new PriceType();
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType usedHotelCouponFee = new PriceType();
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType usedCarCouponFee = new PriceType();
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType usedOtherCouponFee = new PriceType();
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String refundRemark = "";

	public TicketPaymentModel() {
		super.realServiceCode = "10400902";
	}
	
	@Override
	public TicketPaymentModel clone() {
		TicketPaymentModel clone = null;
		try {
			// Only a field copy happens here. Unless the base clone does more, the copy and the
			// original share the same PriceType instances, and changing one amount shows in both.
			clone = (TicketPaymentModel) super.clone();
	}
	catch (Exception ex) {
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
