/*
 * Holds a policy's age limit value and its prompt text, starting at 0 and an empty string.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.business.ViewModel;

/**
 * 国际政策的年龄限制（政策的年龄限制值及其提示语）
 */
public class FlightIntlAgeRemarkViewModel extends ViewModel {
    public int ageRemark = 0;
    public String ageRemarkNote = "";
}
