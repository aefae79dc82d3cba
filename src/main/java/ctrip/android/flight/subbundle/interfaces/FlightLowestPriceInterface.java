/*
 * Groups three contracts, for the inland list, the international list and inquiry, around one list
 * of FlightIntlAndInlandLowestPriceModel. Each contract can read the list and can set it,
 * including to null. IntlList and Inquire also carry adult, child and baby price counts and a
 * tax-inclusion flag. InlandList instead fills its state from a search response and exposes a
 * calendar toast.
 */
package ctrip.android.flight.subbundle.interfaces;

import ctrip.android.flight.business.common.FlightIntlAndInlandLowestPriceSearchResponse;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;

import java.util.ArrayList;

import javax.annotation.Nullable;

public interface FlightLowestPriceInterface {



    public interface InlandList {
        String getCalendarToast();

        ArrayList<FlightIntlAndInlandLowestPriceModel> getLowestPriceList();

        void setLowestPriceList(@Nullable ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPriceList);

        /**
         * The implementer decides which of its fields the response fills; the contract only fixes
         * the response type.
         */
        void parseLowPriceSearchResponse(FlightIntlAndInlandLowestPriceSearchResponse response);
    }


    /**
     * Counts are per passenger type, adult, child and baby, and sit alongside the tax flag for
     * pricing the list.
     */
    interface IntlList {
        int getAdultPriceCount() ;

        int getChildPriceCount() ;

        int getBabyPriceCount() ;

        boolean isIncludeTax() ;

        ArrayList<FlightIntlAndInlandLowestPriceModel> getLowestPriceList();

        void setAdultPriceCount(int adultPriceCount) ;

        void setChildPriceCount(int childPriceCount) ;

        void setBabyPriceCount(int babyPriceCount) ;

        void setLowestPriceList(@Nullable ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPriceList) ;
    }

    /**
     * Same members as IntlList, plus a setter for the calendar toast, which InlandList exposes
     * only through a getter.
     */
    interface Inquire {
        int getAdultPriceCount();

        int getChildPriceCount() ;

        int getBabyPriceCount() ;

        boolean isIncludeTax() ;

        ArrayList<FlightIntlAndInlandLowestPriceModel> getLowestPriceList();

        void setAdultPriceCount(int adultPriceCount) ;

        void setChildPriceCount(int childPriceCount) ;

        void setBabyPriceCount(int babyPriceCount) ;

        void setLowestPriceList(@Nullable ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPriceList) ;

        void setCalendarToast(String calendarToast) ;
    }
}
