/*
 * Groups, for one itinerary segment, the base package description with a list of sale-price
 * entries, as a serializable bean. segmentNo is the only required field here; per its format, 1
 * marks the outbound leg and 2 the return leg. clone copies the nested base model through its own
 * clone and reassigns the sale list through BusinessListUtil.cloneList, the same copy pattern the
 * base model follows.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddlePackageSaleInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddlePackageBaseInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 套餐数据总集合
 */
public class FlightInlandMiddlePackageInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 行程序号
	 */
	@SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;
	/**
	 * 套餐基础内容
	 */
	@SerializeField(index = 1, format = "", length = 0, serverType = "FlightInlandMiddlePackageBaseInformation", type=SerializeType.NullableClass, require = false)
	public FlightInlandMiddlePackageBaseInformationModel packageBasicInfoModel = new FlightInlandMiddlePackageBaseInformationModel();

	/**
	 * 保险基础数据
	 */
	@SerializeField(index = 2, format = "", length = 0, serverType = "FlightInlandMiddlePackageSaleInformation", type = SerializeType.List, require = false)
	public ArrayList<FlightInlandMiddlePackageSaleInformationModel> salePolicyInfoList = new ArrayList<>();
	
	/**
	 * segmentNo stays 0, which its format does not list, until a value is assigned or
	 * deserialized.
	 */
	public FlightInlandMiddlePackageInformationModel() {
		super.realServiceCode = "10003201";
	}
	
	@Override
	public FlightInlandMiddlePackageInformationModel clone() {
		FlightInlandMiddlePackageInformationModel infoClone = null;
		try {
			infoClone = (FlightInlandMiddlePackageInformationModel) super.clone();
			// A null base model, which its NullableClass type allows, is not cloned, and the copy
			// keeps what the inherited clone set.
			if(this.packageBasicInfoModel != null){
				infoClone.packageBasicInfoModel = this.packageBasicInfoModel.clone();
			}
			infoClone.salePolicyInfoList = BusinessListUtil.cloneList(this.salePolicyInfoList);
		} catch (Exception e) {
			// The exception is logged and swallowed; null comes back only when the inherited clone
			// itself fails.
			BusinessLogUtil.d("Exception", e);
		}
		return infoClone;
	}

}
