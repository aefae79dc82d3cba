/*
 * Fetches the check-in rules of all airlines into a cache bean, then shows the rule of the airline
 * named in the intent. onCreate reads the airline code and sends the rules search, which fills
 * rulesCache. Only the success callback calls showRule, which picks the matching entry and hands
 * its text to the shared check-in fragment. No page content is set up before a successful
 * response.
 */
package ctrip.android.flight.view.checkin;

import android.os.Bundle;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightAirlinePolicyInformationViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInInfoSender;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInCommonFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * 航司值机须知页：按 intent 的 airlineCode 查询值机政策，显示该航司的值机须知
 */
public class FlightCheckInAirlineRuleActivity extends CtripServerActivity {

    /**
     * Filled by the rules search sent in onCreate. showRule reads its airlineList only after that
     * request succeeds.
     */
    private final FlightCheckInInfoCacheBean rulesCache = new FlightCheckInInfoCacheBean();
    private String airlineCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves the default code in place.
        if (getIntent() != null && getIntent().getStringExtra("airlineCode") != null) {
            airlineCode = getIntent().getStringExtra("airlineCode");
        }
        SenderResultModel sender = FlightCheckInInfoSender.getInstance().sendOtherFlightCheckInRulesSearch(rulesCache);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        // A cover is shown while loading and error info is shown on failure. Only the success path
        // builds the page.
        builder.setbShowCover(true).setbIsShowErrorInfo(true).addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                showRule();
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    private void showRule() {
        String content = "";
        for (FlightAirlinePolicyInformationViewModel airline : rulesCache.airlineList) {
            // Codes are compared ignoring case, and the first match wins. Null entries are
            // skipped. With no match, the fragment gets empty content.
            if (airline != null && airlineCode.equalsIgnoreCase(airline.airlineCode)) {
                content = airline.checkInProtocal;
                break;
            }
        }
        FlightCheckInCommonFragment fragment = FlightCheckInCommonFragment.newInstance(
                getString(R.string.flight_checkin_title_common1), content);
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
    }
}
