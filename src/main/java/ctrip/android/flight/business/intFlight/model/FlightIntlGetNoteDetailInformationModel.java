/*
 * Describes one note block for an international flight, such as baggage or change-and-refund
 * rules, with a type, a segment number, a title and a list of note lines. The serializer orders
 * fields by their index values 0 to 3; clone() makes a shallow copy and then replaces the note
 * list.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlGetNoteDetailInformationModel extends CtripBusinessBean implements Cloneable {
	//提示说明类型
	@SerializeField(index = 0,format = "1=行李说明;2=退改签说明",type = SerializeType.Int4)
	public int noteType = 0;
	//航程编号
	@SerializeField(index = 1,format = "0=不分航程;1=第一程（去程）;2=第二程（返程）",require = true,type = SerializeType.Int4)
	public int segmentNO = 0;
	//提示标题
	@SerializeField(index = 2,type = SerializeType.Dynamic)
	public String noteTitle = "";
	//提示列表
	@SerializeField(index = 3,serverType = "FlightIntlDetailString",type = SerializeType.List)
	public ArrayList<FlightIntlDetailStringModel> noteList = new ArrayList<FlightIntlDetailStringModel>();
	public FlightIntlGetNoteDetailInformationModel(){
		// Sets the inherited realServiceCode to a fixed value on every new instance, before any
		// field is filled.
		super.realServiceCode = "11000902";
	}
	@Override
	public FlightIntlGetNoteDetailInformationModel clone() {
		FlightIntlGetNoteDetailInformationModel ret = null;
		try {
			ret = (FlightIntlGetNoteDetailInformationModel)super.clone();
			// Replaces the list reference that super.clone() copied with whatever
			// BusinessListUtil.cloneList returns for the original's noteList.
			ret.noteList = BusinessListUtil.cloneList(noteList);
		}catch(Exception exc) {
			// A failure is only logged; ret stays null when super.clone() itself threw.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
