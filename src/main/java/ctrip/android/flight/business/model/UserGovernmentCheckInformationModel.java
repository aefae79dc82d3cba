/*
 * Holds one passenger's identity check: the name, a card type, the card number, the check result,
 * a count and a numeric card type. Each field carries two mappings, a SerializeField index from 0
 * to 5 and a ProtoBufferField tag one higher, so reordering or adding a field touches both
 * annotations. The meanings of result codes 1 to 6, and when count is sent, are given in the
 * format attributes. Count is the only field marked not required. Clone returns a copy, or null.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The card type appears twice. cardEType is a BasicCardTypeEnum that defaults to NULL. cardNewType
 * is a plain int whose format lists the same code table, and it defaults to 0.
 */
public class UserGovernmentCheckInformationModel extends CtripBusinessBean implements Cloneable {	
	/** <pre>
- 姓名
	 * </pre> */
	@SerializeField(index = 0, type = SerializeType.Dynamic, require = true, length = 0, serverType = "String", format = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String passengerName = "";
		
	/** <pre>
- 卡类型
	 * </pre> */
	@SerializeField(index = 1, type = SerializeType.Enum, require = true, length = 0, serverType = "BasicCardType", format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他")
	@ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
		
	/** <pre>
- 卡号
	 * </pre> */
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = true, length = 0, serverType = "String", format = "")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cardNumber = "";
		
	/** <pre>
- 校验结果。
	 * </pre> */
	@SerializeField(index = 3, type = SerializeType.Int4, require = true, length = 0, serverType = "Int32", format = "1=是公务员用户（包含集团用户） 2=是高频用户（服务端判断是航司高频还是示例平台高频） 3=是公务员用户（包含集团用户）也是高频用户 4=不是公务员用户（包含集团用户） 5=不是高频用户 6=验证异常（网站异常，无结果等）")
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result = 0;
		
	/** <pre>
- 次数。
	 * </pre> */
	@SerializeField(index = 4, type = SerializeType.Int4, require = false, length = 0, serverType = "Int32", format = "1.当高频政策时，下发用户已购次数。 2.当公务员政策校验时，不下发。")
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int count = 0;
		
	/** <pre>
- 卡新类型
	 * </pre> */
	@SerializeField(index = 5, type = SerializeType.Int4, require = true, length = 0, serverType = "Int32", format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他")
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cardNewType = 0;
	
	public UserGovernmentCheckInformationModel() {
		super();
		// Set after super() so it replaces any value the parent constructor assigned.
		realServiceCode = "10002901";
	}
	
	@Override
	public UserGovernmentCheckInformationModel clone() {
		UserGovernmentCheckInformationModel result = null;
		try {
			// Any exception is printed and null is returned to the caller.
			result = (UserGovernmentCheckInformationModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
