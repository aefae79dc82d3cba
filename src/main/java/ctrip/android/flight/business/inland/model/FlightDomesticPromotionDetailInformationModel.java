/*
 * A business bean that declares no fields; the constructor only sets the inherited service code,
 * and clone returns a copy of it.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;

/**
 * One entry of FlightInlandMidPolicyDetailInformationModel.promotionList (server type FlightDomesticPromotionDetailInformation). No file reads its fields.
 */
public class FlightDomesticPromotionDetailInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightDomesticPromotionDetailInformationModel() {
        super.realServiceCode = "10003202";
    }

    @Override
    public FlightDomesticPromotionDetailInformationModel clone() {
        FlightDomesticPromotionDetailInformationModel result = null;
        try {
            // This is a shallow copy through the parent; on any exception the trace is printed and
            // the method returns null.
            result = (FlightDomesticPromotionDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
