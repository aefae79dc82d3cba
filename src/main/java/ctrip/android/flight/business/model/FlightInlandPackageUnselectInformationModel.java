/*
 * Holds an unselected package entry under ProtoBufferField tags 1 to 4: a package type, a
 * user-selection value, a price and a count. clone() copies it with super.clone() and returns null
 * if that throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPackageUnselectInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandPackageUnselectInformationModel() {
		super.realServiceCode = "10401002";
	}

	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int packageNewType = 0;

	/**
	 * 是否为用户手动选择，默认是系统自动（储蓄卡）已选，用户可排除，但是需要手动代价（信用卡）则默认不选，用户需手动选择
	 */
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
	public int userSelecte = 0;

	/**
	 * price starts as a new PriceType object, and count is a separate INT32 that defaults to 0.
	 */
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.Price)
	public PriceType price = new PriceType();

	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT32)
	public int count = 0;

	@Override
	public FlightInlandPackageUnselectInformationModel clone() {
		FlightInlandPackageUnselectInformationModel mClone = null;
		try {
			// No field is re-copied after super.clone(), so price in the copy is whatever
			// super.clone() set.
			mClone = (FlightInlandPackageUnselectInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mClone;
	}

}
