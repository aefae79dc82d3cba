/*
 * Models one tag shown on a grouped flight list: its index, a flag telling the client whether it
 * must check the tag's type, the type itself (1 means student ticket) and the sub-tags that make
 * it up. clone() copies the bean and then replaces the sub-tag list, whose elements are
 * FlightIntlGroupListTagDetailInformationModel objects.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Per the format strings, isCareType false means no type check and true means the client must
 * check tagType.
 */
public class FlightIntlGroupListTagListInformationModel extends CtripBusinessBean implements Cloneable {
	//标签索引
	@SerializeField(index = 0,type = SerializeType.Int4)
	public int tagIndex = 0;
	//是否业务关注类型区分
	@SerializeField(index = 1,format = "0=不判断;1=客户端要判断类型",type = SerializeType.Boolean)
	public boolean isCareType = false;
	//标签判断类型
	@SerializeField(index = 2,format = "1=留学生票",type = SerializeType.Int4)
	public int tagType = 0;
	//子标签列表
	@SerializeField(index = 3,serverType = "FlightIntlGroupListTagDetailInformation",type = SerializeType.List)
	public ArrayList<FlightIntlGroupListTagDetailInformationModel> tagList = new ArrayList<FlightIntlGroupListTagDetailInformationModel>();
	public FlightIntlGroupListTagListInformationModel(){
		super.realServiceCode = "11001301";
	}
	@Override
	public FlightIntlGroupListTagListInformationModel clone() {
		FlightIntlGroupListTagListInformationModel ret = null;
		try {
			ret = (FlightIntlGroupListTagListInformationModel)super.clone();
			// Without this line the copy would share the tagList object with the original, since
			// super.clone() copies only the reference.
			ret.tagList = BusinessListUtil.cloneList(tagList);
		}catch(Exception exc) {
			// Any exception is logged; ret is null only if super.clone() threw.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
