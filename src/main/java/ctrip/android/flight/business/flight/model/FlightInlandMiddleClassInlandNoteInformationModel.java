/*
 * Carries one configuration or text note as an integer noteType, a title and a content string,
 * serialized as fields 0 to 2. The type decides how noteContent is read: for some types it is
 * display text, for type 3 it is a parameter string the server assembles, and for the types marked
 * as configuration it is a configured value. The constructor sets the shared realServiceCode, and
 * clone copies the bean.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandMiddleClassInlandNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/** 
	* 1=附加产品的条款文案（6.5）（中间页需要需要）;2=FilterString（仅针对东航直减和机加卷业务下发6.6，客户端在进入填写页时上传）（中间页需要需要）;3=单程推往返SOA接口需要参数（6.7）（中间页需要需要）;6=学生特惠年龄区间设置（18;24）（配置类）（中间页有）;7=往返特惠（H5专用）配置（7|8）（配置类）（H5用的去掉）;8=X航往返特惠（中间页有）;9=往返多返标签文案(固定文案类)（中间页有）;10=多选一政策（东航直减，机+卷）（配置类）（中间页有）;12=高频政策高频频次设置（6.8增加）（配置类）（中间页有）;13=微信首单国内立减金额配置（H5专用）（配置类）（H5用的给预留）;14=往返特惠金额设置（35）（H5专用）（配置类）（H5用的给预留）;15=舱位价格售卖提示（高频政策提示，公务员政策提示，川航直减活动条件提示，同一个舱位多个提示时，按照需求用竖线分割下发）;16=退改签标题（退改费120起+飞享金200）;17=返现获得的说明文案（从原来的PromotionDateList.Remark移过来的）;18=中间页展示发票（如果有则下发）;19=比价文案;20=C版中间页退改签说明和限制说明;21=C版中间页应急文案
	*/
	@SerializeField(format = "1=附加产品的条款文案（6.5）（中间页需要需要）;2=FilterString（仅针对东航直减和机加卷业务下发6.6，客户端在进入填写页时上传）（中间页需要需要）;3=单程推往返SOA接口需要参数（6.7）（中间页需要需要）;6=学生特惠年龄区间设置（18;24）（配置类）（中间页有）;7=往返特惠（H5专用）配置（7|8）（配置类）（H5用的去掉）;8=X航往返特惠（中间页有）;9=往返多返标签文案(固定文案类)（中间页有）;10=多选一政策（东航直减，机+卷）（配置类）（中间页有）;12=高频政策高频频次设置（6.8增加）（配置类）（中间页有）;13=微信首单国内立减金额配置（H5专用）（配置类）（H5用的给预留）;14=往返特惠金额设置（35）（H5专用）（配置类）（H5用的给预留）;15=舱位价格售卖提示（高频政策提示，公务员政策提示，川航直减活动条件提示，同一个舱位多个提示时，按照需求用竖线分割下发）;16=退改签标题（退改费120起+飞享金200）;17=返现获得的说明文案（从原来的PromotionDateList.Remark移过来的）;18=中间页展示发票（如果有则下发）;19=比价文案;20=C版中间页退改签说明和限制说明;21=C版中间页应急文案", index = 0, length =0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType = 0;

	/** 
	* 备注标题
	*/
	@SerializeField(format = "当1时：空;当2时：空;当3时：空", index = 1, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteTitle = "";

	/** 
	* 备注内容
	*/
	@SerializeField(format = "当1时：下发;当2时：下发;当3时：下发（查询推荐日历数据需要的参数串，服务端拼接下发）;当14时，下发高频政策频次，例如5.;当15时，下发首单立减的金额，例如50", index = 2, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteContent = "";

	public FlightInlandMiddleClassInlandNoteInformationModel() {
			super.realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleClassInlandNoteInformationModel clone() {
		FlightInlandMiddleClassInlandNoteInformationModel _FlightInlandMiddleClassInlandNoteInformationModel = null;
		try {
			// A failed super.clone is logged and null is returned, so callers must check for null.
			// The three fields are an int and two strings, so the copy needs no per-field step,
			// unlike the note model that rebuilds its list.
			_FlightInlandMiddleClassInlandNoteInformationModel = (FlightInlandMiddleClassInlandNoteInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _FlightInlandMiddleClassInlandNoteInformationModel;
	}
}
