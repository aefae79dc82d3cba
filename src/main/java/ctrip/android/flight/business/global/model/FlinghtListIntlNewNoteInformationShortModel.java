/*
 * Holds one group of notes for the international flight list, tagged by an integer category, with
 * the group's entries kept as FlightListIntlNoteDetailInformationShortModel objects in
 * detaillstList. The category code tells the client what kind of note the group carries, following
 * the code list in the field's serialize format. Each field is mapped twice, once by index for the
 * legacy serializer and once by protobuf tag, and in this model the tag is one above the index.
 * clone() returns a copy whose list reference is swapped for a cloned list, or null if copying
 * throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlinghtListIntlNewNoteInformationShortModel extends
		CtripBusinessBean implements Cloneable 
{

	/**
	 * The default 0 is not one of the listed codes (1 to 11), so a group whose category was never
	 * sent keeps a value that matches no documented kind.
	 */
	@SerializeField(format = "1=机场查询推荐临近机场相关文案 2=经港飞相关文案（6.21）                                    3=推荐页面的文案（包括：AGG降舱文案 ）（7.01）（7.01及之前使用）    4=列表数据分组后的各组标题文案数据（7.03及之后使用）  5=临近日期直飞推荐（服务端下发临近日期范围内的有效和无效的数据）（7.05） 6=列表数据分组后的各组标题文案数据（7.03及之后使用，对应的LOGO地址）(7.05李华) 7=列表页弹框提示文案下发（比如：超飞政策下发的弹框提示文案）（7.05） 8=列表页展示数据分组后各组展示的数据条数控制（例如：查FC推荐Y大于4条时需要收起展示）（7.07） 9=下发特定渠道的航班数量，用来给客户端进行埋点统计 10=下发已经加载给到客户端的航班总量 11=下发当前日期列表全量数据中的最低价数据的价格（用于低价日历展示用，为了价格的准确性来做的）", length = 0, require = false, index = 0, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int category = 0;

	/**
	 * Starts as an empty list rather than null, so code reading a group whose tag 2 is absent can
	 * still loop over it.
	 */
	@SerializeField(format = "", length = 0, require = false, index = 1, type = SerializeType.List, serverType = "FlightListIntlNoteDetailInformationShort")
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightListIntlNoteDetailInformationShortModel> detaillstList = new ArrayList<FlightListIntlNoteDetailInformationShortModel>();

	public FlinghtListIntlNewNoteInformationShortModel(){
		// Sets the realServiceCode inherited from CtripBusinessBean to the value shared by the
		// other global list models here.
		super.realServiceCode = "11000104";
	}
	
	@Override
	public FlinghtListIntlNewNoteInformationShortModel clone() 
	{
		FlinghtListIntlNewNoteInformationShortModel model = null;
		try 
		{
			// If anything in this block throws, the stack trace is printed and null is returned,
			// so callers must check the result before use.
			model = (FlinghtListIntlNewNoteInformationShortModel) super.clone();
			// Replaces the copy's list with what BusinessListUtil.cloneList returns for the
			// original list, so the copy does not keep the same list reference.
			model.detaillstList = BusinessListUtil.cloneList(detaillstList);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return model;
	}

}
