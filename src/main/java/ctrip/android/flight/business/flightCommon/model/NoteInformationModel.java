/*
 * Groups a titled note for one leg, with indexNo coded 1 through 3 as in its format string, and an
 * ordered list of NoteItemInformationModel entries that hold subtitles and descriptions. clone()
 * copies the object and then reassigns the item list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class NoteInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//航程标识
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType = 0;		//航程标识
	
	//第几程
	@SerializeField(format = "1=第一程（去程）;2=第二程（返程）;3=空铁特惠", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int indexNo = 0;		//第几程
	
	//title
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteTitle = "";		//title
	
	/**
	 * Index 3 places this list after the title, and serverType names its element type
	 * NoteItemInformation; the field starts as an empty list, not null.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "NoteItemInformation", type = SerializeType.List)
	public ArrayList<NoteItemInformationModel> noteItemList = new ArrayList<NoteItemInformationModel>();
	
	public NoteInformationModel() {
		super.realServiceCode = "13004001";
	}

	@Override	
	public NoteInformationModel clone() {
		NoteInformationModel o = null;
		try {
			o = (NoteInformationModel) super.clone();
			// Only the item list is reassigned here; the int and String fields keep what
			// super.clone() produced.
			o.noteItemList = BusinessListUtil.cloneList(this.noteItemList);		
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
