/*
 * Frames the check-in flow. In onCreate it shows SeatSelectListFragment for a logged-in member or
 * FlightCheckInMainFragment otherwise, and remembers which in isMemberLogin. A push intent with
 * action FLIGHT_SEAT_SELECT_UPDATE carries JSON whose "oid" becomes listCacheBean.orderId; the
 * bean is then stored in savedInstanceState. onNewIntent first runs the push parsing, then picks a
 * route: refresh or direct-load the list, show the main page, or finish on an inquire intent.
 * isCheckinListIntent sets listCacheBean and isLoadDirectly as a side effect, so it must run
 * before onNewIntent reads them.
 */
package ctrip.android.flight.view.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInListCacheBean;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInConfirmFragment;
import ctrip.android.flight.view.checkin.fragment.FlightCheckInMainFragment;
import ctrip.android.flight.view.checkin.fragment.SeatSelectListFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.view.push.PushReceiver;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.CacheBean;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title FlightCheckinMainActivity.java
 * @description 值机主框架activity
 */
public class FlightCheckinMainActivity extends CtripBaseActivityV2 {

    /** 是否是会员登录状态 */
    private boolean isMemberLogin = false;
    /**
     * This bean is kept across intents. The push parsing and isCheckinListIntent may each set or
     * replace it.
     */
    private FlightCheckInListCacheBean listCacheBean;
    /**
     * isCheckinListIntent sets this from "key_is_load_directly", and onNewIntent reads it right
     * afterwards.
     */
    private boolean isLoadDirectly;

    /**
     * 解析跳转参数
     */
    private void parseOrderFromIntent(Intent intent) {
        // Only the push action's ADDITION extra is parsed. For any other action the method does
        // nothing.
        String addition = null;
        if (intent != null && "FLIGHT_SEAT_SELECT_UPDATE".equals(intent.getAction())) {
            addition = intent.getStringExtra(PushReceiver.ADDITION);
        }
        if (!StringUtil.emptyOrNull(addition)) {
            try {
                JSONObject jsonObject = new JSONObject(addition);
                // Each getString throws JSONException if its key is missing. One absent key skips
                // the whole block, so the order id is not set and savedInstanceState is not
                // touched.
                String fno = jsonObject.getString("fno");
                String fdt = jsonObject.getString("ddt");
                String tok = jsonObject.getString("tok");
                String orderId = jsonObject.getString("oid");
                // A bean carried in the intent's exchange model is reused, but only if none is
                // held yet.
                if (listCacheBean == null && intent != null && intent.getExtras() != null) {
                    CtripPageExchangeModel pageModel = intent.getExtras().getParcelable("CtripBaseExchangeModel");
                    if (pageModel != null) {
                        CacheBean data = pageModel.getViewData();
                        if (data != null && data instanceof FlightCheckInListCacheBean) {
                            listCacheBean = (FlightCheckInListCacheBean) data;
                        }
                    }
                }
                if (listCacheBean == null) {
                    listCacheBean = new FlightCheckInListCacheBean();
                }
                try {
                    // A non-numeric oid such as "abc" throws, and the exception is swallowed.
                    // orderId then keeps its previous value, which is the bean's default for a new
                    // bean.
                    listCacheBean.orderId = Long.parseLong(orderId);
                } catch (Exception e) {
                }
                CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
                pageExchangeModel.setViewData(listCacheBean);
                // In onCreate this runs before
                // SeatSelectListFragment.newInstance(savedInstanceState), so the member list
                // fragment receives the bean with the order id.
                savedInstanceState.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
            } catch (JSONException jee) {
                jee.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Parsing must come before the fragment is created so that the push bean is already in
        // savedInstanceState.
        parseOrderFromIntent(getIntent());
        // The login status at creation picks the first fragment and fixes isMemberLogin, which
        // onNewIntent later uses to choose between reusing and rebuilding the list.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            isMemberLogin = true;
            SeatSelectListFragment fragment = SeatSelectListFragment.newInstance(savedInstanceState);
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        } else {
            isMemberLogin = false;
            // The non-member fragment is created without arguments.
            FlightCheckInMainFragment fragment = new FlightCheckInMainFragment();
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // 登录后，移除未登录页面并刷新列表
                case 16385:
                    // The non-login fragment is swapped for a fresh list only when the login has
                    // made the user a member and that fragment is still attached.
                    if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
                        FlightCheckInMainFragment fragment = (FlightCheckInMainFragment) getSupportFragmentManager().findFragmentByTag(FlightCheckInMainFragment.class.getName());
                        if (fragment != null) {
                            CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), fragment);
                            refreshSeatSelectFragment();
                        }
                    }
                    break;
                case 26505:
                // Requests 26505 and 38184 both reload the check-in list in the attached
                // SeatSelectListFragment.
                case 38184:
                    SeatSelectListFragment orderDetailFragment = (SeatSelectListFragment) getSupportFragmentManager().findFragmentByTag(SeatSelectListFragment.class.getName());
                    orderDetailFragment.loadCheckInList();
                    break;
                case 4097:
                    // The picked city is forwarded only if a confirmation fragment is attached
                    // under its class-name tag.
                    CityModelForCityList mCityModel = (CityModelForCityList) data.getSerializableExtra("key_city_data");
                    Fragment confirmFragment = getSupportFragmentManager().findFragmentByTag(FlightCheckInConfirmFragment.class.getName());
                    if (confirmFragment != null && confirmFragment instanceof FlightCheckInConfirmFragment) {
                        ((FlightCheckInConfirmFragment) confirmFragment).updateAirport(mCityModel);
                    }
                    break;
                case 38183:
                    // A missing extra counts as a failed cancel, and the outcome is shown by the
                    // list fragment if one is attached.
                    boolean isCancelSucc = data.getBooleanExtra("result_cancel_checkin", false);
                    Fragment detailFragment = getSupportFragmentManager().findFragmentByTag(SeatSelectListFragment.class.getName());
                    if (detailFragment != null && detailFragment instanceof SeatSelectListFragment) {
                        ((SeatSelectListFragment) detailFragment).showCancelResult(isCancelSucc);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This builds a new list fragment with only "key_is_need_refresh"=true, so the list loads
     * fresh rather than from a passed bean.
     */
    public void refreshSeatSelectFragment() {
        Bundle extra = new Bundle();
        extra.putBoolean("key_is_need_refresh", true);
        SeatSelectListFragment fragment = SeatSelectListFragment.newInstance(extra);
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Parsing comes first, so a push order id is already stored in listCacheBean before
        // isCheckinListIntent reads the extras.
        parseOrderFromIntent(intent);
        if (isCheckinListIntent(intent)) {
            // "key_is_need_go_confirm" overrides everything else: it forces a new fragment even
            // for a member and drops the direct-load bean.
            boolean isNeedGoConfirm = intent.getBooleanExtra("key_is_need_go_confirm", false);
            // 会员登录
            if (isMemberLogin && !isNeedGoConfirm) {
                if (getSupportFragmentManager() != null) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(SeatSelectListFragment.class.getName());
                    if (fragment != null && fragment instanceof SeatSelectListFragment) {
                        if (isLoadDirectly) {
                            ((SeatSelectListFragment) fragment).updateListData(listCacheBean, true);
                        } else {
                            ((SeatSelectListFragment) fragment).loadCheckInList();
                        }
                    }
                }
            } else {
                // Otherwise a new list fragment gets exactly one argument set. Example: a
                // non-member with isLoadDirectly=true and no confirm flag gets the bean plus
                // "key_is_load_directly"=true. With isLoadDirectly=false, the same user gets only
                // "key_is_need_refresh"=true.
                Bundle extra = new Bundle();
                if (isNeedGoConfirm) {
                    extra.putBoolean("key_is_need_go_confirm", true);
                }else{
                    if (isLoadDirectly) {
                        CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
                        pageExchangeModel.setViewData(listCacheBean);
                        extra.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
                        extra.putBoolean("key_is_load_directly", true);
                    } else {
                        extra.putBoolean("key_is_need_refresh", true);
                    }
                }
                SeatSelectListFragment fragment = SeatSelectListFragment.newInstance(extra);
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
            }

        } else if (isMainPageIntent(intent)) {
            // The main page is pushed only when a list fragment is attached. Otherwise this intent
            // changes nothing.
            if (getSupportFragmentManager() != null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(SeatSelectListFragment.class.getName());
                if (fragment != null && fragment instanceof SeatSelectListFragment) {
                    FlightCheckInMainFragment mainFragment = new FlightCheckInMainFragment();
                    CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), mainFragment, mainFragment.getTagName());
                }
            }
        } else if (isInquireIntent(intent)) {
            // An "enter_inquire" intent closes the whole check-in frame.
            finish();
        }
        // super is called after routing, for every branch except when the code above throws.
        super.onNewIntent(intent);
    }

    private boolean isCheckinListIntent(Intent intent) {
        // The action alone marks a list intent for "enter_checkinlist" and the push action.
        boolean flag = intent != null && ("enter_checkinlist".equals(intent.getAction())
                || "FLIGHT_SEAT_SELECT_UPDATE".equals(intent.getAction()));
        // Any intent with extras resets isLoadDirectly, to false when the key is absent, even if
        // it later turns out to be a main-page or inquire intent.
        if (intent != null && intent.getExtras() != null) {
            isLoadDirectly = intent.getExtras().getBoolean("key_is_load_directly", false);
            CtripPageExchangeModel pageModel = intent.getExtras().getParcelable("CtripBaseExchangeModel");
            if (pageModel != null) {
                CacheBean data = pageModel.getViewData();
                // Any intent carrying a FlightCheckInListCacheBean in its exchange model counts as
                // a list intent, whatever its action. The bean replaces the held one.
                if (data != null && data instanceof FlightCheckInListCacheBean) {
                    listCacheBean = (FlightCheckInListCacheBean) data;
                    if (!isLoadDirectly) {
                    }
                    flag = true;
                }
            }
        }
        return flag;
    }

    private boolean isMainPageIntent(Intent intent) {
        return (null != intent && "enter_mainpage".equals(intent.getAction()));
    }

    private boolean isInquireIntent(Intent intent) {
        return (null != intent && "enter_inquire".equals(intent.getAction()));
    }
}
