/*
 * Carries a coupon promotion id and the page it came from, and can be written to and rebuilt from
 * an Android Parcel. writeToParcel writes promotionId and then fromOnePage, and the Parcel
 * constructor reads them back in that same order. The two methods must change together, or the
 * fields swap on unparcel.
 */
package ctrip.android.flight.bean.common;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightCouponPromotionIdCacheBean extends FlightCacheBean implements Parcelable {
    public String promotionId;
    public String fromOnePage;

    public FlightCouponPromotionIdCacheBean() {
        // Both fields default to empty strings when built without a parcel.
        this.promotionId = "";
        this.fromOnePage = "";
    }

    /**
     * Android looks up this static CREATOR to unparcel the bean; the raw Object methods forward to
     * the typed helpers below.
     */
    public final static Creator<FlightCouponPromotionIdCacheBean> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return createBeanFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createBeanArray(size);
        }

        public FlightCouponPromotionIdCacheBean createBeanFromParcel(Parcel parcel) {
            return new FlightCouponPromotionIdCacheBean(parcel);
        }

        public FlightCouponPromotionIdCacheBean[] createBeanArray(int size) {
            return new FlightCouponPromotionIdCacheBean[size];
        }
    };

    public FlightCouponPromotionIdCacheBean(Parcel parcel) {
        this.promotionId = parcel.readString();
        this.fromOnePage = parcel.readString();
    }


    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.promotionId);
        parcel.writeString(this.fromOnePage);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
