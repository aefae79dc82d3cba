/*
 * Holds one note entry of a flight package: the integer noteType picks which of the documented
 * note kinds the entry is, and noteTitle and noteContent are strings whose meaning changes with
 * that code. For example, with code 19 the title holds a default seat preference option and the
 * content holds the list of options. Each field has a SerializeField index for one serializer and
 * a ProtoBufferField tag for protobuf, and each tag is one above its index. The constructor sets
 * the inherited service code, and clone returns a field copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The fields are public and start as 0 and empty strings, so an entry whose fields are never set
 * reads as noteType 0, which is outside the documented codes 1 to 24.
 */
public class FlightIntlPackageNoteItemInformationModel extends CtripBusinessBean implements Cloneable{
	/**1=开关关闭推荐购买提示信息（例如：建议购买航意险）;2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护）;3=开关强制打开提示语;4=开关强制关闭提示语;5=开关开产品概要说明;6=套餐Icon地址（在NoteContent中下发）;7=Package价格前面的文案（例如：全程）（在NoteContent中下发）;8=开关关产品概要说明;9=婴儿购买保险提示说明文案;10=wifi租用说明;11=wifi产品说明;12=三选一产品购买提示，如：“选择越多价格越优惠”;13=三选一放弃附加优惠提示，如“放弃产品优惠，机票价回调至原价”;14=免费赠送休息室的“FREE”文案或者ICON地址（6.21）;15=X产品前置时挽留的文案（例如国际旅行险前置默认勾选，当用户取消时的挽留文案）（7.02）;16=推荐的X产品默认勾选，当用户取消时的挽留提示文案;17=旅行险90岁以上不可购买，机票价格将恢复原价（7.02）。;18=Package的ShortName下发（7.02，目前仅国际旅行险有，使用在填写页的价格明细中）;19=下发值机服务单人对应的选座偏好选项（7.04）;20=下发值机服务多人对应的选座偏好选项（7.04）;21=付费值机年龄不符提示语（7.04）;22=中转点售卖休息室默认勾选休息室回填到填写页的文案模板（7.05）;23=中转点售卖休息室用户自己选择了休息室回填到填写的文案模板（7.05）;24=中转点售卖休息室未默认勾选的提示文案（7.05）*/
	@SerializeField(format="1=开关关闭推荐购买提示信息（例如：建议购买航意险）;2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护）;3=开关强制打开提示语;4=开关强制关闭提示语;5=开关开产品概要说明;6=套餐Icon地址（在NoteContent中下发）;7=Package价格前面的文案（例如：全程）（在NoteContent中下发）;8=开关关产品概要说明;9=婴儿购买保险提示说明文案;10=wifi租用说明;11=wifi产品说明;12=三选一产品购买提示，如：“选择越多价格越优惠”;13=三选一放弃附加优惠提示，如“放弃产品优惠，机票价回调至原价”;14=免费赠送休息室的“FREE”文案或者ICON地址（6.21）;15=X产品前置时挽留的文案（例如国际旅行险前置默认勾选，当用户取消时的挽留文案）（7.02）;16=推荐的X产品默认勾选，当用户取消时的挽留提示文案;17=旅行险90岁以上不可购买，机票价格将恢复原价（7.02）。;18=Package的ShortName下发（7.02，目前仅国际旅行险有，使用在填写页的价格明细中）;19=下发值机服务单人对应的选座偏好选项（7.04）;20=下发值机服务多人对应的选座偏好选项（7.04）;21=付费值机年龄不符提示语（7.04）;22=中转点售卖休息室默认勾选休息室回填到填写页的文案模板（7.05）;23=中转点售卖休息室用户自己选择了休息室回填到填写的文案模板（7.05）;24=中转点售卖休息室未默认勾选的提示文案（7.05）",require=false,type=SerializeType.Int4,length=0,index=0,serverType="")
	@ProtoBufferField(tag=1,type= ProtoBufferField.Datatype.INT32,label= ProtoBufferField.Label.OPTIONAL)
	public int noteType=0;
	/**根据type决定含义
14时：空
19时：单人值机选座偏好的选项的默认选项（RAND|随机）（7.04）
20时：多人值机选座偏好的选项的默认选项（RAND|随机）（7.04）
21时：空
22时：空*/
	@SerializeField(format="14时：空;19时：单人值机选座偏好的选项的默认选项（RAND|随机）（7.04）;20时：多人值机选座偏好的选项的默认选项（RAND|随机）（7.04）;21时：空;22时：空",require=false,type=SerializeType.Dynamic,length=0,index=1,serverType="")
	@ProtoBufferField(tag=2,type= ProtoBufferField.Datatype.STRING,label= ProtoBufferField.Label.OPTIONAL)
	public String noteTitle="";
	/**根据type决定含义
14时：下发文案或者ICON地址
15时：例如：取消此保险，机票价格将恢复至原价[StandPrice]哦
19时：单人值机选座偏好的选项（RAND|随机;NSSW|靠窗;ABST|邻座）（7.04）
20时：多人值机选座偏好的选项的默认选项（RAND|随机）（7.04）
21时：年龄不符提示语（7.04）
22时：中转时间较长，已选[xxx](7.05)
23时：已选[xxx]+[xxx](7.05)
24时：中转时间较长，建议选择中转点休息室*/
	@SerializeField(format="14时：下发文案或者ICON地址;15时：例如：取消此保险，机票价格将恢复至原价[StandPrice]哦;19时：单人值机选座偏好的选项（RAND|随机;NSSW|靠窗;ABST|邻座）（7.04）;20时：多人值机选座偏好的选项的默认选项（RAND|随机）（7.04）;21时：年龄不符提示语（7.04）;22时：中转时间较长，已选[xxx](7.05);23时：已选[xxx]+[xxx](7.05);24时：中转时间较长，建议选择中转点休息室",require=false,type=SerializeType.Dynamic,length=0,index=2,serverType="")
	@ProtoBufferField(tag=3,type= ProtoBufferField.Datatype.STRING,label= ProtoBufferField.Label.OPTIONAL)
	public String noteContent="";
	
	
	
	public FlightIntlPackageNoteItemInformationModel(){
		// Every instance gets the same fixed service code in the inherited realServiceCode field
		// when it is constructed.
		super.realServiceCode = "11000802";
	}	
	
	public FlightIntlPackageNoteItemInformationModel clone()
    {
		FlightIntlPackageNoteItemInformationModel result = null;
        try
        {
           // The fields declared here are an int and two immutable Strings, so their values need
           // no further copying after super.clone().
           result = (FlightIntlPackageNoteItemInformationModel)super.clone();
        }
        catch(Exception ex)
        {
           // On an exception the stack trace is only printed and null is returned, so callers of
           // clone must check for null.
           ex.printStackTrace();

        }
        return result;
    }


}
