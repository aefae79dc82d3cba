/*
 * Describes one add-on product attached to a flight. Every field carries both a SerializeField
 * index (0 to 9) and a ProtoBufferField tag (1 to 10), so each value can be written in either
 * format. The integer fields hold codes whose meanings are listed in their format strings.
 * noteList holds nested NoteListModel messages as a repeated field, and clone gives the copy a
 * list produced by BusinessListUtil.cloneList.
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

/**
 * 国内航班自由行实体类
 */
@SuppressWarnings("serial")
public class FlightFreeZoneInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * In this class the SerializeField index is always the protobuf tag minus one; for example,
	 * segmentNo has index 3 and tag 4. The default of 0 matches none of the listed package codes.
	 */
	@SerializeField(index =0, length=0, require=false, serverType="Int32", type=SerializeType.Int4,
			format="1=保险 2=礼品卡 3=旅游优惠券 4=0=40航空意外险 5=wifi租用 6=国际旅行险 7=租车优惠券"
					+ " 8=酒店优惠券 9=玩乐券 10=签证券 11=接送机券 12=休息室 13=国际延误险 "
					+ "14=行李额（套餐包装中的行李额）（6.20） 15=国际购物券（6.22） 999=经港飞车船（6.22）")
	@ProtoBufferField(tag=1, type= Datatype.INT32, label = Label.OPTIONAL)
	public int packageTypeId = 0;//自由行类型：1=保险 2=礼品卡 3=旅游优惠券等
	
	@SerializeField(index =1, length=0, require=false, serverType="Int32", type=SerializeType.Int4,
			format="1=免费领取类型（针对经港飞送车船需要填写用户信息的样式）"
					+ " 2=开关类型（例如：免费赠送休息室等） "
					+ "3=无开关类型（赠送的产品不需要开关，不需要用户可操作）")
	@ProtoBufferField(tag=2, type= Datatype.INT32, label = Label.OPTIONAL)
	public int switchType = 0;//开关类型
	
	@SerializeField(format="", index =2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=3, type= Datatype.STRING, label = Label.OPTIONAL)
	public String extend = "";//扩展信息
	
	/**
	 * 0 applies to both directions, 1 to the outbound segment and 2 to the return segment, so an
	 * item given only on the way back has segmentNo 2.
	 */
	@SerializeField(index =3, length=0, require=false, serverType="Int32", type=SerializeType.Int4,
			format="0=未知（不区分去返程） 1=第一程（去程） 2=第二程（返程）")
	@ProtoBufferField(tag=4, type= Datatype.INT32, label = Label.OPTIONAL)
	public int segmentNo = 0;//航班所对应机票的第几段，
	                            // 0：不区分去返程；1：去程；2：返程
	
	@SerializeField(format="", index =4, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=5, type= Datatype.STRING, label = Label.OPTIONAL)
	public String packageTitle = "";//包装title  例如：新西兰WIFI优惠租优惠券
	
	@SerializeField(format="", index =5, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=6, type= Datatype.STRING, label = Label.OPTIONAL)
	public String descKey = "";//描述key  例如：cabin_zone_desc_key_wifi
	
	@SerializeField(format="", index =6, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=7, type= Datatype.STRING, label = Label.OPTIONAL)
	public String tags = "";//标签
	
	@SerializeField(index =7, length=0, require=false, serverType="Int32", type=SerializeType.Int4,
			format="1=按航段 2=按人 3=按订单 4=按天")
	@ProtoBufferField(tag=8, type= Datatype.INT32, label = Label.OPTIONAL)
	public int unitType = 0;//面向对象 1：按航段 ,2：按人 ,3：按订单;4：按天
	
	/**
	 * Several parameters are separated by English commas, so "1,2" carries two parameters, 1 and
	 * 2.
	 */
	@SerializeField(format="", index =8, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=9, type= Datatype.STRING, label = Label.OPTIONAL)
	public String paramString = "";//描述标签对应的参数 [xx] 的参数，多个用英文逗号分隔，如：1,2
	
	/**
	 * Declared as a repeated message, so an empty list writes no entries in protobuf; it starts as
	 * an empty list rather than null.
	 */
	@SerializeField(format="", index =9, length=0, require=false, serverType="NoteList", type=SerializeType.List)
	@ProtoBufferField(tag=10, type= Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<NoteListModel> noteList = new ArrayList<NoteListModel>();//提示信息集合
	
	/**
	 * Sets the same realServiceCode as FlightGradeDetailInformationModel and
	 * FlightHotelBasicNoteInformationModel.
	 */
	public FlightFreeZoneInformationModel() {
		super.realServiceCode = "11001701";
	}
	
	/**
	 * If super.clone throws, null is returned. If only cloneList throws, cloneModel is already
	 * set, so the copy is still returned, with the noteList that super.clone gave it. Either
	 * failure prints its stack trace.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public FlightFreeZoneInformationModel clone(){
		FlightFreeZoneInformationModel cloneModel = null;
		try{
			cloneModel=(FlightFreeZoneInformationModel) super.clone();//实现克隆
			cloneModel.noteList = BusinessListUtil.cloneList(this.noteList);
		}catch(Exception e){
			e.printStackTrace();
		}
		return cloneModel;
	}
}
