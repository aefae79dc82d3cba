/*
 * Holds one general note for an international flight: a type code, a title and a list of
 * FlightStringModel entries. Each field carries two annotations, SerializeField with indexes 0 to
 * 2 and ProtoBufferField with tags 1 to 3, so the same bean can be read and written by either
 * encoding in the same field order. The constructor sets the same realServiceCode as the detail
 * note model. clone copies the fields shallowly and then reassigns the list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * The format text maps each code to the kind of text that noteTitle and noteList hold for it.
	 * The field goes out as SerializeType.Int4 at index 0, or as an optional INT32 under tag 1.
	 */
	@SerializeField(format="1=公告;2=不同机场(备注类);3=签证限制（包括入台签和过境签）;"+
"4=暂缓填写页显示文案（只在可暂缓时下发）;5=弃程文案;6=重要信息（比如过境签和不同机场）（6.16文案更新）;"+
"7=留学生行李额提示文案（6.6 例如：;凭学生证件选择留学生票可获高行李额）;8=多PU提示文案（"+
"例如：去程与返程将分成二个订单，如有一程出票失败，往返程将自动取消出票）(客户端判断有文案下发就显示"+
");9=X产品关于报销凭证是开普通发票还是定额发票的计算，下发要计算的PackageID给客户端做判断依据，"+
"其中行李额的PackageID定义为999（6.19）(国际接送机的PagckageID定义为998；"+
"6.20增加国际用车；增加国际行李额套餐中的行李额，PackageID定义为13);"+
"10=东航会员政策时，填写页身份证号码暗提示文案下发（6.19）;11=联系人暗提示文案（6.19）;"+
"12=东航会员政策注册会员的提示说明文案（6.19）;"+
"13=儿童单独预订填写页的提示文案（6.19）（7.02该字段含义扩展到只要政策限制儿童预订需要成人"+
"陪同时，就下发：“不可单独乘机”，客户端放开该政策是一个儿童单独预订的限制，服务端7.02以上版本"+
"支持，之前版本保持原来下发文案不变）;14=Y舱推荐更多高舱位的按钮内容文案（多舱位按钮）（6.20）;"+
"15=暂无公务舱/头等舱产品（更多FC舱加载失败的提示文案）（6.20）;16=Y推更多高舱位的服务超时时间设置（单位秒）（6.20）;"+
"17=国际保险入口提示文案（用户没有勾选任何保险时填写页入口的提示文案）（6.21填写页保险改版）;"+
"18=填写页邮箱From框暗提示文案（国际廉航（TF）政策的暗提示文案下发，其他政策的暗提示文案目前写在客户端了暂不动）（6.21）;"+
"19=填写页邮箱不填时的弹框提示文案（国际廉航（TF）政策邮箱不填时弹框的提示文案或者普通政策需要邮箱必填时未填的提示文案）（6.21）;"+
"20=填写页国际经港飞价格明细中的优惠标题文案（6.21）;"+
"21=经港飞礼包文案或ICON地址（6.21）;"+
"22=经港飞礼包的概要说明文案（6.21）;"+
"23=经港飞礼包的详细说明文案对应的Key（客户端体内各个Key重新查询服务获得说明）（6.21）;"+
"24=填写页X产品使用对应X产品优惠券的已用卷图标URL(产品提供URL 6.22);"+
"25=填写页X产品使用对应X产品优惠券可用卷图标URL(产品提供URL 6.22);"+
"26=政策限制证件类型的提示文案（大陆到港澳台必须是港澳台通行证的证件类型提示文案（6.22））;"+
"27=填写页免费区域的标题（6.22）;;"+
"28=可选填手机号填写页的提示文案（7.01）;"+
"29=可选填手机号编辑，新增页的提示文案（7.01）;"+
"30=可选填手机号时乘机人列表页乘客不满足时的提示文案（7.01）;"+
"31=必填手机号时填写页乘机人不符的提示文案（7.01）;"+
"32=必填手机号时乘机人列表页不符的提示文案（7.01）;"+
"33=必填手机号编辑，新增，无常旅填写页暗提示文案（7.01）;"+
"34=必填手机号时，填写页没填，点击下一步时弹框提示文案([xxx],客户端根据产品的规则判断"+
"哪些乘机人不符合，把乘客姓名填入该占位符，多个用逗号隔开)（7.01）;;"+
"35=含税总价（每人）（中间页使用）（7.02）;"+
"36=需要成人陪同的成人年龄控制下发，客户端使用该值判断是否展示需要成人陪同的提示（填写页使用）（例如：18）（7.02）;"+
"37=国际付费值机下单邮箱校验文案(7.05)（填写邮箱获取登机牌）;",
			type=SerializeType.Int4 ,length = 0 ,index =0 )
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int noteType = 0;

	/**
	 * The format text pairs type codes with sample titles; several codes send an empty title, and
	 * some samples carry {n} and [unit] placeholders for the client to fill.
	 */
	@SerializeField(format="当8时：空;当9时：空;当10时：空;当14时：空;当15时：空;当16时：空;当24时：" +
			"空;当25时：空;当25时：空;当27时：下发：下单成功即可享受（服务端做配置）;当37时：仅需3分钟即可轻松下单;" +
			"当38时：;{20}[位]用户正在浏览该航班\n本产品仅剩{5}[个]舱位;当前价格变动频繁，请尽快下单，本产品仅剩{5};" +
			"当前价格变动频繁，请尽快下单;当39时：;20位用户正在浏览该航班;当前价格变动频繁，请尽快下单",
			type=SerializeType.Dynamic ,length = 0 ,index =1 )
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String noteTitle = "";

	/**
	 * The field is declared REPEATED MESSAGE in protobuf and as a List of the server type
	 * FlightString; it starts empty, so callers can add to it without a null check.
	 */
	@SerializeField(type = SerializeType.List,length=0,index =2,serverType="FlightString")
	@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
	public ArrayList<FlightStringModel> noteList = new ArrayList<FlightStringModel>();


	/**
	 * The service code is set in the constructor, so every instance, including any made by clone,
	 * carries it.
	 */
	public FlightIntlNoteInformationModel() {
		this.realServiceCode = "11000802";
	}


    @Override
    public FlightIntlNoteInformationModel clone() {
        FlightIntlNoteInformationModel model = null;
        try {
            model = (FlightIntlNoteInformationModel)super.clone();
            model.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
