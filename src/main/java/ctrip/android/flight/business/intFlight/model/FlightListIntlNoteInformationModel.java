/*
 * Carries one note shown alongside international flight list data: a numeric type plus a title
 * string and a content string. The constructor sets the inherited realServiceCode, and clone makes
 * a field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightPackageSaleLimitInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

@SuppressWarnings("serial")
public class FlightListIntlNoteInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * The format text documents only type 1, a note added to the craft-type overlay page. The
	 * default 0 falls outside that list.
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = false, format = "1=机型浮层页增加注意事项文案（6.5）", length = 0, serverType = "")
    public int noteType = 0;
	
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String noteTitle = "";
	
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String noteContent = "";
	
	public FlightListIntlNoteInformationModel()
	{
		super.realServiceCode = "11000802";
	}

	@Override
	public FlightListIntlNoteInformationModel clone()
	{
		// If super.clone throws, the exception is logged and null is returned.
		FlightListIntlNoteInformationModel cloneModel = null;
		try
        {
            cloneModel = (FlightListIntlNoteInformationModel) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
		return cloneModel;
	}
}
