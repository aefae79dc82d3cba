/*
 * Groups the prices shown for one price option: a price type, whether it is shown by default, a
 * title with a remark, and a list of price item models. For parking products, priceType separates
 * valet (1) from self-service (2); 0 means no sub-type. clone() copies via super.clone() and then
 * takes priceList from BusinessListUtil.cloneList, since it is the only field that is neither an
 * int nor a String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @Description:机票多价格信息model
 * @extends CtripBusinessBean
 */
public class FlightInlandMutilPriceInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 组合类型
	 */
	@SerializeField(
			format = "0=无细分类型;1=代泊（当是停车场产品时6.11）;2=自助（当是停车场产品时6.11）",
			index = 0,
			length = 0,
			require = false,
			serverType = "",
			type = SerializeType.Int4)
	public int priceType=0;
	
	/**
	 * 是否默认显示
	 */
	@SerializeField(
			format = "0=不显示;1=默认显示",
			index = 1,
			length = 0,
			require = false,
			serverType = "",
			type = SerializeType.Int4)
	public int defaultSet=0;
	
	/**
	 * 标题
	 */
	@SerializeField(
			format = "",
			index = 2,
			length = 0,
			require = false,
			serverType = "",
			type = SerializeType.Dynamic)
	public String title="";
	
	/**
	 * 标题备注
	 */
	@SerializeField(
			format = "",
			index = 3,
			length = 0,
			require = false,
			serverType = "",
			type = SerializeType.Dynamic)
	public String titleRemark="";
	
	/**
	 * pricelist 对应的接口参数名称为FlightMutilPriceItemInformation
	 */
	@SerializeField(
			format = "",
			index = 4,
			length = 0,
			require = false,
			serverType = "FlightMutilPriceItemInformation",
			type = SerializeType.List)
	public ArrayList<FlightMutilPriceItemInformationModel> priceList = new ArrayList<FlightMutilPriceItemInformationModel>();

	public FlightInlandMutilPriceInformationModel(){
		super();
		// Uses the same service code as the package price note model.
		super.realServiceCode = "10400202";
	}
	
	@Override
	public FlightInlandMutilPriceInformationModel clone() {
		FlightInlandMutilPriceInformationModel model = null;
		try {
			model = (FlightInlandMutilPriceInformationModel) super.clone();
			// priceList is replaced after super.clone(), so the copy's list comes from cloneList
			// rather than from the source's reference.
			model.priceList = BusinessListUtil.cloneList(this.priceList);
		} catch (Exception e) {
			// Failures are only logged. The method returns null if super.clone() throws; otherwise
			// it returns a copy that may still share priceList with the source.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
