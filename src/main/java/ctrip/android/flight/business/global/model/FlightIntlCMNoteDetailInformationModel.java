/*
 * Holds one price-change note: the flight segment it applies to, the kind of note and the text to
 * show. Each field is mapped twice, by index for the SerializeField codec and by tag for protobuf,
 * with tag always one more than index. So a new field needs both numbers added in step. clone
 * hands callers a separate object.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlCMNoteDetailInformationModel extends
		CtripBusinessBean implements Cloneable {
	public FlightIntlCMNoteDetailInformationModel() {
		super.realServiceCode = "11000502";
	}

	/**
	 * Per its format, 0 means not tied to a segment, 1 the first (outbound) leg and 2 the second
	 * (return) leg. It is the only required field in this class.
	 */
	@SerializeField(format = "0=不分航程 1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int segmentNO = 0;

	/**
	 * Kinds run from 3 to 11. Kind 3 carries the threshold amount. The others split into rises and
	 * drops, below or above that threshold, for adults alone or for adults, children and infants
	 * together. The default 0 is none of these.
	 */
	@SerializeField(format = "3=变价金额阀值设置（比如200）（6.22） 4=成人小于阀值涨价提示（6.22） 5=成人小于阀值降价提示（6.22） 6=成人儿童婴儿涨价小于阀值提示（6.22） 7=成人儿童婴儿降价小于阀值提示（6.22） 8=成人大于阀值涨价提示（6.22） 9=成人大于阀值降价提示（6.22） 10=成人儿童婴儿涨价大于阀值提示（6.22） 11=成人儿童婴儿降价大于阀值提示（6.22）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;

	/**
	 * Text template matched to noteType. The [price] and [TotalPrice] placeholders stay in the
	 * string for whoever displays it to replace.
	 */
	@SerializeField(format = "2=变价阀值200 4=真不巧，该舱位价格上调了[price]，总价需[TotalPrice] 5=好运来，该舱位刚刚降价[price]，总价只需[TotalPrice] 6=真不巧，该舱位人均价上调了约[price]，总价需[TotalPrice] 7=好运来，该舱位人均价刚刚降价约[price]，总价只需[TotalPrice] 8=该舱位价格上调了[price]，总价需[TotalPrice] 9=该舱位价格下调了[price]，总价需[TotalPrice] 10=该舱位人均价上调了约[price]，总价需[TotalPrice] 11=该舱位人均价刚刚降价约[price]，总价只需[TotalPrice]", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteContent = "";

	@Override
	public FlightIntlCMNoteDetailInformationModel clone() {
		// Returns whatever super.clone() yields. If that throws, the stack trace is printed and
		// null is returned, so callers must check for null.
		FlightIntlCMNoteDetailInformationModel cloneObject = null;
		try {
			cloneObject = (FlightIntlCMNoteDetailInformationModel) super
					.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
