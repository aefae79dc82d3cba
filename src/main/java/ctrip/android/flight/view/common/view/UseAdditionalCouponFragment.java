/*
 * Shows a flight order's additional coupons as a list under a header where a coupon code can be
 * typed, and lets the user select, unselect, add or read the details of a coupon. onCreate reads
 * the coupon model, prices, page flags and package selections from the arguments and orders the
 * coupons into modelList with createModelList. onCreateView then builds the header, a spacer
 * footer and a CouponAdapter that shares modelList and the package collections. Selecting a coupon
 * or entering a code goes through sendCheckCouponRequest, which hands this shared state and
 * dismissRunnable to FlightCouponUtil. On destroy the current list and the typed code are written
 * back into the coupon model and the callback is asked to refresh.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardEditText;
import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.view.adapter.CouponAdapter;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripServiceFragment;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class UseAdditionalCouponFragment extends CtripServiceFragment implements CtripCustomerFragmentCallBack {

    private View contentView;
    private CouponAdapter listAdapter;
    private ListView listView;
    private Button addNewButton;
    private TextView listTitleView;
    /**
     * Display order of the coupons; the same instance goes to the adapter and to FlightCouponUtil,
     * and this class only clears and refills it rather than replacing it.
     */
    private ArrayList<FlightAdditionalCouponViewModel> modelList = new ArrayList<>();
    private CtripKeyboardEditText editTextView;
    private FlightOrderCouponInfoModel flightOrderCouponInfoModel;
    /**
     * Only 1 and 2 are tested here: 1 without isConfirmPage is the inland order mode, 1 with it
     * gives source type 2, and 2 picks the international page code.
     */
    private int pageType;
    public static final String COUPON_INFO_KEY = "COUPON_INFO_KEY";
    public static final String TICKET_PRICE_KEY = "TICKET_PRICE_KEY";
    public static final String PAGE_TYPE_KEY = "PAGE_TYPE_KEY";
    public static final String POLICYID_KEY = "POLICYID_KEY";
    public static final String IS_PRODUCT_BOUGHT = "IS_PRODUCT_BOUGHT";	//是否购买套餐或者接送服务
    public static final String PASSENGER_LIST = "PASSENGER_LIST";		//通联
    public static final String SELECTED_X_PRODUCT = "SELECTED_X_PRODUCT";//通联
    public static final String KEY_CAN_NOT_USE_COUPON_TPYES = "KEY_CAN_NOT_USE_COUPON_TPYES"; //不可使用优惠券类型
    public static final String IS_CONFIRM_KEY = "IS_CONFIRM_KEY"; //是否是通联
    public static final String GET_CAR_COUPON_PRICE = "GET_CAR_COUPON_PRICE";	//可以使用特惠专车的总价
    private static final String TAG_CUSTOMER_VIEW = "tag_customer_view";
    public static final String SELECTED_X_PRICE = "SELECTED_X_PRICE";			//通联套餐价格map
    private ImageView cleanImg;

    /**
     * Used by createModelList to judge split-deduction coupons and sent with every check request.
     */
    private long ticketPrice;
    private int passengerSize = 0;
    private String policyId = "";
    public boolean isConfirmPage = false;
    /**
     * Package ids and their prices from the arguments, used when deciding whether x-product
     * coupons can be used or would discount to zero.
     */
    private ArrayList<Integer> selectedPackageList = new ArrayList<Integer>();
    private Map<Integer, Long> selectedPackageMap = new HashMap<Integer, Long>();
    /**
     * Filled just before the detail dialog opens and read by getCustomerView when it builds the
     * dialog content.
     */
    private String selectedCouponDisplayName;
    private String selectedCouponRemark;

    private UseCouponFragmentCallBack useCouponFragmentCallBack;
    private ArrayList<Integer> canNotUseCouponTypes = new ArrayList<>(); //不可使用优惠券类型
    public ArrayList<CtripPassengerModel> passengerListV2 = new ArrayList<CtripPassengerModel>();
    private boolean isProductBought;

    /**
     * When this is 0 and a product was bought, confirm-page coupons cannot be selected.
     */
    private long carCouponPrice;

    /**
     * Attaches the arguments that onCreate reads; without COUPON_INFO_KEY the fragment creates no
     * view.
     */
    public static UseAdditionalCouponFragment getNewInstance(Bundle args) {
        UseAdditionalCouponFragment fragment = new UseAdditionalCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UseAdditionalCouponFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flightOrderCouponInfoModel = (FlightOrderCouponInfoModel) getArguments().getSerializable(COUPON_INFO_KEY);
            ticketPrice = getArguments().getLong(TICKET_PRICE_KEY);
            pageType = getArguments().getInt(PAGE_TYPE_KEY);
            policyId = getArguments().getString(POLICYID_KEY);
            isConfirmPage = getArguments().getBoolean(IS_CONFIRM_KEY, false);
            carCouponPrice = getArguments().getLong(GET_CAR_COUPON_PRICE);
            isProductBought = getArguments().getBoolean(IS_PRODUCT_BOUGHT, false);
            // Each serializable collection argument falls back to an empty one so that later code
            // can iterate it without null checks.
            canNotUseCouponTypes = (ArrayList<Integer>) getArguments().getSerializable(KEY_CAN_NOT_USE_COUPON_TPYES);
            if (canNotUseCouponTypes == null)
                canNotUseCouponTypes = new ArrayList<>();

            selectedPackageList = (ArrayList<Integer>) getArguments().getSerializable(SELECTED_X_PRODUCT);
            if (selectedPackageList == null)
                selectedPackageList = new ArrayList<Integer>();

            selectedPackageMap = (HashMap<Integer, Long>) getArguments().getSerializable(SELECTED_X_PRICE);
            if (selectedPackageMap == null)
                selectedPackageMap = new HashMap<Integer, Long>();

            passengerListV2 = (ArrayList<CtripPassengerModel>) getArguments().getSerializable(PASSENGER_LIST);
            if (passengerListV2 == null) {
                passengerListV2 = new ArrayList<CtripPassengerModel>();
            }

            // pageType 1 outside the confirm page is the same condition as isInlandOrderPage; in
            // that case the coupons are rebuilt from additionalCouponListBackup instead of
            // additionalCouponList.
            if (flightOrderCouponInfoModel != null) {
                if (pageType == 1 && !isConfirmPage) {
                    createModelList(flightOrderCouponInfoModel.additionalCouponListBackup);
                } else {
                    createModelList(flightOrderCouponInfoModel.additionalCouponList);
                }

                if (!TextUtils.isEmpty(flightOrderCouponInfoModel.errorMessage)) {
                    CommonUtil.showToast(flightOrderCouponInfoModel.errorMessage);
                }
            }
        }

        // Any pageType other than 2, including an absent argument (0), is logged as the inland
        // coupon list.
        PageCode = pageType == 2 ? "flight_int_couponlist" : "flight_inland_couponlist";
    }

    public void setUseCouponFragmentCallBack(UseCouponFragmentCallBack useCouponFragmentCallBack) {
        this.useCouponFragmentCallBack = useCouponFragmentCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No coupon model means no view at all, so every listener below can assume
        // flightOrderCouponInfoModel is set.
        if (flightOrderCouponInfoModel == null) {
            return null;
        }
        contentView = inflater.inflate(R.layout.activity_use_additional_coupon_list, null);
        // Only warns when offline; the list is still shown from the data already passed in.
        if (!NetworkStateUtil.checkNetworkState()) {
            CommonUtil.showToast(getString(R.string.no_network));
        }
        ((CtripTitleView) contentView.findViewById(R.id.activity_common_title)).setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onLogoClick(View v) {
                hideKeyboard();
            }

            @Override
            public void onButtonClick(View v) {
            }
        });
        listView = (ListView) contentView.findViewById(R.id.lv_select_coupon);

        // The header must be created after listView is found, because it is added to the list and
        // its title visibility depends on modelList already being built.
        createListHeadView();
        createListFootView();

        // The adapter gets the inland flag, the package selections, the product and car-price
        // flags and the confirm flag together with modelList, so its item rendering follows the
        // same page rules used here.
        listAdapter = new CouponAdapter(modelList, selectedPackageList, isInlandOrderPage(), selectedPackageMap, isProductBought,
                carCouponPrice, isConfirmPage);
        listAdapter.setListener(new CouponAdapter.CouponListener() {
            @Override
            public void onClickAdditionalCouponItem(final FlightAdditionalCouponViewModel model, int position) {
                hideKeyboard();
                // Unselecting clears the order's chosen coupon, then copies modelList, empties it
                // and rebuilds it, because createModelList only appends. With isUse now false the
                // coupon leaves index 0 and moves into its sorted group.
                if (model.isUse) {
                    // 取消当前正在使用的
                    CtripActionLogUtil.logCode("c_unuse");
                    model.isUse = false;
                    flightOrderCouponInfoModel.selectedCouponList.clear();

                    ArrayList<FlightAdditionalCouponViewModel> data = new ArrayList<>();

                    data.addAll(modelList);
                    modelList.clear();
                    createModelList(data);

                    listAdapter.notifyDataSetChanged();

                } else {
                    // 已优惠至0元时，提示不能使用当前优惠券
                    if ((passengerListV2.size() != 0 && FlightCouponUtil
                            .isSelectedPackagePriceZero(selectedPackageMap, selectedPackageList, model))
                            || (FlightCouponUtil.canCouponUse4Confirm(model)
                            && isProductBought && carCouponPrice == 0)) {
                        CommonUtil.showToast("已优惠至¥0，可下次使用");
                        return;
                    }

                    // Selection happens only after the check request; the model is not marked as
                    // used here.
                    sendCheckCouponRequest(model);
                }
            }

            @Override
            public void onClickAdditionalCouponCard(FlightAdditionalCouponViewModel model, int position) {
                hideKeyboard();
                // Cleared first so that a coupon lacking a name or a remark opens no dialog and
                // leaves no stale text from an earlier card.
                selectedCouponDisplayName = "";
                selectedCouponRemark = "";
                if (model != null && !StringUtil.emptyOrNull(model.displayName) && !StringUtil.emptyOrNull(model.remark)) {
                    CtripActionLogUtil.logCode("c_intro");
                    selectedCouponDisplayName = model.displayName;
                    selectedCouponRemark = model.remark;
                    addChildView(TAG_CUSTOMER_VIEW);
                }
            }
        });
        listView.setAdapter(listAdapter);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flightOrderCouponInfoModel != null) {
            // Writes back the list in its current order and the typed code, so a later instance
            // can restore both; the refresh callback runs only when a coupon model exists.
            flightOrderCouponInfoModel.additionalCouponList = modelList;
            if (editTextView != null) {
                flightOrderCouponInfoModel.lastInputCouponCode = editTextView.getText().toString();
            }

            if (useCouponFragmentCallBack != null) {
                useCouponFragmentCallBack.refreshCouponView(false);
            }
        }
    }

    private void createListHeadView() {
        // Inflated with the application context rather than the activity.
        View headView = View.inflate(CtripBaseApplication.getInstance().getApplicationContext(), R.layout.activity_additional_coupon_header, null);
        editTextView = (CtripKeyboardEditText) headView.findViewById(R.id.et_text_coupon_code);
        addNewButton = (Button) headView.findViewById(R.id.bt_add_new);
        listTitleView = (TextView) headView.findViewById(R.id.coupon_list_title);
        cleanImg = (ImageView) headView.findViewById(R.id.coupon_clean_img);
        cleanImg.setOnClickListener(mCleanListener);
        listView.addHeaderView(headView);
        // Restores the code typed the last time this page was closed.
        editTextView.setText(flightOrderCouponInfoModel.lastInputCouponCode);
        // The list title appears only if coupons existed when the header was built.
        listTitleView.setVisibility(modelList.size() > 0 ? View.VISIBLE : View.GONE);

        addNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();

                String couponCode = editTextView.getText().toString();
                // Leading and trailing spaces are dropped, so "  AB12 " is checked and matched as
                // "AB12".
                if (couponCode != null)
                    couponCode = couponCode.trim();
                if (StringUtil.emptyOrNull(couponCode)) {
                    CommonUtil.showToast("请输入优惠券码");
                    return;
                }

                boolean isSameCode = false;
                FlightAdditionalCouponViewModel oldCouponModel = null;
                // A typed code that equals a listed coupon's code reuses that model instead of
                // creating a duplicate entry.
                for (FlightAdditionalCouponViewModel model : modelList) {
                    if (couponCode.equals(model.couponCode)) {
                        isSameCode = true;
                        oldCouponModel = model;
                        break;
                    }
                }
                if (isSameCode) {
                    // A listed coupon that does not meet the ticket price is rejected locally,
                    // with no request sent.
                    if (!oldCouponModel.isSatisfy) {
                        CommonUtil.showToast("当前机票价格不可使用该优惠券");
                    } else {
                        sendCheckCouponRequest(oldCouponModel);
                    }
                } else {
                    // An unknown code is wrapped in a new model marked isNew and checked by the
                    // server-side request path in FlightCouponUtil.
                    FlightAdditionalCouponViewModel newModel = new FlightAdditionalCouponViewModel();
                    newModel.couponCode = couponCode;
                    newModel.isNew = true;
                    sendCheckCouponRequest(newModel);
                }
            }
        });

        editTextView.addTextChangedListener(mTextWatch);
        editTextView.setOnFocusChangeListener(mEditorFocusChangedListener);
        // The clear icon starts visible only when the restored code is not empty.
        showClearButton(!StringUtil.emptyOrNull(editTextView.getText().toString()));
    }

    private void createListFootView() {
        // Blank 45dp footer that adds empty space below the last coupon.
        View footView = new View(getActivity());
        footView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(45)));
        listView.addFooterView(footView);
    }

    private int getSourceType() {
        // Source type is 2 only for pageType 1 on the confirm page; every other combination
        // reports 1.
        if (pageType == 1 && isConfirmPage)
            return 2;

        return 1;
    }

    private void sendCheckCouponRequest(FlightAdditionalCouponViewModel model) {
        // Passes the shared list, package data, coupon model and dismissRunnable, so the utility
        // works on the same state this fragment displays; the trailing booleans are fixed for this
        // page.
        FlightCouponUtil.sendCheckCouponRequest(model, canNotUseCouponTypes, isConfirmPage,
                isInlandOrderPage(), this, getActivity(),
                policyId, pageType, getSourceType(), ticketPrice,
                selectedPackageList, selectedPackageMap, modelList, flightOrderCouponInfoModel, dismissRunnable, true, false, false);
    }

    private TextWatcher mTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the clear icon in step with the text: any character shows it, an empty field
            // hides it.
            int inputLength = s.length();
            showClearButton(inputLength > 0);
        }
    };

    private View.OnFocusChangeListener mEditorFocusChangedListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Mirrors focus into the selected state of the edit text.
            editTextView.setSelected(hasFocus);
        }
    };

    private View.OnClickListener mCleanListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Clearing the text also fires the text watcher, which hides the icon as well.
            editTextView.setText(null);
            showClearButton(false);
        }
    };

    /**
     * Needs editTextView and the activity, so it is only valid after onCreateView has built the
     * header.
     */
    private void hideKeyboard() {
        editTextView.clearFocus();
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextView.getWindowToken(), 0);
    }

    /**
     * 创建优惠券列表数据
     */
    private void createModelList(final ArrayList<FlightAdditionalCouponViewModel> list) {
        // An empty or null source leaves modelList unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }

        final ArrayList<FlightAdditionalCouponViewModel> cannotUseModelList = new ArrayList<>();
        final ArrayList<FlightAdditionalCouponViewModel> canUseModelList = new ArrayList<>();
        final ArrayList<FlightAdditionalCouponViewModel> xProductModelList = new ArrayList<>();
        FlightAdditionalCouponViewModel xProductUsingModel = null;
        for (FlightAdditionalCouponViewModel model : list) {
            // Split-deduction coupons without any strategies are skipped entirely and never shown.
            if (model.deductionStrategyType == 3) {	//优惠分摊
                if (model.deductionStrategyList == null || model.deductionStrategyList.isEmpty()) {
                    continue;
                }

                // Sets isSatisfy from the ticket price before it is read on the next line.
                FlightCommonUtil.setSatisfyAmount(model, ticketPrice);
                if (model.isSatisfy) {
                    if (!model.isUse) {
                        if (model.isXProductCoupon()) {
                            xProductModelList.add(model);
                        } else {
                            canUseModelList.add(model);
                        }
                    } else {
                        // An in-use coupon is held apart; if several are marked in use, only the
                        // last one seen is kept.
                        xProductUsingModel = model;
                    }
                } else {
                    cannotUseModelList.add(model);
                }
            } else {
                if (!model.isUse) {
                    // On the inland order page an unused coupon that cannot apply to the selected
                    // packages goes to the unusable group.
                    if (isInlandOrderPage() && !FlightCouponUtil.isCanUseXProductCoupon(model, selectedPackageList, selectedPackageMap)) {
                        cannotUseModelList.add(model);
                    } else {
                        if (model.isXProductCoupon()) {
                            xProductModelList.add(model);
                        } else {
                            canUseModelList.add(model);
                        }
                    }
                } else {
                    xProductUsingModel = model;
                }
            }
        }

        // Only the ordinary usable group is sorted; x-product and unusable coupons keep their
        // input order.
        Collections.sort(canUseModelList, new AdditionModelComparator());

        modelList.addAll(canUseModelList);
        modelList.addAll(xProductModelList);
        // Final order is the used coupon, then sorted usable, then x-product, then unusable.
        // Example: A (used), B (50), C (100), D (x-product), E (unusable) gives A, C, B, D, E.
        if (xProductUsingModel != null) {
            modelList.add(0, xProductUsingModel);
        }
        modelList.addAll(cannotUseModelList);
    }

    private boolean isInlandOrderPage() {
        return pageType == 1 && !isConfirmPage;
    }


    /**
     * 控制右边清除按钮是否显示
     */
    public void showClearButton(boolean visible) {
        cleanImg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Orders usable coupons by price value, highest first; on a tie, the coupon whose disable date
     * compares lower at level 2 comes first.
     */
    private class AdditionModelComparator implements Comparator<FlightAdditionalCouponViewModel> {

        @Override
        public int compare(FlightAdditionalCouponViewModel p1, FlightAdditionalCouponViewModel p2) {
            long p1Value = p1.priceTypeAmount.priceValue;
            long p2Value = p2.priceTypeAmount.priceValue;
            if (p1Value > p2Value) {
                return -1;
            } else if (p1Value == p2Value) {
                // A positive result puts p2 first, a negative one p1, and 0 keeps the pair equal.
                long dateCompareResult = DateUtil.compareCalendarByLevel(p1.disableDateCalendar, p2.disableDateCalendar,
                        2);
                if (dateCompareResult == 0) {
                    return 0;
                } else if (dateCompareResult <= 0) {
                    return -1;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        }

    }

    public interface UseCouponFragmentCallBack {
        void refreshCouponView(boolean isRefresh);
    }

    /**
     * Shows a backable, space-dismissable custom dialog; because this fragment is passed as the
     * callback, getCustomerView supplies its content for the tag.
     */
    public void addChildView(String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        builder.setTag(tag).setBackable(true).setSpaceable(true);
        CtripDialogExchangeModel exchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivity) getActivity());
    }

    public void removeChildView(String tag) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), tag);
    }

    @Override
    public View getCustomerView(String tag) {
        View contentView = null;
        // Only the detail tag produces a view; any other tag returns null.
        if (TAG_CUSTOMER_VIEW.equalsIgnoreCase(tag)) {
            contentView = new FlightAdditionCouponInfoView(getActivity(), selectedCouponDisplayName, selectedCouponRemark);
            contentView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            ((FlightAdditionCouponInfoView) contentView).setClickInterface(new FlightAdditionCouponInfoView.OnCloseClickListener() {
                @Override
                public void onClickClose() {
                    // Ignores rapid repeat taps so the dialog fragment is not removed twice.
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    removeChildView(TAG_CUSTOMER_VIEW);
                }
            });
        }

        return contentView;
    }

    /**
     * Closes this fragment; it is handed to FlightCouponUtil, which decides when to run it.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissSelf();
        }
    };

}
