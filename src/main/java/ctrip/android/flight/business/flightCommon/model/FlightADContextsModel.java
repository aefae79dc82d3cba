/*
 * Describes the content of one ad slot. It holds plain title and description strings, which the
 * format marks as replaced from 6.6 by styled text lists, along with button text, image, link and
 * H5 URLs, and a list of date ranges. It also has a jump type (1 internal, 2 external), a display
 * flag (1 show, 2 hide) and a nested style object. clone rebuilds the three lists through
 * BusinessListUtil.cloneList and stores styleModel.clone() in the copy.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.ADDateInformationModel;

import ctrip.android.flight.business.common.model.FlightADStyleModel;

import ctrip.android.flight.business.common.model.FioContentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Every field starts non-null: empty strings, empty lists and a fresh style object. styleModel is
 * declared NullableClass, and clone checks it for null before copying it.
 */
public class FlightADContextsModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * Stamps the inherited realServiceCode with the same string used by the search extension,
	 * content, information and style models in this package.
	 */
	public FlightADContextsModel() {
		super.realServiceCode = "13003001";
	}

	/**
	 * 标题
	 */
	@SerializeField(index = 0, type = SerializeType.Dynamic,require=false,format="6.6开始不用，用TitleContentList代替")
	public String title = "";

	/**
	 * 内容
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic,require=false,format="6.6开始不用，用DescriptionContentList代替")
	public String description = "";

	/**
	 * 主文案
	 */
	@SerializeField(index = 2, serverType="FioContentInformation", type = SerializeType.List,require=false,format="客户端根据样式，将文案的拼接展示在界面上")
	public ArrayList<FioContentInformationModel> titleContentList = new ArrayList<FioContentInformationModel>();

	/**
	 * 描述文案
	 */
	@SerializeField(index = 3, serverType="FioContentInformation", type = SerializeType.List,require=false,format="客户端根据样式，将文案的拼接展示在界面上")
	public ArrayList<FioContentInformationModel> descriptionContentList = new ArrayList<FioContentInformationModel>();

	/**
	 * 按钮文案
	 */
	@SerializeField(index = 4, type = SerializeType.Dynamic,require=false)
	public String buttonText = "";

	/**
	 * 图片地址
	 */
	@SerializeField(index = 5, type = SerializeType.Dynamic,require=false)
	public String imageUrl = "";

	/**
	 * 链接地址
	 */
	@SerializeField(index = 6, type = SerializeType.Dynamic,require=false)
	public String linkedUrl = "";

	/**
	 * 开始和截止日期
	 */
	@SerializeField(index = 7, serverType="ADDateInformation", type = SerializeType.List,require=false)
	public ArrayList<ADDateInformationModel> aDDateInfoList = new ArrayList<ADDateInformationModel>();

	/**
	 * H5链接
	 */
	@SerializeField(index = 8, type = SerializeType.Dynamic,require=false)
	public String linkedH5Url = "";

	/**
	 * 跳转链接类型
	 */
	@SerializeField(index = 9, type = SerializeType.Int4,require=false,format="1=内部跳转;2=外部跳转")
	public int urlType = 0;

	/**
	 * 是否展示
	 */
	@SerializeField(index = 10, type = SerializeType.Int4,require=false,format="1=display;2=Do not display")
	public int flag = 0;
	/**
	 * 样式model
	 */
	@SerializeField(index = 11, type = SerializeType.NullableClass, serverType="FlightADStyle", require=false)
	public FlightADStyleModel styleModel = new FlightADStyleModel();

	@Override
	public FlightADContextsModel clone() {
		FlightADContextsModel result = null;
		try {
			// After the shallow copy, the following lines overwrite the copy's three list fields
			// and its style field one by one.
			result = (FlightADContextsModel) super.clone();
			result.titleContentList = BusinessListUtil.cloneList(titleContentList);
			result.descriptionContentList = BusinessListUtil.cloneList(descriptionContentList);
			result.aDDateInfoList = BusinessListUtil.cloneList(aDDateInfoList);
			// A null styleModel is left as the copy received it. Calling clone on null would throw
			// NullPointerException, which the catch would log, returning the partly built copy.
			if(styleModel != null)
				result.styleModel = styleModel.clone();
		} catch (Exception e) {
			// Any exception is only logged. result stays null if super.clone failed, or holds the
			// partly copied object if a later step failed.
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
