// Stand-in for the host's ctrip.business.viewmodel.UnReadInfoViewModel: the user's unread messages (all, of the
// status board) and the push messages received.
package ctrip.business.viewmodel;

import java.util.ArrayList;

import ctrip.business.ViewModel;

public class UnReadInfoViewModel extends ViewModel {

    public int unReadMsgTotalNum = 0;
    public int unReadFlightBoardNum = 0;
    public ArrayList<PushMessageHistoryModel> pushMessageHistoryList = new ArrayList<PushMessageHistoryModel>();
}
