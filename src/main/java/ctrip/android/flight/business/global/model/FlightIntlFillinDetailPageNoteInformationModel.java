/*
 * Carries one note for the international fill-in page: an integer note type code, a title and a
 * list of string items. Each field has two annotations: SerializeField sets its position and type
 * for one serialization scheme, and ProtoBufferField sets its protobuf tag, datatype and label.
 * The SerializeField index of each field is one less than its protobuf tag (0/1, 1/2, 2/3), so
 * both layouts keep the same field order. The constructor stamps the service code, and clone
 * copies the bean and then sets noteList from a list-cloning helper.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Implements Cloneable, which lets super.clone() in clone() copy the fields instead of throwing
 * CloneNotSupportedException.
 */
public class FlightIntlFillinDetailPageNoteInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * The format string maps type codes 1 to 44 to what the note holds, such as announcements,
	 * placeholder hints, prompt texts, icon URLs and parameter strings. A reader selects the
	 * meaning of noteTitle and noteList by this code. The default 0 matches no listed code, so a
	 * bean with no type set is not mistaken for a real note.
	 */
	@SerializeField(format 		  = "1=公告;"+
		                              "2=X产品关于报销凭证是开普通发票还是定额发票的计算，下发要计算的PackageID给客户端做判断依据，其中行李额的PackageID定义为999（6.19）;"+
		                              "3=联系人暗提示文案（6.19）;"+
		                              "4=东航会员政策注册会员的提示说明文案（6.19）;"+
		                              "5=儿童单独预订填写页的提示文案（6.19）;"+
		                              "6=留学生身份验证说明（6.6）;"+
		                              "7=限定人数特殊产品备注提示（6.9）;"+
		                              "8=[xxx]岁老人乘客健康证明提示信息（6.15）;"+
		                              "9=特殊产品（CSD产品）不适合婴儿预订提示（6.17）;"+
		                              "10=用户偏好接口下发的参数串，服务端拼接JSON串，客户端调用用户偏好接口时传入（6.19）;"+
                                      "11=舱位名称设置（6.7版本后针对填写页）（Y|S|C|F|CF的顺序对应中文名称）;"+
		                              "12=东航会员政策时，填写页身份证号码暗提示文案下发（6.19）;"+
                                      "13=填写页邮箱From框暗提示文案（国际廉航（TF）政策的暗提示文案下发，其他政策的暗提示文案目前写在客户端了暂不动）（6.21）;"+
                                      "14=填写页邮箱不填时的弹框提示文案（国际廉航（TF）政策邮箱不填时弹框的提示文案或者普通政策需要邮箱必填时未填的提示文案）（6.21）;"+
                                      "15=填写页国际经港飞价格明细中的优惠标题文案（6.21）;"+
                                      "16=经港飞礼包文案或ICON地址（6.21）;"+
                                      "17=经港飞礼包的概要说明文案（6.21）;"+
                                      "18=经港飞礼包的详细说明文案对应的Key（客户端体内各个Key重新查询服务获得说明）（6.21）;"+
                                      "19=填写页X产品使用对应X产品优惠券的已用卷图标URL(产品提供URL 6.22);"+
                                      "20=填写页X产品使用对应X产品优惠券可用卷图标URL(产品提供URL 6.22);"+
                                      "21=政策限制证件类型的提示文案（大陆到港澳台必须是港澳台通行证的证件类型提示文案（6.22））;"+
                                      "22=填写页免费区域的标题（6.22）;"+
                                      "23=可选填手机号填写页的提示文案（7.01）;"+  
                                      "24=可选填手机号编辑，新增页的提示文案（7.01）;"+
                                      "25=可选填手机号时乘机人列表页乘客不满足时的提示文案（7.01）;"+
                                      "26=必填手机号时填写页乘机人不符的提示文案（7.01）;"+
                                      "27=必填手机号时乘机人列表页不符的提示文案（7.01）;"+
                                      "28=必填手机号编辑，新增，无常旅填写页暗提示文案（7.01）;"+
                                      "29=必填手机号时，填写页没填，点击下一步时弹框提示文案([xxx],客户端根据产品的规则判断哪些乘机人不符合，把乘客姓名填入该占位符，多个用逗号隔开)（7.01）;"+
                                      "30=需要成人陪同的成人年龄控制下发，客户端使用该值判断是否展示需要成人陪同的提示（填写页使用）（例如：18）（7.02）;"+
                                      "31=填写页退改签名称文案下发;"+
                                      "32=填写页舱位名称下发（对应CartridgeType=7）的文案;"+
                                      "33=填写页多PU提示文案（对应CartridgeType=9）的文案;"+
                                      "34=舱位数量描述（对应原来802中的ClassDisplayRemark）;" +
                                      "35=SaleNote=预定说明文案，客户端按照服务端下发的文案即可，会下发\n(NoteList中);"+
                                      "36=下发国际确认页服务调用的参数串（服务端拼接Json串，包括的内容是航程信息和舱位信息，主要用于查询国际接送机时使用，如果后期有其他X产品在确认页增加，需要的参数也可以拼接进来）（6.20）;"+
                                      "37=填写页头部展示的（退改签|行李额|报销凭证）信息（7.05）（对应802中的26）;;"+
                                      "39=乘机人列表顶部展示的国航定向文案（7.04）（对应802中的27）;"+
                                      "40=定向投放政策和乘机人关联的提示文案（场景一：乘机人符合可定条件的提示）（对应802中的40）;"+
                                      "（例如：国航定向产品：空，默认展示证件号）;"+
                                      "41=定向投放政策和乘机人关联的提示文案（场景二：乘机人不符合条件，所有证件信息不全的提示文案）（对应802中的41）;"+
                                      "（例如：国航定向差评：信息不全，点击补充）;"+
                                      "42=定向投放政策和乘机人关联的提示文案（场景三：乘机人不符合条件，无指定证件的提示文案）（对应802中的42）;"+
                                      "（例如：国航定向产品：信息不全，点击补充）;"+
                                      "43=定向投放政策和乘机人关联的提示文案（场景四：乘机人不符合条件，有证件但不可定提示文案）（对应802中的43）;"+
                                      "（例如：国航定向产品：非国航特邀用户，请返回选择其他产品）;"+
                                      "44=针对定向投放不符合政策的乘客当用户点击时，弹框提示文案（场景五：不符合条件的乘机人点击弹框提示文案）（对应802中的44）;"+
                                      "（例如：国航定向产品：产品定义）;",
	                    index       = 0, 
	                    length      = 0, 
	                    require     = false, 
	                    serverType  = "", 
	                    type        = SerializeType.Int4)
	@ProtoBufferField(tag  = 1, 
	                  type = ProtoBufferField.Datatype.INT32, 
	                  label= ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;
	
	/**
	 * Dynamic, variable-length string at index 1, protobuf tag 2. It starts as an empty string, so
	 * a note that arrives without a title reads as "" rather than null.
	 */
	@SerializeField(format 		 = "", 
	                index        = 1, 
	                length       = 0,
	                require      = false, 
	                serverType   = "", 
	                type         = SerializeType.Dynamic)
	@ProtoBufferField(tag  = 2, 
	                  type = ProtoBufferField.Datatype.STRING, 
	                  label= ProtoBufferField.Label.OPTIONAL)
	public String noteTitle = "";
	
	/**
	 * List at index 2 whose elements the server types as FlightString; protobuf sends it as
	 * repeated messages under tag 3. It is created empty, so a note with no items gives an empty
	 * list rather than null.
	 */
	@SerializeField(format 		 = "", 
            index        = 2, 
            length       = 0, 
            require      = false, 
            serverType   = "FlightString", 
            type         = SerializeType.List)
    @ProtoBufferField(tag  = 3, 
		              type = ProtoBufferField.Datatype.MESSAGE, 
		              label= ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightStringModel> noteList = new ArrayList<FlightStringModel>();
	
	public FlightIntlFillinDetailPageNoteInformationModel() {
		super();
		// The same service code "11001701" is set by both models in this package.
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightIntlFillinDetailPageNoteInformationModel clone() {
		// The result stays null if anything in the try block throws.
		FlightIntlFillinDetailPageNoteInformationModel object = null;
		try {
			// Object.clone copies each field as it stands, so at this point the copy holds the
			// same noteList reference as the original.
			object = (FlightIntlFillinDetailPageNoteInformationModel)super.clone();
			// noteList is replaced with the helper's result. Without this step, changes to the
			// copy's list would also show in the original.
			object.noteList = BusinessListUtil.cloneList(this.noteList);
		} catch (Exception exception) {
			// A failure is only printed, and the method returns null, so callers must check for
			// null instead of catching an exception.
			exception.printStackTrace();
		}
		return object;
	}

}
