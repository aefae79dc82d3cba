/*
 * Describes one fare policy offered for an international flight: an ID, a default-display flag,
 * remaining seat count, currency, rebate number and remark title, plus a sale-policy bean and
 * seven lists covering grades, promotions, prices, fare remarks, add-on products, notes and
 * airlines. It sits at the top of this group's nesting: packageList holds
 * FlightIntlPackageInformationModel beans, which in turn hold
 * FlightIntlPackageBaseInformationModel. Only the field serializer is declared (indexes 0 to 13).
 * clone copies the bean and then replaces every list and the sale-policy bean with copies, leaving
 * the scalar fields as super.clone() set them.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.global.model.FlightDetailIntlSalePolicyInformationModel;
import ctrip.android.flight.business.global.model.FlightGradeDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlAirlineInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNoteDetailInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * defaultShow, salePolicyInfoModel, packageList and noteList are marked require = true for the
 * serializer, and the other fields are optional. Every list starts empty rather than null.
 */
public class FlightIntlPolicyDetailInformationModel extends CtripBusinessBean implements Cloneable{
	/*** 推荐标识 */
	@SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "", index = 0)
	public String  policyID = "";
	
	/*** T=默认显示;F=非默认显示*/
	@SerializeField(type = SerializeType.Boolean, require = true, length = 0, format = "T=默认显示;F=非默认显示", serverType = "", index = 1)
	public boolean  defaultShow = false;
	
	/*** 航班等级信息 */
	@SerializeField(type = SerializeType.List, require = false, length = 0, format = "", serverType = "FlightGradeDetailInformation", index = 2)
	public ArrayList<FlightGradeDetailInformationModel>  gradesList = new ArrayList<FlightGradeDetailInformationModel>();
	
	/*** 促销信息*/
	@SerializeField(type = SerializeType.List, require = false, length = 0, format = "", serverType = "FlightIntlPromotionTempDetailInformation", index = 3)
	public ArrayList<FlightIntlPromotionTempDetailInformationModel>  promotionList = new ArrayList<FlightIntlPromotionTempDetailInformationModel>();
	
	/*** 剩余座位数*/
	@SerializeField(type = SerializeType.Int4, require = false, length = 0, format = "", serverType = "", index = 4)
	public int  quantity = 0;
	
	/*** 货币 */
	@SerializeField(type = SerializeType.Code4, require = false, length = 0, format = "", serverType = "", index = 5)
	public String  currency = "";
	
	/*** 价格信息 */
	@SerializeField(type = SerializeType.List, require = false, length = 0, format = "", serverType = "FlightPriceDetailInformation", index = 6)
	public ArrayList<FlightPriceDetailInformationModel>  priceList = new ArrayList<FlightPriceDetailInformationModel>();
	
	/*** 返现编号*/
	@SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "", index = 7)
	public String  checkNo = "";

	/*** 备注标题*/
	@SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "", index = 8)
	public String  remarkTitle = "";

	/*** 运价备注信息*/
	@SerializeField(type = SerializeType.List, require = false, length = 0, format = "", serverType = "FlightFareRemarkInformation", index = 9)
	public ArrayList<FlightFareRemarkInformationModel>  fareRemarkInfoList = new ArrayList<FlightFareRemarkInformationModel>();

	/*** 国际销售政策信息*/
	@SerializeField(type = SerializeType.NullableClass, require = true, length = 0, format = "", serverType = "FlightDetailIntlSalePolicyInformation", index = 10)
	public FlightDetailIntlSalePolicyInformationModel  salePolicyInfoModel = new FlightDetailIntlSalePolicyInformationModel();
	
	/*** 产品信息 */
	@SerializeField(type = SerializeType.List, require = true, length = 0, format = "", serverType = "FlightIntlPackageInformation", index = 11)
	public ArrayList<FlightIntlPackageInformationModel>  packageList = new ArrayList<FlightIntlPackageInformationModel>();
	
	/*** 备注 */
	@SerializeField(type = SerializeType.List, require = true, length = 0, format = "", serverType = "FlightIntlNoteDetailInformation", index = 12)
	public ArrayList<FlightIntlNoteDetailInformationModel>  noteList = new ArrayList<FlightIntlNoteDetailInformationModel>();
	
	/*** 航司信息 */
	@SerializeField(type = SerializeType.List, require = false, length = 0, format = "", serverType = "FlightIntlAirlineInformation", index = 13)
	public ArrayList<FlightIntlAirlineInformationModel>  airlineInfoList = new ArrayList<FlightIntlAirlineInformationModel>();
    public FlightIntlPolicyDetailInformationModel()
	{
		// Shares realServiceCode with the two international package beans this class nests.
		super.realServiceCode = "13001601";
	}
	@Override
	public FlightIntlPolicyDetailInformationModel clone(){
		// result stays null if super.clone() throws, and that null is what the method returns.
		FlightIntlPolicyDetailInformationModel result = null;
		try {
			result = (FlightIntlPolicyDetailInformationModel) super.clone();
			// Each of the seven lists goes through BusinessListUtil.cloneList with no null check
			// here. An exception from any step stops the remaining copies, so the returned bean
			// keeps whatever super.clone() left in the fields not yet replaced.
			result.gradesList = BusinessListUtil.cloneList(this.gradesList);
			result.promotionList = BusinessListUtil.cloneList(this.promotionList);
			result.priceList = BusinessListUtil.cloneList(this.priceList);
			result.fareRemarkInfoList = BusinessListUtil.cloneList(this.fareRemarkInfoList);
			// The sale-policy bean is the only nested non-list field, and the only one
			// null-checked, so a null here is kept instead of throwing.
			if(this.salePolicyInfoModel != null){
				result.salePolicyInfoModel = this.salePolicyInfoModel.clone();
			}
			result.packageList = BusinessListUtil.cloneList(this.packageList);
			result.noteList = BusinessListUtil.cloneList(this.noteList);
			result.airlineInfoList = BusinessListUtil.cloneList(this.airlineInfoList);
		} catch (Exception e) {
			// The exception is printed and not rethrown, so callers get either null or a partly
			// copied bean.
			e.printStackTrace();
		}
		return result;
	}

}
