/*
 * Fills a recommendation card for another business from a service model by copying its title, key,
 * URL, price and extra text into public fields. Business type 1 marks a hotel coupon and type 2 a
 * rental car. Typed notes supply the rental car URL, the button text and a pipe-separated tag
 * list.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.android.flight.business.common.model.FlightOtherBusinessInformationModel;
import ctrip.android.flight.business.common.model.FlightOtherBusinessNoteInformationModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FlightRecommendOtherBusinessViewModel extends ViewModel {
    public String title = "";
    public String desckey = "";
    public String url = "";
    public PriceType price = new PriceType();
    public String extend = "";
    public int businessType;

    public boolean isHotelCoupon = false;
    public boolean isRentalCar = false;
    public String rentalCarUrl = "";
    public String rentalCarBtnDesc = "";
    public ArrayList<String> rentalCarTags = new ArrayList<>();

    public boolean isJumpRentalCarPage = false;

    public void setViewModelFromServiceModel(FlightOtherBusinessInformationModel infoModel) {
        businessType = infoModel.businessType;
        // The flags are only ever set to true. Any type other than 1 or 2 leaves both unchanged,
        // which means false on a fresh instance.
        switch (businessType) {
            case 1:
                isHotelCoupon = true;
                break;
            case 2:
                isRentalCar = true;
                break;
        }

        title = infoModel.title;
        desckey = infoModel.descKey;
        url = infoModel.url;
        price = infoModel.price;
        extend = infoModel.extend;
        // Note type 1 gives the rental car URL, type 2 the button text and type 3 the tags. Other
        // types are ignored.
        for (FlightOtherBusinessNoteInformationModel noteInformationModel : infoModel.noteList) {
            if (noteInformationModel.noteType == 1) {
                rentalCarUrl = noteInformationModel.noteContent;
            } else if (noteInformationModel.noteType == 2) {
                rentalCarBtnDesc = noteInformationModel.noteContent;
            } else if (noteInformationModel.noteType == 3) {
                String tags = noteInformationModel.noteContent;
                // Empty or null tag text leaves the current tag list untouched instead of clearing
                // it.
                if (!StringUtil.emptyOrNull(tags)) {
                    rentalCarTags.clear();
                    if (tags.contains("|")) {
                        // The pipe is escaped because split takes a regex. For example, "a|b|c"
                        // gives [a, b, c], and "a|b|" gives [a, b], since split drops trailing
                        // empty pieces.
                        String[] tagsStrArr = tags.split("\\|");
                        rentalCarTags = new ArrayList<>(Arrays.asList(tagsStrArr));
                    } else {
                        rentalCarTags.add(tags);
                    }
                }
            }
        }
    }
}
