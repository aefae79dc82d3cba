/*
 * Wraps one international add-on product offered for sale: the base product bean, a currency code,
 * a PriceType price and a sale-policy bean, all handled by the field serializer at indexes 0 to 3.
 * Because FlightIntlPackageBaseInformationModel's own clone copies its switch bean and note list,
 * cloning this bean copies the base info two levels deep.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.global.model.FlightIntlPackageSaleInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightIntlPackageInformationModel extends CtripBusinessBean implements Cloneable{
	/*** 产品基础信息 */
	@SerializeField(type = SerializeType.NullableClass, require = false, length = 0, format = "", serverType = "FlightIntlPackageBaseInformation", index = 0)
	public FlightIntlPackageBaseInformationModel  basicInfoModel = new FlightIntlPackageBaseInformationModel();
	
	/*** 货币符号 */
	@SerializeField(type = SerializeType.Code4, require = false, length = 0, format = "", serverType = "", index = 1)
	public String  currency = "";
	
	/*** 产品价格信息 */
	@SerializeField(type = SerializeType.Price, require = false, length = 0, format = "", serverType = "", index = 2)
	public PriceType  price = new PriceType();
	
	/*** 产品销售政策信息*/
	@SerializeField(type = SerializeType.NullableClass, require = false, length = 0, format = "", serverType = "FlightIntlPackageSaleInformation", index = 3)
	public FlightIntlPackageSaleInformationModel  salePolicyInfoModel = new FlightIntlPackageSaleInformationModel();

    public FlightIntlPackageInformationModel()
	{
		super.realServiceCode = "13001601";
	}
	@Override
	public FlightIntlPackageInformationModel clone(){
		FlightIntlPackageInformationModel result = null;
		try {
			result = (FlightIntlPackageInformationModel) super.clone();
            // Both nested beans are cloned only when non-null. price gets no separate copy and
            // stays as super.clone() left it.
            if(this.basicInfoModel != null){
                result.basicInfoModel = this.basicInfoModel.clone();
            }
            if(this.salePolicyInfoModel != null){
				result.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }
		} catch (Exception e) {
			// The error is printed and swallowed; a failure in super.clone() yields null.
			e.printStackTrace();
		}
		return result;
	}

}
