/*
 * When its sender task succeeds, brings the session's message state in line for the flight given
 * at construction. It lowers the total and status-board unread counts by that flight's unread
 * count, clamped at zero. It also drops from the push-message history every message matched to the
 * flight by number, attention date and airports. On failure nothing is changed.
 */
package ctrip.android.flight.sender.board.sender;

import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.android.flight.view.common.util.CityNameUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.PushMessageHistoryModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;

import java.util.ArrayList;

class AttentionFlightDeleteCallBack extends SenderCallBack {
    final FlightDynamicSearchSender sender;
    final AttentionFlightViewModel attentionModel;

    AttentionFlightDeleteCallBack(FlightDynamicSearchSender sender, AttentionFlightViewModel attentionFlightViewModel) {
        super();
        this.sender = sender;
        this.attentionModel = attentionFlightViewModel;
    }

    /**
     * @see ctrip.business.util.SenderCallBack#senderSuccess(ctrip.business.util.SenderTask, int)
     */
    public boolean senderSuccess(SenderTask senderTask, int pos) {
        UnReadInfoViewModel messageCache = SessionCache.getInstance().getUnReadInfoViewModel();
        int unReadTotalNum = messageCache.unReadMsgTotalNum;
        int unReadBordsNum = messageCache.unReadFlightBoardNum;
        // Counted before the loop below removes the flight's messages from the history.
        int attendFlightNum = CityNameUtil.getUnreadMessageCount(attentionModel);
        int nowReadTotalNum = unReadTotalNum - attendFlightNum;
        int nowReadBordsNum = unReadBordsNum - attendFlightNum;
        // For example, a total of 5, a board count of 2 and 3 for the flight give 2 and -1, and
        // the board count is clamped to 0.
        if (nowReadTotalNum < 0) {
            nowReadTotalNum = 0;
        }
        if (nowReadBordsNum < 0) {
            nowReadBordsNum = 0;
        }
        // The loop walks a copy, because removing from the history while a for-each loop walks
        // that same list fails in the standard Java collections.
        ArrayList<PushMessageHistoryModel> oldList = new ArrayList(messageCache.pushMessageHistoryList);
        for (PushMessageHistoryModel item : oldList) {
            if (CityNameUtil.isMessageOfFlight(item, attentionModel.flightNo, attentionModel.attentionDate, attentionModel.departureAirportCode, attentionModel.arrivalAirportCode)) {
                messageCache.pushMessageHistoryList.remove(item);
            }
        }
        messageCache.unReadMsgTotalNum = nowReadTotalNum;
        messageCache.unReadFlightBoardNum = nowReadBordsNum;
        return true;
    }

    /**
     * @see ctrip.business.util.SenderCallBack#senderFail(ctrip.business.util.SenderTask, int)
     */
    public boolean senderFail(SenderTask senderTask, int pos) {
        return false;
    }
}
