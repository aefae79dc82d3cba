/*
 * Describes one note block: a numeric type, a title and a list of string entries. The constructor
 * gives an empty list and a "" title, so noteList is not null on a new instance. clone() differs
 * from the plainer models by replacing the list field with BusinessListUtil.cloneList(noteList)
 * after super.clone(). The copy therefore holds whatever list cloneList returns rather than the
 * reference super.clone() copied.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlBasicNoteInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Types by the format text: 1 announcement, 2 different airports (remark), 3 visa limits
	 * including entry and transit visas, 4 text for the deferred-fill page (sent only when
	 * deferral is allowed), 5 abandoned-segment text.
	 */
	@SerializeField(format = "1=公告;2=不同机场(备注类);3=签证限制（包括入台签和过境签）;4=暂缓填写页显示文案（只在可暂缓时下发）;5=弃程文案", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteTitle;
	/**
	 * serverType names the element type BasicString, matching the BasicStringModel elements.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "BasicString", type = SerializeType.List)
	public ArrayList<BasicStringModel> noteList;
	
	/** 构造方法 */
	public FlightIntlBasicNoteInformationModel() {
		super();
		noteType = 0;
		noteTitle = "";
		noteList = new ArrayList<BasicStringModel>();
		super.realServiceCode = "11000802";
	}
	
	@Override
	public FlightIntlBasicNoteInformationModel clone() {
		FlightIntlBasicNoteInformationModel cloneObj = null;
		try {
			cloneObj = (FlightIntlBasicNoteInformationModel)super.clone();
			// If cloneList throws, cloneObj is already assigned, so the method logs and returns
			// the copy with noteList still as super.clone() left it.
			cloneObj.noteList = BusinessListUtil.cloneList(noteList);
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}

}
