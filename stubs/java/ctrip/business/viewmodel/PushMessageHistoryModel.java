// Stand-in for the host's ctrip.business.viewmodel.PushMessageHistoryModel: one push message the user received
// (when, its text, read or not).
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;

public class PushMessageHistoryModel extends ViewModel {

    public String pushDate = "";
    public String pushMessage = "";
    public String pushTitle = "";
    public boolean isRead = false;
}
