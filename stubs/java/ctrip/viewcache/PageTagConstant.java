// Stand-in for the host app's ctrip.viewcache.PageTagConstant: the tags of page-to-page data hand-overs
// (from page, to page, hand-over name), each the text of its own name.
package ctrip.viewcache;

public class PageTagConstant {

    public static final String flightCheckInInfo_flightCheckInChoose_flightCheckInInfoToCheckInChoose = "flightCheckInInfo_flightCheckInChoose_flightCheckInInfoToCheckInChoose";
    public static final String flightCheckInInfo_flightCheckInSequenceList_flightCheckInInfoToSequenceList = "flightCheckInInfo_flightCheckInSequenceList_flightCheckInInfoToSequenceList";
    public static final String flightCheckInInfo_flightSeatChoose_flightCheckInInfoToSeatChoose = "flightCheckInInfo_flightSeatChoose_flightCheckInInfoToSeatChoose";
    public static final String flightCheckInList_flightCheckInInfo_flightCheckInListToInfo = "flightCheckInList_flightCheckInInfo_flightCheckInListToInfo";
    public static final String flightCheckInSequenceList_flightCheckInChoose_flightCheckInSequenceListToCheckInChoose = "flightCheckInSequenceList_flightCheckInChoose_flightCheckInSequenceListToCheckInChoose";
    public static final String flightCheckInSubmit_flightCheckInResult_flightCheckInSubmitToCheckInResult = "flightCheckInSubmit_flightCheckInResult_flightCheckInSubmitToCheckInResult";
    public static final String flightDetailGo_flightListReturn_flightDetailGoToListReturn = "flightDetailGo_flightListReturn_flightDetailGoToListReturn";
    public static final String flightDetailGo_flightResult_flightDetailGoToResult = "flightDetailGo_flightResult_flightDetailGoToResult";
    public static final String flightDetailReturn_flightResult_flightDetailReturnToResult = "flightDetailReturn_flightResult_flightDetailReturnToResult";
    public static final String flightInquire_flightListGo_flightInquireToListGo = "flightInquire_flightListGo_flightInquireToListGo";
    public static final String flightListGo_flightDetailGo_flightListGoToDetailGo = "flightListGo_flightDetailGo_flightListGoToDetailGo";
    public static final String flightListReturn_flightDetailReturn_flightListReturnToDetailReturn = "flightListReturn_flightDetailReturn_flightListReturnToDetailReturn";
    public static final String flightListSingle_flightDetailSingle_flightListSingleToDetailSingle = "flightListSingle_flightDetailSingle_flightListSingleToDetailSingle";
    public static final String flightboardAttention_flightboardDetail_flightboardAttentionToDetail = "flightboardAttention_flightboardDetail_flightboardAttentionToDetail";
    public static final String flightboardInqiure_flightboardDetail_flightboardInquireToDetail = "flightboardInqiure_flightboardDetail_flightboardInquireToDetail";
    public static final String flightboardInqiure_flightboardList_flightboardInquireToList = "flightboardInqiure_flightboardList_flightboardInquireToList";
    public static final String intlFlightDetail_intlFlightOrder_intlFlightDetailToOrder = "intlFlightDetail_intlFlightOrder_intlFlightDetailToOrder";
    public static final String intlFlightListGo_intlFlightDetail_intlFlightListGoToDetail = "intlFlightListGo_intlFlightDetail_intlFlightListGoToDetail";
    public static final String intlFlightListGo_intlFlightListReturn_intlFlightListGoToListReturn = "intlFlightListGo_intlFlightListReturn_intlFlightListGoToListReturn";
    public static final String intlFlightListReturn_intlFlightDetail_intlFlightListReturnToDetail = "intlFlightListReturn_intlFlightDetail_intlFlightListReturnToDetail";
    public static final String intlFlightOrder_intlFlightResult_intlFlightOrderToResult = "intlFlightOrder_intlFlightResult_intlFlightOrderToResult";
}
