/*
 * Carries one note line for a package: a noteType code and two strings whose roles depend on that
 * code. For example, type 6 puts an icon address in noteContent, and type 8 puts an image URL in
 * noteTitle with its description in noteContent. All fields are ints or Strings, so clone relies
 * on the inherited copy alone and adds no per-field steps.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 产品提示内容
 */
public class FlightInlandMiddlePackageNoteItemInformationModel extends CtripBusinessBean implements Cloneable  {

	/**
	 * 
	 * 提示语类别
	 */
	@SerializeField(format = "1=开关关闭推荐购买提示信息（例如：建议购买航意险）;2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护）;3=开关强制打开提示语;4=开关强制关闭提示语;5=开关开产品概要说明;6=套餐Icon地址（在NoteContent中下发）;7=X产品的说明(例如：NoteTitle：虹桥T1贵宾休息室；NoteContent：位于虹桥T1...);8=X产品的图片（例如：NoteTitle：URL；NoteContent：图片描述）;9=Package价格前面的文案（例如：全程）（在NoteContent中下发）;10=开关关产品概要说明;11=附加产品的原价描述，（例如：抵用100，保额100万等）（6.5）;12=退票险的赔付比率（例如：0.8）;13=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType = 0;
	
	/**
	 * 
	 * 文案说明
	 */
	@SerializeField(format = "", index = 1, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String noteTitle = "";
	/**
	 * 
	 * 文案
	 */
	@SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String noteContent = "";
	
	/**
	 * noteType starts at 0, which matches none of the 1 to 13 codes in its format until a value is
	 * set.
	 */
	public FlightInlandMiddlePackageNoteItemInformationModel() {
		super.realServiceCode = "10003201";
	}
	
	@Override
	public FlightInlandMiddlePackageNoteItemInformationModel clone() {
		FlightInlandMiddlePackageNoteItemInformationModel infoClone = null;
		try {
			infoClone = (FlightInlandMiddlePackageNoteItemInformationModel) super.clone();
		} catch (Exception e) {
			// If the inherited clone throws, the exception is logged and null is returned.
			BusinessLogUtil.d("Exception", e);
		}
		return infoClone;
	}
}
