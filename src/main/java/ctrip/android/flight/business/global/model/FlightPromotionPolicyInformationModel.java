/*
 * Describes one promotion policy: the passenger type it targets, how it is counted, a minimum and
 * maximum count, and two lists, one of price settings and one of price notes. The lists hold
 * FlightPromotionPriceSetingInformationModel and FlightPromotionPriceBasicNoteInformationModel
 * beans, and clone replaces both with the results of BusinessListUtil.cloneList. Every field is
 * optional for the serializer, and each protobuf tag is the serialize index plus one.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPromotionPolicyInformationModel extends CtripBusinessBean implements Cloneable
{
	
	@SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	
	/**
	 * The format text lists 1 to 4 as unit kinds; the default of 0 is outside that list.
	 */
	@SerializeField(format = "1=按订单 2=年龄 3=票量 4=按人", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int promotionUnitType = 0;
	
	/**
	 * minCount and maxCount are stored as received; this class does no range check between them.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int minCount = 0;
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int maxCount = 0;
	
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightPromotionPriceSetingInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightPromotionPriceSetingInformationModel> priceSetingList = new ArrayList<>();
	
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightPromotionPriceBasicNoteInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightPromotionPriceBasicNoteInformationModel> noteList = new ArrayList<>();
	
	public FlightPromotionPolicyInformationModel()
	{
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightPromotionPolicyInformationModel clone()
	{
		FlightPromotionPolicyInformationModel result = null;
		try
		{
			result = (FlightPromotionPolicyInformationModel) super.clone();
			// The enum and int fields are already handled by the inherited clone; only the two
			// lists are replaced, and neither is null-checked before the call.
			result.priceSetingList = BusinessListUtil.cloneList(priceSetingList);
			result.noteList = BusinessListUtil.cloneList(noteList);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
}
