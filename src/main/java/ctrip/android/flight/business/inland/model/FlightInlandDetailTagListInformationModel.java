/*
 * Describes one tag group for a flight-list entry: a switch value, a position index, a tag kind
 * and a list of tag detail entries. Fields are serialized in SerializeField index order, each with
 * a ProtoBufferField tag one higher. clone copies the model and rebuilds tagList through
 * BusinessListUtil.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 【国内机票航班列表-标签展示】
 */
public class FlightInlandDetailTagListInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightInlandDetailTagListInformationModel() {
		// tagSwitch and tagType both start at 0. The tagSwitch legend lists 0, but the tagType
		// legend does not, so a fresh model names no listed tag kind. That legend also skips 11,
		// 13 and 15, so the values are not contiguous.
		this.realServiceCode = "10400202";
	}

	/**
	 * 0=开 1=关
	 */
	@SerializeField(format = "0=\u5f00 1=\u5173", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int tagSwitch = 0;

	/**
	 * No legend documents tagIndex. Like every field here, it is optional (require = false) in
	 * SerializeField and OPTIONAL in ProtoBufferField.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int tagIndex = 0;

	/**
	 * 标签种类选择
1= 送礼品卡标签设置
2= 返现标签设置
3= 礼盒标签设置
4= 候补申请标签设置
5= 惠选机票标签设置
6= 手机专享标签1设置（Background+Text）
7= 手机专享标签2设置（Image）
8= 商务优选标签设置
9= 限时类标签设置
10= 人气标签设置
12= 剩余票量标签设置
14= 往返多返（6.4）
16= 国航直销（AirLineMarketing）
17= 免费升舱
18= 国航特惠
19= 极速出票
20= 出票慢
21= 川航立减活动标签设置（6.12）
22=针对区域六的所有标签下发
	 */
	@SerializeField(format = "1=\u9001\u793c\u54c1\u5361\u6807\u7b7e\u8bbe\u7f6e 2=\u8fd4\u73b0\u6807\u7b7e\u8bbe\u7f6e 3=\u793c\u76d2\u6807\u7b7e\u8bbe\u7f6e 4=\u5019\u8865\u7533\u8bf7\u6807\u7b7e\u8bbe\u7f6e 5=\u60e0\u9009\u673a\u7968\u6807\u7b7e\u8bbe\u7f6e 6=\u624b\u673a\u4e13\u4eab\u6807\u7b7e1\u8bbe\u7f6e\uff08Background+Text\uff09 7=\u624b\u673a\u4e13\u4eab\u6807\u7b7e2\u8bbe\u7f6e\uff08Image\uff09 8=\u5546\u52a1\u4f18\u9009\u6807\u7b7e\u8bbe\u7f6e 9=\u9650\u65f6\u7c7b\u6807\u7b7e\u8bbe\u7f6e 10=\u4eba\u6c14\u6807\u7b7e\u8bbe\u7f6e 12=\u5269\u4f59\u7968\u91cf\u6807\u7b7e\u8bbe\u7f6e 14=\u5f80\u8fd4\u591a\u8fd4\uff086.4\uff09 16=\u56fd\u822a\u76f4\u9500\uff08AirLineMarketing\uff09 17=\u514d\u8d39\u5347\u8231 18=\u56fd\u822a\u7279\u60e0 19=\u6781\u901f\u51fa\u7968 20=\u51fa\u7968\u6162 21=\u5ddd\u822a\u7acb\u51cf\u6d3b\u52a8\u6807\u7b7e\u8bbe\u7f6e\uff086.12\uff09 22=\u9488\u5bf9\u533a\u57df\u516d\u7684\u6240\u6709\u6807\u7b7e\u4e0b\u53d1", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int tagType = 0;

	/**
	 * 标签展示信息列表
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandTagDetailInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandTagDetailInformationModel> tagList = new ArrayList<FlightInlandTagDetailInformationModel>();

	/**
	 * 深拷贝
	 */
	@Override
	public FlightInlandDetailTagListInformationModel clone() {
		FlightInlandDetailTagListInformationModel cloneModel = null;
		try {
			cloneModel = (FlightInlandDetailTagListInformationModel) super.clone();
			// tagList is reassigned after the superclass clone, so the copy's list is the one
			// cloneList returns. The field defaults to an empty ArrayList and is not null unless a
			// caller sets it so.
			cloneModel.tagList = BusinessListUtil.cloneList(tagList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null only when the superclass clone throws; a failure inside cloneList still
		// returns the partly built copy.
		return cloneModel;
	}
}
