/*
 * Describes one tag category for a flight list entry: its index, an on/off switch, whether the
 * client must check the type, the numeric tag type and a list of detail entries. Each field has a
 * SerializeField index and a protobuf tag. Protobuf tag 5 is REPEATED, so tagList arrives as a
 * list. Clone copies the scalar fields through the inherited clone, then replaces tagList
 * separately.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The tagSwitch format reads 0 as on and 1 as off, so the default of 0 means a freshly built model
 * has the tag switched on. Code that tests it as a boolean would read it inverted. The
 * SerializeField on isCareType is marked require=true, while its protobuf label stays OPTIONAL.
 */
public class FlightInlandListTagListInformationModel extends CtripBusinessBean implements Cloneable
{

	/*
	 * 标签Index
	 */
	@SerializeField(index = 0, length = 0, format = "", serverType = "", require = false, type = SerializeType.Int4)
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int tagIndex = 0;
	
	/*
	 * 标签类型开关
	 */
	@SerializeField(index = 1, length = 0, format = "0=开;1=关", serverType = "", 	require = false, type = SerializeType.Int4)
	@ProtoBufferField(tag=2,type=Datatype.INT32,label=Label.OPTIONAL)
	public int tagSwitch = 0;
	
	/*
	 * 是否需要处理类型
	 */
	@SerializeField(index = 2, length = 0, format = "0=不判断;1=客户端要判断类型", serverType = "", require = true, type = SerializeType.Boolean)
	@ProtoBufferField(tag=3,type=Datatype.BOOL,label=Label.OPTIONAL)
	public boolean isCareType = false;
	
	/*
	 * 标签类型
	 * 1=送礼品卡标签设置;
	 * 2=返现标签设置;
	 * 3=礼盒标签设置;
	 * 4=候补申请标签设置;
	 * 5=惠选机票标签设置;
	 * 6=手机专享标签1设置（Background+Text）;
	 * 7=手机专享标签2设置（Image）;
	 * 8=商务优选标签设置;
	 * 9=限时类标签设置;
	 * 10=人气标签设置
	 * 11=x航特惠标签
	 * 12=剩余票量标签设置（该标签的内容不再TagList中取）(6.6增加)
	 * 14=往返多返（6.4）
	 * 15=学生特惠
	 * 16=性价比高标签（6.12常规）
	 */
	@SerializeField(index = 3, length = 0, format = "1=送礼品卡标签设置;2=返现标签设置;3=礼盒标签设置;4=候补申请标签设置;5=惠选机票标签设置;6=手机专享标签1设置（Background+Text）;7=手机专享标签2设置（Image）;8=商务优选标签设置;9=限时类标签设置;10=人气标签设置;11=x航特惠标签;12=剩余票量标签设置（该标签的内容不再TagList中取）(6.6增加);14=往返多返（6.4）;15=学生特惠;16=性价比高标签（6.12常规）", serverType = "", require = false, type = SerializeType.Int4)
	@ProtoBufferField(tag=4,type=Datatype.INT32,label=Label.OPTIONAL)
	public int tagType = 0;
	
	/*
	 * 标签详细信息列表
	 */
	@SerializeField(index = 4, length = 0, format = "", serverType = "FlightTagDetailInformation", require = false, type = SerializeType.List)
	@ProtoBufferField(tag=5,type=Datatype.MESSAGE,label=Label.REPEATED)
	public ArrayList<FlightTagDetailInformationModel> tagList =  new ArrayList<FlightTagDetailInformationModel>();
	
	/**
	 * Ret is assigned before cloneList runs. If cloneList throws, the exception is printed and a
	 * non-null clone is returned whose tagList is whatever the inherited clone left. If the
	 * inherited clone itself throws, null is returned.
	 */
	@Override
	public FlightInlandListTagListInformationModel clone()
	{
		FlightInlandListTagListInformationModel ret = null;
		try
		{
			ret = (FlightInlandListTagListInformationModel) super.clone();
			// The clone gets its tagList from BusinessListUtil.cloneList rather than through the
			// inherited clone alone. What that helper does with a null or empty list depends on
			// its own code.
			ret.tagList = BusinessListUtil.cloneList(tagList);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
	
	public FlightInlandListTagListInformationModel()
	{
		super();
		// Sets realServiceCode to a value that differs from the one used by the V3 tag models in
		// this package.
		super.realServiceCode = "10400102";
	}

}
