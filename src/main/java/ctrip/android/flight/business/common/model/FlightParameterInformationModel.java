/*
 * Sends one keyed parameter as an int key type and a string value. The key type decides how the
 * value is read, and both fields are marked required for the serializer. clone is a plain
 * super.clone that prints any exception and returns null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightParameterInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Key types 1 to 9 include a business type code, a booking flag B or N, an input source U or S
	 * (default U), and an edit mode 0 for insert or 1 for update by id. They also include a
	 * name-check mode 0, 1 or 2. Types 7 and 8 send True or False as text in value.
	 */
	@SerializeField(format = "1=BizType 业务类型? 公司通用BU的三字码;PKG,DAB,TRA,CMB,LPB等;2=BookingType 预订类型 预订 B/非预订 N;3=InputType 输入类型 用户输入 U /系统输入 S;"
			+ "（默认为 U）;4=EditType 编辑类型 0 新增 1 编辑（默认为0，新增是根据名字智能判断实际是INSERT还是UPDATE，编辑是强制根据INFOID来UPDATE，如果是1则下面id必须要有值）;"
			+ "5=FFPEdit 如果FFPEdit = 1 ， 则删除后新增。;6=国内传ProductID，国际传PolicyID;7=是否需要验证（6.20）（用户确认无误的情况的保存，"
			+ "不需要再调用验证接口）（需要：True；不需要False）;8=确认实名认证（关联）（是：True;不是：False）;9=乘客姓名校验检查类型（0：未知（客户端上有中文也有英文的情况无法区分，老的逻辑是传给SOA接口CertifyNameType字段传0，"
			+ "这种情况我们目前也传0）;1:中文名检查，2：英文名检查）", type = SerializeType.Int4, require = true, index = 0, length = 0, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keyType = 0;

	@SerializeField(format = "", type = SerializeType.Dynamic, require = true, index = 1, length = 0, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String value = "";

	/**
	 * This constructor sets a fixed service code on the inherited realServiceCode field.
	 */
	public FlightParameterInformationModel() {
		super.realServiceCode = "13011001";
	}

	@Override
	public FlightParameterInformationModel clone() {
		FlightParameterInformationModel cloneModel = null;
		try {
			cloneModel = (FlightParameterInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneModel;
	}
}
