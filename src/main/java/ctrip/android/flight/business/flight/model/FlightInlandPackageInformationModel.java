/*
 * Pairs one bundled product with the flight leg it belongs to and its pricing. It holds a segment
 * number, a basic-information bean, a currency, a price, an extra price and a sale-policy bean.
 * segmentNo is the only field marked required. clone copies the bean and then replaces each of the
 * two nested beans with its own clone when it is non-null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandPackageSaleInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPackageBaseInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内单个打包产品
 */
public class FlightInlandPackageInformationModel extends CtripBusinessBean
		implements Cloneable {
	/**
	 * The format allows 1 for the outbound leg and 2 for the return leg, so the default 0 lies
	 * outside that range until the field is set.
	 */
	@SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, type = SerializeType.Int4, require = true, serverType = "")
	public int segmentNo = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightInlandPackageBaseInformation")
	public FlightInlandPackageBaseInformationModel basicInfoModel = new FlightInlandPackageBaseInformationModel();
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String currency = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType extraPrice = new PriceType();
	@SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightInlandPackageSaleInformation")
	public FlightInlandPackageSaleInformationModel salePolicyInfoModel = new FlightInlandPackageSaleInformationModel();

	public FlightInlandPackageInformationModel() {
		super();
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandPackageInformationModel clone() {
		FlightInlandPackageInformationModel model = null;
		try {
			model = (FlightInlandPackageInformationModel) super.clone();
			// Both nested beans are NullableClass fields; each null check leaves a null in the
			// copy instead of throwing.
			if (this.basicInfoModel != null) {
				model.basicInfoModel = this.basicInfoModel.clone();
			}
			if (this.salePolicyInfoModel != null) {
				model.salePolicyInfoModel = this.salePolicyInfoModel.clone();
			}
		} catch (Exception e) {
			// Exceptions are logged and model is still returned, which is null if the parent clone
			// failed.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
