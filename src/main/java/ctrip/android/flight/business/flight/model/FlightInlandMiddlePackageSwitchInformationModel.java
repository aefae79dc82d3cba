/*
 * Holds the purchase-switch rule for a package. packageSwitch picks among on, off, forced on and
 * forced off (0 to 3 per its format). isUseDefaultSwitch decides whether the server value or the
 * state remembered on the client wins, and relatedList carries related entries. clone reassigns
 * relatedList through BusinessListUtil.cloneList after the inherited copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 *  套餐开关信息
 */
public class FlightInlandMiddlePackageSwitchInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 
	 * 开关类别
	 */
	@SerializeField(format = "0=开（用户可以关闭）;1=关（用户可以打开）;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageSwitch = 0;
	/**
	 * 
	 * 是否使用默认开关
	 */
	@SerializeField(format = "0=不使用默认开关（客户端记忆优先）;1=使用默认开关值（以服务端下发的值优先）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isUseDefaultSwitch = false;
	/**
	 * 开关相关信息集合
	 */
	@SerializeField(index = 2, format = "", length = 0, serverType = "FlightInlandMiddleSwitchRelatedInformation", type = SerializeType.List, require = false)
	public ArrayList<FlightInlandMiddleSwitchRelatedInformationModel> relatedList = new ArrayList<>();

	/**
	 * Defaults mean on with user control (packageSwitch 0) and client memory taking priority
	 * (isUseDefaultSwitch false) until other values are assigned.
	 */
	public FlightInlandMiddlePackageSwitchInformationModel() {
		super.realServiceCode = "10003201";
	}
	
	@Override
	public FlightInlandMiddlePackageSwitchInformationModel clone() {
		FlightInlandMiddlePackageSwitchInformationModel infoClone = null;
		try {
			infoClone = (FlightInlandMiddlePackageSwitchInformationModel) super.clone();
			// relatedList is the only non-primitive field, so it is the only one reassigned after
			// the inherited copy.
			infoClone.relatedList = BusinessListUtil.cloneList(this.relatedList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return infoClone;
	}
}
