/*
 * Flight-number tab of the flight-status search. It shows only the text-input block of the layout
 * and fills the number and date from the base class's searchCache. On inquire it checks the
 * number, writes it and the search type into that cache, and sends the search with a cover and
 * progress shown.
 */
package ctrip.android.flight.view.showboard.combination;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.android.flight.sender.board.sender.FlightDynamicSearchSender;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

/**
 * Flight status search by flight number.
 */
public class FlightDymicInquireCodeFrgmt extends FlightDymicInquireBaseFrgmt {

    private EditText flightNoEdit;

    @Override
    protected void initViews(View v) {
        // The layout holds both a city block and a text block; this tab hides the city block and
        // shows the flight-number field.
        v.findViewById(R.id.flight_listEdit_city_layout).setVisibility(View.GONE);
        v.findViewById(R.id.flight_listEdit_text_layout).setVisibility(View.VISIBLE);
        flightNoEdit = (EditText) v.findViewById(R.id.flight_dynamic_flightno_edit);
    }

    @Override
    protected void updateViews() {
        if (searchCache != null) {
            flightNoEdit.setText(searchCache.flightNo);
            // A stored date earlier than today is replaced by today before it is shown.
            if (DateUtil.compareDateStringByLevel(searchCache.searchDate, DateUtil.getCurrentDate(), 2) < 0) {
                searchCache.searchDate = DateUtil.getCurrentDate();
            }
            setDateText(dateView, searchCache.searchDate);
        }
    }

    @Override
    protected void onInquire() {
        // The input is trimmed and upper-cased before use, so " mu5101 " becomes "MU5101". An
        // input of only spaces ends up empty and is rejected below.
        String flightNo = flightNoEdit.getText().toString().trim().toUpperCase();
        if (StringUtil.emptyOrNull(flightNo)) {
            showDialog(getResources().getString(R.string.showboard_flightno_null));
            return;
        }
        // The keyboard is closed and the cache is updated before sending, so the cache holds the
        // query that was sent.
        hideKeyboard();
        searchCache.flightNo = flightNo;
        searchCache.searchType = FlightDynamicSearchTypeEnum.FORM_FLIGHTNO;
        SenderResultModel result = FlightDynamicSearchSender.getInstance()
                .sendFlightDynamicSearchByFlightNoWithFlightDynamicSearchCacheBean(searchCache, flightNo, searchCache.searchDate);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        // searchCallback handles the result and opens the list or the detail.
        builder.setbShowCover(true).setbShowProcess(true).addServerInterface(searchCallback);
        // The host activity must be a CtripBaseActivityV2, or the cast throws ClassCastException.
        CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivityV2) getActivity());
    }

    /** The tab is shown: the flight number field takes the focus. */
    public void onTabShown() {
        // The field stays null until initViews has run, so a call before that does nothing.
        if (flightNoEdit != null) {
            flightNoEdit.requestFocus();
        }
    }

    /** The tab is left: the keyboard of the flight number field is closed. */
    public void onTabHidden() {
        hideKeyboard();
    }

    private void hideKeyboard() {
        if (flightNoEdit != null && getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A flag of 0 asks for no extra hide conditions.
            imm.hideSoftInputFromWindow(flightNoEdit.getWindowToken(), 0);
        }
    }
}
