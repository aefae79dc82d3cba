/*
 * Holds one extended note item for flight data: an integer note type whose meaning depends on a
 * separate NoteCategory, a title, and a list of FlightStringModel text entries. Each public field
 * is described twice for the same slot: a SerializeField index for one wire format and a
 * ProtoBufferField tag for protobuf, so indexes 0, 1 and 2 line up with tags 1, 2 and 3. The
 * defaults are 0, an empty string and an empty list, so these fields hold no null until something
 * assigns one. The constructor stamps each new instance with a service code, and clone builds a
 * copy whose note list is replaced rather than left as the original's reference.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightStringModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 提示文案扩展信息模型 11001701
 */
public class FlightNoteExtendItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 服务提示文案类型，各 NoteCategory 下的取值说明见 format
     */
    @SerializeField(index = 0, format = "NoteCategory==1：大杂烩业务信息 1=公告 " +
			"2=X产品关于报销凭证是开普通发票还是定额发票的计算，下发要计算的PackageID给客户端做判断依据，其中行李额的PackageID定义为999（6.19） " +
			"3=联系人暗提示文案（6.19） " +
			"4=东航会员政策注册会员的提示说明文案（6.19） " +
			"5=儿童单独预订填写页的提示文案（6.19） " +
			"6=留学生身份验证说明（6.6） " +
			"7=限定人数特殊产品备注提示（6.9） " +
			"8=[xxx]岁老人乘客健康证明提示信息（6.15） " +
			"9=特殊产品（CSD产品）不适合婴儿预订提示（6.17） " +
			"10=用户偏好接口下发的参数串，服务端拼接JSON串，客户端调用用户偏好接口时传入（6.19） " +
			"11=舱位名称设置（6.7版本后针对填写页）（Y|S|C|F|CF的顺序对应中文名称） " +
			"12=东航会员政策时，填写页身份证号码暗提示文案下发（6.19）  " +
			"13=重要信息（比如过境签和不同机场）（6.16文案更新） " +
			"14=留学生行李额提示文案（6.6 例如： 凭学生证件选择留学生票可获高行李额） " +
			"15=多PU提示文案（例如：去程与返程将分成二个订单，如有一程出票失败，往返程将自动取消出票）(客户端判断有文案下发就显示)  " +
			"19=填写页X产品使用对应X产品优惠券的已用卷图标URL(产品提供URL 6.22) " +
			"21=政策限制证件类型的提示文案（大陆到港澳台必须是港澳台通行证的证件类型提示文案（6.22）） " +
			"22=填写页免费区域的标题（6.22） " +
			"23=国际保险入口提示文案（用户没有勾选任何保险时填写页入口的提示文案）（6.21填写页保险改版）  " +
			"NoteCategory==2：国际廉航（TF）的邮箱提示文案 " +
			"13=填写页邮箱From框暗提示文案（国际廉航（TF）政策的暗提示文案下发，其他政策的暗提示文案目前写在客户端了暂不动）（6.21） " +
			"14=填写页邮箱不填时的弹框提示文案（国际廉航（TF）政策邮箱不填时弹框的提示文案或者普通政策需要邮箱必填时未填的提示文案）（6.21）  " +
			"NoteCategory==3：经港飞功能提示文案 " +
			"15=填写页国际经港飞价格明细中的优惠标题文案（6.21） " +
			"16=经港飞礼包文案或ICON地址（6.21） " +
			"17=经港飞礼包的概要说明文案（6.21） " +
			"18=经港飞礼包的详细说明文案对应的Key（客户端体内各个Key重新查询服务获得说明）（6.21）  " +
			"NoteCategory==4：手机号提示文案 " +
			"23=可选填手机号填写页的提示文案（7.01） " +
			"24=可选填手机号编辑，新增页的提示文案（7.01） " +
			"25=可选填手机号时乘机人列表页乘客不满足时的提示文案（7.01） " +
			"26=必填手机号时填写页乘机人不符的提示文案（7.01） " +
			"27=必填手机号时乘机人列表页不符的提示文案（7.01） " +
			"28=必填手机号编辑，新增，无常旅填写页暗提示文案（7.01） " +
			"29=必填手机号时，填写页没填，点击下一步时弹框提示文案([xxx],客户端根据产品的规则判断哪些乘机人不符合，把乘客姓名填入该占位符，多个用逗号隔开)（7.01）  " +
			"NoteCategory==5：舱位展示等 " +
			"30=需要成人陪同的成人年龄控制下发，客户端使用该值判断是否展示需要成人陪同的提示（填写页使用）（例如：18）（7.02） " +
			"32=填写页舱位名称下发（对应CartridgeType=7）的文案 " +
			"33=填写页多PU提示文案（对应CartridgeType=9）的文案 " +
			"34=舱位数量描述（对应原来802中的ClassDisplayRemark）  " +
			"NoteCategory==6：Salnote预定说明文案 " +
			"35=SaleNote=预定说明文案，客户端按照服务端下发的文案即可，会下发\n(NoteList中)  " +
			"NoteCategory==7：国际确认页参数串 " +
			"36=下发国际确认页服务调用的参数串（服务端拼接Json串，包括的内容是航程信息和舱位信息，主要用于查询国际接送机时使用，如果后期有其他X产品在确认页增加，需要的参数也可以拼接进来）（6.20）  " +
			"NoteCategory==8：填写页顶部的退改，行李，报销凭证展示文案 " +
			"37=填写页头部展示的（退改签|行李额|报销凭证）信息（7.05）（对应802中的26）  " +
			"NoteCategory==9：国际付费值机邮箱校验文案 " +
			"38=国际付费值机下单邮箱校验文案(7.05)（填写邮箱获取登机牌）（对应802中的37）  " +
			"NoteCategory==10：国航定向提示文案 " +
			"39=乘机人列表顶部展示的国航定向文案（7.04）（对应802中的27） " +
			"40=定向投放政策和乘机人关联的提示文案（场景一：乘机人符合可定条件的提示）（对应802中的40） （例如：国航定向产品：空，默认展示证件号） " +
			"41=定向投放政策和乘机人关联的提示文案（场景二：乘机人不符合条件，所有证件信息不全的提示文案）（对应802中的41） （例如：国航定向差评：信息不全，点击补充） " +
			"42=定向投放政策和乘机人关联的提示文案（场景三：乘机人不符合条件，无指定证件的提示文案）（对应802中的42） （例如：国航定向产品：信息不全，点击补充） " +
			"43=定向投放政策和乘机人关联的提示文案（场景四：乘机人不符合条件，有证件但不可定提示文案）（对应802中的43） （例如：国航定向产品：非国航特邀用户，请返回选择其他产品） " +
			"44=针对定向投放不符合政策的乘客当用户点击时，弹框提示文案（场景五：不符合条件的乘机人点击弹框提示文案）（对应802中的44） （例如：国航定向产品：产品定义）  " +
			"NoteCategory==11：东航定向提示文案 " +
			"50=填写页补充信息，验证航司会员身份或自动注册为航司会员（注册航司会员模块的展示信息，其他航司注册会员共用（例如：东航会员注册））（7.06） " +
			"51=填写页会员注册姓名输入框的暗提示文案（服务端配置，产品提供）（7.06） " +
			"52=填写页会员注册电话输入框的暗提示文案（服务端配置，产品提供）（7.06） " +
			"53=东航会员注册的提示部分的logourl（7.06）   " +
			"NoteCategory==12：新用户和挽留激励提示文案 " +
			"54=填写页预订提示区域中展示新用户的下单提示文案（7.07） " +
			"55=填写页回退挽留提示文案下发（服务端根据产品规则，下发多少用户关注，剩余多少舱位等信息的拼接文案）(多程时服务端控制对应文案下发)（7.07） " +
			"56=填写页home键隐藏填写页唤醒时的提示文案（7.07）  " +
			"NoteCategory==13：空铁组合展示文案 " +
			"1=火车登车手续办理：空铁组合含境外铁路段，出票后，请在订单详情页进行登车手续办理（服务端配置或者SOA接口获取）  " +
			"NoteCategory==16：成人的限制年龄", length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;
    /**
     * 标题
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";
    /**
     * 通用提示文案列表
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "FlightString", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightStringModel> noteList = new ArrayList<FlightStringModel>();

    /**
     * This is the only constructor, so every instance created with new gets realServiceCode set to
     * the same code named in the class Javadoc.
     */
    public FlightNoteExtendItemInformationModel() {
        super.realServiceCode = "11001701";
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightNoteExtendItemInformationModel clone() {
        // Starts as null so that, if super.clone() throws, the method returns null instead of
        // propagating the exception, and callers must be ready for that.
        FlightNoteExtendItemInformationModel item = null;
        try {
            // If super.clone() copies fields the way Object.clone() does, noteType, noteTitle and
            // the inherited realServiceCode carry over as-is, but the copy's noteList would still
            // point at this object's list and changes through one would show in the other.
            item = (FlightNoteExtendItemInformationModel) super.clone();
            // Points the copy at the list returned by BusinessListUtil.cloneList(noteList) instead
            // of the reference inherited from super.clone().
            item.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            // The failure is only printed: the exception is swallowed and the method falls through
            // to return whatever item holds at that point.
            e.printStackTrace();
        }
        // Returns null when super.clone() failed. If only the list step failed, it returns the
        // copy from super.clone() with its noteList still the original's reference.
        return item;
    }
}
