/*
 * A small record of type, ID, name, value, flag, extension and style that can be copied with
 * clone.
 */
package ctrip.android.flight.viewmodel;

import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

public class PrototypeSimpleDataModel extends ViewModel implements Cloneable{
	public String dataType="";
	public String dataID="";
	public String dataName="";
	public String dataValue="";
	public int flag=0;
	public String extension="";

	public int styleType;

	public String toString()
	{
		// Only dataName is returned, so a printed or listed object shows just its name.
		return dataName;
	}

	@Override
	public PrototypeSimpleDataModel clone() {
		PrototypeSimpleDataModel o = null;
		try {
			// Object.clone makes a field-by-field copy; if it throws, the error is logged and null
			// is returned.
			o = (PrototypeSimpleDataModel) super.clone();
		} catch (Exception ex) {
			LogUtil.d("Exception", ex);
		}
		return o;
	}
}
