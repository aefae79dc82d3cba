/*
 * Shows a loading screen that asks the server for a coupon landing URL by promotion id and opens
 * it as an H5 page. The id comes from the launch intent's page exchange model. loadCouponUrl sends
 * the request with the loading layout attached, and the callback listener opens the URL from
 * jumpUrlCache when the matching reply arrives. Once a page has opened, returning to this activity
 * finishes it. Otherwise the loading layout shows an error whose refresh button retries.
 */
package ctrip.android.flight.view.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.R;
import ctrip.android.flight.bean.common.FlightCouponJumpUrlCacheBean;
import ctrip.android.flight.sender.common.bean.FlightCouponPromotionIdCacheBean;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.ui.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

public class FlightCouponJumpPageActivtity extends CtripBaseActivity implements View.OnClickListener {

    private View backView;
    private CtripLoadingLayout loadingLayout;

    /**
     * This default is replaced by the intent's cache bean when one is passed.
     */
    private FlightCouponPromotionIdCacheBean promotionIdCache = new FlightCouponPromotionIdCacheBean();
    private FlightCouponJumpUrlCacheBean jumpUrlCache = new FlightCouponJumpUrlCacheBean();
    /**
     * Stays -1 if the intent carries no parsable id, and -1 is still sent in the request.
     */
    private int promotionId = -1;

    /**
     * Set only from the result of openUrl; onResume reads it to close this page, and the callbacks
     * read it to hold back the error view.
     */
    private boolean jumpOpened = false; //是否跳转成功

    private CtripLoadingCallBackListener callBackListener = new CtripLoadingCallBackListener() {
        @Override
        public void businessSuccess(String serverTag, ResponseModel responseModel, boolean sendBySelf) {
            boolean isOpen = false;
            // Only the coupon URL request may open a page; other successes fall through to the
            // error check.
            if (!StringUtil.emptyOrNull(serverTag) && serverTag.contains("sendQueryGouponUrl")) {
                // The URL is read from the same jumpUrlCache instance that loadCouponUrl hands to
                // the sender.
                isOpen = CtripH5Manager.openUrl(FlightCouponJumpPageActivtity.this,
                        jumpUrlCache.getmCouponJumpUrl(), "");
                jumpOpened = isOpen;
            }
            // The error shows both when openUrl returns false and when an unrelated request
            // succeeds before any page has opened.
            if (loadingLayout != null && !jumpOpened) {
                loadingLayout.showNoDataError(); //展示服务端错误
            }
        }

        @Override
        public void businessFail(String s, ResponseModel responseModel, boolean b) {
        }

        @Override
        public void businessCancel(String s, ResponseModel responseModel) {
            if (loadingLayout != null && !jumpOpened) {
                loadingLayout.showNoDataError(); //展示服务端错误
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Parsed before super.onCreate, so promotionId is set by the time loadCouponUrl runs
        // below.
        readIntent(getIntent());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.flight_coupon_jump_page_activity);
        backView = findViewById(R.id.flight_coupon_jump_back_icon);
        backView.setOnClickListener(this);
        loadingLayout = (CtripLoadingLayout) findViewById(R.id.flight_coupon_jump_loading_layout);
        loadingLayout.setCallBackListener(callBackListener);
        // The loading layout's refresh button reports to onClick, which sends the request again.
        loadingLayout.setRefreashClickListener(this);

        loadCouponUrl(promotionId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the opened H5 page finishes this activity, so going back skips the
        // loading screen.
        if (jumpOpened) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are ignored, so a refresh is not sent twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.flight_coupon_jump_refreash_btn) {
            loadCouponUrl(promotionId);
        } else if (id == R.id.flight_coupon_jump_back_icon) {
            finish();
        }
    }

    private void loadCouponUrl(int promotionId) {
        SenderResultModel resultModel = FlightCommonSender.getIns().sendQueryGouponUrl(promotionId,
                jumpUrlCache);
        CtripBussinessExchangeModel.BussinessSendModelBuilder exchangeModelBuilder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request cannot be cancelled and shows neither a cover nor a progress dialog. The
        // loading layout is attached as the server interface, so the listener set on it receives
        // the results.
        exchangeModelBuilder.setbIsCancleable(false)
                .setbShowCover(false)
                .setbIsShowErrorInfo(true)
                .setbShowProcess(false)
                .addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(exchangeModelBuilder.create(), null, this);
    }

    private void readIntent(Intent intent) {
        if (intent != null) {
            // Page data is expected under the CtripBaseExchangeModel extra.
            CtripPageExchangeModel pageExchangeModel = intent.getParcelableExtra("CtripBaseExchangeModel");
            if (pageExchangeModel != null) {
                CacheBean cacheBean = pageExchangeModel.getViewData();
                // Any other bean type is ignored and the default bean is kept.
                if (cacheBean != null && cacheBean instanceof FlightCouponPromotionIdCacheBean) {
                    promotionIdCache = (FlightCouponPromotionIdCacheBean) cacheBean;
                }
            }
            try {
                // A missing or non-numeric id throws, is logged, and leaves promotionId at -1.
                promotionId = Integer.valueOf(promotionIdCache.promotionId);
            } catch (Exception e) {
                FlightLogUtil.logException("FlightCouponJumpPageActivtity", e);
            }
        }
    }
}
