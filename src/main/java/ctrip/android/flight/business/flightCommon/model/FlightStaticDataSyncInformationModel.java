/*
 * Describes one item of an incremental static-data sync. It carries the operation to apply (1 add,
 * 2 delete, 4 modify, per the operateType format), a data category dataType from 1 to 11, and a
 * key whose meaning depends on that category. It also holds JSON content and a long version
 * number. For example, when dataType is 1 the key is an airline two-letter code. When dataType is
 * 3 the key names a booking limit, such as the maximum adult-plus-child passenger count. Only
 * operateType and dataType are marked required; the others may stay at empty or zero.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.enumclass.FlightStaticOperateItemInformationEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票静态信息同步分类的静态信息
 */

public class FlightStaticDataSyncInformationModel extends CtripBusinessBean implements Cloneable {

	//所做的操作
	@SerializeField(format = "1=Add=增加;2=Delete=删除;4=Modify=修改;", index = 0, length = 0, require =  true, serverType = "FlightStaticOperateItemInformation", type = SerializeType.Enum)
	public FlightStaticOperateItemInformationEnum operateType = FlightStaticOperateItemInformationEnum.NULL;

	//静态数据类型
	@SerializeField(format = "1=航司Logo增量;2=公务员开户行增量;3=国际预定规则（6.9）;4=国内国际日历查询范围增量（6.9）;5=首单立减开关增量（6.9）;6=国内国际购买保险开关增量（6.9）;7=服务承诺图增量Android（6.9）;8=Hybrid地址增量（6.9）;9=服务承诺图增量IOS（6.9）;10=X产品客户端记忆清洗（6.11）;11=配置相关增量（开关类，配置类需要客户端打包时已经确定了Key的业务使用）（6.11）", index = 1, length = 0, require =  true, serverType = "", type = SerializeType.Int4)
	public int dataType = 0;

	//KEY值
	@SerializeField(format = "当1时：航司二字码作为Key;当2时：对应银行短命名BankShortName;当3时：预定总人数最大值（成人+儿童）MaxPsgers；儿童最多是成人的几倍ChildMaxTimes;当4时：Key值见设计文档（机票增量业务迁移）;当5时：Key值见设计文档（机票增量业务迁移）;当6时：Key值见设计文档（机票增量业务迁移）;当7时：Key值见设计文档（机票增量业务迁移）;当8时：Key值见设计文档（机票增量业务迁移）;当9时：Key值见设计文档（机票增量业务迁移）;当10时：Key值见设计文档;当11时：Key值见设计文档", index = 2, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String itemKey = "";

	//内容json
	@SerializeField(format = "", index = 3, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String itemContent = "";

	//数据版本号
	@SerializeField(format = "", index = 4, length = 0, require =  false, serverType = "", type = SerializeType.Int20)
	public long dataVersion = 0;

	/**
	 * Every instance gets the same fixed code in the inherited realServiceCode field, set before
	 * any caller touches the bean.
	 */
	public FlightStaticDataSyncInformationModel() {
		super.realServiceCode = "13004402";
	}

	/**
	 * The fields are Strings, an int, a long and an enum constant, so nothing needs rebuilding
	 * after super.clone. Any exception is logged and null is returned.
	 */
	public FlightStaticDataSyncInformationModel clone() {
		FlightStaticDataSyncInformationModel ret = null;
		try {
			ret = (FlightStaticDataSyncInformationModel)super.clone();
		} catch(Exception ex) {
			BusinessLogUtil.d("Exception",ex);
		}
		return ret;
	}
}
