// Stand-in for the host app's ctrip.android.personinfo.passenger.PersonUtil: passenger data checks (ID card number
// with its check digit, names, post code, birthday) and the identity card lists of the flight pages. The checks
// answer 1 / 0 as the host does: isValidIDCard, isEnAndNum, isValidPostCode, isValidGlobalENType,
// isValidGlobalEnForPassenger and isBirthdayOrDateEmpty give 1 for good data; isValidCN gives 1 for a bad name and
// isFirstChCnStr 0 when the name starts with a Chinese character.
package ctrip.android.personinfo.passenger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.idcard.IDCardDBUtil;
import ctrip.foundation.util.StringUtil;

public class PersonUtil {

    private static final PersonUtil instance = new PersonUtil();
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** Card types a domestic flight takes. */
    private static final List<Integer> FLIGHT_CERTS = Arrays.asList(1, 2, 4, 7, 8, 10, 22, 25, 27, 28, 99);
    /** Card types an international flight takes. */
    private static final List<Integer> GLOBAL_CERTS = Arrays.asList(2, 7, 8, 10, 11, 20, 21, 22, 28);

    public static PersonUtil getInstance() {
        return instance;
    }

    /** 1 for a valid mainland ID card number (18 characters with a right check digit, or 15 digits), else 0. */
    public static int isValidIDCard(String idCard) {
        if (idCard == null) {
            return 0;
        }
        String id = resetIDCardNo(idCard);
        if (id.length() == 15) {
            return StringUtil.isNumString(id) == 1 && StringUtil.isDateRight("19" + id.substring(6, 12)) ? 1 : 0;
        }
        if (id.length() != 18 || StringUtil.isNumString(id.substring(0, 17)) != 1 || !StringUtil.isDateRight(id.substring(6, 14))) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17) ? 1 : 0;
    }

    /** The number trimmed, blanks removed, x upper-cased. */
    public static String resetIDCardNo(String idCard) {
        if (idCard == null) {
            return "";
        }
        return idCard.trim().replace(" ", "").toUpperCase();
    }

    /** yyyyMMdd from an ID card number; "" when it has none. */
    public static String getBirthdayFromIDCard(String idCard) {
        String id = resetIDCardNo(idCard);
        if (id.length() == 18) {
            return id.substring(6, 14);
        }
        if (id.length() == 15) {
            return "19" + id.substring(6, 12);
        }
        return "";
    }

    /** 0 when the birthday (or date) is missing, 1 when it is there. */
    public static int isBirthdayOrDateEmpty(String date) {
        return StringUtil.emptyOrNull(date) || StringUtil.isDateTimeEmpty(date) || date.length() < 8 ? 0 : 1;
    }

    /** 1 when str is letters and digits only, else 0. */
    public static int isEnAndNum(String str) {
        return str != null && str.length() > 0 && str.matches("[A-Za-z0-9]+") ? 1 : 0;
    }

    /** 1 for a six-digit post code, else 0. */
    public static int isValidPostCode(String postCode) {
        return postCode != null && postCode.matches("\\d{6}") ? 1 : 0;
    }

    /** 0 when the first character is Chinese, 1 otherwise. */
    public static int isFirstChCnStr(String str) {
        if (StringUtil.emptyOrNull(str)) {
            return 1;
        }
        char c = str.charAt(0);
        return c >= 0x4E00 && c <= 0x9FA5 ? 0 : 1;
    }

    /** 1 when a Chinese name holds characters other than Chinese, letters, '/' and '·', else 0. */
    public static int isValidCN(String name) {
        if (StringUtil.emptyOrNull(name)) {
            return 1;
        }
        return name.matches("[\\u4E00-\\u9FA5A-Za-z/·]+") ? 0 : 1;
    }

    /** 1 for an English name of letters, blanks and '/' (e.g. ZHANG/SAN), else 0. */
    public static int isValidGlobalENType(String name) {
        return name != null && name.trim().matches("[A-Za-z][A-Za-z /]*") ? 1 : 0;
    }

    /** 1 for an English passenger name written as surname/given name with both parts, else 0. */
    public static int isValidGlobalEnForPassenger(String name) {
        if (isValidGlobalENType(name) == 0) {
            return 0;
        }
        String[] parts = name.trim().split("/");
        return parts.length == 2 && parts[0].trim().length() > 0 && parts[1].trim().length() > 0 ? 1 : 0;
    }

    /** 1 when a domestic flight takes card type, else 0. */
    public int idValidFlightCert(int cardType) {
        return FLIGHT_CERTS.contains(cardType) ? 1 : 0;
    }

    /** 1 when an international flight takes card type, else 0. */
    public int idValidGlobalCert(int cardType) {
        return GLOBAL_CERTS.contains(cardType) ? 1 : 0;
    }

    /** The card types the page type offers (its international bit 0x80 picks the international ones). */
    public ArrayList<IDCardChildModel> getIdCardTypeList(int pageType) {
        ArrayList<IDCardChildModel> list = new ArrayList<IDCardChildModel>();
        for (Integer type : (pageType & 0x80) != 0 ? GLOBAL_CERTS : FLIGHT_CERTS) {
            list.add(IDCardDBUtil.getIdCardModelById(type));
        }
        return list;
    }

    /** The cards among list that the page type takes. */
    public ArrayList<IDCardChildModel> idCardFilter(ArrayList<IDCardChildModel> list, int pageType) {
        ArrayList<IDCardChildModel> result = new ArrayList<IDCardChildModel>();
        if (list == null) {
            return result;
        }
        List<Integer> allowed = (pageType & 0x80) != 0 ? GLOBAL_CERTS : FLIGHT_CERTS;
        for (IDCardChildModel card : list) {
            if (card != null && allowed.contains(card.iDCardType)) {
                result.add(card);
            }
        }
        return result;
    }

    /** Whether one card fits the page type. */
    public boolean idCardFilterForSingleCard(IDCardChildModel card, int pageType) {
        return card != null && ((pageType & 0x80) != 0 ? GLOBAL_CERTS : FLIGHT_CERTS).contains(card.iDCardType);
    }

    /** list less the excluded card types, the card of type first. */
    public ArrayList<IDCardChildModel> getResortList(ArrayList<IDCardChildModel> list, int type, ArrayList<IDCardChildModel> exclude) {
        ArrayList<IDCardChildModel> result = new ArrayList<IDCardChildModel>();
        if (list == null) {
            return result;
        }
        for (IDCardChildModel card : list) {
            if (card == null || containsType(exclude, card.iDCardType)) {
                continue;
            }
            if (card.iDCardType == type) {
                result.add(0, card);
            } else {
                result.add(card);
            }
        }
        return result;
    }

    /** Index in list of the card of card's type, -1 when there is none. */
    public int isInIDcardList(ArrayList<IDCardChildModel> list, IDCardChildModel card) {
        if (list != null && card != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && list.get(i).iDCardType == card.iDCardType) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static boolean containsType(ArrayList<IDCardChildModel> list, int type) {
        if (list == null) {
            return false;
        }
        for (IDCardChildModel card : list) {
            if (card != null && card.iDCardType == type) {
                return true;
            }
        }
        return false;
    }

    /** 1 for a mainland mobile number (11 digits starting with 1), else 0. */
    public static int isMobileNumber(String mobile) {
        if (mobile == null) {
            return 0;
        }
        String m = mobile.trim();
        return m.length() == 11 && m.charAt(0) == '1' && StringUtil.isNumString(m) == 1 ? 1 : 0;
    }

    /** The certificate number as typed, without blanks and upper-cased. */
    public static String getCertToken(String cert) {
        return resetIDCardNo(cert);
    }

    /** An 18-character ID card number shown in groups (6 8 4); other numbers as they are. */
    public static String getCertString(String certToken) {
        if (certToken == null) {
            return "";
        }
        if (certToken.length() != 18) {
            return certToken;
        }
        return certToken.substring(0, 6) + " " + certToken.substring(6, 14) + " " + certToken.substring(14);
    }
}
