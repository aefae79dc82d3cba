/*
 * Validates a passenger's names before a flight booking and returns a PersonVeryResult holding
 * pass or fail, an error id and the field to highlight. validatePersonNameForFlight rejects a
 * missing card type, decides whether the Chinese name, the English names or both are checked, and
 * delegates to checkCNName and checkENName. It stops at the first failure. Each helper builds a
 * fresh result that starts as failed and is set to passed only at its end.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.passenger.PersonVeryResult;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

/**
 * Holds only static checks and keeps no state.
 */
public class FlightPersonNameCheckUtil {

    public FlightPersonNameCheckUtil() {
    }

    /**
     * Card type 0 or no card model fails at once with the card-type highlight. Card types 1 and 24
     * override nameType with CHN. isForceChecked runs both the Chinese and the English checks.
     * When nameType is neither CHN nor ENG and the check is not forced, no name is examined and
     * the result passes.
     */
    public static PersonVeryResult validatePersonNameForFlight(CtripPassengerModel passengerModel, PassengerParam.NameInputType nameType, boolean isForceChecked) {
        PersonVeryResult personVeryResult = new PersonVeryResult();
        personVeryResult.setVarifyPass(false);
        if (passengerModel.idCardChildModel != null && passengerModel.idCardChildModel.iDCardType != 0) {
            int cardType = passengerModel.idCardChildModel.iDCardType;
            if (cardType == 1 || cardType == 24) {
                nameType = PassengerParam.NameInputType.CHN;
            }

            if (nameType.equals(PassengerParam.NameInputType.CHN) || isForceChecked) {
                // An empty or null nameCN gets its own error id before checkCNName is consulted.
                if (StringUtil.emptyOrNull(passengerModel.nameCN)) {
                    personVeryResult.setErrorInfoID(1510539631);
                    personVeryResult.setHighLightType(PersonVeryResult.HighLightType.CN_NAME);
                    return personVeryResult;
                }

                personVeryResult = checkCNName(passengerModel);
                if (!personVeryResult.isVarifyPass()) {
                    personVeryResult.setHighLightType(PersonVeryResult.HighLightType.CN_NAME);
                    return personVeryResult;
                }

                // A fresh failed result replaces the passing one, so the English checks, or the
                // final pass, do not carry checkCNName's finalName.
                personVeryResult = new PersonVeryResult();
                personVeryResult.setVarifyPass(false);
            }

            if (nameType.equals(PassengerParam.NameInputType.ENG) || isForceChecked) {
                // This combined error, highlighting the last name, is used only when both parts
                // are empty; a single empty part is reported by checkENName for that field.
                if (StringUtil.emptyOrNull(passengerModel.lastName) && StringUtil.emptyOrNull(passengerModel.firstName)) {
                    personVeryResult.setErrorInfoID(1510539538);
                    personVeryResult.setHighLightType(PersonVeryResult.HighLightType.E_NAME_L);
                    return personVeryResult;
                }

                String lastName = passengerModel.lastName;
                String fistName = passengerModel.firstName;
                // The last name is checked before the first name, so when both are bad only the
                // last-name error is returned.
                personVeryResult = checkENName(lastName, false);
                if (!personVeryResult.isVarifyPass()) {
                    return personVeryResult;
                }

                personVeryResult = checkENName(fistName, true);
                if (!personVeryResult.isVarifyPass()) {
                    return personVeryResult;
                }
            }

            // -1 is the error id used for success throughout this class.
            personVeryResult.setVarifyPass(true);
            personVeryResult.setErrorInfoID(-1);
            return personVeryResult;
        } else {
            personVeryResult.setErrorInfoID(2131231106);
            personVeryResult.setHighLightType(PersonVeryResult.HighLightType.CARD_TYPE);
            return personVeryResult;
        }
    }

    /**
     * Accepts a non-empty string of ASCII letters and whitespace; either regex passing is enough.
     * "MARY ANN" passes, and "Anne-Marie" fails on the hyphen.
     */
    private static boolean isAllEnglish_firstname(String str) {
        boolean Part1 = !StringUtil.emptyOrNull(str);
        boolean Part2 = !StringUtil.emptyOrNull(str);
        boolean b1 = false;
        boolean b2 = false;
        if (Part1) {
            b1 = !Pattern.compile("[^a-zA-Z\\s]+").matcher(str).find();
        }

        if (Part2) {
            b2 = !Pattern.compile("[^a-zA-Z]+").matcher(str).find();
        }

        return b1 || b2;
    }

    /**
     * Stricter than the first-name rule: letters only, so "VAN DER" fails on its space.
     */
    private static boolean isAllEnglish_lastname(String str) {
        boolean Part1 = !StringUtil.emptyOrNull(str);
        boolean b1 = false;
        if (Part1) {
            b1 = !Pattern.compile("[^a-zA-Z]+").matcher(str).find();
        }

        return b1;
    }

    /**
     * Order of checks is empty, then longer than 40 characters, then allowed characters; each
     * failure picks an error id and highlight from isFirstName.
     */
    private static PersonVeryResult checkENName(String name, boolean isFirstName) {
        PersonVeryResult personVeryResult = new PersonVeryResult();
        personVeryResult.setVarifyPass(false);
        if (StringUtil.emptyOrNull(name)) {
            if (isFirstName) {
                personVeryResult.setHighLightType(PersonVeryResult.HighLightType.E_NAME_F);
                personVeryResult.setErrorInfoID(1510539546);
            } else {
                personVeryResult.setHighLightType(PersonVeryResult.HighLightType.E_NAME_L);
                personVeryResult.setErrorInfoID(1510539538);
            }
        } else if (!isFirstName && name.length() > 40) {
            personVeryResult.setHighLightType(PersonVeryResult.HighLightType.E_NAME_L);
            personVeryResult.setErrorInfoID(1510539542);
        } else if (isFirstName && name.length() > 40) {
            personVeryResult.setHighLightType(PersonVeryResult.HighLightType.E_NAME_F);
            personVeryResult.setErrorInfoID(1510539547);
        } else {
            // Both character failures share one error id and differ only in the highlight.
            if (isFirstName) {
                if (!isAllEnglish_firstname(name)) {
                    personVeryResult.setErrorInfoID(1510539459);
                    if (isFirstName) {
                        personVeryResult.setHighLightType(PersonVeryResult.HighLightType.E_NAME_F);
                    } else {
                        personVeryResult.setHighLightType(PersonVeryResult.HighLightType.E_NAME_L);
                    }

                    return personVeryResult;
                }
            } else if (!isAllEnglish_lastname(name)) {
                personVeryResult.setErrorInfoID(1510539459);
                if (isFirstName) {
                    personVeryResult.setHighLightType(PersonVeryResult.HighLightType.E_NAME_F);
                } else {
                    personVeryResult.setHighLightType(PersonVeryResult.HighLightType.E_NAME_L);
                }

                return personVeryResult;
            }

            personVeryResult.setVarifyPass(true);
            personVeryResult.setErrorInfoID(-1);
        }

        return personVeryResult;
    }

    /**
     * Passes when isValidCnForInland returns non-zero and the GBK byte length, with spaces
     * removed, is from 4 to 29; success also sets finalName to CN.
     */
    private static PersonVeryResult checkCNName(CtripPassengerModel passengerModel) {
        PersonVeryResult personVeryResult = new PersonVeryResult();
        personVeryResult.setVarifyPass(false);
        String nameCN = passengerModel.nameCN;
        // A return of 0 counts as invalid; names containing digits get a separate error id.
        if (FlightUtil.isValidCnForInland(nameCN) == 0) {
            if (FlightUtil.isContainNum(nameCN)) {
                personVeryResult.setErrorInfoID(1510539424);
            } else {
                personVeryResult.setErrorInfoID(1510539423);
            }

            return personVeryResult;
        } else {
            boolean Part1False;
            int gbkLength;
            try {
                // GBK uses two bytes per Chinese character, so "张三" is 4 bytes and passes while
                // "张" is 2 and fails.
                gbkLength = nameCN.replace(" ", "").getBytes("GBK").length;
                if (gbkLength < 4) {
                    personVeryResult.setErrorInfoID(1510539421);
                    return personVeryResult;
                }

                // 14 Chinese characters (28 bytes) pass; a 15th makes 30 and fails.
                Part1False = nameCN.replace(" ", "").getBytes("GBK").length > 29;

                if (Part1False) {
                    personVeryResult.setErrorInfoID(1510539422);
                    return personVeryResult;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // If GBK is unavailable the exception is only printed, and control reaches this
            // success path without the length limits applied.
            personVeryResult.setFinalName(PersonVeryResult.FinalNameType.CN);
            personVeryResult.setVarifyPass(true);
            personVeryResult.setErrorInfoID(-1);
            return personVeryResult;
        }
    }
}
