/*
 * Holds a contact phone number and a district number, each stored with all whitespace removed and
 * null turned into "". It also gives a formatted display form through FlightUtil and logs each
 * phone number set.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.business.ViewModel;

/**
 *
 * ViewModel：
 * 航班联系电话model
 */
public class FlightPhoneViewModel extends ViewModel {

	private String phoneNumber = "";
	private String districtNumber = "";
    /**
     * Only read and written through its getter and setter here.
     */
    private int approLength = 11;

	public FlightPhoneViewModel() {
		super();
	}
	
	/**
	 * Goes through setPhoneNumber, so the stored value is whitespace-stripped and the trace log
	 * fires.
	 */
	public FlightPhoneViewModel(String phoneNumberString) {
		super();
		setPhoneNumber(phoneNumberString);
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getDistrictNumber() {
		return districtNumber;
	}
	
	/**
	 * Formats the stored, whitespace-free number, not the raw input.
	 */
	public String getPhoneNumberForDisplay() {
		return FlightUtil.getFormattedPhoneNumber(getPhoneNumber());
	}

	public void setPhoneNumber(String phoneNumber) {
		if (phoneNumber == null) {
			phoneNumber = "";
		}
		// Example: " 138 0000 0000 " is stored as "13800000000".
		this.phoneNumber = phoneNumber.replaceAll("\\s+", "");
        // The trace event is logged on every set, including from the constructor and for an empty
        // value.
        FlightActionLogUtil.logTrace("o_flt_setPhoneNumber", "FlightPhoneViewModel",
                this.phoneNumber);
	}

	public void setDistrictNumber(String district) {
		if (district == null) {
			district = "";
		}
		this.districtNumber = district.replaceAll("\\s+", "");
	}

    public void setApproLength(int approLength) {
        this.approLength = approLength;
    }

    public int getApproLength() {
        return approLength;
    }
}
