/*
 * Holds one piece of explanatory text for an X product: a title, a content-type code, the content,
 * and a list of FlightXFormatInformationModel entries. Each field is annotated both for the
 * SerializeField format, in index order 0 to 3, and for protobuf tags 1 to 4. contentType tells
 * the reader how to treat content: 1 plain text, 2 simple rich text, 3 an H5 page URL, 4
 * structured data. The constructor stamps a fixed service code. clone copies the list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightXDescriptionInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	* 说明文案的标题
	*/
 	@SerializeField(format = "", length = 0, index = 0, require = false, serverType = "", type = SerializeType.Dynamic)
 	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
 	public String key = "";

	/**
	* 文案格式类型：纯文本、富文本、URL 或结构化数据
	*/
	 	@SerializeField(format = "1=纯文本类型（简单格式化的文案无样式）;2=简单富文本类型（带有简单样式的文案）;3=H5页面的URL;4=结构化数据（国际购物券的说明）", length = 0, index = 1, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int contentType = 0;

	/**
	* 说明文案内容
	*/
	 	@SerializeField(format = "", length = 0, index = 2, require = false, serverType = "", type = SerializeType.Dynamic10)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content = "";

	/**
	* 其他未定信息
	*/
	 	@SerializeField(format = "", length = 0, index = 3, require = false, serverType = "FlightXFormatInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightXFormatInformationModel> flightXFormatContentInfoList=new ArrayList<FlightXFormatInformationModel>();	
	
	public FlightXDescriptionInformationModel () {
		super.realServiceCode = "13009301";
	}
	
	public FlightXDescriptionInformationModel clone() {
		FlightXDescriptionInformationModel model = null;
		try {
			model = (FlightXDescriptionInformationModel) super.clone();
										// key and content are strings and contentType is an int,
										// so the list is the only field this class replaces after
										// super.clone.
										model.flightXFormatContentInfoList = BusinessListUtil.cloneList(flightXFormatContentInfoList);
		} catch (Exception e) {
			// If cloneList throws after super.clone succeeded, model is already assigned. The
			// caller then gets that copy, still holding the list reference from super.clone,
			// rather than null.
			e.printStackTrace();
		}
		return model;
	}
}
