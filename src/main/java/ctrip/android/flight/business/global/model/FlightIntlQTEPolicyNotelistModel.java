/*
 * Carries one policy note entry for an international flight quote. It holds a secondary title, a
 * passenger-category flag, a title-type code, a description text and a list of extension records.
 * Each field is annotated for both the positional serializer (index) and protobuf (tag), and in
 * every field the tag is the index plus one, so a new field must take the next value of both. The
 * constructor stamps a fixed service code, and clone copies the bean and then gives the copy its
 * own extension list.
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

/**
 * 
* 退改签制定文案列表
 */
public class FlightIntlQTEPolicyNotelistModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 * 退改签二级标题
	 */
	@SerializeField(length = 0, format = "", index = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String noteSecondTitle = "";
	
	/**
	 * 备注类别	/	Int32	/	1=成人;2=儿童;3=婴儿	/
	 */
	@SerializeField(length = 0, format = "1=成人;2=儿童;3=婴儿", index = 1, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
	public int noteFlag = 0;
	
	/**
	 * 二级标题类型	/	Int32	/	枚举类型：1=退票条件说明;2=更改说明（改期）;3=签转条件说明;4=退改说明（6.13）;5=行李额说明（6.14）	/
	 */
	@SerializeField(length = 0, format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;4=退改说明（6.13）;5=行李额说明（6.14）", index = 2, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32)
	public int secondTitleType = 0;
	
	/**
	 * 描述	/	string	/	机票退改签详细描述【变长参数】	/
	 */
	@SerializeField(length = 0, format = "", index = 3, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
	public String desc = "";
	
	/**
	 * PolicyNoteExtendInformation	扩展信息，用于各种不同的备注描述	FlightIntlQTEPolicyNoteExtendInformation
	 */
	@SerializeField(length = 0, format = "", index = 4, require = false, serverType = "FlightIntlQTEPolicyNoteExtendInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 5, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightIntlQTEPolicyNoteExtendInformationModel> extendInforList = new ArrayList<FlightIntlQTEPolicyNoteExtendInformationModel>();
	
	/**
	 * Sets the inherited realServiceCode on every construction. The code is a constant, not
	 * derived from any field, so all instances carry the same value.
	 */
	public FlightIntlQTEPolicyNotelistModel(){
		super.realServiceCode = "11000902";
	}
	
	/**
	 * Narrows the return type so callers need no cast. super.clone() makes the copy first, then
	 * extendInforList is reassigned. The two Strings and two ints need no separate step, because
	 * Strings are immutable and ints are primitives.
	 */
	@Override
	public FlightIntlQTEPolicyNotelistModel clone() {
		// Starts as null, so if super.clone() throws, null is what the method returns.
		FlightIntlQTEPolicyNotelistModel clone = null;
		try{
			clone = (FlightIntlQTEPolicyNotelistModel) super.clone();
			// Runs only after super.clone() succeeded. If cloneList throws here, clone is already
			// assigned, so the copy is returned still holding the extendInforList value
			// super.clone() put there.
			clone.extendInforList = BusinessListUtil.cloneList(this.extendInforList);
		}catch(Exception e){
			// Any exception is only printed and never rethrown, so callers must be ready for a
			// null result.
			e.printStackTrace();
		}
		return clone;
	}
	
}
