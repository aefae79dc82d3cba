/*
 * Holds one flight segment of a domestic flight list result: its segment number, weight,
 * direct-or-transfer type, a list of per-section flight details and a list of cabin policy
 * entries. Each field's SerializeField annotation gives its index and wire type, and says whether
 * the field is required; the two list fields also name their element server types. clone() builds
 * the copy from super.clone() and then takes both lists from BusinessListUtil.cloneList instead of
 * the references super.clone() carried over.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @Description:机票列表信息
 * @extends CtripBusinessBean
 */
public class FlightInlandListInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 航线段编号
	 */
	@SerializeField(
			format = "1=第一程（去程）;2=第二程（返程）",
			index = 0,
			length = 0,
			require = true,
			serverType = "",
			type = SerializeType.Int4)
	public int segmentNo = 0;
	/**
	 * 权重信息
	 */
	@SerializeField(
			format = "",
			index = 1,
			length = 0,
			require = false,
			serverType = "",
			type = SerializeType.Int4)
	public int weight = 0;
	/**
	 * 航段类型
	 */
	@SerializeField(
			format = "1=直飞;2=中转（支持航司提供的空铁）",
			index = 2,
			length = 0,
			require = true,
			serverType = "",
			type = SerializeType.Int4)
	public int segmentType = 0;
	/**
	 * 多航段信息列表，对应的接口参数名称为FlightInlandListMutilSectionInformation
	 */
	@SerializeField(
			format = "",
			index = 3,
			length = 0,
			require = false,
			serverType = "FlightInlandListMutilSectionInformation",
			type = SerializeType.List)
	public ArrayList<FlightInlandListMutilSectionInformationModel> flightMutilSectionList = new ArrayList<FlightInlandListMutilSectionInformationModel>();
	/**
	 * 舱位政策信息列表，对应的接口参数名称为FlightInlandPolicyMutilsectionInformation
	 */
	@SerializeField(
			format = "",
			index = 4,
			length = 0,
			require = false,
			serverType = "FlightInlandPolicyMutilsectionInformation",
			type = SerializeType.List)
	public ArrayList<FlightInlandPolicyMutilsectionInformationModel> flightSubClassInforList = new ArrayList<FlightInlandPolicyMutilsectionInformationModel>();
	
	public FlightInlandListInformationModel() {
		super();
		// Every instance carries this service code, and the section, search and tag models in this
		// package set the same value.
		super.realServiceCode = "10400102";
	}

	@Override
	public FlightInlandListInformationModel clone() {
		FlightInlandListInformationModel model = null;
		try {
			model = (FlightInlandListInformationModel) super.clone();
			// Both list fields are reassigned only after super.clone() has succeeded, so the
			// copy's lists come from cloneList rather than from the source's references.
			model.flightMutilSectionList = BusinessListUtil.cloneList(this.flightMutilSectionList);
			model.flightSubClassInforList = BusinessListUtil.cloneList(this.flightSubClassInforList);
		} catch (Exception e) {
			// Failures are only logged. If super.clone() throws, model is still null and null is
			// returned; if a cloneList call throws, the copy is returned still holding the
			// source's list for any field not yet replaced.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
