/*
 * Maps the edit view's name input type to the passenger one, runs the flight name check, and
 * copies its outcome into the result type the callers expect.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.view.common.passenger.PersonEditViewForFlightV2;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.commonview.person.PersonVeryResult;

/**
 * Checks a passenger's name in the script it is typed in before the edit pages save it; the
 * rules are FlightPersonNameCheckUtil's.
 */
public class PassengerDataVerifier {

    public static PersonVeryResult verify(CtripPassengerModel passenger, PersonEditViewForFlightV2.NameInputType nameInputType) {
        // Only ENG maps to ENG; any other value, null included, is checked as a Chinese name.
        PassengerParam.NameInputType nameType = nameInputType == PersonEditViewForFlightV2.NameInputType.ENG ? PassengerParam.NameInputType.ENG : PassengerParam.NameInputType.CHN;
        ctrip.android.personinfo.passenger.PersonVeryResult checkResult = FlightPersonNameCheckUtil.validatePersonNameForFlight(passenger, nameType, false);
        // The pass flag, error id, highlight type and final name are copied over one by one, and
        // nothing else is carried.
        PersonVeryResult result = new PersonVeryResult();
        result.setVarifyPass(checkResult.isVarifyPass());
        result.setErrorInfoID(checkResult.getErrorInfoID());
        result.setHighLightType(checkResult.getHighLightType());
        result.setFinalName(checkResult.getFinalName());
        return result;
    }
}
