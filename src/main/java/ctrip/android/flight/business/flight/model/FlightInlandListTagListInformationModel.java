/*
 * Describes one tag slot of the domestic flight list: its index, an on/off switch, whether the
 * client must check the tag type, the tag type itself and a list of tag detail models. tagSwitch
 * uses 0 for on and 1 for off. isCareType is the only required field, and although it is a boolean
 * its format is written as 0 and 1. clone() takes super.clone() and then replaces tagList with a
 * BusinessListUtil.cloneList result, leaving the int and boolean fields as they were copied.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightTagDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @Description: 国内机票航班列表标签model
 * @extends CtripBusinessBean
 */
public class FlightInlandListTagListInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 标签编号
	 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int tagIndex=0;
	/**
	 * 当前标签的开关
	 */
    @SerializeField(format = "0=开;1=关", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int tagSwitch=0;
	/**
	 * 是否是要客户端内容判断的
	 */
    @SerializeField(format = "0=不判断;1=客户端要判断类型", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isCareType=false;
	/**
	 * 标签类型
	 */
    @SerializeField(format = "1=送礼品卡标签设置;2=返现标签设置;3=礼盒标签设置;4=候补申请标签设置;5=惠选机票标签设置;6=手机专享标签1设置（Background+Text）;7=手机专享标签2设置（Image）;8=商务优选标签设置;9=限时类标签设置;10=人气标签设置;11=x航特惠标签;12=剩余票量标签设置（该标签的内容不再TagList中取）(6.6增加);14=往返多返（6.4）;15=学生特惠", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int tagType=0;
	/**
	 * taglist 对应的接口参数名称为FlightTagDetailInformation
	 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightTagDetailInformation", type = SerializeType.List)
    public ArrayList<FlightTagDetailInformationModel> tagList = new ArrayList<FlightTagDetailInformationModel>();
	
	public FlightInlandListTagListInformationModel(){
		super();
		super.realServiceCode = "10400102";
	}
	
	@Override
	public FlightInlandListTagListInformationModel clone() {
		FlightInlandListTagListInformationModel model = null;
		try {
			model = (FlightInlandListTagListInformationModel) super.clone();
			// tagList is the only reference field, so it is the only one replaced after
			// super.clone().
			model.tagList = BusinessListUtil.cloneList(this.tagList);
		} catch (Exception e) {
			// Errors are only logged. null comes back if super.clone() fails, and a copy still
			// holding the source's tagList comes back if cloneList fails.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
