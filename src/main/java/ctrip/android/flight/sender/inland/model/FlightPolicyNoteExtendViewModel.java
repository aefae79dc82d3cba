/*
 * Holds one extended note template as a title and content pair; both fields start as empty
 * strings, not null.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

/**
 * 扩展模板信息
 */
public class FlightPolicyNoteExtendViewModel extends ViewModel {

    public String extendTitle = "";
    public String extendContent = "";
}
