// Stand-in for the host's ctrip.business.enumclass.BasicInlandPackageTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BasicInlandPackageTypeEnum implements IEnum {
    NULL(-1), Insurance(1), Coupon(2), DelayInsurance(3), RentCarCoupons(4), TravelCoupons(5), Insurance30(6), Insurance30H5(7), CouponH5(8), FastPass(9), VIPLounge(10), FastPassAndVIPLounge(11), InsuranceAndDelay40(12), HotelCoupon(13), TripCoupon(14), Insurance40(15), BindingCoupons(16), RefundInsurance(17), UseCarBigPackage(18);

    private final int value;

    BasicInlandPackageTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
