package ctrip.android.flight.view.global.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightRelatePackageViewModel;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.view.adapter.BPCallBack;
import ctrip.android.flight.view.adapter.FlightIntlDetailBtnClickListener;
import ctrip.android.flight.view.adapter.FlightOrderDataAdapter;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.dispatch.FlightDispatchUtil;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightOrderHelper;
import ctrip.android.flight.view.common.view.FlightIntlDetailInfoLayout;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.widget.AutoExpandListView;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.base.core.util.CommonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Order-filling fragment for international flights. refreshOrderData() rebuilds the page from
 * searchCacheBean and orderCacheBean, and initOrderViews() builds the segment and policy views.
 */
public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment implements View.OnClickListener,
        FlightDispatchListener, FlightDispatchCallback, FlightPolicyCallback, CtripCustomerFragmentCallBack,
        CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack,
        ICtripPayCallBack {

    LayoutInflater inflater;
    private int cachedPassengerCount;
    AutoExpandListView policyListView;
    RelativeLayout bottomBarLayout;
    FlightOrderDataAdapter orderAdapter;
    IntlFlightDetailSearchCacheBean searchCacheBean;
    CtripLoadingLayout loadingLayout;
    private LinearLayout contactContainer;
    private FlightIntlDetailInfoLayout detailInfoLayout;
    private LinearLayout attributeLayout;
    private TextView childTicketTipView;
    View bottomView2;
    private TextView firstOrderTipView;
    CtripEditableInfoBar phoneInfoBar;
    LinearLayout infoContainer;
    CtripEditableInfoBar contactNameInfoBar;
    FrameLayout frameContainer;
    private View detailView;
    FlightOrderHelper dataHelper;
    String billNo;
    BasicActivityInfoViewModel activityInfo;
    boolean hasBuyAirportTax;
    private final String fragmentTag;
    boolean contactEdited;
    boolean isContactSelected;
    private boolean isPackageReady;
    String activityRemark;
    private boolean hasLoginSession;
    private boolean insurSfreeFlight;

    /**
     * Returns false only for an adult passenger on a child ticket, and shows a dialog when
     * isShowDialog is set and the fragment is still attached. Every other case returns true.
     */
    private boolean checkChildBirthday(CtripPassengerModel curPassenger,
                                       boolean isShowDialog) {
        // 1. 判断乘机人类型
        if (!(BasicPassengerTypeEnum.Child == orderCacheBean.intlPassengerType)) {
            return true;
        }

        // 2. 判断乘机人的生日是否存在
        if (!(PersonUtil.isBirthdayOrDateEmpty(curPassenger.birthday)
                && (DateUtil.compareDateStringByLevel(
                curPassenger.birthday,
                DateUtil.getCurrentDate(),
                2) <= 0))) {
            return true;
        }

        // 3. 判断乘机人是否属于儿童
        String strBirthY = curPassenger.birthday.substring(0, 4);
        String strBirthM = curPassenger.birthday.substring(4,
                curPassenger.birthday.length());
        int nTrueAge = StringUtil.toInt(strBirthY) + 12;
        String strBirthday = String.valueOf(nTrueAge) + strBirthM;// 满12岁的日期
        String strToday = DateUtil.getCurrentDate();// 当前系统日期
        // On or after the twelfth birthday the passenger counts as an adult and is rejected.
        if (DateUtil.compareDateStringByLevel(strToday, strBirthday,
                2) >= 0) {
            if (isShowDialog) {
                String passengerName = curPassenger.nameEN;
                if (StringUtil.emptyOrNull(curPassenger.nameEN)
                        && !PersonUtil.isFirstChCnStr(curPassenger.nameCN)) {
                    passengerName = curPassenger.nameCN;
                }
                if (getActivity() != null) {
                    showSingleDialog(
                            getString(2131299687),
                            passengerName + "\u662f\u6210\u4eba\uff0c\u4e0d\u5141\u8bb8\u8d2d\u4e70\u513f\u7ae5\u7968\u3002", "\u77e5\u9053\u4e86",
                            false, true, "");
                }
            }
            return false;
        }
        return true;
    }

    protected void initOrderViews() {
        if (!StringUtil.emptyOrNull(searchCacheBean.ticketPriceTips)) {
            childTicketTipView.setText(searchCacheBean.ticketPriceTips);
            childTicketTipView.setVisibility(View.VISIBLE);
        }

        // segmentLabels must be set before addSegmentViews, which builds from the same search
        // cache.
        segmentLabels = searchCacheBean.durationList;
        addSegmentViews(contactContainer, true);

        if ((!StringUtil.emptyOrNull(searchCacheBean.reminderInfo))
                || (!StringUtil.emptyOrNull(searchCacheBean.mStuInfo))
                || (!StringUtil.emptyOrNull(searchCacheBean.mPUInfo))) {
            detailInfoLayout.setVisibility(View.VISIBLE);
            if (!StringUtil.emptyOrNull(searchCacheBean.reminderInfo))
                detailInfoLayout.addInfo(searchCacheBean.reminderInfo,
                        "remindInfo");
            if (!StringUtil.emptyOrNull(searchCacheBean.mStuInfo))
                detailInfoLayout.addInfoItem(true, false, searchCacheBean.mStuInfo,
                        "stuInfo");
            if (!StringUtil.emptyOrNull(searchCacheBean.mPUInfo))
                detailInfoLayout.addInfo(searchCacheBean.mPUInfo,
                        "PUInfo");
        }
        // Bit 1 of attmap marks the product attribute; the same test is repeated in
        // refreshOrderData and addSegmentViews.
        if (searchCacheBean.mProductAttributeInfo != null
                && (searchCacheBean.mProductAttributeInfo.attmap & 1) == 1)
            attributeLayout.setVisibility(View.VISIBLE);

        // 政策
        bottomBarLayout.setOnClickListener(this);
        // The bottom bar is shown only when there are more policies than showPolicyNum, so there
        // are hidden ones to expand.
        if (searchCacheBean.flightPolicyInfoList.size() > searchCacheBean.showPolicyNum)
            bottomBarLayout.setVisibility(View.VISIBLE);
        else
            bottomBarLayout.setVisibility(View.GONE);

        resetPackageSwitches(searchCacheBean);

        // With more than two segments the detail view is hidden and dropped; later checks on
        // detailView then skip it. It is clickable only when at least one policy exists.
        if (detailView != null) {
            if (searchCacheBean.segmentList.size() > 2) {
                detailView.setVisibility(View.GONE);
                detailView = null;
            } else {
                detailView
                        .setClickable(searchCacheBean.flightPolicyInfoList.size() > 0);
            }
        }
        // Number of policies the adapter shows first: the smaller of showPolicyNum and the list
        // size. For example, 5 policies with showPolicyNum 3 gives 3.
        int bpNumber = searchCacheBean.flightPolicyInfoList.size() > searchCacheBean.showPolicyNum ? searchCacheBean.showPolicyNum
                : searchCacheBean.flightPolicyInfoList.size();

        // Loads activityInfo, which the adapter constructor below receives.
        loadTourActivityInfo();
        orderAdapter = new FlightOrderDataAdapter(getActivity(),
                searchCacheBean.mProductAttributeInfo, activityInfo, bpNumber,
                searchCacheBean.flightPolicyInfoList, searchCacheBean.flightTagList);
        orderAdapter.setBPCallBack(new BPCallBack() {

            @Override
            public void onBP(final IntlFlightPolicyInfoViewModel policyInfo) {
                // 选择了PKG
                if (policyInfo.hasSelectPackage) {
                    updatePackageSelection(policyInfo);
                }
            }
        });
        orderAdapter.setDetailBtnClickListener(new FlightIntlDetailBtnClickListener() {
            @Override
            public void onDetailOnClick(View view, IntlFlightSegmentDetailViewModel segmentBean) {
            }
        });
        policyListView.setAdapter(orderAdapter);
    }

    /**
     * 按搜索缓存中记录的上次开关状态，恢复各政策中可选package的开关
     *
     * @param cacheBean
     */
    private void resetPackageSwitches(IntlFlightDetailSearchCacheBean cacheBean) {
        if (cacheBean == null) return;
        HashMap<Integer, String> isChooseMap = new HashMap<Integer, String>();
        for (IntlFlightPolicyInfoViewModel model : cacheBean.flightPolicyInfoList) {
            ArrayList<FlightPackageViewModel> selectList = new ArrayList<FlightPackageViewModel>();
            for (FlightPackageViewModel p : model.flightPackageList) {
                if (p.isSelectPackage) {
                    String tmpLast;
                    // Caches the recorded value per packageType so getLastPackageSwitch is read
                    // once per type across all policies.
                    if (isChooseMap.containsKey(p.packageType)) {
                        tmpLast = isChooseMap.get(p.packageType);
                    } else {
                        tmpLast = cacheBean.getLastPackageSwitch(p.packageType);
                        isChooseMap.put(p.packageType, tmpLast);
                    }

                    if (!StringUtil.emptyOrNull(tmpLast) && Boolean.parseBoolean(tmpLast))
                        selectList.add(p);
                }
            }
            // A policy changes only when at least one of its selectable packages was recorded as
            // "true". All its selectable packages are set to 1 (off), then the recorded ones to 0
            // (on). Policies with no such record keep their current switches.
            if (selectList.size() > 0) {
                for (FlightPackageViewModel packageViewModel : model.flightPackageList) {
                    if (packageViewModel.isSelectPackage)
                        packageViewModel.packageSwitch = 1;
                }
                for (FlightPackageViewModel type : selectList) {
                    type.packageSwitch = 0;
                }
            }
        }
    }

    /**
     * 判断有么有必选的保险，保险列表中这一项是否做了选择
     */
    private boolean checkMustSelectPackage(IntlFlightPolicyInfoViewModel model) {
        if (model.hasSelectPackage && model.mustSelectPackage) {
            boolean hasSelected = false;
            for (FlightPackageViewModel packageViewModel : model.flightPackageList) {
                // Once hasSelected becomes true it stays true; the loop only looks for any
                // on-switch package.
                hasSelected = hasSelected ? hasSelected : packageViewModel.isSelectPackage
                        && (packageViewModel.packageSwitch == 0 || packageViewModel.packageSwitch == 2);
            }
            if (!hasSelected) {
                CommonUtil.showToast(getResources().getString(R.string.flight_global_select_package_alert));
                return false;
            }
        }
        return true;
    }

    /**
     * 记录可选package的开关状态并更新是否购买，
     * 同时根据关联关系决定其余package是否显示
     */
    private void updatePackageSelection(IntlFlightPolicyInfoViewModel model) {

        if (model.hasSelectPackage) {
            HashMap<Integer, Integer> packageMap = new HashMap<Integer, Integer>();
            for (FlightPackageViewModel packageViewModel : model.flightPackageList) {
                if (packageViewModel.isSelectPackage) {// seat 买还是不买，1为不买
                    // The same on-test as checkMustSelectPackage: 0 or 2 means buy, anything else
                    // means not buy.
                    boolean packageSwitchCheck = packageViewModel.packageSwitch == 0 || packageViewModel.packageSwitch == 2;
                    if (searchCacheBean != null)
                        searchCacheBean.saveLastPackageSwitchToRecord(packageViewModel.packageType, packageSwitchCheck);
                    if (packageSwitchCheck) {//如果switch是开的
                        packageViewModel.isSelectBuy = true;
                        for (FlightRelatePackageViewModel relatePackage : packageViewModel.relatedList) {
                            //找到开关状态跟自己一样的同类pkg
                            if (relatePackage.packageSwitch == packageViewModel.packageSwitch) {
                                packageMap.put(relatePackage.packageType, relatePackage.relatedType);
                            }
                        }
                    } else {
                        packageViewModel.isSelectBuy = false;
                    }
                }
            }

            // Selectable packages are never shown in the list itself. Other packages are hidden
            // only when an on-switch package relates to them with relatedType 4.
            for (FlightPackageViewModel packageInfo : model.flightPackageList) {
                if (packageInfo.isSelectPackage) {//不用显示自己了
                    packageInfo.isShow = false;
                } else {
                    if (packageMap.containsKey(packageInfo.packageType) && packageMap.get(packageInfo.packageType) == 4) {//专属关系的不显示
                        packageInfo.isShow = false;
                    } else {//其余的显示
                        packageInfo.isShow = true;
                    }
                }
            }
        }
    }

    /**
     * 刷新订单填写页数据
     */
    public void refreshOrderData() {
        initPackageGroup();

        policyInfo = getPolicyInfo();
        updateDepartDate();

        if (!hasCompletePrices()) {
            if (getActivity() != null)
                showSingleDialog(getString(2131299687),
                        "\u83b7\u53d6\u4ef7\u683c\u51fa\u9519\u3002\u8bf7\u7a0d\u5019\u91cd\u8bd5", "", false, false,
                        "ERROR_TAG_GET_PRICE");
            return;
        }

        if (searchCacheBean.mProductAttributeInfo != null
                && (searchCacheBean.mProductAttributeInfo.attmap & 1) == 1) {
            orderCacheBean.mIsAttribute = true;
        }

        // 取第一条优惠券类的促销信息
        promotionModel = null;
        if (policyInfo != null && policyInfo.flightPromotionList != null && !policyInfo.flightPromotionList.isEmpty()) {
            for (IntlFlightPromotionViewModel tmpModel : policyInfo.flightPromotionList) {
                if (tmpModel.promotionType == FlightIntlPromotionDetailTypeEnum.Coupon) {
                    promotionModel = tmpModel;
                    break;
                }
            }
        }
        firstOrderTipView.setVisibility(View.GONE);
        if (promotionModel != null && !StringUtil.emptyOrNull(promotionModel.promotionDescription)) {
            String promotionDesc = promotionModel.promotionDescription;
            // The description is split on a literal pipe; the regex needs the escape. The tip is
            // shown only when there are at least two parts, styled as first part and second part.
            // Any further parts are ignored.
            if (promotionDesc.contains("|")) {
                String[] promotionArray = promotionDesc.split("\\|");
                if (promotionArray != null && promotionArray.length > 1) {
                    firstOrderTipView.setVisibility(View.VISIBLE);
                    firstOrderTipView.setText(dataHelper.buildStyledText(promotionArray[0], promotionArray[1], 2131165623, 2131165699));
                }
            }

        }

        // Set before the contact, passenger and price steps below.
        isPackageReady = true;

        fillContactInfo(getContactInfo());
        if (isOrderLocked) {
        }

        phoneInfoBar.getmEditText().setSingleLine(true);
        bindClickListeners();

        //乘机人列表信息
        loadPassengerList();

        //乘机人 证件信息
        requestPassengerCardList(orderCacheBean.passengerList);

        fillPriceInfo(getPolicyInfo(), true);
        refreshNoticeView();
        // The loading indicator is shown before requestQte starts.
        loadingLayout.showProcess();
        requestQte();
        initDispatchState();
        updatePassengerTip();
        // Marks the session as seen and clears the contact edit flag after the contact info was
        // refilled above.
        hasLoginSession = true;
        contactEdited = false;
        FlightLogTraceManager.getInstance().addTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.buildTraceCode("11000302"));
    }

    // 按乘机人计算保险
    private void updateInsuranceStatus() {
        insuranceFee = 0;
        if (!orderCacheBean.passengerList.isEmpty()) {
            int passengerNum = orderCacheBean.passengerList.size();//乘机人人数
            int insurPassengerNum = passengerNum;
            for (CtripPassengerModel pm : orderCacheBean.passengerList) {
                int age = FlightPassengerUtil.getPassengerAge(pm, departDateTimeText);
                if (age >= 30) {
                    pm.passengerExtendModel.isBuyPackageInsurance = true;
                } else {
                    insurPassengerNum--;
                    pm.passengerExtendModel.isBuyPackageInsurance = false;
                }
            }
            for (FlightPackageViewModel p : orderCacheBean.policyInfoViewModel.flightPackageList) {
                if (p.isSelectPackage && p.isSelectBuy) {
                    // 类型1和4只按可投保的乘机人计费
                    if (p.packageType == 1 || p.packageType == 4) {
                        insurSfreeFlight = true;
                        insuranceFee = insuranceFee + p.adultPrice.price.priceValue * p.adultPrice.minCount * insurPassengerNum;
                    } else {
                        insuranceFee = insuranceFee + p.adultPrice.price.priceValue * p.adultPrice.minCount * passengerNum;
                    }
                }
            }
        }
    }

    // 按航段生成航段信息视图
    protected void addSegmentViews(LinearLayout contentLayout, boolean isMoreDetail) {
        // Cleared first so repeated calls do not stack duplicate segment views.
        contentLayout.removeAllViews();

        for (ArrayList<IntlFlightSegmentDetailViewModel> segmentDetail : searchCacheBean.segmentList) {
            int index = searchCacheBean.segmentList.indexOf(segmentDetail);

            View segmentView = inflater.inflate(R.layout.flight_global_segment_info, null);
            View titleLayout = segmentView.findViewById(R.id.segment_title);
            LinearLayout contentsLayout = (LinearLayout) segmentView.findViewById(R.id.segment_content);
            View virtualLine = segmentView.findViewById(R.id.segment_virtual_line);
            segmentView.setTag(index);


            int segmentNo = 0;

            // Segment numbers: for RT and MT they count from 1. For OW with attribute bit 1 the
            // first two segments get -1 and -2. All other cases keep 0.
            switch (searchCacheBean.tripType) {
                case OW:
                    if (searchCacheBean.mProductAttributeInfo != null
                            && (searchCacheBean.mProductAttributeInfo.attmap
                            & 1) == 1) {
                        if (searchCacheBean.segmentList.indexOf(segmentDetail) == 0) {
                            segmentNo = -1;
                        } else if (searchCacheBean.segmentList.indexOf(segmentDetail) == 1) {
                            segmentNo = -2;
                        }
                    }
                    break;
                case RT:
                    segmentNo = searchCacheBean.segmentList.indexOf(segmentDetail) + 1;
                    break;
                case MT:
                    segmentNo = searchCacheBean.segmentList.indexOf(segmentDetail) + 1;
                    break;
            }

            bindSegmentHeader(titleLayout, segmentDetail, searchCacheBean.tripType, segmentNo);
            fillSegmentContent(contentsLayout, segmentDetail, searchCacheBean.tripType, isMoreDetail);

            // The divider line is hidden only under the last segment.
            if (index == searchCacheBean.segmentList.size() - 1) {
                virtualLine.setVisibility(View.GONE);
            } else {
                virtualLine.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams virtualLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            virtualLayout.setMargins(DeviceInfoUtil.getPixelFromDip(17), DeviceInfoUtil.getPixelFromDip(15), DeviceInfoUtil.getPixelFromDip(17), 0);
            titleLayout.setLayoutParams(virtualLayout);
            contentLayout.addView(segmentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * If any dispatch check fails, dispatchModel is replaced with a fresh DispatchModel before it
     * is read below. Submit is enabled only when import content exists.
     */
    private void initDispatchState() {
        boolean hasNull = false;
        if (!FlightDispatchUtil.checkDispatchContent(orderCacheBean.dispatchModel, orderCacheBean.dispatchImportContentModel)) hasNull = true;
        if (!FlightDispatchUtil.checkDispatchType(orderCacheBean.dispatchModel, orderCacheBean.dispatchImportContentModel)) hasNull = true;
        if (!FlightDispatchUtil.checkDispatchModel(orderCacheBean.dispatchModel)) hasNull = true;
        if (hasNull) {
            orderCacheBean.dispatchModel = new DispatchModel();
        }
        if (FlightDispatchUtil.hasDispatchContent(orderCacheBean.dispatchImportContentModel)) {
            setSubmitEnabled(true);
            if (orderCacheBean.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {
                isContactSelected = true;
                baggageSwitch.setChecked(true);
            } else {
                isContactSelected = false;
            }
        } else {
            setSubmitEnabled(false);
            isContactSelected = false;
        }

        // Always set to true at the end, whatever the dispatch state.
        isDeliveryFeeWaived = true;
    }

    private void fillPriceInfo(
            IntlFlightPolicyInfoViewModel fpivModel, boolean loginStatusChanged) {
        // A null policy leaves the price area unchanged.
        if (fpivModel != null) {
            fillSegmentInfoViews();

            if (orderCacheBean.policyInfoViewModel.mIsDiffPU) { // 如果展开政策有详情，则在底部2中也增加差补信息
                if (!StringUtil.emptyOrNull(searchCacheBean.mPUInfo)) {
                    FlightIntlDetailInfoLayout detailInfoLayout_bottom = (FlightIntlDetailInfoLayout) bottomView2
                            .findViewById(R.id.flight_order_info_layout);
                    detailInfoLayout_bottom.removeAllViews();
                    detailInfoLayout_bottom.setVisibility(View.VISIBLE);
                    detailInfoLayout_bottom.addInfo(searchCacheBean.mPUInfo,
                            "PUInfo");
                }
            }

            TextView packageText = (TextView) bottomView2
                    .findViewById(R.id.flight_space_package_text);
            TextView subclassText = (TextView) bottomView2
                    .findViewById(R.id.flight_sub_class_text);
            TextView priceBriefText = (TextView) bottomView2
                    .findViewById(R.id.flight_space_price_text);
            TextView priceText = (TextView) bottomView2
                    .findViewById(R.id.flight_space_total_price);
            TextView rebateText = (TextView) bottomView2
                    .findViewById(R.id.flight_space_activity_text);
            TextView markText = (TextView) bottomView2
                    .findViewById(R.id.text_space_refund_text);
            markText.setText(fpivModel.remarkTitle4Display);
            markText.setOnClickListener(this);

            packageText.setText(fpivModel.flightClass4OrderDisplay);
            subclassText.setText(fpivModel.flightSubClass);
            PriceType ticketPrice = new PriceType();
            // The displayed ticket price is net of discount. For example, 3000 - 200 = 2800.
            ticketPrice.priceValue = fpivModel.ticketPrice.priceValue
                    - fpivModel.discountPrice;
            String airportText = "";
            airportText += "\u7a0e\u8d39\uffe5"
                    + fpivModel.taxPrice.getPriceValueForDisplay();
            String tickePriceFlag = "\u673a\u7968\u4ef7\uffe5";
            if (orderCacheBean.tripType == TripTypeEnum.RT) {
                tickePriceFlag = "\u5f80\u8fd4\u7968\u4ef7\uffe5";
            } else if (orderCacheBean.tripType == TripTypeEnum.MT) {
                tickePriceFlag = "\u591a\u7a0b\u7968\u4ef7\uffe5";
            }
            tickePriceFlag += ticketPrice.getPriceValueForDisplay();


            // 已选购的package
            String packageText2 = "";
            // Sums each bought package's adult price once, not per passenger. Items are joined by
            // two spaces, and the third item starts a new line.
            int totleSeat = 0;
            int j = 0;
            for (FlightPackageViewModel p : orderCacheBean.policyInfoViewModel.flightPackageList) {
                if (p.isSelectPackage && p.isSelectBuy) {
                    j++;
                    if (!StringUtil.emptyOrNull(packageText2))
                        if (j == 3) {//换行
                            packageText2 = packageText2 + "\n";
                        } else {
                            packageText2 = packageText2 + "  ";
                        }
                    totleSeat = totleSeat + p.adultPrice.price.priceValue;
                    packageText2 = packageText2 + p.packageName + "\uffe5" + p.adultPrice.price.getPriceValueForDisplay();
                }
            }

            priceBriefText.setText(tickePriceFlag + "  " + airportText + "  "
                    + packageText2);

            PriceType priceValue = new PriceType();
            // Total = ticket + tax - discount + packages. For example, 3000 + 500 - 200 + 30 + 20
            // = 3350.
            priceValue.priceValue = fpivModel.ticketPrice.priceValue
                    + fpivModel.taxPrice.priceValue - fpivModel.discountPrice + totleSeat;

            priceText.setText(dataHelper.buildStyledText(
                    "\uffe5",
                    priceValue.getPriceValueForDisplay(),
                    R.style.flight_space_text_10_333333,
                    R.style.flight_space_text_bold_20_333333));

            String activityText = "";
            IntlFlightPromotionViewModel rebateModel = null;
            if (fpivModel.flightPromotionList != null
                    && !fpivModel.flightPromotionList.isEmpty()) {
                for (int i = 0; i < fpivModel.flightPromotionList.size(); i++) {
                    IntlFlightPromotionViewModel promotionModel = fpivModel.flightPromotionList
                            .get(i);
                    if (promotionModel.promotionType == FlightIntlPromotionDetailTypeEnum.Rebate) {
                        rebateModel = promotionModel;
                        break;
                    }
                }
            }
            // The rebate text appears only for the first Rebate promotion, and never for a
            // non-member login.
            if (rebateModel != null)
                if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
                    if (!StringUtil.emptyOrNull(activityText)) {
                        activityText += ", ";
                    }
                    activityText += "\u8fd4\u73b0\uffe5" + fpivModel.rebatePrice4Display;
                }
            if (activityRemark != null
                    && BasicActivityInfoViewModel.ActivityType.NoActivity != activityInfo.activityType
                    && BasicActivityInfoViewModel.ActivityType.DescriptionText == activityInfo.activityType) {
                if (!StringUtil.emptyOrNull(activityText)) {
                    activityText += ", ";
                }
                activityText += "\u9001\u793c\u54c1\u5361\uffe5"
                        + activityInfo.activityPrice.getPriceValueForDisplay();
            }
            // When there is no rebate or activity text, the view is hidden.
            if (!StringUtil.emptyOrNull(activityText)) {
                rebateText.setText(activityText);
            } else {
                rebateText.setVisibility(View.GONE);
            }
        }
    }

}
