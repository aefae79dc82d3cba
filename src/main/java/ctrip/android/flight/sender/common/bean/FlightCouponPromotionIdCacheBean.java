/*
 * Carries a promotion id and a from-page marker through a Parcel, so the bean can travel inside a
 * Bundle. writeToParcel writes promotionId and then fromOnePage, and the Parcel constructor reads
 * them back in that same order. CREATOR is the static entry Android calls to rebuild one bean or
 * to size an array of them.
 */
package ctrip.android.flight.sender.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

/**
 *实现Parcelable接口，可通过Bundle传递promotionId
 *
 */
public class FlightCouponPromotionIdCacheBean extends FlightCacheBean implements Parcelable{

    /**
     * Parcelable needs this public static field; its two helper methods do the actual
     * construction, so createFromParcel and newArray only pass through.
     */
    public static final Creator<FlightCouponPromotionIdCacheBean> CREATOR = new Creator<FlightCouponPromotionIdCacheBean>() {
        @Override
        public FlightCouponPromotionIdCacheBean createFromParcel(Parcel in) {
            return createBean(in);
        }

        @Override
        public FlightCouponPromotionIdCacheBean[] newArray(int size) {
            return createBeanArray(size);
        }

        public FlightCouponPromotionIdCacheBean createBean(Parcel in){
            return new FlightCouponPromotionIdCacheBean(in);
        }

        public FlightCouponPromotionIdCacheBean[] createBeanArray(int size){
            return new FlightCouponPromotionIdCacheBean[size];
        }
    };


    public String promotionId = "";

    public String fromOnePage = "";

    /**
     * Reads in the order writeToParcel writes, so reordering either side would swap the two
     * fields. A null written on the other side comes back as null, replacing the empty default.
     */
    public FlightCouponPromotionIdCacheBean(Parcel in){
        promotionId = in.readString();
        fromOnePage = in.readString();
    }

    public FlightCouponPromotionIdCacheBean(){}

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promotionId);
        dest.writeString(fromOnePage);
    }
}
