/*
 * Holds, in one process-wide instance, the price, payment, coupon, membership and package details
 * that the domestic add-on flow collects before an order is created, so later screens can read
 * them back. Callers reach it only through getInstance, fill it through the setters and read it
 * through the getters. Most list setters append to the held list instead of replacing it, so clear
 * must run between orders or old entries stay. Three setters store the caller's list itself.
 */
package ctrip.android.flight.subbundle.xproduct.util;

import ctrip.android.flight.business.inland.model.FlightInlandCreatOrderExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageUnselectInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionSettingModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;

import ctrip.android.flight.business.inland.model.FlightInlandSubmitPaymentLimitInformationModel;

import java.util.ArrayList;
import java.util.List;

public class FlightInlandXCreateOrderInfoUtil {

    public static final boolean isControlAsyn = true;
    /**
     * Money amounts are kept as long values, in whatever unit callers pass in.
     * getConfirmOrderAmount adds mPackageAmount to the order total.
     */
    private long mPackageAmount;
    private long mCouponAmount;
    /**
     * A count of coupons used, not a money amount, unlike the two long fields above.
     */
    private int mUseCarCouponAmount;
    private boolean mIsMember;
    private ArrayList<String> mPackageStringList = new ArrayList<>();
    private ArrayList<FlightOrderPriceDetailModel> mPriceDetailList = new ArrayList<>();
    private ArrayList<PayOrderAdditionalDetailInfoModel> mPayDetailList = new ArrayList<>();
    private List<FlightOrderPriceDetailModelV2> mMemberPriceDetailList = new ArrayList<>();
    private List<PayOrderAdditionalDetailInfoModel> mMemberPayDetailList = new ArrayList<>();
    private List<FlightInlandPromotionSettingModel> mPromotionModelList = new ArrayList<>();
    private ArrayList<FlightInlandSubmitPaymentLimitInformationModel> mPaymentLimitInfoList = new ArrayList<>();
    private List<FlightOrderPriceDetailModel> mCouponPriceDetailList = new ArrayList<>();
    private List<FlightOrderPriceDetailModelV2> mCouponPriceDetailListV2 = new ArrayList<>();
    private List<PayOrderAdditionalDetailInfoModel> mCouponPayDetailList = new ArrayList<>();

    private ArrayList<FlightInlandPackageSettingModel> mPackageList = new ArrayList<>();
    private ArrayList<FlightInlandPackageSettingInformationModel> mPackageSettingList = new ArrayList<>();
    private ArrayList<FlightInlandPackageUnselectInformationModel> mUnSelectPackageList = new ArrayList<>();
    private ArrayList<FlightInlandCreatOrderExtendInformationModel> mExtendInfoList = new ArrayList<>();

    private FlightInlandXCreateOrderInfoUtil() {
    }

    private static FlightInlandXCreateOrderInfoUtil sInstance;

    /**
     * Creates the instance on the first call and returns that same object afterwards. Its state
     * lasts until clear is called or the process ends.
     */
    public static FlightInlandXCreateOrderInfoUtil getInstance() {
        if (sInstance == null) {
            sInstance = new FlightInlandXCreateOrderInfoUtil();
        }
        return sInstance;
    }

    /**
     * Sets every amount to 0 and the member flag to false, and empties every list in place. A list
     * handed over by a replacing setter is the caller's own object, so clearing it here empties
     * the caller's list too.
     */
    public void clear() {
        mPackageAmount = 0;
        mCouponAmount = 0;
        mUseCarCouponAmount = 0;
        mPackageStringList.clear();
        mPriceDetailList.clear();
        mPayDetailList.clear();
        mIsMember = false;
        mMemberPriceDetailList.clear();
        mMemberPayDetailList.clear();
        mCouponPriceDetailList.clear();
        mCouponPriceDetailListV2.clear();
        mCouponPayDetailList.clear();
        mPromotionModelList.clear();
        mPaymentLimitInfoList.clear();

        mPackageList.clear();
        mPackageSettingList.clear();
        mUnSelectPackageList.clear();
        mExtendInfoList.clear();
    }

    /**
     * 附加券支付限制条件（下单时带上）
     */
    public void setPaymentLimitInfoList(ArrayList<FlightInlandSubmitPaymentLimitInformationModel> paymentLimitInfoList) {
        // A null argument is swapped for a new empty list, so the getter does not return null
        // after this call. A non-null list is kept by reference, not copied.
        this.mPaymentLimitInfoList = paymentLimitInfoList == null ? new ArrayList<FlightInlandSubmitPaymentLimitInformationModel>() : paymentLimitInfoList;
    }

    public ArrayList<FlightInlandSubmitPaymentLimitInformationModel> getPaymentLimitInfoList() {
        return mPaymentLimitInfoList;
    }

    /**
     * 获得优惠券的金额
     *
     * @return
     */
    public long getCouponAmount() {
        return mCouponAmount;
    }

    public void setCouponAmount(long couponAmount) {
        this.mCouponAmount = couponAmount;
    }

    /**
     * 获得优惠券的详细
     *
     * @return
     */
    public List<PayOrderAdditionalDetailInfoModel> getCouponPayDetailList() {
        // Like the other list getters, this returns the held list itself, so anything a caller
        // adds to it is seen by later readers.
        return mCouponPayDetailList;
    }

    public void setCouponPayDetailList(List<PayOrderAdditionalDetailInfoModel> couponPayDetailList) {
        // Appends instead of replacing: two calls with the same two entries leave four until clear
        // runs. The argument must not be null, because ArrayList.addAll throws
        // NullPointerException on null.
        this.mCouponPayDetailList.addAll(couponPayDetailList);
    }

    /**
     * 获得优惠券的价格详细
     *
     * @return
     */
    public List<FlightOrderPriceDetailModel> getCouponPriceDetailList() {
        return mCouponPriceDetailList;
    }

    public void setCouponPriceDetailList(List<FlightOrderPriceDetailModel> couponPriceDetailList) {
        // Appends to the V1 list, while the V2 setter below replaces its list.
        this.mCouponPriceDetailList.addAll(couponPriceDetailList);
    }

    public List<FlightOrderPriceDetailModelV2> getCouponPriceDetailListV2() {
        return mCouponPriceDetailListV2;
    }

    public void setCouponPriceDetailListV2(List<FlightOrderPriceDetailModelV2> couponPriceDetailList) {
        // Stores the caller's list by reference. Earlier entries are dropped, and later changes to
        // that list show through here.
        this.mCouponPriceDetailListV2 = couponPriceDetailList;
    }

    /**
     * 获得套餐的Amount
     *
     * @return
     */
    public long getPackageAmount() {
        return mPackageAmount;
    }

    public void setPackageAmount(long packageAmount) {
        this.mPackageAmount = packageAmount;
    }

    /**
     * 获得套餐的String
     *
     * @return
     */
    public ArrayList<String> getPackageStringList() {
        return mPackageStringList;
    }

    public void setPackageStringList(ArrayList<String> packageStringList) {
        // Replaces the held list with the caller's object instead of appending to it.
        this.mPackageStringList = packageStringList;
    }

    /**
     * 获得购买价格金额
     *
     * @return
     */
    public ArrayList<PayOrderAdditionalDetailInfoModel> getPayDetailList() {
        return mPayDetailList;
    }

    public void setPayDetailList(ArrayList<PayOrderAdditionalDetailInfoModel> payDetailList) {
        // Appends like the other addAll setters; the elements are copied in, so later changes to
        // the argument list do not reach this one.
        this.mPayDetailList.addAll(payDetailList);
    }

    /**
     * 获得购买价格详细
     *
     * @return
     */
    public ArrayList<FlightOrderPriceDetailModel> getPriceDetailList() {
        return mPriceDetailList;
    }

    public void setPriceDetailList(ArrayList<FlightOrderPriceDetailModel> priceDetailList) {
        this.mPriceDetailList.addAll(priceDetailList);
    }

    /**
     * 设置是否是会员
     */
    public void setIsMember(boolean isMember) {
        // Only a flag; the member price and pay lists are filled separately and are not checked
        // against it here.
        this.mIsMember = isMember;
    }

    /**
     * 获得是否是会员
     */
    public boolean getIsMember() {
        return mIsMember;
    }

    /**
     * 获得会员的支付价格金额
     *
     * @return
     */
    public List<PayOrderAdditionalDetailInfoModel> getMemberPayDetailList() {
        return mMemberPayDetailList;
    }

    public void setMemberPayDetailList(List<PayOrderAdditionalDetailInfoModel> memberPayDetailList) {
        this.mMemberPayDetailList.addAll(memberPayDetailList);
    }

    /**
     * 获得会员的价格详情
     *
     * @return
     */
    public List<FlightOrderPriceDetailModelV2> getMemberPriceDetailList() {
        return mMemberPriceDetailList;
    }

    public void setMemberPriceDetailList(List<FlightOrderPriceDetailModelV2> memberPriceDetailList) {
        this.mMemberPriceDetailList.addAll(memberPriceDetailList);
    }

    /**
     * 设置优惠Model
     *
     * @param priceModelList
     */
    public void setPromotionModelList(List<FlightInlandPromotionSettingModel> priceModelList) {
        this.mPromotionModelList.addAll(priceModelList);
    }

    /**
     * 获得优惠Model
     *
     * @return
     */
    public List<FlightInlandPromotionSettingModel> getPromotionModelList() {
        return mPromotionModelList;
    }

    /**
     * 使用叫车券的张数
     *
     * @return
     */
    public int getUseCarCouponAmount() {
        return mUseCarCouponAmount;
    }

    public void setUseCarCouponAmount(int useCarCouponAmount) {
        this.mUseCarCouponAmount = useCarCouponAmount;
    }

    /***
     * 提交订单界面的一共需要支付的金额
     *
     * @param totalPrice
     * @param reducedAmount
     * @return
     */
    public long getConfirmOrderAmount(long totalPrice, long reducedAmount) {
        // Adds the package amount to the discounted fare. For example, a total of 1000 with 200
        // reduced and a package amount of 150 gives 1000 - 200 + 150 = 950. No bound is applied,
        // so a reduction larger than the total plus package amount gives a negative result.
        return totalPrice - reducedAmount + getPackageAmount();
    }

    /***
     * 提交订单界面的一共使用的优惠券的金额
     *
     * @param reducedAmount
     * @return
     */
    public long getConfirmCouponAmount(long reducedAmount) {

        // Returns the amount stored through setCouponAmount, which is 0 after clear.
        return getCouponAmount();
    }

    /**
     * 获得PackageModel打包给订单页面
     *
     * @return
     */
    public ArrayList<FlightInlandPackageSettingModel> getPackageList() {
        return mPackageList;
    }

    public void setPackageList(ArrayList<FlightInlandPackageSettingModel> packageList) {
        // Appends, so a package list set in two calls keeps both batches in call order.
        this.mPackageList.addAll(packageList);
    }

    /**
     * 获得PackageSetting
     *
     * @return
     */
    public ArrayList<FlightInlandPackageSettingInformationModel> getPackageSettingList() {
        return mPackageSettingList;
    }

    public void setPackageSettingList(ArrayList<FlightInlandPackageSettingInformationModel> packageSettingList) {
        this.mPackageSettingList.addAll(packageSettingList);
    }

    /**
     * 获得未选择的套餐
     *
     * @return
     */
    public ArrayList<FlightInlandPackageUnselectInformationModel> getUnSelectPackageList() {
        return mUnSelectPackageList;
    }

    public void setUnSelectPackageList(ArrayList<FlightInlandPackageUnselectInformationModel> unSelectPackageList) {
        // Appends, so unselected packages from several calls add up until clear.
        this.mUnSelectPackageList.addAll(unSelectPackageList);
    }

    /**
     * 获得扩展信息
     *
     * @return
     */
    public ArrayList<FlightInlandCreatOrderExtendInformationModel> getExtendInfoList() {
        return mExtendInfoList;
    }

    public void setExtendInfoList(ArrayList<FlightInlandCreatOrderExtendInformationModel> extendInfoList) {
        this.mExtendInfoList.addAll(extendInfoList);
    }
}
