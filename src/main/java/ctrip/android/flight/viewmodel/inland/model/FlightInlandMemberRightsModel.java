/*
 * Member rights of the inland fill-in page: whether the rights package query succeeded and which
 * packages it returned. The price-detail click flag is static, so every instance in the process
 * shares it rather than each page having its own.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.flight.business.model.FlightInterestPackageInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 国内填写页的会员权益（会员权益包查询的结果）
 */
public class FlightInlandMemberRightsModel extends ViewModel {
    // 用户是否点开过价格明细
    public static boolean sIsClickPriceDetail = false;
    // 会员权益包查询成功
    public boolean mIsValid = false;
    private ArrayList<FlightInterestPackageInformationModel> packageDetailList = new ArrayList<>();

    /**
     * Null becomes a new empty list, so getServiceModelList never returns null. A non-null list is
     * kept by reference.
     */
    public void setPackageDetailList(ArrayList<FlightInterestPackageInformationModel> packageDetailList) {
        this.packageDetailList = packageDetailList == null ? new ArrayList<FlightInterestPackageInformationModel>() : packageDetailList;
    }

    // 服务端下发的权益包，原样交给RN
    public ArrayList<FlightInterestPackageInformationModel> getServiceModelList() {
        return packageDetailList;
    }

    /**
     * 某个附加产品的会员优惠
     */
    public static class PackageDiscountInfo {
        public String packageName = "";
        public int packageType = 0;
        public long discount = 0;
    }
}
