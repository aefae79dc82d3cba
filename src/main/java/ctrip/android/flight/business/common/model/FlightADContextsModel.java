/*
 * Holds the display data for one flight ad. There are plain title and description strings, plus
 * two lists of FioContentInformationModel runs that carry the styled versions of that text. It
 * also has button text, image, link and H5 URLs, a list of ad date entries, a jump-type code, a
 * display flag and a nested FlightADStyleModel. Serialized indexes 0 to 11 map in order to
 * protobuf tags 1 to 12. clone() builds on super.clone()'s shallow copy and then replaces the
 * three list references and the style model. The copy then stops holding the original's list and
 * style references, while strings and ints stay shared or copied as-is.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 广告文案
 */
public class FlightADContextsModel extends CtripBusinessBean implements Cloneable{
	/**6.6开始不用，用TitleContentList代替 */
	@SerializeField(format = "6.6开始不用，用TitleContentList代替",type = SerializeType.Dynamic,index = 0, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String title = "";

	/**6.6开始不用，用DescriptionContentList代替 */
	@SerializeField(format = "6.6开始不用，用DescriptionContentList代替",type = SerializeType.Dynamic,index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String description = "";

	/**客户端根据样式，将文案的拼接展示在界面上 */
	@SerializeField(format = "客户端根据样式，将文案的拼接展示在界面上",type = SerializeType.List,index = 2, length = 0, require = false, serverType = "FioContentInformation")
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED,type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FioContentInformationModel> titleContentList = new ArrayList<>();

	/**客户端根据样式，将文案的拼接展示在界面上 */
	@SerializeField(format = "客户端根据样式，将文案的拼接展示在界面上",type = SerializeType.List,index = 3, length = 0, require = false, serverType = "FioContentInformation")
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.REPEATED,type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FioContentInformationModel> descriptionContentList = new ArrayList<>();

	/**广告按钮文字 */
	@SerializeField(format = "",type = SerializeType.Dynamic,index = 4, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String buttonText = "";

	/**图片地址 */
	@SerializeField(format = "",type = SerializeType.Dynamic,index = 5, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String imageUrl = "";

	/**链接地址 */
	@SerializeField(format = "",type = SerializeType.Dynamic,index = 6, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String linkedUrl = "";

	/**广告时间信息 */
	@SerializeField(format = "",type = SerializeType.List,index = 7, length = 0, require = false, serverType = "ADDateInformation")
	@ProtoBufferField(tag = 8, label = ProtoBufferField.Label.REPEATED,type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<ADDateInformationModel> aDDateInfoList = new ArrayList<>();

	/**h5链接地址 */
	@SerializeField(format = "",type = SerializeType.Dynamic,index = 8, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String linkedH5Url = "";

	/**1=内部跳转;2=外部跳转 */
	@SerializeField(format = "1=内部跳转;2=外部跳转",type = SerializeType.Int4,index = 9, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32)
	public int urlType = 0;

	/**1=display;2=Do not display */
	@SerializeField(format = "1=display;2=Do not display",type = SerializeType.Int4,index = 10, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32)
	public int flag = 0;

	/**广告样式 */
	@SerializeField(format = "",type = SerializeType.NullableClass,index = 11, length = 0, require = false, serverType = "FlightADStyle")
	@ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.MESSAGE)
	public FlightADStyleModel styleModel = new FlightADStyleModel();

	/**
	 * The service code string matches the one FioContentInformationModel and
	 * FLightADSearchExtensionModel set.
	 */
	public FlightADContextsModel(){
		super.realServiceCode = "13003001";
	}


	@Override  
	public FlightADContextsModel clone() {
		// null is returned only if super.clone() throws. If a later list or style step throws, the
		// partly updated copy is returned instead.
		FlightADContextsModel newClass = null;
		try {
			// After this line, every field of the copy equals the original's, including the three
			// list references and styleModel.
			newClass = (FlightADContextsModel) super.clone();
			// Each list reference is replaced with the result of BusinessListUtil.cloneList, in
			// the same order as the fields are declared.
			newClass.titleContentList = BusinessListUtil.cloneList(titleContentList);
			newClass.descriptionContentList = BusinessListUtil.cloneList(descriptionContentList);
			newClass.aDDateInfoList = BusinessListUtil.cloneList(aDDateInfoList);
			// styleModel is a public field serialized as NullableClass, so it may be null even
			// though it starts as a new instance. The check avoids calling clone() on null. In
			// that case the copy keeps the null it got from super.clone().
			if (styleModel!=null) {
				newClass.styleModel = styleModel.clone();
			}
		} catch (Exception e) {
			// The exception is printed to standard error and not rethrown.
			e.printStackTrace();
		}
		// Returns the copy, a partial copy, or null, depending on which step failed.
		return newClass;
	}

}
