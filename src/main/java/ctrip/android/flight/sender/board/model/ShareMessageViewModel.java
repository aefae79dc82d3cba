/*
 * Filled by FlightDynamicDetailViewModel on every detail update, which always leaves shareURL
 * empty.
 */
package ctrip.android.flight.sender.board.model;

import ctrip.business.ViewModel;

/** 航班动态分享的标题、内容和链接 */
public class ShareMessageViewModel extends ViewModel {
    public String shareTitle = "";
    public String shareContent = "";
    public String shareURL = "";
}
