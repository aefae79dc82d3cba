/*
 * Holds one ad slot: an aDType code (1 to 7 in its format string), an id, image and link URLs, an
 * internal or external jump type, two lists of content pieces for the title and description, and a
 * style object that may be null. clone() first copies the object through the superclass, then
 * reassigns both content lists from BusinessListUtil.cloneList and, when present, replaces the
 * style object with its own clone. Any exception along the way is logged, and whatever o holds at
 * that moment is returned.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FioContentInformationModel;

import ctrip.android.flight.business.common.model.FioADStyleModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class PrimaryFlowAdInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//广告位类型
	@SerializeField(format = "1=Image;2=Html;3=Text;4=富文本;5=图文;6=视频;7=多图", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int aDType = 0;		//广告位类型
	
	//广告Id
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String adId = "";		//广告Id
	
	//标题文案，服务于深度展现
	@SerializeField(format = "客户端根据样式，将文案的拼接展示", index = 2, length = 0, require = false, serverType = "FioContentInformation", type = SerializeType.List)
	public ArrayList<FioContentInformationModel> titleContentList = new ArrayList<FioContentInformationModel>();		//标题文案，服务于深度展现
	
	//广告描述，服务于深度展现
	@SerializeField(format = "客户端根据样式，将文案的拼接展示", index = 3, length = 0, require = false, serverType = "FioContentInformation", type = SerializeType.List)
	public ArrayList<FioContentInformationModel> descriptionContentList = new ArrayList<FioContentInformationModel>();		//广告描述，服务于深度展现
	
	//图片的URL
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String imageUrl = "";		//图片的URL
	
	//链接URL
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String linkedUrl = "";		//链接URL
	
	//H5链接URL
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String linkedH5Url = "";		//H5链接URL
	
	//跳转类型
	@SerializeField(format = "1=内部跳转;2=外部跳转", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int urlType = 0;		//跳转类型
	
	//广告位Style，服务于FIO的展现
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FioADStyle", type = SerializeType.NullableClass)
	public FioADStyleModel fioStyleModel = new FioADStyleModel();		//广告位Style，服务于FIO的展现
	
	public PrimaryFlowAdInformationModel() {
		super.realServiceCode = "13006301";
	}

	@Override	
	public PrimaryFlowAdInformationModel clone() {
		PrimaryFlowAdInformationModel o = null;
		try {
			o = (PrimaryFlowAdInformationModel) super.clone();
			// Each list is reassigned separately, so if the second cloneList call throws, the
			// returned copy has the new title list but the description list left by super.clone().
			o.titleContentList = BusinessListUtil.cloneList(this.titleContentList);
			o.descriptionContentList = BusinessListUtil.cloneList(this.descriptionContentList);
			// The field is public and annotated NullableClass, so it can be null. The check keeps
			// clone() from throwing a NullPointerException, and a null style simply stays as
			// super.clone() left it.
			if (this.fioStyleModel != null){
				o.fioStyleModel = this.fioStyleModel.clone();
			}			
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
