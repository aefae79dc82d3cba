/*
 * Shows the outcome of an online check-in. The screen is built from a FlightCheckInResultCacheBean
 * passed in as view data: a title, the route and departure line, one row per passenger, a notice,
 * and entries for checking in others, flight status and a car service. After binding, it asks the
 * server whether the car service applies to this flight, with loadingLayout showing progress. One
 * click listener routes taps to the host CheckInResultActivity, to the flight status page, to the
 * car link, or to sharing. bindViewData sets resultCacheBean, singleCheckIn and
 * carProductModel.hrefUrl, which the later methods read, so it must run before any of them.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.flight.model.FlightCheckInResultInformationsModel;
import ctrip.android.flight.business.flight.model.FlightCheckRecommendInformationModel;
import ctrip.android.flight.sender.board.bean.FlightDynamicDetailCacheBean;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.android.flight.sender.board.sender.FlightDynamicSearchSender;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInResultCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.common.model.FlightCarProductViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInResultSender;
import ctrip.android.flight.view.checkin.CheckInResultActivity;
import ctrip.android.flight.view.showboard.FlightDynamicDetailActivity;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.carProduct.model.remdinfoModel;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Besides the bound views, it keeps three pieces of state written while binding: resultCacheBean,
 * singleCheckIn and carProductModel.hrefUrl. The tap handlers and share builders read them later.
 */
public class CheckInResultFragment extends CtripServiceFragment {

    private TextView titleText;
    private View backButton;
    private View titleBar;

    View appointmentContainer;
    private TextView noticeDetail;

    private TextView departAirportInfo;
    private TextView arriveAirportInfo;
    private TextView segmentTime;
    private LinearLayout passengerDetailLayout;

    private View checkinForOtherContainer;
    private View flightDynamicContainer;
    private View backToMainButton;

    private TextView checkinForOtherTitle;
    private TextView checkinForOtherContent;
    private TextView flightDynamicTitle;
    private TextView flightDynamicContent;
    private TextView appointmentContent;

    /**
     * Kept from onCreateView so addPassengerViews can inflate one row layout per passenger.
     */
    LayoutInflater inflater;
    /**
     * Set only in bindViewData. It stays null when mViewData is absent or of another type.
     */
    FlightCheckInResultCacheBean resultCacheBean;
    /**
     * Created empty. The shown code writes only its hrefUrl, from a type 3 recommendation, and
     * jumpToHrefUrl reads it.
     */
    FlightCarProductViewModel carProductModel = new FlightCarProductViewModel();
    CtripLoadingLayout loadingLayout;

    /**
     * bindViewData picks one of these three titles for the check-in-for-others entry. continueText
     * is used when the airline allows more than one co-check-in, sameFlightOtherText when a type 1
     * recommendation has text, and otherPassengerText otherwise.
     */
    private final String otherPassengerText = "为其他人值机";
    private final String sameFlightOtherText = "为同航班其他人值机";
    private final String continueText = "继续办理值机手续";

    /**
     * Decides where a tap on the check-in-for-others entry goes: true opens openCheckinListConfirm
     * and false opens openCheckinList. It starts true and bindViewData may change it.
     */
    private boolean singleCheckIn = true;

    /**
     * A single listener serves every tappable view in the layout. It tells them apart by view id
     * and logs an action code before each route.
     */
    private OnClickListener clickListener = new OnClickListener() {
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.checkin_for_other_container) {
                CtripActionLogUtil.logCode("c_checkin_other");
                openCheckInPage();
            } else if (vId == R.id.flight_dynamic_container) {
                CtripActionLogUtil.logCode("c_dynamic");
                openFlightDynamic();
            } else if (vId == R.id.appointment_container) {
                CtripActionLogUtil.logCode("c_car");
                jumpToHrefUrl();
            } else if (vId == R.id.btn_back_to_main_page) {
                CtripActionLogUtil.logCode("c_home");
                onBackToMainPage();
            } else if (vId == R.id.title_button_share) {
                LogUtil.e("onButtonClick跳转到分享页面");
                // The share result callback is empty, so the outcome is ignored. The share model
                // is built lazily through shareDataSourceListener for whichever channel is picked.
                new CTShare(getActivity(), PageCode).doCustomShare(shareDataSourceListener, new CTShare.CTShareResultListener() {

                    public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType shareType, String errMsg) {
                    }
                });
            }else if(vId == R.id.title_button_back){
                CtripActionLogUtil.logCode("c_back");
                if(getActivity()!=null){
                    // Sends a back key with a null event to the host activity, so the activity's
                    // own back handling decides what happens. Nothing is sent once the fragment is
                    // detached.
                    getActivity().onKeyDown(KeyEvent.KEYCODE_BACK,null);
                }
            }
        }

    };

    /**
     * CTShare calls this for the channel the user picks, so the text and image are built at that
     * moment from resultCacheBean.
     */
    CTShare.CTShareDataSourceListener shareDataSourceListener = new CTShare.CTShareDataSourceListener() {
        public CTShareModel getShareModel(CTShare.CTShareType shareType) {
            return buildShareModel(shareType);
        }
    };

    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {

        public void onTitleClick(View v) {
            LogUtil.e("onTitleClick");
        }

        public void onLogoClick(View v) {
            LogUtil.e("onLogoClick");
            getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }

        public void onButtonClick(View v) {
            LogUtil.e("onButtonClick跳转到分享页面");
            new CTShare(getActivity(),PageCode).doCustomShare(shareDataSourceListener, new CTShare.CTShareResultListener() {

                public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType shareType, String errMsg) {
                }
            });
        }
    };

    /**
     * Attached to loadingLayout, which is also registered as the server interface of the car
     * request.
     */
    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {
        @Override
        public boolean onRetryButtonClick() {
            // Retry sends the car request again. requestCarProduct rebuilds it from
            // resultCacheBean each time.
            requestCarProduct();
            return true;
        }

        @Override
        public boolean onCancelButtonClick() {
            // Cancel leaves the screen and returns to the inquiry page.
            onBackToMainPage();
            return false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set first, because every CTShare created by the listeners is built with PageCode.
        PageCode = "flight_checkin_result";
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.flight_checkin_result_fragment, null);

        titleBar = view.findViewById(R.id.title_bar);
        titleBar.setBackgroundResource(R.drawable.all_titlebar_bg);
        backButton = titleBar.findViewById(R.id.title_button_back);
        titleText = (TextView) titleBar.findViewById(R.id.title_label);
        // Hides the title bar's progress indicator. Progress for this page appears in
        // loadingLayout instead.
        titleBar.findViewById(R.id.title_progress).setVisibility(View.GONE);

        backButton.setOnClickListener(clickListener);
        titleBar.findViewById(R.id.title_button_share).setOnClickListener(clickListener);
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.flight_checkin_result_loading);
        appointmentContainer = view.findViewById(R.id.appointment_container);
        noticeDetail = (TextView) view.findViewById(R.id.flight_checkin_notice_detail);

        loadingLayout.setCallBackListener(loadingCallBackListener);

        appointmentContainer.setOnClickListener(clickListener);

        checkinForOtherContainer = view.findViewById(R.id.checkin_for_other_container);
        checkinForOtherContainer.setOnClickListener(clickListener);

        flightDynamicContainer = view.findViewById(R.id.flight_dynamic_container);
        flightDynamicContainer.setOnClickListener(clickListener);
        backToMainButton = view.findViewById(R.id.btn_back_to_main_page);
        backToMainButton.setOnClickListener(clickListener);

        checkinForOtherTitle = (TextView) view.findViewById(R.id.checkin_for_other_title);
        checkinForOtherContent = (TextView) view.findViewById(R.id.checkin_for_other_content);
        flightDynamicTitle = (TextView) view.findViewById(R.id.flight_dynamic_title);
        flightDynamicContent = (TextView) view.findViewById(R.id.flight_dynamic_content);
        appointmentContent = (TextView) view.findViewById(R.id.appointment_content);


        departAirportInfo = (TextView) view.findViewById(R.id.depart_airport_info);
        arriveAirportInfo = (TextView) view.findViewById(R.id.arrive_airport_info);
        segmentTime = (TextView) view.findViewById(R.id.segment_time);
        passengerDetailLayout = (LinearLayout) view.findViewById(R.id.passenger_checkin_detail_layout);

        // Runs only after every view field above has been found, since binding writes into them.
        bindViewData();

        // Comes after bindViewData because the request reads resultCacheBean, which binding sets.
        requestCarProduct();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores the given bundle as the fragment's arguments, which Android keeps when it re-creates
     * the fragment.
     */
    public static CheckInResultFragment newInstance(Bundle bundle) {
        CheckInResultFragment f = new CheckInResultFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing unless mViewData is a FlightCheckInResultCacheBean. In that case every view
     * keeps its layout defaults.
     */
    private void bindViewData() {
        if (mViewData != null && (mViewData instanceof FlightCheckInResultCacheBean)) {
            resultCacheBean = (FlightCheckInResultCacheBean) mViewData;

            titleText.setText(resultCacheBean.resultTitle);

            int checkedPassengerCount = countCheckedPassengers();

            // The share button appears only when at least one passenger has status 0. Those are
            // the same passengers the share text and image are built from.
            if (checkedPassengerCount > 0) {
                titleBar.findViewById(R.id.title_button_share).setVisibility(View.VISIBLE);
                ((ImageView) titleBar.findViewById(R.id.title_button_share)).setImageResource(R.drawable.flight_btn_titlebar_share_selector);
            } else {
                titleBar.findViewById(R.id.title_button_share).setVisibility(View.GONE);
            }

            bindAirportInfo();
            addPassengerViews(passengerDetailLayout);
            if (!StringUtil.emptyOrNull(resultCacheBean.ctripAttention)) {
                noticeDetail.setText(resultCacheBean.ctripAttention);
                noticeDetail.setVisibility(View.VISIBLE);
            } else {
                noticeDetail.setVisibility(View.GONE);
            }

            // Sets the default title and mode from the airline's co-check-in limit, and the
            // recommendation loop below may change both. For example, a maxCoCheckInNum of 3 gives
            // continueText with singleCheckIn false, while 1 gives otherPassengerText with
            // singleCheckIn true.
            if (resultCacheBean.currentAirlineModel.maxCoCheckInNum > 1) {// 是否显示继续值机
                checkinForOtherTitle.setText(continueText);
                singleCheckIn = false;
            } else {
                checkinForOtherTitle.setText(otherPassengerText);
                singleCheckIn = true;
            }

            String flightNoTitle = resultCacheBean.currentAirlineModel.flightNo + "航班动态";
            flightDynamicTitle.setText(flightNoTitle);

            // Each recommendation fills the entry for its type. A repeated type overwrites what an
            // earlier one set, and unknown types are skipped.
            for (FlightCheckRecommendInformationModel rec : resultCacheBean.recommendInforList) {
                switch (rec.recommendType) {
                    case 1:// 值机信息
                        // When the limit is above 1, this break leaves the switch early.
                        // checkinForOtherContent then keeps its layout text and this
                        // recommendation's content is never shown.
                        if (resultCacheBean.currentAirlineModel.maxCoCheckInNum > 1) {// 是否显示继续值机
                            checkinForOtherTitle.setText(continueText);
                            singleCheckIn = false;
                            break;
                        } else {
                            // When the limit is 1, non-empty content switches the title and sends
                            // taps to openCheckinList. Empty content keeps the mode set above, but
                            // the content is still written below.
                            if (!StringUtil.emptyOrNull(rec.recommendContent)) {
                                checkinForOtherTitle.setText(sameFlightOtherText);
                                singleCheckIn = false;
                            }
                        }
                        checkinForOtherContent.setText(rec.recommendContent);
                        break;
                    case 2:// 航班动态
                        // The flight-status entry shows a fixed resource string, not the
                        // recommendation's own text. Empty content leaves the entry as it is.
                        if (!StringUtil.emptyOrNull(rec.recommendContent)) {
                            flightDynamicContent.setText(getResources().getString(R.string.flight_auto_attention_success));
                        }
                        break;
                    case 3:// 接送机
                        // showText carries the car page's link, opened on a tap of the entry.
                        appointmentContent.setText(rec.recommendContent);
                        carProductModel.hrefUrl = rec.showText;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Writes the shortened airport names back into the shared currentAirlineModel, so any later
     * reader of that model sees them too.
     */
    private void bindAirportInfo() {
        // String.replace removes every occurrence of "国际机场" in the name, not only a trailing one.
        if (!StringUtil.emptyOrNull(resultCacheBean.currentAirlineModel.departAirportName))
            resultCacheBean.currentAirlineModel.departAirportName = resultCacheBean.currentAirlineModel.departAirportName.replace("国际机场", "");

        if (!StringUtil.emptyOrNull(resultCacheBean.currentAirlineModel.arriveAirportName))
            resultCacheBean.currentAirlineModel.arriveAirportName = resultCacheBean.currentAirlineModel.arriveAirportName.replace("国际机场", "");

        // Each line joins city, airport and terminal with no separator between them.
        departAirportInfo.setText(resultCacheBean.currentAirlineModel.departCityName + resultCacheBean.currentAirlineModel.departAirportName
                + resultCacheBean.currentAirlineModel.departTerminal);
        arriveAirportInfo.setText(resultCacheBean.currentAirlineModel.arriveCityName + resultCacheBean.currentAirlineModel.arriveAirportName
                + resultCacheBean.currentAirlineModel.arriveTerminal);

        // Builds the date line from the departure date in DateUtil format 7, then the weekday,
        // then departTime, each separated by a space.
        Calendar c = DateUtil.getCalendarByDateTimeStr(resultCacheBean.currentAirlineModel.departDateTime);
        String dataStr = DateUtil.getCalendarStrBySimpleDateFormat(c, 7);
        dataStr += " " + DateUtil.getShowWeekByCalendar2(c);
        dataStr += " " + resultCacheBean.currentAirlineModel.departTime;
        segmentTime.setText(dataStr);
    }

    private void addPassengerViews(LinearLayout rootLayout) {
        // Clears old rows first, so binding again does not duplicate them.
        rootLayout.removeAllViews();
        for (int i = 0; i < resultCacheBean.checkInfosList.size(); i++) {
            final FlightCheckInResultInformationsModel item = resultCacheBean.checkInfosList.get(i);
            // Null entries add no row. The margin test below uses the list index, though, so if
            // index 0 is null the first visible row still gets a top margin.
            if (item != null) {
                View passViews = inflater.inflate(R.layout.flight_passenger_checkin_detail_info, null);

                final TextView passengerNameText = (TextView) passViews.findViewById(R.id.passenger_name);
                final TextView passengerInfoText = (TextView) passViews.findViewById(R.id.passenger_info);
                final ImageView infoTipIcon = (ImageView) passViews.findViewById(R.id.tip_icon);
                passengerNameText.setText(item.passengerName);

                // Status 0 rows show the seat in grey with no tip icon. Every other status shows
                // showText in orange. Tapping it shows the passenger's infoMsg.
                if (item.status == 0) {// 正常
                    passengerInfoText.setText("座位号：" + item.seatNumber);
                    passengerInfoText.setTextAppearance(getActivity(), R.style.flight_text_15_999999);
                    infoTipIcon.setVisibility(View.GONE);
                } else {
                    passengerInfoText.setText(item.showText);
                    passengerInfoText.setTextAppearance(getActivity(), R.style.flight_text_15_fd8231);
                    infoTipIcon.setVisibility(View.VISIBLE);
                    passengerInfoText.setOnClickListener(new CheckInResultPassengerInfoClickListener(this, item));
                }

                // The tip icon listener is attached to every row, including status 0 rows where
                // the icon is hidden.
                infoTipIcon.setOnClickListener(new CheckInResultTipIconClickListener(this, item));

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rows after the first are spaced 5 dp apart, and the first sits flush at the top.
                if (i != 0) {
                    lp.topMargin = DeviceInfoUtil.getPixelFromDip(5);
                }
                rootLayout.addView(passViews, lp);
            }
        }
    }

    private void requestCarProduct() {
        // Skipped once detached, because the request needs the host activity both to run and to be
        // cast to CtripBaseActivityV2.
        if (getActivity() != null) {
            remdinfoModel checkInModel = new remdinfoModel();

            FlightCheckInInformationViewModel firstSegmentModel = resultCacheBean.currentAirlineModel;
            FlightCityModel departCity = FlightDBUtils.getFlightCityModelByStr(4, firstSegmentModel.departAirportCode);
            FlightCityModel arriveCity = FlightDBUtils.getFlightCityModelByStr(4, firstSegmentModel.arriveAirportCode);
            if (departCity != null) {
                checkInModel.dcityid = departCity.cityID + "";
                checkInModel.dcityname = departCity.cityName;
                checkInModel.extendno1 = firstSegmentModel.departAirportCode;
            }

            if (arriveCity != null) {
                checkInModel.acityid = arriveCity.cityID + "";
                checkInModel.acityname = arriveCity.cityName;
                checkInModel.extendno2 = firstSegmentModel.arriveAirportCode;
            }
            checkInModel.bizdetail = "11";
            checkInModel.biztype = "1";
            checkInModel.extendno3 = firstSegmentModel.flightNo;
            checkInModel.extendno4 = firstSegmentModel.departDateTime;
            checkInModel.extendno5 = "0.0";
            checkInModel.reqid = "1";

            ArrayList<remdinfoModel> param = new ArrayList<remdinfoModel>();
            param.add(checkInModel);
            // This version's car service request takes the flight itself (FlightCheckInResultSender).
            SenderResultModel sendResult = FlightCheckInResultSender.getInstance().hasEnableUseCarSever(resultCacheBean, firstSegmentModel.orderId, firstSegmentModel);
            // A null result means nothing is sent, and the screen stays as bound.
            if (sendResult != null) {
                // Called with the new token before the request is issued, so an earlier session
                // under the same key, such as one from a retry, can be cancelled first.
                cancelOtherSession("can_use_car_session", sendResult.getToken());
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendResult);
                // The request is cancelable, does not jump to another page and shows no cover.
                // Errors are shown, and loadingLayout displays progress plus retry and cancel
                // through loadingCallBackListener.
                CtripBussinessExchangeModel exchangeModel = builder.setbIsCancleable(true).setJumpFirst(false).setbShowCover(false)
                        .setbIsShowErrorInfo(true).addServerInterface(loadingLayout).create();
                CtripServerManager.getTargetNow(exchangeModel, null, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Does nothing unless the check-in answer's car offer (type 3) gave a non-blank link.
     */
    final void jumpToHrefUrl() {

        if (StringUtil.isNotBlank(carProductModel.hrefUrl)) {
            IntentHandlerUtil.isJumpByUrl(carProductModel.hrefUrl);
        }
    }

    /**
     * Returns null when the application has no resources or when the channel is not one listed
     * below.
     */
    CTShareModel buildShareModel(CTShare.CTShareType targetShareType) {
        CTShareModel model = null;
        if (CtripBaseApplication.getInstance().getResources() != null) {
            String title = resultCacheBean.currentAirlineModel.airlineName + resultCacheBean.currentAirlineModel.flightNo;
            // The same link goes to every channel, either as its own field or appended to the
            // body.
            String shareUrl = "http://m.flightapp.example/m/c271";
            String content = buildShareText(shareUrl);
            // The image text comes from buildPassengerSeatText and the body from buildShareText.
            // Both use only passengers with status 0.
            Bitmap img = createShareBitmap(buildPassengerSeatText());

            switch (targetShareType) {
                case CTShareTypeSinaWeibo:
                case CTShareTypeWeixinFriend:
                case CTShareTypeQQ:
                case CTShareTypeQQZone:
                case CTShareTypeSMS:
                case CTShareTypeCopy:
                case CTShareTypeEmail:
                case CTShareTypeOSMore:
                    // These channels receive title, body, link and the drawn image as separate
                    // fields.
                    model = new CTShareModel(title, content, shareUrl, img);
                    break;
                case CTShareTypeWeixinCircle:
                    // The Weixin circle type gets the link appended to the body, and empty strings
                    // for the link and image arguments.
                    model = new CTShareModel(title, content + shareUrl, "", "");
                    break;
                default:
                    break;
            }
        }
        return model;
    }

    /**
     * Draws the given text in white on a solid background filling a square 60 dp on each side. The
     * layout style depends on whether the text has line breaks.
     */
    private Bitmap createShareBitmap(String content) {
        int bitmapSize = DeviceInfoUtil.getPixelFromDip(60);
        Bitmap conBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.RGB_565);

        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffffffff);

        Alignment alignment;
        int x = 0;
        int y = 0;

        // Text with line breaks, meaning several passengers, uses 10 dp left-aligned text shifted
        // 3 dp right from the top edge. A single line uses 18 dp text centred both ways.
        if (content.contains("\r\n")) {
            paint.setTextSize(DeviceInfoUtil.getPixelFromDip(10));
            alignment = Alignment.ALIGN_NORMAL;

            x = DeviceInfoUtil.getPixelFromDip(3);
        } else {
            paint.setTextSize(DeviceInfoUtil.getPixelFromDip(18));
            alignment = Alignment.ALIGN_CENTER;
            int textHeight = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().ascent);
            // Centres one line vertically. For example, with a 120 px square and a 40 px text
            // height, y = 60 - 20 = 40, so the line's top sits 40 px down.
            y = bitmapSize / 2 - textHeight / 2;
        }

        paint.setAntiAlias(true);

        // Wraps at the full bitmap width with a spacing multiplier of 1 and no extra spacing, so
        // lines use the font's natural spacing.
        StaticLayout myStaticLayout = new StaticLayout(content, paint, bitmapSize, alignment, 1.0F, 0.0F, true);

        Canvas canvas = new Canvas(conBitmap);
        // Save and restore surround the translate, so the offset applies only to this draw. The
        // background fill happens first so the text lands on top.
        canvas.save();
        canvas.drawColor(0xff81c412);
        canvas.translate(x, y);
        myStaticLayout.draw(canvas);
        canvas.restore();

        return conBitmap;
    }

    private String buildPassengerSeatText() {
        String content = "";
        // Returns an empty string when there is no bean or no passenger list.
        if (resultCacheBean != null && resultCacheBean.checkInfosList != null) {
            StringBuilder nameAndSeat = new StringBuilder();
            int realCheckedPassengerCount = 0;

            for (int cur = 0; cur < resultCacheBean.checkInfosList.size(); cur++) {
                FlightCheckInResultInformationsModel passenger = resultCacheBean.checkInfosList.get(cur);
                // Each passenger with status 0 adds a "name: seat" line ending in CRLF.
                if (passenger.status == 0) {
                    nameAndSeat.append(passenger.passengerName).append(": ");
                    nameAndSeat.append(passenger.seatNumber).append("\r\n");
                    realCheckedPassengerCount++;
                }
            }


            // With exactly one passenger, the text starts just after the colon, so the image shows
            // only the seat. For example, "A: 12A\r\n" has ": " at index 1, giving substring(2, 6)
            // = " 12A" on one line, drawn large and centred. With several passengers only the
            // final CRLF is dropped, and the remaining breaks select the small left-aligned style.
            if (realCheckedPassengerCount == 1) {
                content = nameAndSeat.substring(nameAndSeat.indexOf(": ") + 1, nameAndSeat.length() - "\r\n".length());
            } else {
                content = nameAndSeat.substring(0, nameAndSeat.length() - "\r\n".length());
            }
        }
        return content;
    }

    /**
     * Joins names and seats with "、" in list order, drops the trailing separator, and picks a
     * message template by how many passengers checked in.
     */
    private String buildShareText(String shareUrl) {
        String content = "";
        if (resultCacheBean.checkInfosList != null) {

            StringBuilder passengerEntireName = new StringBuilder();
            StringBuilder seatEntireNumber = new StringBuilder();
            int realCheckedPassengerCount = 0;

            for (FlightCheckInResultInformationsModel passenger : resultCacheBean.checkInfosList) {
                if (passenger.status == 0) {
                    passengerEntireName.append(passenger.passengerName).append("、");
                    seatEntireNumber.append(passenger.seatNumber).append("、");
                    realCheckedPassengerCount++;
                }
            }

            // More than one passenger gives a message listing names and seats, otherwise a
            // first-person message with the seat only. For example, seats "12A、12B、" become
            // "12A、12B". The last %s is always filled with an empty string.
            if (realCheckedPassengerCount > 1)

                content = String.format("%s已经用示例旅行客户端成功完成值机啦，航班号%s，座位号分别是%s，不想排长队等值机？快下载客户端%s", passengerEntireName.substring(0, passengerEntireName.length() - 1),
                        resultCacheBean.currentAirlineModel.flightNo, seatEntireNumber.substring(0, seatEntireNumber.length() - 1), "");
            else {
                content = String.format("我已经用示例旅行客户端成功完成值机啦，航班号%s，座位号是%s，不想排长队等值机？快下载客户端%s", resultCacheBean.currentAirlineModel.flightNo,
                        seatEntireNumber.substring(0, seatEntireNumber.length() - 1), "");
            }

        }
        return content;
    }


    /**
     * Counts passengers with status 0, the same test the share text and image use. Only the share
     * button's visibility depends on this count.
     */
    private int countCheckedPassengers() {
        int count = 0;
        for (FlightCheckInResultInformationsModel item : resultCacheBean.checkInfosList) {
            if (item.status == 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Does nothing when the host is not a CheckInResultActivity. singleCheckIn, set while binding,
     * chooses between the two check-in pages.
     */
    final void openCheckInPage() {

        if (getActivity() instanceof CheckInResultActivity) {
            CheckInResultActivity resultActivity = (CheckInResultActivity) getActivity();
            if (singleCheckIn) {
                resultActivity.openCheckinListConfirm();
            } else {
                resultActivity.openCheckinList();
            }
        }
    }

    /**
     * Does nothing when the host is not a CheckInResultActivity.
     */
    final void onBackToMainPage() {

        FragmentActivity activity = getActivity();
        if (activity instanceof CheckInResultActivity) {
            ((CheckInResultActivity) activity).returnToInquire();
        }
    }

    /**
     * Builds a flight-status query for the current flight and jumps to FlightDynamicDetailActivity
     * with its result.
     */
    final void openFlightDynamic() {
        FlightCheckInInformationViewModel firstSegmentModel = resultCacheBean.currentAirlineModel;
        FlightDynamicDetailCacheBean cacheBean = new FlightDynamicDetailCacheBean();
        AttentionFlightViewModel flightModel = new AttentionFlightViewModel();
        String attentionDate = "";
        // The attention date is the first 8 characters of departDateTime; a 14-character date-time
        // keeps 8 of them. A null or shorter value gives an empty date.
        if (firstSegmentModel.departDateTime != null && firstSegmentModel.departDateTime.length() >= 8)
            attentionDate = firstSegmentModel.departDateTime.substring(0, 8);
        flightModel.attentionDate = attentionDate;
        flightModel.flightNo = firstSegmentModel.flightNo;
        flightModel.departureAirportCode = firstSegmentModel.departAirportCode;
        flightModel.arrivalAirportCode = firstSegmentModel.arriveAirportCode;
        // The same flight number and date go into both the query model and the cache bean that the
        // detail page receives as view data.
        cacheBean.attentionFlightViewModel.flightNo = firstSegmentModel.flightNo;
        cacheBean.attentionFlightViewModel.attentionDate = attentionDate;
        cacheBean.attentionFlightViewModel.attentionDate4Display = DateUtil.getShowWeekByDate5(attentionDate);
        SenderResultModel sendResult = FlightDynamicSearchSender.getInstance().sendFlightDynamicDetailSearchWithFlightDynamicSearchCacheBean(cacheBean, flightModel);
        Bundle extraData = new Bundle();
        extraData.putBoolean("isFromDynamic", false);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendResult);
        // Unlike the car request, this one is built with jumpFirst true and the jump code of
        // FlightDynamicDetailActivity, and this fragment is passed to getTargetNow.
        CtripBussinessExchangeModel exchangeModel = builder.setJumpFirst(true)
                .setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(FlightDynamicDetailActivity.class))
                .setViewData(cacheBean).setExtraData(extraData).create();
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }
}
