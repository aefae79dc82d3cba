/*
 * Holds the option text for an upgrade deduction and whether it is supported.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

/**
 * 升舱抵扣ViewModel
 */
public class GradeDeducationViewModel extends ViewModel {

    public String gradeDeducationOptionText = "";

    public boolean isSupportedGradeDeducation = false;    // 是否支持升舱
}
