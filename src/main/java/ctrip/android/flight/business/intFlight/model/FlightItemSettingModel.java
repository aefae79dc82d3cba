/*
 * Holds one filter or search setting as a pair: an integer itemType that picks the kind of
 * setting, and a string itemValue whose encoding depends on that type. Both fields are marked for
 * serialization through SerializeField. The constructor stamps the inherited realServiceCode, and
 * clone gives a field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

@SuppressWarnings("serial")
public class FlightItemSettingModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * The format text lists types 1 through 11, for example 1 for trip type and 2 for airline
	 * filtering. The default value 0 is not among the listed types.
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "1=旅程类型 ;2=航空公司过滤 ;3=乘客类型查询 ;4=机场类型过滤;5=起飞到达时间筛选（第一程）;6=起飞到达时间筛选（第二程）;7=按舱位筛选;8=按机型筛选;9=按中转城市筛选;10=按乘客资质筛选;11：客户端上传前一次的舱位选择行为（0：不限，具体的舱位时传舱位的枚举值）", length = 0, serverType = "")
    public int itemType = 0;
	
	/**
	 * The value is read according to itemType. For type 1 the text lists the values 1, 5 and 7.
	 * For types 4 to 6 it uses dep=...,ari=... pairs whose codes or times, from 0000 to 2400, are
	 * separated by a pipe.
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true, format = "当ItemType是1时：;ItemValue：;1 = 仅直飞;5 = 仅一程中转;7 = 直飞 + 一程中转;"
		+ "当ItemType是2时：;ItemValue：为航空公司二字码（多个筛选则传Key-Value键值对）;"
		+ "当ItemType是3时：;ItemValue：;0 = 不限(国际不支持);1 = 成人;2 = 儿童;"
		+ "当ItemType是4时：;ItemValue：;起飞和到达机场筛选:dep=xxx|xxx,ari=xxx|xxx（无参数则传空，例如：dep=,ari=xxx）（传机场三字码,多个筛选则传Key-Value键值对）;"
		+ "ItemType是5时候：dep=开始时间|结束时间，ari=开始时间|结束时间（时间格式0000|2400，多个时间段则传Key-Value键值对）;"
		+ "ItemType是6时候：dep=开始时间|结束时间，ari=开始时间|结束时间（时间格式0000|2400，多个时间段则传Key-Value键值对）;"
		+ "ItemType是7时：（0或者1或者2或者3等，对应于舱位枚举的值；多个舱位时则传Key-Value键值对，不限传All）;"
		+ "ItemType是8时：;ItemValue是按机型筛选：（L，M，S如果多选，则传Key-Value键值对）;"
		+ "ItemType是9时：ItemValue是按中转城市筛选（不限传All，多个传值如：citycode|citycode|citycode）;"
		+ "ItemType是10时：ItemValue是按乘客资质筛选：（NOR：普通；STU：留学生）;"
		+ "ItemType是11时：ItemValue是用户的前一次的舱位选择项（舱位不限时传0，有舱位时传舱位的枚举值）", length = 0, serverType = "")
	public String itemValue = "";
	
	public FlightItemSettingModel()
	{
		super.realServiceCode = "11001301";
	}

	@Override
	public FlightItemSettingModel clone()
	{
		// This starts as null, so if super.clone throws, the exception is only logged and null is
		// returned instead of being propagated.
		FlightItemSettingModel cloneModel = null;
		try
        {
            cloneModel = (FlightItemSettingModel) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
		return cloneModel;
	}
}
