/*
 * Holds one promotion's date window as public fields that the framework serializers fill from
 * their annotations: a validity range, a booking range, a day count and a remark. Each field is
 * described twice, by a SerializeField index counting from 0 and a ProtoBufferField tag counting
 * from 1, so in every field here the tag is the index plus one. The four dates are DateTime to one
 * serializer and STRING to protobuf, and they are kept as strings here.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlFillInPromotionDateInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Every field starts at a non-null default ("" or 0), so an unset value reads as empty rather
	 * than null.
	 */
	@SerializeField ( format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING )
	public String startDate = "";
	@SerializeField ( format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING )
	public String endDate = "";
	@SerializeField ( format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING )
	public String bookStartDate = "";
	@SerializeField ( format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING )
	public String bookEndDate = "";

	@SerializeField ( format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4 )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32 )
	public int applyDayCount = 0;

	@SerializeField ( format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING )
	public String remark = "";

	/**
	 * Sets the inherited realServiceCode to the same value the other two models here use.
	 */
	public FlightIntlFillInPromotionDateInformationModel () {
		super.realServiceCode = "11001701";
	}

	@Override
	public FlightIntlFillInPromotionDateInformationModel clone () {
		// Stays null if super.clone throws. The catch only prints the stack trace, so callers get
		// null back and must check for it.
		FlightIntlFillInPromotionDateInformationModel model = null;
		try {
			model = (FlightIntlFillInPromotionDateInformationModel) super.clone ();
		} catch (Exception e) {
			e.printStackTrace ();
		}
		return model;
	}

}
