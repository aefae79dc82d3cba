/*
 * Describes a navigation target as an enum page value, which starts as Enum.NULL, plus an ordered
 * list of name/value parameters. clone() copies the object through the superclass, then gives the
 * copy the parameter list returned by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class JumpInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//目标页面----H5跳转使用
	@SerializeField(format = "1=VarList=航班动态列表页;2=VarDetail=航班动态详情页;3=VarSearch=航班动态搜索页;" +
			"4=CheckinList=值机列表页;5=CheckinInput=值机填写页;6=OrderList=订单列表页", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Enum)
	public ctrip.android.flight.business.enumclass.Enum targetPage = ctrip.android.flight.business.enumclass.Enum.NULL;		//目标页面----H5跳转使用
	
	//参数列表
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "ParameterInformation", type = SerializeType.List)
	public ArrayList<ParameterInformationModel> parameterList = new ArrayList<ParameterInformationModel>();		//参数列表
	
	public JumpInformationModel() {
		// ParameterInformationModel, the element type of parameterList, sets the same code.
		super.realServiceCode = "13005701";
	}

	@Override	
	public JumpInformationModel clone() {
		JumpInformationModel o = null;
		try {
			o = (JumpInformationModel) super.clone();
			// This runs only after the cast succeeds, so if cloneList throws, the catch logs it
			// and the half-built copy is still returned because o is already non-null.
			o.parameterList = BusinessListUtil.cloneList(this.parameterList);		
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
