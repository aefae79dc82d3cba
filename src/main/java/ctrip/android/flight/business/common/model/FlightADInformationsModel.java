/*
 * Holds one advertisement or notice entry for a page: numeric codes for the page, the kind of
 * content, the notice level and the display mode, plus a long flag, show, position and frequency
 * values, and a list of content entries. Each field carries two mappings: a SerializeField index
 * for the superclass's own format and a ProtoBufferField tag for protobuf. For every field here,
 * the tag is the index plus one. The constructor fixes realServiceCode, and clone builds a copy
 * whose content list is produced by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightADInformationsModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Page code, taken from the table in the format string. The default 0 is not one of the listed
	 * codes, so an instance that is never filled in names no page.
	 */
	@SerializeField(format = 
	"1=机票首页;2=国内预订完成页一号位;3=国际预订完成页一号位;4=国内订单详情页一号位;5=国际订单详情页一号位;6=国内航班动态详情页一号位;7=国际航班动态详情页一号位;" +
	"8=机场攻略底部位;11=国内航班搜索列表页（去程）（6.4）;12=国内航班搜索列表页（返程）（6.4）;13=国内航班搜索中间页（6.4）;" +
	"14=国内订单填写页（6.4）;15=国际航班搜索列表页（去程）（6.4）;16=国际航班搜索列表页（返程）（6.4）;17=国际航班搜索中间页（6.4）;" +
	"18=国际订单填写页（乘机助手）-（6.4）;19=机票后服务主页(6.4);20=机票首页第五帧（针对B版的首页广告位）（6.4）;21=低价主题推荐页面（发现低价）-（6.4）;" +
	"22=完成页tips（6.5）;23=完成页Banner-1（6.5）;24=定义在契约13006301中（6.5）;27=完成页机推用车（6.6）;" +
	"28=积分商城landing页banner（3帧）AdType=1（6.7新增）;" +
	"29=积分商城landing页4个图文广告 AdType=5（6.7新增）;30=航班动态推荐服务;" +
	"31=首页红包Icon(6.9);" +
	"32=首页紧急公告及用户特权优惠（6.13）;33=航班动态Hybrid推接送机;" +
	";102= H5国内订单结果页;103= H5国际订单结果页;104= H5国内订单详情页;105= H5国际订单详情页;106= H5国内航班动态详情页;107= H5国际航班动态详情页;"
			+"104= H5国内订单详情页紧急公告;105= H5国际订单详情页紧急公告"
	, type = SerializeType.Int4, index = 0, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int pageType = 0;
	/**
	 * Content kind. Unlike pageType, 0 is a listed code here, so a field left at its default reads
	 * as the first kind in the format table.
	 */
	@SerializeField(format = "0=多图;1=Image;2=Html;3=Text;4=富文本;5=图文;6=视频;9=Tips（图文带按钮）;" +
			"10=彩色文案;11=Button(6.9);12=紧急公告（6.13）;13=用户特权信息（6.13）", 
			type = SerializeType.Int4, index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int aDType = 0;
	@SerializeField(format = "0=一般广告;1=紧急公告;2=重要公告;3=一般告知", 
			type = SerializeType.Int4, index = 2, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int notificationLevel = 0;
	@SerializeField(format = "0=根据FIO页面定义;1=页面内文字显示;2=浮层文字显示;3=Alert提示", 
			type = SerializeType.Int4, index = 3, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int notificationType = 0;
	/**
	 * Declared long to match SerializeType.Int20 and protobuf INT64. The format lists only the
	 * value 1.
	 */
	@SerializeField(format = "1=可关闭",
			type = SerializeType.Int20, index = 4, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.INT64, label = Label.OPTIONAL)
	public long flag = 0;
	@SerializeField(format = "1=display;2=Do not display", 
			type = SerializeType.Int4, index = 5, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int isShow = 0;
	@SerializeField(format = "1=Top;2=Centre;3=bottom;4=Unlimited",
			type = SerializeType.Int4, index = 6, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int position = 0;
	/**
	 * The format string is empty, so the annotation gives no code table for this value.
	 */
	@SerializeField(format = "", 
			type = SerializeType.Int4, index = 7, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int frequency = 0;
	/**
	 * Starts as an empty list rather than null, so code that reads it before any values are set
	 * gets size 0. The serverType names the element type FlightADContexts for the index-based
	 * format, and protobuf treats the field as a repeated message.
	 */
	@SerializeField(type = SerializeType.List,
			format = "", index = 8, length = 0, require = false, serverType = "FlightADContexts")
	@ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightADContextsModel> aDContextsList = new ArrayList<FlightADContextsModel>();
	/**
	 * Every instance gets the same fixed realServiceCode, the same code that FlightADStyleModel
	 * sets.
	 */
	public FlightADInformationsModel() {
		realServiceCode = "13003001";
	}
	/**
	 * The second step replaces the list reference that a field-by-field copy would otherwise share
	 * with this object. If super.clone throws, the trace is printed and null is returned. If only
	 * cloneList throws, the copy is returned still holding this object's list.
	 */
	@Override
	public FlightADInformationsModel clone() {
		FlightADInformationsModel out = null;
		try {
			out = (FlightADInformationsModel) super.clone();
			out.aDContextsList = BusinessListUtil.cloneList(this.aDContextsList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
}
