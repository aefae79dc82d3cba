/*
 * Holds one note record for a service payload: an int code plus a title and a content string. Each
 * field carries two annotations, binding it to a serializer slot (index) and a protobuf field
 * (tag). The index runs 0, 1, 2 and the tag runs 1, 2, 3, so the two numberings must move
 * together. The constructor stamps the shared service code onto the base bean, and clone gives
 * callers a separate copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Declaring Cloneable lets Object.clone, reached through super.clone, copy the instance instead of
 * throwing CloneNotSupportedException.
 */
public class FlightInlandMiddleClassInlandNoteInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 2=FilterString（仅针对东航直减和机加卷业务下发6.6，客户端在进入填写页时上传）（中间页需要需要） 3=单程推往返SOA接口需要参数（6.7）（中间页需要需要）
	 * 6=学生特惠年龄区间设置（18;24）（配置类）（中间页有） 8=X航往返特惠（中间页有） 9=往返多返标签文案(固定文案类)（中间页有）
	 * 10=多选一政策（东航直减，机+卷）（配置类）（中间页有） 12=高频政策高频频次设置（6.8增加）（配置类）（中间页有）
	 * 15=舱位价格售卖提示（高频政策提示，公务员政策提示，川航直减活动条件提示，同一个舱位多个提示时，按照需求用竖线分割下发）
	 * 16=退改签标题 17=返现获得的说明文案（从原来的PromotionDateList.Remark移过来的）
	 * 18=中间页展示发票（如果有则下发） 19=比价文案 20=去程C版中间页退改签说明和限制说明（6.18增加组合价时，下发返程的舱位退改签标题内容）
	 * 21=C版中间页应急文案 22=携带儿童婴儿的价格展示文案(6.15)（6.18如果是携带儿童和婴儿则下发儿童和婴儿的价格文案） 23=返程退改签标题（6.18增加组合价时，下发去程的舱位退改签标题内容，单程或者单+单预订时不下发）
	 */
	@SerializeField(format = "1=附加产品的条款文案（6.5）（中间页需要需要） 2=FilterString（仅针对东航直减和机加卷业务下发6.6，客户端在进入填写页时上传）（中间页需要需要） 3=单程推往返SOA接口需要参数（6.7）（中间页需要需要） 6=学生特惠年龄区间设置（18;24）（配置类）（中间页有）  8=X航往返特惠（中间页有） 9=往返多返标签文案(固定文案类)（中间页有） 10=多选一政策（东航直减，机+卷）（配置类）（中间页有） 12=高频政策高频频次设置（6.8增加）（配置类）（中间页有）  15=舱位价格售卖提示（高频政策提示，公务员政策提示，川航直减活动条件提示，同一个舱位多个提示时，按照需求用竖线分割下发） 16=退改签标题 17=返现获得的说明文案（从原来的PromotionDateList.Remark移过来的） 18=中间页展示发票（如果有则下发） 19=比价文案 20=去程C版中间页退改签说明和限制说明（6.18增加组合价时，下发返程的舱位退改签标题内容） 21=C版中间页应急文案 22=携带儿童婴儿的价格展示文案(6.15)（6.18如果是携带儿童和婴儿则下发儿童和婴儿的价格文案） 23=返程退改签标题（6.18增加组合价时，下发去程的舱位退改签标题内容，单程或者单+单预订时不下发） 24=云抢票文案（6.19） 25=请选择抢票时间（6.19） 26=候补的抢票提示文案（6.19） 27=Y+政策的抢票提示文案（6.19） 28=默认最低的抢票成功率提示文案（6.19） 29=政策限制人数的提示文案下发（7.02） 30=中间页机+酒政策的附加名称：机票+1晚酒店（中间页的舱位列表中显示）（7.03） 31=中间页机+酒政策的附加名称：机票+1晚酒店（中间页浮层中价格下方显示）（7.03） 32=政策中挽留提示用户购买X后，被用户拒绝后，进入填写页需要客户端带入的参数串，该串服务端下发，客户端通过10400202服务的请求ExtendInfo节点的ExtendType==8上传（7.06.3） 33= 纯机票预订按钮前的提示文案（服务端跟进政策判断，例如航司直销和非航司直销的产品做区别）（7.06.3） 34=绑定X产品的按钮前提示文案（服务端通过绑定的X产品，计算好给到客户端展示）（7.06.3）（例如：享受抵扣￥120车酒优惠券） 35=进入X产品中间页的参数串（也就是要用看广告的页面）（如果在广告页需要展示绑定的更多X产品，需要服务端把政策中下发的更多X产品信息整理成一个Json串放入该串中，客户端进入广告页时，需要通过该字符串请求13022001服务）（7.06.3）  36= 绑定X预订按钮前的提示文案之X价格数据（服务端下发：例如：￥30）（7.7.2） 37= 绑定X预订按钮前的提示文案之X名称描述数据（服务端下发：例如：抵扣￥100车酒优惠券）（7.7.2）  38=中间页新三选裸卖政策的按钮内容下发（7.16） 39=中间页新三选裸卖政策看广告时的广告简介通用文案内容下发（7.16） 40=中间页新三选裸卖政策标签文案下发（7.16.2）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

	/**
	 * Index 1 and tag 2 identify this field on the wire, and renumbering either breaks exchange
	 * with peers that still use the old numbers. The field starts as an empty string, not null.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";

	/**
	 * This field follows the same scheme as the title, with index 2 and tag 3, so a new field
	 * added after it would take index 3 and tag 4.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteContent = "";


	public FlightInlandMiddleClassInlandNoteInformationModel(){
        // The service code is written into the inherited field at construction, so every instance
        // built through this constructor carries it. The other model classes here set the
        // identical code.
        super.realServiceCode = "10003202";
    }

	@Override
	public FlightInlandMiddleClassInlandNoteInformationModel clone(){
		FlightInlandMiddleClassInlandNoteInformationModel model = null;
		try {
			// The fields are an int and immutable Strings, so a field-by-field copy shares nothing
			// a caller could mutate.
			model = (FlightInlandMiddleClassInlandNoteInformationModel) super.clone();
		} catch(Exception e) {
			// A failure is only printed, and the method then returns null, so callers must handle
			// a null result.
			e.printStackTrace();
		}
		return model;
	}
}
