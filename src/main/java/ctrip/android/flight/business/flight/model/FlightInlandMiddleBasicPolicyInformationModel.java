/*
 * Models one fare policy row made of bit flags, default-display and expanded-display weights,
 * cabin grade texts, stock quantity, price entries, a button note selector and a sale policy
 * object. The grade, price and sale-policy types come from the inland model package by explicit
 * import, not from this package. The constructor stamps realServiceCode like the sibling models.
 * clone copies the bean, rebuilds both lists with BusinessListUtil.cloneList and clones the sale
 * policy object when one is present.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddlePriceDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleGradeDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleSalePolicyInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * flag is read as a bit set. For example, a value of 12 is 4 | 8, so (flag & 4) != 0 and (flag &
 * 8) != 0 both hold while (flag & 1) is 0. buttonRemarkIndex holds a noteType value of a
 * FlightInlandMiddleBasicNoteInformationModel, whose types 2, 3 and 4 are button texts.
 */
public class FlightInlandMiddleBasicPolicyInformationModel extends CtripBusinessBean implements Cloneable{

	/** 
	* 政策标记，1=单程推往返（去程）;2=往返特惠（单程推的返程舱位列表标记，不与1求与）;4=高频政策（6.8增加）（6.14增加携程高频）;8=公务员政策（6.8增加）;16=往返特惠标记（H5专用，H5接入中间页服务）
	*/
	@SerializeField(format = "1=单程推往返（去程）;2=往返特惠（单程推的返程舱位列表标记，不与1求与）;4=高频政策（6.8增加）（6.14增加携程高频）;8=公务员政策（6.8增加）;16=往返特惠标记（H5专用，H5接入中间页服务）", index = 0, length =0, require = false, serverType = "", type = SerializeType.Int20)
	public long flag = 0l;

	/** 
	* 标记是否是默认展示
	*/
	@SerializeField(format = "T=默认显示;F=非默认显示", index = 1, length =0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean defaultShow = false;

	/** 
	* 默认展示下的权重值
	*/
	@SerializeField(format = "", index = 2, length =0, require = false, serverType = "", type = SerializeType.Int4)
	public int defaultShowWeight = 0;

	/** 
	* 展开全部下的权重值
	*/
	@SerializeField(format = "", index = 3, length =0, require = false, serverType = "", type = SerializeType.Int4)
	public int moreShowWeight = 0;

	/** 
	* 舱等详述
	*/
	@SerializeField(format = "", index = 4, length =0, require = false, serverType = "FlightInlandMiddleGradeDetailInformation", type = SerializeType.List)
	public ArrayList<FlightInlandMiddleGradeDetailInformationModel> gradesList = new ArrayList<FlightInlandMiddleGradeDetailInformationModel>();

	/** 
	* 舱等对外展示名
	*/
	@SerializeField(format = "", index = 5, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String gradesDisplayName = "";

	/** 
	* 舱等类型说明
	*/
	@SerializeField(format = "", index = 6, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String gradeDescription = "";

	/** 
	* 0 - 非高亮 1 - 高亮展示
	*/
	@SerializeField(format = "0 - 非高亮 1 - 高亮展示", index = 7, length =0, require = false, serverType = "", type = SerializeType.Int10)
	public int isHighLight = 0;

	/** 
	* 舱位信息填充用的展示名
	*/
	@SerializeField(format = "", index = 8, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String gradesFillDisplayName = "";

	/** 
	* 库存量
	*/
	@SerializeField(format = "", index = 9, length =0, require = false, serverType = "", type = SerializeType.Int4)
	public int quantity = 0;

	/** 
	* 价格信息
	*/
	@SerializeField(format = "", index = 10, length =0, require = false, serverType = "FlightInlandMiddlePriceDetailInformation", type = SerializeType.List)
	public ArrayList<FlightInlandMiddlePriceDetailInformationModel> priceList = new ArrayList<FlightInlandMiddlePriceDetailInformationModel>();

	/** 
	* 按钮备注索引，用于标记用那一条作为按钮备注，来源：BasicNoteInformation.NoteType
	*/
	@SerializeField(format = "", index = 11, length =0, require = false, serverType = "", type = SerializeType.Int4)
	public int buttonRemarkIndex = 0;

	/** 
	* 销售政策详述
	*/
	@SerializeField(format = "", index = 12, length =0, require = true, serverType = "FlightInlandMiddleSalePolicyInformation", type = SerializeType.NullableClass)
	public FlightInlandMiddleSalePolicyInformationModel salePolicyInfoModel = new FlightInlandMiddleSalePolicyInformationModel();

	public FlightInlandMiddleBasicPolicyInformationModel() {
			// Each of these models assigns this same realServiceCode string to the inherited
			// field, so every object built here carries it from construction.
			super.realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleBasicPolicyInformationModel clone() {
		FlightInlandMiddleBasicPolicyInformationModel _FlightInlandMiddleBasicPolicyInformationModel = null;
		try {
			_FlightInlandMiddleBasicPolicyInformationModel = (FlightInlandMiddleBasicPolicyInformationModel)super.clone();
			// Both lists are replaced with the cloneList results for this object's lists. An
			// exception in either call is logged, and the partly rebuilt copy is still returned.
			_FlightInlandMiddleBasicPolicyInformationModel.gradesList = BusinessListUtil.cloneList(this.gradesList);
			_FlightInlandMiddleBasicPolicyInformationModel.priceList = BusinessListUtil.cloneList(this.priceList);
			// The null check lets a policy without a sale policy object be copied. The copy then
			// keeps the field value super.clone gave it instead of failing on a call to clone.
			if(this.salePolicyInfoModel!=null){
			_FlightInlandMiddleBasicPolicyInformationModel.salePolicyInfoModel = this.salePolicyInfoModel.clone();
		}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _FlightInlandMiddleBasicPolicyInformationModel;
	}
}
