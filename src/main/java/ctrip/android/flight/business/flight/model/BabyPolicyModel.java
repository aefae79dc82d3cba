/*
 * Holds a policy record: an apply flag, a price, an oil fee and a tax as PriceType decimals, and a
 * nested FlightDetailNoteModel. clone copies the note separately, while the three PriceType fields
 * are left as the superclass copy gives them.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BabyPolicyModel extends CtripBusinessBean implements Cloneable {

	public BabyPolicyModel() {
		super.realServiceCode = "10400201";
	}

	@SerializeField(index = 0, length = 1, serverType = "Boolean", type = SerializeType.Default)
	public boolean isApply = false;

	/**
	 * The price has width 12, while oilFee and tax below have width 8, and all three are declared
	 * Decimal.
	 */
	@SerializeField(index = 1, length = 12, serverType = "Decimal", type = SerializeType.Default)
	public PriceType price = new PriceType();

	@SerializeField(index = 2, length = 8, serverType = "Decimal", type = SerializeType.Default)
	public PriceType oilFee = new PriceType();

	@SerializeField(index = 3, length = 8, serverType = "Decimal", type = SerializeType.Default)
	public PriceType tax = new PriceType();

	@SerializeField(index = 4, length = 0, serverType = "FlightDetailNote", type = SerializeType.NullableClass)
	public FlightDetailNoteModel refRerEndNoteModel = new FlightDetailNoteModel();

	@Override
	public BabyPolicyModel clone() {
		BabyPolicyModel model = null;
		try {
			model = (BabyPolicyModel) super.clone();
			if (this.refRerEndNoteModel != null) {
				model.refRerEndNoteModel = this.refRerEndNoteModel.clone();
			}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
