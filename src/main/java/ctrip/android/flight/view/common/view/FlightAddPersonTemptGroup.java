/*
 * Holds the passenger input rows of a flight booking form as FlightAddPersonTemplate children and
 * prices them from the depart and return policies. setArguments must run first, because the fee,
 * warning and tip methods read the policies, the sale policy, the journey key and the application
 * context it stores. Adding or removing a row re-runs the price totals and listeners, the
 * maximum-count warning and the row dividers, and removal also re-indexes the rows. Each fee
 * getter maps a passenger type and a ticket type to a FlightTicketTypeEnum through
 * FlightPersonUtil, then adds the matching price field of the depart leg (requestType 0) and the
 * return leg (any other value). Package fees also send per-package member discounts to a connector
 * fetched through Bus, and the validation methods record a screen y to scroll to when a row fails.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyPriceInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXMemberInterface;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.flight.view.passengerlist.FlightPassengerListView;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandMemberRightsModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

//添加乘机人模板的公共容器

public class FlightAddPersonTemptGroup extends LinearLayout {

    /**
     * Set to the application instance by setArguments, and used only to format strings in
     * refreshMaxWarning and getAddingModePassengerTips.
     */
    private Context appContext;
    /**
     * Copied from salePolicy.quantity. refreshMaxWarning uses it as the row cap only when it is
     * from 1 to 8, and any other value falls back to a cap of 9.
     */
    private int maxPassengerCount;
    /**
     * Passed to Bus.callData to look up the member-discount connector that getOrderTicketAmount
     * clears and applyMemberDiscounts updates.
     */
    private FlightDetailBaseCacheBean cacheBean;
    private FlightPolicyInfoViewModel departPolicy = null;//去程政策信息
    private FlightPolicyInfoViewModel returnPolicy = null;//回程政策信息
    /**
     * Passed to FlightPersonUtil so that each passenger is classed by type for this journey.
     */
    private String journeyKey;
    /**
     * Receives the totals from refreshOrderAmount. While it is null, no totals are computed at
     * all.
     */
    private FlightPassengerTemplateListener passengerTemplateListener;
    private FlightSalePolicyViewModel salePolicy;
    private FlightOrderPersonAdapter.OnPassengerChangeListener passengerChangeListener;
    /**
     * refreshMaxWarning shows this view while more rows may be added, and shows maxWarningText in
     * its place once the cap is reached.
     */
    private View maxWarningView;
    private TextView maxWarningText;
    /**
     * Reset to true by verifyGroupPassengerInfo and handed to each row's verifyAllPassengerInfo,
     * so every row after the first failure is told that an earlier row failed.
     */
    private boolean allPassengersValid = true;
    /**
     * Result codes of getShowGovernmentErrorType. A 0 means there is no local conflict, which
     * includes the case where neither leg has a government policy.
     */
    public final static int ShowGovernmentCommonError = 0;
    public final static int ShowGovernmentTypeError = 1;
    public final static int ShowConglomerateNameError = 2;

    /**
     * salePolicy must be non-null because its quantity is read here. The two policies may be null,
     * and a null leg then adds 0 to every fee.
     */
    public void setArguments(FlightDetailBaseCacheBean cacheBean, FlightSalePolicyViewModel salePolicy, String journeyKey, FlightPolicyInfoViewModel departInfo,
                             FlightPolicyInfoViewModel returnInfo) {
        appContext = CtripBaseApplication.getInstance();
        this.cacheBean = cacheBean;
        this.salePolicy = salePolicy;
        this.journeyKey = journeyKey;
        this.departPolicy = departInfo;
        this.returnPolicy = returnInfo;
        this.maxPassengerCount = salePolicy.quantity;
    }

    /**
     * The warning is refreshed only inside addView and removeView, so views set after rows already
     * exist keep their old visibility until the next add or remove.
     */
    public void setMaxWarning(View maxWarningView, TextView maxWarningText) {
        this.maxWarningView = maxWarningView;
        this.maxWarningText = maxWarningText;
    }

    public FlightAddPersonTemptGroup(Context context) {
        super(context);
    }

    public FlightAddPersonTemptGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 本地校验政企重名问题
     */
    public int getShowGovernmentErrorType() {
        // Mixed government types and conglomerate names are checked only when at least one leg
        // carries a government policy.
        boolean hasGovernmentPolicy = (departPolicy != null && departPolicy.isGovernmentPolicy)
                || (returnPolicy != null && returnPolicy.isGovernmentPolicy);
        if (!hasGovernmentPolicy) {
            return ShowGovernmentCommonError;
        }
        // Each set keeps only distinct values. The types come from every row that has a passenger
        // model, and the names come only from rows whose type is 2.
        Set<Integer> govermentTypeSet = new HashSet<>();
        Set<String> conglomerateNameSet = new HashSet<>();
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null && child instanceof FlightAddPersonTemplate) {
                CtripPassengerModel passengerModel = ((FlightAddPersonTemplate) child).getCtripPassengerModel();
                if(passengerModel != null){
                    govermentTypeSet.add(passengerModel.passengerExtendModel.selectGovernmentType);
                    //集团类型需要校验集团名称是否一致
                    if(passengerModel.passengerExtendModel.selectGovernmentType == 2){
                        conglomerateNameSet.add(passengerModel.passengerExtendModel.conglomerateName);
                    }
                }
            }
        }
        // A size other than 1 covers both mixed types and an empty set, so rows with no passenger
        // model at all also give ShowGovernmentTypeError. For example, types {1, 2} give 1, while
        // all rows of type 2 with names "A" and "B" pass this check and give 2 below.
        if (govermentTypeSet.size() != 1) {
            return ShowGovernmentTypeError;
        }
        // This is reached only when every row shares one government type, and only rows of type 2
        // can add names.
        if (conglomerateNameSet.size() > 1) {
            return ShowConglomerateNameError;
        }
        return ShowGovernmentCommonError;
    }

    /**
     *  本地校验政企重名问题，返回提示语
     */
    public String getGovermentPolicyLocalCheck() {
        // An empty string means the local check passed. Both error branches return a localized
        // message instead.
        String errorTips = "";
        int errorType = getShowGovernmentErrorType();
        if (errorType == ShowGovernmentTypeError) {
            // The government and conglomerate flags are cleared before the rows refresh with type
            // 1, so that the refreshed display reflects the cleared flags.
            clearGovernmentFlags();
            refreshAllQualificationInfo(1);
            errorTips = getResources().getString(R.string.key_flight_goverment_three_same_name);
        } else if (errorType == ShowConglomerateNameError) {
            clearGovernmentFlags();
            refreshAllQualificationInfo(1);
            errorTips = getResources().getString(R.string.key_flight_goverment_three_diff_company);
        }
        return errorTips;
    }

    private void clearGovernmentFlags() {
        // getPersonList can hold nulls for rows with no passenger model, and the loop skips them.
        List<CtripPassengerModel> allPassengers = getPersonList();
        if (allPassengers != null) {
            for (CtripPassengerModel passenger : allPassengers) {
                if (passenger != null) {
                    passenger.passengerExtendModel.isGovernmentPassenger = false;
                    passenger.passengerExtendModel.isConglomerate = false;
                }
            }
        }
    }

    /**
     * Forwards refreshType unchanged to each template row, and skips children of any other type.
     */
    public void refreshAllQualificationInfo(int refreshType) {
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null && child instanceof FlightAddPersonTemplate) {
                ((FlightAddPersonTemplate) child).refreshPassengerQualification(refreshType);
            }
        }
    }

    private void refreshDividers(){
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null && child instanceof FlightAddPersonTemplate) {
                ((FlightAddPersonTemplate) child).setDividerVisible(i != childCount - 1);
            }
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // The row is appended before the totals, warning and dividers are recomputed, so each of
        // them counts the new child. The indices are not refreshed here because appending does not
        // shift the existing rows.
        super.addView(child, params);
        refreshPassengerData();
        refreshMaxWarning();
        refreshDividers();
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        // Rows after the removed one move down by one, so they are re-indexed first. The totals,
        // warning and dividers then run on the shortened list.
        refreshIndexes();
        refreshPassengerData();
        refreshMaxWarning();
        refreshDividers();
    }

    /**
     * Every child is cast to FlightAddPersonTemplate. An out-of-range clickPosition makes
     * getChildAt return null, so every row loses focus and none gains it.
     */
    public void clearAllInputFocus(int clickPosition) {
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            FlightAddPersonTemplate childView = (FlightAddPersonTemplate) getChildAt(i);
            if (childView != null) {
                childView.clearInputFocus();
            }
        }
        FlightAddPersonTemplate currentView = (FlightAddPersonTemplate) getChildAt(clickPosition);
        if (currentView != null) {
            currentView.setFocus();
        }
    }

    public void clearAllErrorInfo() {
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            FlightAddPersonTemplate childView = (FlightAddPersonTemplate) getChildAt(i);
            if (childView != null) {
                childView.clearAllErrorInfo();
            }
        }
    }

    /**
     * Tells each row its current position. removeView calls this after a row disappears.
     */
    private void refreshIndexes() {
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            FlightAddPersonTemplate childView = (FlightAddPersonTemplate) getChildAt(i);
            if (childView != null) {
                childView.refreshIndexFocus(i);
            }
        }
    }

    /**
     * Only the row at showIndex gets the flag true and all the others get false, so a showIndex of
     * -1 or one past the end clears the flag on every row.
     */
    public void refreshTemplateIndex(int showIndex) {
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            FlightAddPersonTemplate childView = (FlightAddPersonTemplate) getChildAt(i);
            if (childView != null) {
                if (i == showIndex) {
                    childView.refreshIndexFocus(i, true);
                } else {
                    childView.refreshIndexFocus(i, false);
                }
            }
        }
    }

    /**
     * The order totals are sent before the change listener fires, so a listener that reads back
     * from this group sees the refreshed discount state.
     */
    public void refreshPassengerData() {
        refreshOrderAmount();
        if (null != passengerChangeListener) {
            passengerChangeListener.onPassengerChange();
        }
    }

    public void refreshOrderAmount() {
        if (null != passengerTemplateListener) {
            // This is the full amount, with fare, oil, tax, service and package fee for every row,
            // whether or not the row has input. Computing it also rebuilds the member discounts.
            long orderAmount = getOrderTicketAmount();
            long personSum = getTicketPriceAmount();
            int childNumber = getChildCount();
            // The fourth argument counts tickets with FlightUtil.getTicketNum over all rows, while
            // the third argument is the raw row count.
            int personNumber = FlightUtil.getTicketNum(getPersonList(), 0);
            //订单金额的改变监听
            passengerTemplateListener.onPassengerNumChange(orderAmount, personSum, childNumber, personNumber);
        }
    }

    /**
     * PATA套餐重新获取到政策之后要刷新乘机人价格
     */
    public void refreshPassengerDataAfterPATA() {
        // Only rows that already hold input have their prices refreshed after the policy is
        // fetched again.
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            FlightAddPersonTemplate template = (FlightAddPersonTemplate) this.getChildAt(i);
            if (template.checkAlreadyInput()) {
                template.refreshPriceAfterPATA();
            }
        }
    }

    /**
     * Both views must be set first. For example, a quantity of 3 with 3 rows hides maxWarningView
     * and shows text built from 3, and a quantity of 0 or 12 uses a cap of 9. Below 9 rows under a
     * bind-hotel depart policy, maxWarningView is hidden once one row exists.
     */
    private void refreshMaxWarning() {
        if (null != maxWarningView && null != maxWarningText) {
            int childNumber = this.getChildCount();
            if (maxPassengerCount > 0 && maxPassengerCount < 9) {
                if (childNumber >= maxPassengerCount) {
                    maxWarningView.setVisibility(GONE);
                    maxWarningText.setVisibility(VISIBLE);
                    maxWarningText.setText(appContext.getString(R.string.key_flight_person_choose_full_tips_str, maxPassengerCount));
                } else {
                    maxWarningView.setVisibility(VISIBLE);
                    maxWarningText.setVisibility(GONE);
                }
            } else {
                if (childNumber >= 9) {
                    maxWarningView.setVisibility(GONE);
                    maxWarningText.setVisibility(VISIBLE);
                    maxWarningText.setText(R.string.key_flight_person_choose_limit_tips_str);
                } else {
                    if (FlightBindHotelUtil.isFlightBindHotelPolicy(departPolicy)) {
                        maxWarningView.setVisibility(childNumber >= 1 ? GONE : VISIBLE);
                        maxWarningText.setVisibility(GONE);
                    } else {
                        maxWarningView.setVisibility(VISIBLE);
                        maxWarningText.setVisibility(GONE);
                    }
                }
            }
        }
    }

    public void setFlightPassengerTemplateListener(FlightPassengerTemplateListener listener) {
        passengerTemplateListener = listener;
    }

    public void setPassengerChangeListener(FlightOrderPersonAdapter.OnPassengerChangeListener listener) {
        passengerChangeListener = listener;
    }

    /**
     * The list always has one entry per child, so its size equals getChildCount and its positions
     * match the rows. An entry is null where getItem gives null.
     */
    public ArrayList<CtripPassengerModel> getPersonList() {
        //获取购票乘机人
        int childCount = this.getChildCount();
        ArrayList<CtripPassengerModel> list = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            list.add(getItem(i));
        }
        return list;
    }

    public long getOrderTicketAmount() {
        // The connector's mid-page discount detail is cleared before the loop, because each row's
        // getPersonPrice goes through getPackageFee and pushes its member discounts again. Without
        // this step, discounts from earlier calls would stay alongside the new ones.
        FlightInlandXMemberInterface inlandXMemberInterface = (FlightInlandXMemberInterface) Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getInlandMemberDataConnector", cacheBean);
        if (inlandXMemberInterface != null) {
            inlandXMemberInterface.clearMidDiscountDetailInfo();
        }
        long tickAmount = 0;
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            tickAmount += getPersonPrice(getItem(i));
        }
        return tickAmount;
    }

    public long getTicketPriceAmount() {
        // Sums the fare of both legs for every row, leaving out tax, oil, service and package fee.
        // Rows with no passenger model add 0.
        long tickAmount = 0;
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            tickAmount += getTicketPrice(getItem(i));
        }
        return tickAmount;
    }

    public CtripPassengerModel getItem(int position) {
        // getChildAt returns null for an out-of-range position, which gives null here. Any
        // non-null child must be a template or the cast fails.
        FlightAddPersonTemplate templateInfo = (FlightAddPersonTemplate) getChildAt(position);
        return templateInfo == null ? null : templateInfo.getCtripPassengerModel();
    }

    /**
     * The loop does not stop at the first row with input. It returns true if any row holds input
     * and false when there are no rows.
     */
    public boolean hasEverInputInfo() {
        boolean isAlreadyInputInfo = false;
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            FlightAddPersonTemplate template = (FlightAddPersonTemplate) this.getChildAt(i);
            isAlreadyInputInfo = template.checkAlreadyInput() ? true : isAlreadyInputInfo;
        }
        return isAlreadyInputInfo;
    }

    /**
     * Rows with input, or every row when needSaveData is true, are verified. Rows without input
     * only have their errors cleared, so leftover messages disappear.
     */
    public boolean verifyGroupPassengerInfo(boolean needSaveData) {
        allPassengersValid = true;
        int childCount = this.getChildCount();
        boolean isAllPassCorrect = true;
        for (int i = 0; i < childCount; i++) {
            FlightAddPersonTemplate template = (FlightAddPersonTemplate) this.getChildAt(i);
            if (template.checkAlreadyInput() || needSaveData) {
                // The flag handed to the row is its value before this row is judged. The first
                // failing row therefore still receives true, and every later row receives false.
                if (!template.verifyAllPassengerInfo(allPassengersValid)) {
                    allPassengersValid = false;
                    isAllPassCorrect = false;
                }
            } else {
                template.clearAllErrorInfo();
            }
        }
        // A failure records errorView's on-screen y in scrollToY, but only if setErrorView was
        // called. A passing run leaves the previous scrollToY in place.
        if (!isAllPassCorrect && errorView != null) {
            int[] errorTipsPosition = new int[2];
            errorView.getLocationOnScreen(errorTipsPosition);
            scrollToY = errorTipsPosition[1];
        }
        return isAllPassCorrect;
    }

    /**
     * Returns null as soon as any row with input fails, although the loop still verifies all rows.
     * Otherwise it returns the models of the filled rows, which is an empty list when no row has
     * input.
     */
    public ArrayList<CtripPassengerModel> getValidPassengerList() {
        boolean isAllPersonCorrect = true;
        int childCount = this.getChildCount();
        ArrayList<CtripPassengerModel> validPersonList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            FlightAddPersonTemplate template = (FlightAddPersonTemplate) this.getChildAt(i);
            if (template.checkAlreadyInput()) {
                if (!template.verifyAllPassengerInfo(false)) {
                    isAllPersonCorrect = false;
                } else {
                    CtripPassengerModel passenger = getItem(i);
                    if (null != passenger) {
                        // The gender field of each returned model is overwritten with 2 in place,
                        // so the row's own model changes too.
                        passenger.gender = 2;
                        validPersonList.add(passenger);
                    }
                }
            }
        }
        return isAllPersonCorrect ? validPersonList : null;
    }

    /**
     * Unlike getOrderTicketAmount, this counts only rows with input and does not clear the
     * connector first, even though getPersonPrice still pushes package discounts.
     */
    public long getPassengerPriceSum() {
        int childCount = this.getChildCount();
        long priceSum = 0L;
        for (int i = 0; i < childCount; i++) {
            FlightAddPersonTemplate template = (FlightAddPersonTemplate) this.getChildAt(i);
            priceSum = template.checkAlreadyInput() ? priceSum + getPersonPrice(getItem(i)) : priceSum;
        }
        return priceSum;
    }

    /**
     * Uses the int overload of getPersonPrice, so each filled row adds fare, oil and tax for both
     * legs, with no service charge and no package fee.
     */
    public long getTicketAmountExcludePackage() {
        int childCount = this.getChildCount();
        long priceAmount = 0L;
        for (int i = 0; i < childCount; i++) {
            FlightAddPersonTemplate template = (FlightAddPersonTemplate) this.getChildAt(i);
            if (template.checkAlreadyInput()) {
                CtripPassengerModel passengerModel = getItem(i);
                if (null != passengerModel) {
                    int personSid = FlightPersonUtil.getPersonType(passengerModel, journeyKey);
                    priceAmount += getPersonPrice(personSid, passengerModel.passengerExtendModel.flightTicketType);
                }
            }
        }
        return priceAmount;
    }

    /**
     * Adds only the two-leg fare of each filled row. The passenger type comes from
     * FlightPersonUtil.getPersonType for this journey.
     */
    public long getPassengerTicketPrice() {
        int childCount = this.getChildCount();
        long priceAmount = 0L;
        for (int i = 0; i < childCount; i++) {
            FlightAddPersonTemplate template = (FlightAddPersonTemplate) this.getChildAt(i);
            if (template.checkAlreadyInput()) {
                CtripPassengerModel passengerModel = getItem(i);
                if (null != passengerModel) {
                    priceAmount += getTicketAmount(FlightPersonUtil.getPersonType(passengerModel, journeyKey), passengerModel.passengerExtendModel.flightTicketType);
                }
            }
        }
        return priceAmount;
    }

    /**
     * The text starts with "已选择：" and the adult count, followed by the child and baby counts. Each
     * of those two counts is forced to 0 when the sale policy does not support that buyer type.
     * Both appContext and salePolicy must already be set.
     */
    public String getAddingModePassengerTips() {
        StringBuilder tips = new StringBuilder();
        ArrayList<CtripPassengerModel> list = getPersonList();
        // The adult count is taken from the template list with type 0, while the children and
        // babies below are counted with types 1 and 2.
        tips.append("已选择：").append(appContext.getString(R.string.key_flight_personinfo_choose_person_num, FlightPersonUtil.getPassengerTypeNumFromTemplateList(0, list, journeyKey))).append(" ");
        StringBuilder childAndBabyTips = new StringBuilder();
        if (!salePolicy.isSupportChildBuy()) {
            childAndBabyTips.append(appContext.getString(1510539436, 0)).append(" ");
        } else {
            childAndBabyTips.append(appContext.getString(1510539436, FlightPersonUtil.getPassengerTypeNum(1, list, journeyKey))).append(" ");
        }
        if (!salePolicy.isSupportBabyBuy()) {
            childAndBabyTips.append(appContext.getString(R.string.key_flight_personinfo_choose_person_un_baby_num, 0));
        } else {
            childAndBabyTips.append(appContext.getString(R.string.key_flight_personinfo_choose_person_un_baby_num, FlightPersonUtil.getPassengerTypeNum(2, list, journeyKey)));
        }
        tips.append(childAndBabyTips.toString());
        return tips.toString();
    }

    /**
     * Returns 0 for a null person. For example, an adult on a depart leg with fare 500, oil 20,
     * tax 50 and no service charge, and with no return leg, gives 570 plus the package fee.
     */
    public long getPersonPrice(CtripPassengerModel person) {
        long totalPrice = 0;
        if (person != null) {
            int ticketType = person.passengerExtendModel.flightTicketType;
            int personType = FlightPersonUtil.getPersonType(person, journeyKey);
            long tickAmount = getTicketAmount(personType, ticketType);
            long oilFee = getOilFee(personType, ticketType);
            long taxFee = getTaxFee(personType, ticketType);
            long serverFee = getServiceCharge(personType, ticketType);
            // The package fee depends only on the ticket type, not on the passenger type. Each
            // call here also pushes member discounts to the connector.
            long packageFee = getPackageFee(ticketType);
            totalPrice = tickAmount + oilFee + taxFee + serverFee + packageFee;
        }
        return totalPrice;
    }

    /**
     * Gives only the fare summed over both legs, or 0 for a null person.
     */
    public long getTicketPrice(CtripPassengerModel person) {
        long totalPrice = 0;
        if (person != null) {
            int ticketType = person.passengerExtendModel.flightTicketType;
            int personType = FlightPersonUtil.getPersonType(person, journeyKey);
            long tickAmount = getTicketAmount(personType, ticketType);
            totalPrice = tickAmount;
        }
        return totalPrice;
    }

    /**
     * Unlike the overload above, this leaves out the service charge and package fee. It returns 0
     * for any ticket type other than 0, 1, 2 or 4.
     */
    public long getPersonPrice(int type, int tikcetType) {
        long totalPrice = 0;
        //只计算票型为0、1、2、4的价格，其他票型价格为0
        if (tikcetType == 1 || tikcetType == 0 || tikcetType == 2 || tikcetType == 4) {
            long tickAmount = getTicketAmount(type, tikcetType);
            long oilFee = getOilFee(type, tikcetType);
            long taxFee = getTaxFee(type, tikcetType);
            totalPrice = tickAmount + oilFee + taxFee;
        }
        return totalPrice;
    }

    /**
     * The depart leg is summed first, then the return leg, and each adds adult unit price times
     * minCount for every selected package. If the depart policy rejects this ticket type, the
     * early return also skips the return leg and applyMemberDiscounts. For example, unit price 30
     * with minCount 2 gives 60, and a member price of 25 adds 50 and records a discount of 10.
     */
    public long getPackageFee(int ticketType) {
        long packagePrice = 0;
        // The discounts are keyed by package type and rebuilt on every call, so the same package
        // type on both legs merges into one entry.
        LinkedHashMap<Integer, MemberDiscountModel> memberList = new LinkedHashMap<>();
        if (departPolicy != null && departPolicy.tagInfoModel.isSelectPackage()) {
            //去程选择了套餐后，就需要进行补充套餐处理。确认当前询报价政策是否可以进行套餐选购
            if (!departPolicy.isChildBabyBuyTransitionPackage && ticketType != 0 && ticketType != 4) {//不支持该票型购买套餐时直接返回
                return packagePrice;
            }
            //当选择一票多行程套餐时
            if (departPolicy.tagInfoModel.isMultiplePackage) {
                List<FlightPackageViewModel> packageList = departPolicy.bindingPackageModelList;
                for (FlightPackageViewModel packageInfo : packageList) {
                    if (packageInfo.isSelectBuy) {//当前套餐有选择购买
                        // In the multiple-package case, a lounge package is left out only for
                        // ticket type 2, and every other selected package is added.
                        if (!packageInfo.isInlandMidPageLounge || ticketType != 2) {
                            // Both factors are widened to long before multiplying, so a large unit
                            // price times the count does not overflow int.
                            long originPrice =  ((long) packageInfo.adultPrice.price.priceValue * (long)packageInfo.adultPrice.minCount);//加上购买份数

                            if (packageInfo.isSupportMemberPrice && packageInfo.memberAdultPrice != null) {
                                long memberTotalPrice = ((long) packageInfo.memberAdultPrice.priceValue * (long)packageInfo.adultPrice.minCount);
                                Long discountPrice = originPrice - memberTotalPrice;
                                MemberDiscountModel discountModel = new MemberDiscountModel(packageInfo.packageType, packageInfo.packageName, discountPrice);
                                addMemberDiscount(memberList, discountModel);

                                packagePrice += memberTotalPrice;
                            } else {
                                packagePrice += originPrice;
                            }
                        }
                    }
                }
            } else if (departPolicy.tagInfoModel.isBindOnePkg) {//当选择一个套餐时
                List<FlightPackageViewModel> packageList = departPolicy.bindingPackageModelList;
                for (FlightPackageViewModel packageInfo : packageList) {
                    // In the single-package case, a package is added only for ticket types 0 and
                    // 4.
                    if (packageInfo.isSelectBuy && (ticketType == 0 || ticketType == 4)) {//当前套餐有选择购买
                        long originPrice =  ((long) packageInfo.adultPrice.price.priceValue * (long)packageInfo.adultPrice.minCount);//加上购买份数

                        if (packageInfo.isSupportMemberPrice && packageInfo.memberAdultPrice != null) {
                            long memberTotalPrice = ((long) packageInfo.memberAdultPrice.priceValue * (long)packageInfo.adultPrice.minCount);
                            Long discountPrice = originPrice - memberTotalPrice;
                            MemberDiscountModel discountModel = new MemberDiscountModel(packageInfo.packageType, packageInfo.packageName, discountPrice);
                            addMemberDiscount(memberList, discountModel);

                            packagePrice += memberTotalPrice;
                        } else {
                            packagePrice += originPrice;
                        }

                    }
                }
            }
        }
        // The return leg follows the same rules as the depart leg and adds to the same
        // packagePrice and memberList.
        if (returnPolicy != null && returnPolicy.tagInfoModel.isSelectPackage()) {
            //回程选择了套餐后，就需要进行补充套餐处理。确认当前询报价政策是否可以进行套餐选购
            if (!returnPolicy.isChildBabyBuyTransitionPackage && ticketType != 0 && ticketType != 4) {//不支持该票型购买套餐时直接返回
                return packagePrice;
            }
            //当选择一票多行程套餐时
            if (returnPolicy.tagInfoModel.isMultiplePackage) {
                List<FlightPackageViewModel> packageList = returnPolicy.bindingPackageModelList;
                for (FlightPackageViewModel packageInfo : packageList) {
                    if (packageInfo.isSelectBuy) {//当前套餐有选择购买
                        if (!packageInfo.isInlandMidPageLounge || ticketType != 2) {
                            long originPrice =  ((long) packageInfo.adultPrice.price.priceValue * (long)packageInfo.adultPrice.minCount);//加上购买份数

                            if (packageInfo.isSupportMemberPrice && packageInfo.memberAdultPrice != null) {
                                long memberTotalPrice = ((long) packageInfo.memberAdultPrice.priceValue * (long)packageInfo.adultPrice.minCount);
                                Long discountPrice = originPrice - memberTotalPrice;
                                MemberDiscountModel discountModel = new MemberDiscountModel(packageInfo.packageType, packageInfo.packageName, discountPrice);
                                addMemberDiscount(memberList, discountModel);
                                packagePrice += memberTotalPrice;
                            } else {
                                packagePrice += originPrice;
                            }
                        }
                    }
                }
            } else if (returnPolicy.tagInfoModel.isBindOnePkg) {//当选择一个套餐时
                List<FlightPackageViewModel> packageList = returnPolicy.bindingPackageModelList;
                for (FlightPackageViewModel packageInfo : packageList) {
                    if (packageInfo.isSelectBuy && (ticketType == 0 || ticketType == 4)) {//当前套餐有选择购买
                        long originPrice =  ((long) packageInfo.adultPrice.price.priceValue * (long)packageInfo.adultPrice.minCount);//加上购买份数

                        if (packageInfo.isSupportMemberPrice && packageInfo.memberAdultPrice != null) {
                            long memberTotalPrice = ((long) packageInfo.memberAdultPrice.priceValue * (long)packageInfo.adultPrice.minCount);
                            Long discountPrice = originPrice - memberTotalPrice;
                            MemberDiscountModel discountModel = new MemberDiscountModel(packageInfo.packageType, packageInfo.packageName, discountPrice);
                            addMemberDiscount(memberList, discountModel);

                            packagePrice += memberTotalPrice;
                        } else {
                            packagePrice += originPrice;
                        }
                    }
                }
            }
        }
        // The discounts are pushed once per package type, after both legs, so merged amounts are
        // sent as a single update.
        applyMemberDiscounts(memberList);
        return packagePrice;//总价
    }

    /**
     * Fetches the connector again for each entry. When Bus gives null, nothing is sent and the
     * price still counts the member price.
     */
    private void applyMemberDiscounts(Map<Integer, MemberDiscountModel> memberDiscountList) {
        Iterator iterator = memberDiscountList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            MemberDiscountModel model = (MemberDiscountModel) next.getValue();
            FlightInlandMemberRightsModel.PackageDiscountInfo info = new FlightInlandMemberRightsModel.PackageDiscountInfo();
            info.packageName = model.packageName;
            info.packageType = model.packageType;
            info.discount = model.discount;
            FlightInlandXMemberInterface inlandXMemberInterface = (FlightInlandXMemberInterface) Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getInlandMemberDataConnector", cacheBean);
            if (inlandXMemberInterface != null) {
                inlandXMemberInterface.updateDiscountInfo(info);
            }
        }
    }

    /**
     * A second model with the same packageType adds its discount to the first entry and keeps the
     * first entry's name. For example, depart type 3 with a discount of 10 and return type 3 with
     * a discount of 5 leave one entry of 15.
     */
    private void addMemberDiscount(Map<Integer, MemberDiscountModel> dataMap, MemberDiscountModel discountModel) {
        if (dataMap == null) {
            dataMap = new LinkedHashMap<>();
        }
        if (discountModel != null) {
            Integer oldKey = discountModel.packageType;
            if (dataMap.containsKey(oldKey)) {
                dataMap.get(oldKey).setAddedDiscount(discountModel.discount);
            } else {
                dataMap.put(oldKey, discountModel);
            }
        }
    }

    private class MemberDiscountModel {
        /**
         * Replaces null arguments with "", 0 and 0L, so the fields are never null after
         * construction.
         */
        public MemberDiscountModel(Integer packageType, String packageName, Long discount) {
            this.packageName = "";
            this.packageType = 0;
            this.discount = 0L;
            if (packageName != null) {
                this.packageName = packageName;
            }
            if (packageType != null) {
                this.packageType = packageType;
            }
            if (discount != null) {
                this.discount = discount;
            }
        }

        /**
         * Unboxes both values. The caller passes the discount of a model built by this
         * constructor, which is never null.
         */
        public void setAddedDiscount(Long discount) {
            this.discount += discount;
        }


        public String packageName = "";//套餐名
        public Integer packageType = 0;//套餐类型
        public Long discount = 0L;//套餐优惠金额
    }

    public long getTaxFee(int type, int ticketType) {
        long taxFee = 0;
        // FlightPersonUtil turns the passenger type and ticket type into the enum that
        // getSingleTaxFee switches on.
        FlightTicketTypeEnum ticketTypeEnum = FlightPersonUtil.getPersonTicketType(type, ticketType);
        taxFee = getTaxFee(ticketTypeEnum);
        return taxFee;
    }

    /**
     * 计算所有行程的全部税费
     */
    public long getTaxFee(FlightTicketTypeEnum ftte) {
        long taxFee = 0;
        // A leg whose policy is null adds 0, so a one-way journey gets only the depart tax.
        taxFee = getSingleTaxFee(ftte, 0) + getSingleTaxFee(ftte, 1);
        return taxFee;
    }

    /**
     * 计算单次行程的全部税费
     */
    private long getSingleTaxFee(FlightTicketTypeEnum ftte, int requestType) {
        // requestType 0 reads the depart policy and any other value reads the return policy. ftte
        // must be non-null when a price model exists, because a switch on a null enum throws
        // NullPointerException.
        long taxFee = 0;
        FlightPolicyPriceInfoViewModel priceModel = null;
        if (requestType == 0) {
            priceModel = departPolicy != null ? departPolicy.flightPolicyPriceModel : null;
        } else {
            priceModel = returnPolicy != null ? returnPolicy.flightPolicyPriceModel : null;
        }
        if (priceModel != null) {
            switch (ftte) {
                // Each case reads the tax field that belongs to the buyer and ticket pairing, and
                // gives 0 when either the price model or the field is missing.
                case AdultBuyAdultTicket://成人票购买成人
                    taxFee = priceModel.adultPriceModel != null && priceModel.adultPriceModel.taxPrice != null ? priceModel.adultPriceModel.taxPrice.priceValue : 0;
                    break;
                case ChildBuyAdultTicket://儿童票购买成人
                    taxFee = priceModel.adultPriceModel != null && priceModel.adultPriceModel.applyChildTax != null ? priceModel.adultPriceModel.applyChildTax.priceValue : 0;
                    break;
                case ChildBuyChildTicket://儿童票购买儿童
                    taxFee = priceModel.childPriceModel != null && priceModel.childPriceModel.taxPrice != null ? priceModel.childPriceModel.taxPrice.priceValue : 0;
                    break;
                case ChildChangeClassTicket://儿童票购买成人修改为改签的儿童
                    taxFee = priceModel.childChangeClassPriceModel != null && priceModel.childChangeClassPriceModel.applyChildTax != null
                            ? priceModel.childChangeClassPriceModel.applyChildTax.priceValue : 0;
                    break;
                case BabyBuyAdultTicket://婴儿票购买成人
                    taxFee = priceModel.adultPriceModel != null && priceModel.adultPriceModel.applyBabyTax != null ? priceModel.adultPriceModel.applyBabyTax.priceValue : 0;
                    break;
                case BabyBuyBabyTicket://婴儿票购买婴儿
                    taxFee = priceModel.babyPriceModel != null && priceModel.babyPriceModel.taxPrice != null ? priceModel.babyPriceModel.taxPrice.priceValue : 0;
                    break;
                case BabyBuyChildTicket://婴儿票购买儿童
                    taxFee = priceModel.childPriceModel != null && priceModel.childPriceModel.applyBabyTax != null ? priceModel.childPriceModel.applyBabyTax.priceValue : 0;
                    break;
                case TicketNone://无效票
                    taxFee = 0;
                    break;
                default:
                    taxFee = priceModel.adultPriceModel != null && priceModel.adultPriceModel.taxPrice != null ? priceModel.adultPriceModel.taxPrice.priceValue : 0;
                    break;
            }
        }
        return taxFee;
    }

    public long getOilFee(int type, int ticketType) {
        long oilFee = 0;
        // Same mapping as getTaxFee, feeding the oil-fee switch for both legs.
        FlightTicketTypeEnum ticketTypeEnum = FlightPersonUtil.getPersonTicketType(type, ticketType);
        oilFee = getOilFee(ticketTypeEnum);
        return oilFee;
    }

    /**
     * 计算所有行程的全部燃油费
     */
    public long getOilFee(FlightTicketTypeEnum ftte) {
        long oilFee = 0;
        // Adds the two legs, and a leg with no policy adds 0.
        oilFee = getSingleOilFee(ftte, 0) + getSingleOilFee(ftte, 1);
        return oilFee;
    }

    /**
     * 计算单次行程的全部燃油费
     */
    private long getSingleOilFee(FlightTicketTypeEnum ftte, int requestType) {
        // Legs are chosen by requestType as in getSingleTaxFee. The nested ternaries give 0 when
        // either the price model or the fee field is null.
        long singleOilFee = 0;
        FlightPolicyPriceInfoViewModel priceModel = null;
        if (requestType == 0) {
            priceModel = departPolicy != null ? departPolicy.flightPolicyPriceModel : null;
        } else {
            priceModel = returnPolicy != null ? returnPolicy.flightPolicyPriceModel : null;
        }
        if (priceModel != null) {
            switch (ftte) {
                case AdultBuyAdultTicket://成人票购买成人
                    singleOilFee = priceModel.adultPriceModel != null && priceModel.adultPriceModel.fuelChargePrice != null ? priceModel.adultPriceModel.fuelChargePrice.priceValue : 0;
                    break;
                case ChildBuyAdultTicket://儿童票购买成人
                    singleOilFee = priceModel.adultPriceModel != null ? priceModel.adultPriceModel.applyChildOilFee != null ? priceModel.adultPriceModel.applyChildOilFee.priceValue : 0 : 0;
                    break;
                case ChildBuyChildTicket://儿童票购买儿童
                    singleOilFee = priceModel.childPriceModel != null ? priceModel.childPriceModel.fuelChargePrice != null ? priceModel.childPriceModel.fuelChargePrice.priceValue : 0 : 0;
                    break;
                case ChildChangeClassTicket://儿童票购买成人修改为改签的儿童
                    singleOilFee = priceModel.childChangeClassPriceModel != null && priceModel.childChangeClassPriceModel.applyChildOilFee != null ? priceModel.childChangeClassPriceModel.applyChildOilFee.priceValue : 0;
                    break;
                case BabyBuyAdultTicket://婴儿票购买成人
                    singleOilFee = priceModel.adultPriceModel != null ? priceModel.adultPriceModel.applyBabyOilFee != null ? priceModel.adultPriceModel.applyBabyOilFee.priceValue : 0 : 0;
                    break;
                case BabyBuyBabyTicket://婴儿票购买婴儿
                    singleOilFee = priceModel.babyPriceModel != null ? priceModel.babyPriceModel.fuelChargePrice != null ? priceModel.babyPriceModel.fuelChargePrice.priceValue : 0 : 0;
                    break;
                case BabyBuyChildTicket://婴儿票购买儿童
                    singleOilFee = priceModel.childPriceModel != null ? priceModel.childPriceModel.applyBabyOilFee != null ? priceModel.childPriceModel.applyBabyOilFee.priceValue : 0 : 0;
                    break;
                case TicketNone://无效票
                    singleOilFee = 0;
                    break;
                default:
                    singleOilFee = priceModel.adultPriceModel != null && priceModel.adultPriceModel.ticketPrice != null ? priceModel.adultPriceModel.ticketPrice.priceValue : 0;
                    break;
            }
        }
        return singleOilFee;
    }

    public long getServiceCharge(int type, int ticketType) {
        long serviceCharge = 0;
        // Same mapping as the tax and oil getters, feeding the service-charge switch.
        FlightTicketTypeEnum ticketTypeEnum = FlightPersonUtil.getPersonTicketType(type, ticketType);
        serviceCharge = getServiceCharge(ticketTypeEnum);
        return serviceCharge;
    }

    /**
     * 计算两段行程的所有服务费
     */
    public long getServiceCharge(FlightTicketTypeEnum ftte) {
        long serviceCharge = 0L;
        // Adds the two legs, and a missing policy on a leg adds 0.
        serviceCharge = getSingleServiceCharge(ftte, 0) + getSingleServiceCharge(ftte, 1);
        return serviceCharge;
    }

    /**
     * 计算单个行程的所有服务费
     */
    private long getSingleServiceCharge(FlightTicketTypeEnum ftte, int requestType) {
        long singleServiceCharge = 0;
        FlightPolicyPriceInfoViewModel priceModel = null;
        if (requestType == 0) {
            priceModel = departPolicy != null ? departPolicy.flightPolicyPriceModel : null;
        } else {
            priceModel = returnPolicy != null ? returnPolicy.flightPolicyPriceModel : null;
        }
        if (priceModel != null) {
            // The three adult-ticket cases share the adult service charge, and the two
            // child-ticket cases share the child one. TicketNone and any unlisted value keep 0
            // because there is no default branch.
            switch (ftte) {
                case AdultBuyAdultTicket://成人票购买成人
                case ChildBuyAdultTicket://儿童票购买成人
                case BabyBuyAdultTicket://婴儿票购买成人
                    singleServiceCharge = priceModel.adultPriceModel != null && priceModel.adultPriceModel.serviceCharge != null ? priceModel.adultPriceModel.serviceCharge.priceValue : 0;
                    break;
                case ChildBuyChildTicket://儿童票购买儿童
                case BabyBuyChildTicket://婴儿票购买儿童
                    singleServiceCharge = priceModel.childPriceModel != null && priceModel.childPriceModel.serviceCharge != null ? priceModel.childPriceModel.serviceCharge.priceValue : 0;
                    break;
                case BabyBuyBabyTicket://婴儿票购买婴儿
                    singleServiceCharge = priceModel.babyPriceModel != null && priceModel.babyPriceModel.serviceCharge != null ? priceModel.babyPriceModel.serviceCharge.priceValue : 0;
                    break;
                case ChildChangeClassTicket://儿童票购买成人修改为改签的儿童
                    singleServiceCharge = priceModel.childChangeClassPriceModel != null && priceModel.childChangeClassPriceModel.serviceCharge != null
                            ? priceModel.childChangeClassPriceModel.serviceCharge.priceValue : 0;
                    break;
            }
        }
        return singleServiceCharge;
    }

    public long getTicketAmount(int type, int ticketType) {
        long ticketAmount = 0;
        // getPersonPrice, getTicketPrice and the package-free totals all go through this to get
        // the two-leg fare of a passenger.
        FlightTicketTypeEnum ticketTypeEnum = FlightPersonUtil.getPersonTicketType(type, ticketType);
        ticketAmount = getTicketAmount(ticketTypeEnum);
        return ticketAmount;
    }


    /**
     * 获取所有行程的票价之和
     */
    public long getTicketAmount(FlightTicketTypeEnum ftte) {
        long ticketAmount = 0;
        // For example, ChildBuyChildTicket with a child fare of 250 on each leg gives 500, and
        // with no return policy it gives 250.
        ticketAmount = getSingleTicketAmount(ftte, 0) + getSingleTicketAmount(ftte, 1);
        return ticketAmount;
    }

    /**
     * 获取单个行程的票价
     */
    public long getSingleTicketAmount(FlightTicketTypeEnum ftte, int requestType) {
        // Public, unlike the tax, oil and service single-leg helpers. requestType 0 is the depart
        // leg and any other value is the return leg.
        long ticketAmount = 0;
        FlightPolicyPriceInfoViewModel priceModel = null;
        if (requestType == 0) {
            priceModel = departPolicy != null ? departPolicy.flightPolicyPriceModel : null;
        } else {
            priceModel = returnPolicy != null ? returnPolicy.flightPolicyPriceModel : null;
        }
        if (priceModel != null) {
            // Every buyer on an adult ticket pays the adult fare, and every buyer on a child
            // ticket pays the child fare. ChildChangeClassTicket reads its own price model.
            switch (ftte) {
                case AdultBuyAdultTicket://成人票购买成人
                case ChildBuyAdultTicket://儿童票购买成人
                case BabyBuyAdultTicket://婴儿票购买成人
                    ticketAmount = priceModel.adultPriceModel != null && priceModel.adultPriceModel.ticketPrice != null ? priceModel.adultPriceModel.ticketPrice.priceValue : 0;
                    break;
                case ChildBuyChildTicket://儿童票购买儿童
                case BabyBuyChildTicket://婴儿票购买儿童
                    ticketAmount = priceModel.childPriceModel != null && priceModel.childPriceModel.ticketPrice != null ? priceModel.childPriceModel.ticketPrice.priceValue : 0;
                    break;
                case ChildChangeClassTicket://儿童票购买成人修改为改签的儿童
                    ticketAmount = priceModel.childChangeClassPriceModel != null && priceModel.childChangeClassPriceModel.ticketPrice != null ? priceModel.childChangeClassPriceModel.ticketPrice.priceValue : 0;
                    break;
                case BabyBuyBabyTicket://婴儿票购买婴儿
                    ticketAmount = priceModel.babyPriceModel != null && priceModel.babyPriceModel.ticketPrice != null ? priceModel.babyPriceModel.ticketPrice.priceValue : 0;
                    break;
                case TicketNone://无效票
                    ticketAmount = 0;
                    break;
                default:
                    ticketAmount = priceModel.adultPriceModel != null && priceModel.adultPriceModel.ticketPrice != null ? priceModel.adultPriceModel.ticketPrice.priceValue : 0;
                    break;
            }
        }
        return ticketAmount;
    }

    /**
     * Passenger counts and limits of the rows by type (0 adult, 1 child, 2 baby) and ticket type,
     * worked out as the display list does.
     */
    public int getMaxCount(int passengerType) {
        return FlightPassengerListView.maxCount(salePolicy, passengerType);
    }

    public int getMinCount(int passengerType) {
        return FlightPassengerListView.minCount(salePolicy, passengerType);
    }

    public int getTypeLimit(int passengerType) {
        return FlightPassengerListView.typeLimit(salePolicy, getPersonList(), journeyKey, passengerType);
    }

    public int getCountForType(int passengerType, int ticketType) {
        return FlightPassengerListView.countForType(getPersonList(), journeyKey, passengerType, ticketType);
    }

    public int getLimitForType(int passengerType, int ticketType) {
        return FlightPassengerListView.limitForType(salePolicy, getPersonList(), journeyKey, passengerType, ticketType);
    }

    public int getRemainingCount(int passengerType, int ticketType) {
        return FlightPassengerListView.remainingCount(salePolicy, getPersonList(), journeyKey, passengerType, ticketType);
    }

    /**
     * Empties every row's input, keeping the rows.
     */
    public void resetCount() {
        // Every child is cast to FlightAddPersonTemplate. The totals and listeners are not
        // refreshed here.
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((FlightAddPersonTemplate) getChildAt(i)).clearAllInfo();
        }
    }

    public interface FlightPassengerTemplateListener {

        /**
         * refreshOrderAmount passes, in order, the full order amount, the fare-only sum, the row
         * count and the ticket count from FlightUtil.getTicketNum.
         */
        void onPassengerNumChange(long total, long sum, int adultNum, int childNum);

    }

    /**
     * 校验失败时用于定位滚动位置的控件
     */
    private View errorView;

    /**
     * verifyGroupPassengerInfo reads this view's on-screen position when a row fails, so without
     * it no scroll target is recorded.
     */
    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    /**
     * Integer.MAX_VALUE means no target has been recorded. verifyGroupPassengerInfo sets it only
     * on failure and never resets it, so callers reset it through setNeedScrollToY.
     */
    private int scrollToY = Integer.MAX_VALUE;

    public int getNeedScrollToY() {
        return scrollToY;
    }

    public void setNeedScrollToY(int needScrollToY) {
        this.scrollToY = needScrollToY;
    }


    /**
     * Returns 4 when the sale policy allows change-class tickets for children, 0 when it does not,
     * and 3 when there is no sale policy. handleChildCanOnlyBuyAdultTips passes the result to the
     * first row.
     */
    public int getChildCanBuyAdultType() {
        if (null != salePolicy) {
            return salePolicy.isChildCanBuyChangeClassTicket() ? 4 : 0;
        }
        return 3;
    }


    /**
     * With isRecover, the recover template gets the two-leg child fare. Otherwise ticket type 1
     * prefers the child-buy-adult fare when adult tickets are allowed, type 0 uses that fare and
     * type 4 uses the change-class fare. Any other type, or a price of 0, gives "". salePolicy
     * must be set, and passngerModel must be non-null outside the recover branch.
     */
    public String getChildBuyAdultTipsText(CtripPassengerModel passngerModel, boolean isRecover) {
        String retText = "";
        if (isRecover) {
            retText = salePolicy.childBuyAdultChangeClassRecoverTipString.replace("[ChildPrice]", "¥" + StringUtil.toDecimalString(getTicketAmount(FlightTicketTypeEnum.ChildBuyChildTicket)));
        } else if (salePolicy.isAllowChildTicket() && (salePolicy.isAllowAdultTicket() || salePolicy.isChildCanBuyChangeClassTicket())) {
            String tipFmt = "";
            long priceBuyAdult = 0L;
            if (passngerModel.passengerExtendModel.flightTicketType == 1) {
                priceBuyAdult = getTicketAmount(salePolicy.isAllowAdultTicket() ? FlightTicketTypeEnum.ChildBuyAdultTicket : FlightTicketTypeEnum.ChildChangeClassTicket);
                tipFmt = salePolicy.childBuyAdultPreChangeClassTipString;
            } else if (passngerModel.passengerExtendModel.flightTicketType == 0) {
                priceBuyAdult = getTicketAmount(FlightTicketTypeEnum.ChildBuyAdultTicket);
                tipFmt = salePolicy.childBuyAdultChangedClassTipString;
            } else if (passngerModel.passengerExtendModel.flightTicketType == 4) {
                priceBuyAdult = getTicketAmount(FlightTicketTypeEnum.ChildChangeClassTicket);
                tipFmt = salePolicy.childBuyAdultChangedClassTipString;
            }
            if (0L != priceBuyAdult) {
                // For example, a type 0 child whose child-buy-adult fare sums to 800 has
                // "[ChildBookAdultPrice]" replaced by "¥" followed by StringUtil's decimal text of
                // 800.
                retText = tipFmt.replace("[ChildBookAdultPrice]", "¥" + StringUtil.toDecimalString(priceBuyAdult));
            }
        }
        return retText;
    }

    public void revertToChildTicket(int revertStudentPriceCount) {
        if (revertStudentPriceCount > 0) {
            // The trace is logged once before any row changes, using the requested count rather
            // than the number actually reverted.
            FlightActionLogUtil.logTraceForChildBuyAdultReverted(salePolicy != null && salePolicy.isChildCanBuyChangeClassTicket(), revertStudentPriceCount);
            // The loop runs from the last template down to index 0. It reverts at
            // most revertStudentPriceCount child passengers with ticket type 4 or 0.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                CtripPassengerModel passngerModel = getItem(i);
                if (revertStudentPriceCount > 0 && null != passngerModel && FlightPersonUtil.isChildPerson(passngerModel, journeyKey)
                        && (passngerModel.passengerExtendModel.flightTicketType == 4
                        || passngerModel.passengerExtendModel.flightTicketType == 0)) {
                    // Only a template child is reverted, and the count drops only when a revert
                    // happens, so non-template children use up none of the quota.
                    View v = getChildAt(i);
                    if (null != v && v instanceof FlightAddPersonTemplate) {
                        ((FlightAddPersonTemplate) v).recoverToChildTicket();
                        revertStudentPriceCount--;
                    }
                }
            }
        }
    }

    public void handleChildCanOnlyBuyAdultTips(TextView tipView) {
        if (null != tipView) {
            ArrayList<CtripPassengerModel> allPassengers = getPersonList();
            // The tip is hidden when there are no rows. If rows exist but none is a child,
            // isChildBuyAdult below is false and the tip is hidden as well.
            if (null == allPassengers || allPassengers.size() == 0) {
                tipView.setVisibility(View.GONE);
                return;
            }
            boolean hasChild = false;
            for (CtripPassengerModel p : allPassengers) {
                if (FlightPersonUtil.isChildPerson(p, journeyKey)) {
                    hasChild = true;
                    break;
                }
            }
            // The tip applies only when a child is present, child tickets are not allowed, and
            // either adult or change-class tickets are allowed for children.
            boolean isChildBuyAdult = hasChild && !salePolicy.isAllowChildTicket() &&
                    (salePolicy.isAllowAdultTicket() || salePolicy.isChildCanBuyChangeClassTicket());
            tipView.setVisibility(isChildBuyAdult ? View.VISIBLE : View.GONE);
            if (isChildBuyAdult) {
                // The change-class fare is preferred whenever the policy allows it. A two-leg sum
                // of 0 gives an empty price string, which hides the tip again.
                long ticketPriceBuyAdult = getTicketAmount(salePolicy.isChildCanBuyChangeClassTicket() ? FlightTicketTypeEnum.ChildChangeClassTicket : FlightTicketTypeEnum.ChildBuyAdultTicket);
                String strPriceBuyAdult = ticketPriceBuyAdult == 0 ? "" : ("¥" + StringUtil.toDecimalString(ticketPriceBuyAdult));
                if (StringUtil.isEmpty(strPriceBuyAdult)) {
                    tipView.setVisibility(View.GONE);
                    return;
                }
                String str = salePolicy.childBuyAdultCheckClass5.replace("[ChildBookAdultPrice]", strPriceBuyAdult);
                FlightAddPersonTemplate againstTemplate = null;
                // Only the first template child receives the tip view, the formatted text and the
                // type from getChildCanBuyAdultType. Later rows are not touched.
                for (int i = 0; i < getChildCount(); i++) {
                    View childView = getChildAt(i);
                    if (null != childView && childView instanceof FlightAddPersonTemplate) {
                        againstTemplate = (FlightAddPersonTemplate) childView;
                        break;
                    }
                }
                if (null != againstTemplate) {
                    againstTemplate.setChildBuyAdultRefundText(tipView, str, getChildCanBuyAdultType());
                }
            }
        }
    }
}
