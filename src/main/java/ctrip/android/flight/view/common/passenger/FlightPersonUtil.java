/*
 * Validates, classifies and arranges flight passengers, their identity cards and their
 * frequent-flyer cards, using static helpers that share no state of their own. Validation runs
 * from verifyPersonForFlight through the name checks, the card-number checks, verifyPersonInfo and
 * the stored name/card verification results. Each step returns the first non-empty message, and an
 * empty string means the passenger passed. Age helpers compare a yyyyMMdd birthday, read from the
 * card number when the card type carries one, with a departure date; the adult, child and baby
 * tests built on them drive counting, ticket-type grouping and purchase rules. setFinalPsgCard
 * fills two frequent-flyer slots per passenger in a fixed order.
 */
package ctrip.android.flight.view.common.passenger;

import android.content.Context;

import ctrip.android.flight.business.enumclass.FlightPromotionLimitTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.common.model.IntlFlightPassengerAvailableCardList;
import ctrip.android.flight.sender.common.model.IntlFlightPassengerCardList;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPromotionLimitViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.sender.passenger.FlightPassengerManager;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.idcard.IDCardDBUtil;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.database.NationDBUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 航班机票乘客业务公用函数和方法
 */
public class FlightPersonUtil {
    /**
     * Marker suffixes that getNameVerifyAlert appends to an alert, so callers can tell which kind
     * of stored name/card verification produced it; isNameCardVerifyError detects them and
     * deleteNameCardVerifyErrorFlag strips them before the text is shown.
     */
    public static final String POLICE_PASS_MODIFY_NAME = "POLICE_PASS_MODIFY_NAME";
    public static final String POLICE_PASS_MODIFY_CARD = "POLICE_PASS_MODIFY_CARD";
    public final static String POLICE_FAIL_MODIFY = "POLICE_FAIL_MODIFY";
    public final static String HISTORY_PASS_MODIFY = "HISTORY_PASS_MODIFY";

    /**
     * static 常量
     */
    public final static int CNNAME_INLAND_MIN_LENGTH = 4;
    /**
     * Length bounds used by getPassengerUseNameForInland: a Chinese name is usable only when
     * StringUtil.getSBCCaseLength gives 4 to 29 and it contains Chinese, and an English name only
     * when it has at most 26 characters and no Chinese.
     */
    public final static int CNNAME_INLAND_MAX_LENGTH = 29;
    /**
     * Also the cap in verifyPersonENName, whose message speaks of fewer than 27 characters, so a
     * 26-character English name still passes.
     */
    public final static int ENNAME_INLAND_MAX_LENGTH = 26;
    public final static int ENNAME_INTERNATIONAL_MAX_LENGTH = 24;

    /**
     * check Inland CN/EN nameStringForInland duplicate
     */
    public static boolean containDuplicatePinyinInland(ArrayList<CtripPassengerModel> personList) {
        boolean returnVoule = false;

        // Only passengers whose displayed name is their Chinese name take part, and pinyin is
        // upper-cased first; a duplicate is found when the set ends smaller than the number of
        // entries added, e.g. pinyin zhangsan and ZHANGSAN give a set of 1 against a count of 2.
        if (null != personList) {
            Set<String> pinyinSet = new HashSet<String>();
            int pinyinSize = 0;
            for (CtripPassengerModel pesonModel : personList) {
                if (!StringUtil.emptyOrNull(pesonModel.pinYin) && getPassengerUseNameForInland(pesonModel).equals(pesonModel.nameCN)) {
                    pinyinSet.add(pesonModel.pinYin.toUpperCase());
                    pinyinSize++;
                }
            }
            if (pinyinSet.size() != pinyinSize)
                returnVoule = true;
        }
        // The second pass applies the same set-versus-count test to the upper-cased Chinese names,
        // so either a pinyin clash or a Chinese-name clash makes the result true; a null list
        // gives false.
        if (null != personList) {
            Set<String> cnnameSet = new HashSet<String>();
            int cnnameSize = 0;
            for (CtripPassengerModel pesonModel : personList) {
                if (getPassengerUseNameForInland(pesonModel).equals(pesonModel.nameCN)) {
                    cnnameSet.add(pesonModel.nameCN.toUpperCase());
                    cnnameSize++;
                }
            }
            if (cnnameSet.size() != cnnameSize)
                returnVoule = true;
        }

        return returnVoule;
    }

    /**
     * Buckets passengers by exact card number (case-sensitive) and returns only buckets with two
     * or more members; the buckets live in a HashMap, so the order of the groups does not follow
     * list order, while members inside a group keep list order.
     */
    public static ArrayList<ArrayList<CtripPassengerModel>> getDuplicateIDCardGroup(
            ArrayList<CtripPassengerModel> personList, String errorString) {
        ArrayList<ArrayList<CtripPassengerModel>> groups = new ArrayList<ArrayList<CtripPassengerModel>>();
        Map<String, ArrayList<CtripPassengerModel>> peronMap = new HashMap<String, ArrayList<CtripPassengerModel>>();
        for (CtripPassengerModel model : personList) {
            String iDCardNo = model.idCardChildModel.iDCardNo;
            if (peronMap.containsKey(iDCardNo)) {
                peronMap.get(iDCardNo).add(model);
            } else {
                ArrayList<CtripPassengerModel> peronGroup = new ArrayList<CtripPassengerModel>();
                peronGroup.add(model);
                peronMap.put(iDCardNo, peronGroup);
            }
        }

        // Groups of one are dropped, so all-distinct numbers give an empty result and
        // getDuplicateIDCardErrorString then returns an empty string.
        for (ArrayList<CtripPassengerModel> group : peronMap.values()) {
            if (group.size() > 1)
                groups.add(group);
        }
        return groups;
    }

    /**
     * check Inland IDCard duplicate
     */
    public static String getDuplicateIDCardErrorString(ArrayList<CtripPassengerModel> personModelList, String errorString, boolean isUseNameInMessage) {
        String returnVoule = "";

        // Names come from getPassengerUseNameForInland when isUseNameInMessage is true, otherwise
        // from nameEN; an empty result means no two passengers share a card number.
        ArrayList<ArrayList<CtripPassengerModel>> duplicateIDCardGroups = getDuplicateIDCardGroup(personModelList, errorString);
        if (duplicateIDCardGroups.size() > 0) {
            // With a single group, every name but the last is quoted and joined by 、, and the last
            // is attached with 与 before the fixed sentence: for A, B and C sharing a number the
            // text is "A"、"B"与"C" followed by the message.
            if (duplicateIDCardGroups.size() == 1) {
                ArrayList<CtripPassengerModel> duplicateIDCardGroup = duplicateIDCardGroups.get(0);
                for (CtripPassengerModel indexModel : duplicateIDCardGroup) {
                    // The position comes from indexOf, which relies on equals of the passenger
                    // model, to decide whether this member is the last one (gets 与) or the second
                    // to last (gets no separator).
                    if (duplicateIDCardGroup.indexOf(indexModel) != duplicateIDCardGroup.size() - 1) {
                        returnVoule += "\"" + (isUseNameInMessage ? getPassengerUseNameForInland(indexModel) : indexModel.nameEN)
                                + "\"";
                        if (duplicateIDCardGroup.indexOf(indexModel) != duplicateIDCardGroup.size() - 2)
                            returnVoule += "、";
                    } else {
                        returnVoule += "与" + "\"" + (isUseNameInMessage ? getPassengerUseNameForInland(indexModel) : indexModel.nameEN) + "\""
                                + "证件号重复，请核对修订后再提交";
                    }
                }
            } else {

                // With several groups the members are flattened in group order and all names are
                // joined by 、 with no 与, e.g. two pairs give "A"、"B"、"C"、"D" plus the message.
                ArrayList<CtripPassengerModel> duplicateIDCardList = new ArrayList<CtripPassengerModel>();
                for (ArrayList<CtripPassengerModel> duplicateIDCardGroupTemp : duplicateIDCardGroups) {
                    for (CtripPassengerModel model : duplicateIDCardGroupTemp) {
                        duplicateIDCardList.add(model);
                    }
                }

                for (CtripPassengerModel indexModel : duplicateIDCardList) {
                    returnVoule += "\"" + (isUseNameInMessage ? getPassengerUseNameForInland(indexModel) : indexModel.nameEN) + "\"";
                    if (duplicateIDCardList.indexOf(indexModel) != duplicateIDCardList.size() - 1)
                        returnVoule += "、";
                }
                returnVoule += "证件号重复，请核对修订后再提交";
            }
        }

        return returnVoule;
    }

    /**
     * Returns the first other passenger whose card number equals this one's, ignoring case; the
     * same object is skipped by reference so a passenger never matches itself, and a null list or
     * no match gives null.
     */
    public static CtripPassengerModel findDuplicateIDCardPeronModel(ArrayList<CtripPassengerModel> personModelList, CtripPassengerModel personModel, String errorString) {
        if (null != personModelList) {
            for (CtripPassengerModel indexModel : personModelList) {
                if (indexModel == personModel) {
                    continue;
                }
                if (indexModel.idCardChildModel.iDCardNo.toUpperCase().equals(personModel.idCardChildModel.iDCardNo.toUpperCase())) {
                    return indexModel;
                }
            }
        }

        return null;
    }

    /**
     * check ENEN nameStringForInland duplicate
     */
    public static boolean containDuplicateENName(boolean containINLANDNameModelList, ArrayList<CtripPassengerModel> personModelList) {
        // When containINLANDNameModelList is true every passenger's English name is compared,
        // otherwise only passengers whose displayed name is their English name; as in
        // containDuplicatePinyinInland, names are upper-cased and a set smaller than the count
        // means a repeat.
        boolean returnVoule = false;

        if (null != personModelList) {
            Set<String> enNameSet = new HashSet<String>();
            int enNameSize = 0;
            for (CtripPassengerModel pesonModel : personModelList) {

                if (containINLANDNameModelList || getPassengerUseNameForInland(pesonModel).equals(pesonModel.nameEN)) {
                    enNameSet.add(pesonModel.nameEN.toUpperCase());
                    enNameSize++;
                }

            }

            if (enNameSet.size() != enNameSize)
                returnVoule = true;

        }
        return returnVoule;
    }

    /**
     * Returns the first English-name problem or an empty string: longer than 26 characters, then
     * the Surname/Given name shape from isValidENType, then letters-only content from
     * isValidEnForPassenger; e.g. ZHANG3/SAN passes the shape test and fails the letters test. The
     * name must not be null because its length is read first.
     */
    public static String verifyPersonENName(String personENName, int personType) {

        String string_EN_Name_Valid = "";

        int length = personENName.length();
        if (length > ENNAME_INLAND_MAX_LENGTH) {

            string_EN_Name_Valid = "英文姓名长度必须小于27个字符";

        } else if (isValidENType(personENName) == 0) {
            string_EN_Name_Valid = "英文姓名必须符合\"Surname/Given name\"";

        } else if (isValidEnForPassenger(personENName) == 0) {
            string_EN_Name_Valid = "英文姓名不能填写除\"/\"以外的特殊字符、数字、中文";
        }
        return string_EN_Name_Valid;
    }


    /**
     * 中文姓名校验逻辑 客户端校验
     */
    public static String verifyPersonCNName(String personCNName, String personENName, int personType) {
        // Checks run in a fixed order and the first failure wins: empty name (the message depends
        // on whether an English name exists), too short, too long, non-Chinese characters, and
        // finally no Chinese character at all; an empty result means the name is acceptable.
        String string_CN_Name_Valid = "";
        //中文姓名存在差异 最常见下面这四个 首先对这四种情况做兼容处理
        if (StringUtil.emptyOrNull(personCNName)) {
            //中文为空
            if (!StringUtil.emptyOrNull(personENName)) {
                string_CN_Name_Valid = "请参考姓名填写说明，填写正确的中文姓名或英文姓名";
            } else {
                string_CN_Name_Valid = "请填写姓名";
            }
            verifyPersonCNNameTrace(personCNName, personENName, string_CN_Name_Valid);
        } else if (FlightUtil.isCnNameTooLess(personCNName) == 0) {
            //中文姓名小于最小2位
            string_CN_Name_Valid = "请输入完整的姓名";
            verifyPersonCNNameTrace(personCNName, personENName, "请输入完整的姓名");
        } else if (FlightUtil.isCnNameTooLong(personCNName) == 0) {
            //中文姓名大于最长长度
            string_CN_Name_Valid = "请填写正确的中文姓名";
            verifyPersonCNNameTrace(personCNName, personENName, "请填写正确的中文姓名");
        } else if (FlightUtil.isValidCnForInland(personCNName) == 0) {   // 不为空 长度合适 然后判断是否包含非中文字符
            // A name containing digits gets a hint to spell rare characters in pinyin, and this is
            // the one message not passed to verifyPersonCNNameTrace.
            if (isContainNum(personCNName)) {
                string_CN_Name_Valid = "请填写正确的中文姓名，生僻字可用拼音代替，例：“王鬳”可输入“王yan”";
            } else {
                string_CN_Name_Valid = "请参考姓名填写说明，填写正确的中文姓名或英文姓名";
                verifyPersonCNNameTrace(personCNName, personENName, "请参考姓名填写说明，填写正确的中文姓名或英文姓名");
            }
        } else if (!FlightStringUtil.isContainHanZi(personCNName, 1)) {
            // The message text comes from a FlightUtil string resource.
            string_CN_Name_Valid = FlightUtil.getString(1510539625);
            verifyPersonCNNameTrace(personCNName, personENName, string_CN_Name_Valid);
        }
        return string_CN_Name_Valid;
    }

    /**
     * Sends a trace event whose payload is the Map.toString of the Chinese name, the English name
     * and the message; an empty message sends nothing.
     */
    private static void verifyPersonCNNameTrace(String personCNName, String personENName, String string_CN_Name_Valid) {
        if (!StringUtil.emptyOrNull(string_CN_Name_Valid)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("cnName", personCNName);
            map.put("enName", personENName);
            map.put("errorInfo", string_CN_Name_Valid);
            FlightActionLogUtil.logTrace("o_flt_verifyPersonCNName", "", map.toString());
        }
    }

    //相应乘机人校验内容
    public static String verifyPersonForFlight(boolean needIDCardType, boolean isNewPersonList, CtripPassengerModel personModel, List<IDCardChildModel> supportedCardList, String departureDate, String returnDate,
                                               boolean supportTicketForChild, boolean supportTicketForBaby, boolean isGuoNeiChanNeiFlight, int zhubanType, TripTypeEnum tripTypeEnum) {
        // Returns the first problem found for one passenger as display text, or an empty string
        // when the name, card, age, ticket and stored verification rules all pass; alerts from
        // stored verification keep their marker suffix so callers can recognise them.
        String string_Common_Verify_Valid = "";
        IDCardChildModel idCardTypeModel = personModel.idCardChildModel;

        // 根据证件类别 验证中文姓名或英文姓名是否填写完整，然后采用相应语言姓名进行验证，只取一个return
        String nameCN = personModel.nameCN.trim().replaceAll(" ", "");
        String nameEN = personModel.nameEN;

        String string_CN_Name_Valid = verifyPersonCNName(nameCN, nameEN, idCardTypeModel.iDCardType);
        // An empty message means the name passed, so isCNNameEmpty and isENNameEmpty are true for
        // valid names despite their wording; both names are always checked, and the card type
        // below decides which result matters.
        boolean isCNNameEmpty = StringUtil.emptyOrNull(string_CN_Name_Valid);

        String string_EN_Name_Valid = verifyPersonENName(nameEN, idCardTypeModel.iDCardType);
        boolean isENNameEmpty = StringUtil.emptyOrNull(string_EN_Name_Valid);

        // IDCard and HKB cards require a valid Chinese name and FPC cards a valid English name;
        // for FPC the English name is then put into nameCN, which from here on only feeds the
        // restricted-card message.
        if (FlightPersonUtil.isForceUseChineseIDCard(idCardTypeModel.iDCardType)) {
            if (!isCNNameEmpty) {
                return string_CN_Name_Valid;
            }
        } else if (FlightPersonUtil.isUseFPCCard(idCardTypeModel.iDCardType)) {
            if (!isENNameEmpty) {
                return string_EN_Name_Valid;
            } else {
                nameCN = nameEN;
            }
        } else {
            // For other cards at least one name must be present. If both pass, a Passport holder
            // whose nationality is not CN is named by the English name and everyone else by the
            // Chinese name; if only one passes it is used; if neither passes the generic name
            // message is returned.
            if (StringUtil.emptyOrNull(nameCN) && StringUtil.emptyOrNull(nameEN))
                return "请填写姓名";

            if (isCNNameEmpty) {
                if (isENNameEmpty) {
                    String passport = idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.Passport.getValue() && !"CN".equals(personModel.nationality) ? nameEN : nameCN;
                    nameCN = passport;
                }
            } else {
                if (!isENNameEmpty) {
                    return "请参考姓名填写说明，填写正确的中文姓名或英文姓名";
                } else {
                    nameCN = nameEN;
                }
            }
        }

        // A card type of 0 counts as no card chosen; the final else reports it, worded by
        // needIDCardType.
        if (null != idCardTypeModel && idCardTypeModel.iDCardType != 0) {
            if (StringUtil.emptyOrNull(idCardTypeModel.iDCardNo)) {
                string_Common_Verify_Valid = "请填写证件号码";
            } else {

                String iDCardNo = idCardTypeModel.iDCardNo;
                // Numbers longer than 20 characters are rejected and traced before any
                // type-specific rule runs.
                if (iDCardNo != null && iDCardNo.length() > 20) {
                    CtripActionLogUtil.logTrace("o_fltdev_idCardNo", "cardNo:" + idCardTypeModel.iDCardNo);
                    string_Common_Verify_Valid = "证件号码不可多于20位";
                } else {
                    //身份证/户口本 先验证是否是正常证件号
                    if (idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.IDCard.getValue()) {
                        if (iDCardNo != null && iDCardNo.length() == 15) {
                            return "根据国家法律规定，第一代居民身份证自2013年1月1日起停止使用。请填写您的18位身份证号";
                        }
                        if (PersonUtil.isValidIDCard(idCardTypeModel.iDCardNo) == 0) {
                            CtripActionLogUtil.logTrace("o_fltdev_idCardNo", "cardNo:" + idCardTypeModel.iDCardNo);
                            return "请填写正确的身份证号码";
                        }
                    } else if (idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.HKB.getValue()) {
                        if (iDCardNo != null && iDCardNo.length() == 15) {
                            return "请填写正确的18位户口薄号码";
                        }
                        if (PersonUtil.isValidIDCard(idCardTypeModel.iDCardNo) == 0) {
                            return "请填写正确的18位户口薄号码";
                        }
                        if (getAge(personModel, departureDate) >= 16) {
                            return "年龄已满16岁，不允许使用户口簿";
                        }
                    } else if (FlightPersonUtil.isUseFPCCard(idCardTypeModel.iDCardType)) {
                        if (!isFPCCardNoValid(idCardTypeModel.iDCardNo))
                            return "请填写正确的证件号码";
                    } else {
                        // All other card types need letters and digits only, a filled birthday and
                        // a non-negative age; CSZM holders must be under 12 at departure, and JRZ
                        // skips the age caps.
                        if (PersonUtil.isEnAndNum(idCardTypeModel.iDCardNo) == 0) {
                            CtripActionLogUtil.logTrace("o_fltdev_idCardNo", "cardNo:" + idCardTypeModel.iDCardNo);
                            return "证件号码只能是英文或数字";
                        }
                        int age = getAge(personModel, departureDate);

                        // isBirthdayOrDateEmpty returning 0 signals a missing birthday, the same
                        // test that makes getAge return -1.
                        if (PersonUtil.isBirthdayOrDateEmpty(personModel.birthday) == 0) {
                            return "请填写出生日期";
                        } else if (age < 0) {
                            return "请填写正确的出生日期";
                        } else if (idCardTypeModel.iDCardType != PassengerParam.CardTypeEnum.JRZ.getValue()) {
                            //户口本或出生证 年龄限制
                            int cardTypeIndex = idCardTypeModel.iDCardType;
                            if (cardTypeIndex == PassengerParam.CardTypeEnum.HKB.getValue()) {
                                if (age >= 16) {
                                    return "年龄已满16岁，不允许使用户口簿";
                                }
                            } else if (cardTypeIndex == PassengerParam.CardTypeEnum.CSZM.getValue()) {
                                if (age >= 12) {
                                    return "年龄已满12岁，不允许使用出生证明";
                                }
                            }

                        }
                    }
                    // The day count from birth to departure must reach 14; getAgeForDay returns 0
                    // when either date cannot be turned into a Calendar, so an unreadable birthday
                    // also ends in this message.
                    int ageWithDay = getAgeForDay(personModel, departureDate);
                    if (ageWithDay < 14) {
                        string_Common_Verify_Valid = "出生不满14天的婴儿不能登机";
                    } else {
                        //验证人员信息，包括年龄等
                        string_Common_Verify_Valid = verifyPersonInfo(isNewPersonList, personModel, supportedCardList, departureDate, returnDate, supportTicketForChild, supportTicketForBaby, FlightPersonUtil.getPassengerUseNameForInland(personModel), isGuoNeiChanNeiFlight, zhubanType, tripTypeEnum);

                        // The card's flag bits are consulted only after verifyPersonInfo passes:
                        // bit 0x2 clear yields the restricted-card message naming the passenger
                        // and card.
                        if (StringUtil.emptyOrNull(string_Common_Verify_Valid)) {
                            //根据给定规则 验证证件是否禁用
                            if ((idCardTypeModel.flag & 0x2) != 0x2) {
                                string_Common_Verify_Valid = "登机人" + nameCN + "的" + idCardTypeModel.idCardName + "受限不能购买机票，请使用其他证件";
                            } else {
                                // Stored name/card verification runs only when neither
                                // needIDCardType nor isNewPersonList is set; its alert is returned
                                // with the marker suffix, otherwise the result is reset to empty.
                                if (needIDCardType == false && isNewPersonList == false) {
                                    string_Common_Verify_Valid = getPassengerNameCardVerifyAlert(personModel, false);
                                    if (!StringUtil.emptyOrNull(string_Common_Verify_Valid)) {
                                        return string_Common_Verify_Valid;
                                    }
                                }
                                string_Common_Verify_Valid = "";
                            }
                        }
                    }
                }
            }
        } else {
            if (needIDCardType) {
                string_Common_Verify_Valid = "请选择证件类型";
            } else {
                string_Common_Verify_Valid = "请填写您的有效证件 ";
            }
        }

        return string_Common_Verify_Valid;
    }

    /**
     * True when the text contains any of the four marker suffixes; the argument must not be null
     * because contains is called on it.
     */
    public static boolean isNameCardVerifyError(String string) {
        return string.contains(POLICE_PASS_MODIFY_NAME) || string.contains(POLICE_PASS_MODIFY_CARD) ||
                string.contains(POLICE_FAIL_MODIFY) || string.contains(HISTORY_PASS_MODIFY);
    }

    /**
     * Removes every occurrence of the four markers, leaving only the alert text built by
     * getNameVerifyAlert.
     */
    public static String deleteNameCardVerifyErrorFlag(String string) {
        return string.replace(POLICE_PASS_MODIFY_NAME, "").replace(POLICE_PASS_MODIFY_CARD, "")
                .replace(POLICE_FAIL_MODIFY, "").replace(HISTORY_PASS_MODIFY, "");
    }

    //特殊 获取姓名入建单提示
    public static String getPassengerNameCardVerifyAlert(CtripPassengerModel personModel, boolean isNameCN) {
        // Entries come from enNameCardVerifyResult when the displayed name equals nameEN ignoring
        // case, or when isNameCN is true, otherwise from cnNameCardVerifyResult; each entry is
        // read as name, card type, card number and status code at indexes 0 to 3.
        if (getPassengerUseNameForInland(personModel).equalsIgnoreCase(personModel.nameEN) ||
                isNameCN) {
            for (ArrayList<String> cardVerify : personModel.passengerExtendModel.enNameCardVerifyResult) {
                // Entries with fewer than four items or for another card type are skipped, and the
                // first entry that yields a non-empty alert wins; no alert gives an empty string.
                if (cardVerify.size() >= 4 &&
                        cardVerify.get(1).equalsIgnoreCase(personModel.idCardChildModel.iDCardType + "")) {
                    String verifyAlert = getNameVerifyAlert(cardVerify.get(3), personModel.nameEN,
                            cardVerify.get(0), cardVerify.get(2), personModel, isNameCN);
                    if (!StringUtil.emptyOrNull(verifyAlert)) {
                        return verifyAlert;
                    }
                }
            }
        } else {
            for (ArrayList<String> cardVerify : personModel.passengerExtendModel.cnNameCardVerifyResult) {
                if (cardVerify.size() >= 4 &&
                        cardVerify.get(1).equalsIgnoreCase(personModel.idCardChildModel.iDCardType + "")) {
                    String verifyAlert = getNameVerifyAlert(cardVerify.get(3), personModel.nameCN,
                            cardVerify.get(0), cardVerify.get(2), personModel, isNameCN);
                    if (!StringUtil.emptyOrNull(verifyAlert)) {
                        return verifyAlert;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Maps a status code plus a case-insensitive comparison of the passenger's name (vcName) and
     * card number with the entry's name (userName) and number (vcIdNumber) to an alert and its
     * marker. A or D, only when isNameCN is false: exactly one of name or number differing gives
     * the number-only or name-only alert. B or C: the same split fills [xxx] in the history alert
     * with 证件号 or 姓名. X, only when isNameCN is false: both matching gives the fail alert. Anything
     * else gives an empty string.
     */
    private static String getNameVerifyAlert(String statusCode, String vcName, String userName, String vcIdNumber,
                                             CtripPassengerModel personModel, boolean isNameCN) {

        if ((statusCode.equalsIgnoreCase("A") || statusCode.equalsIgnoreCase("D")) && !isNameCN) {
            if (vcName.equalsIgnoreCase(userName) && !personModel.idCardChildModel.iDCardNo.equalsIgnoreCase(vcIdNumber)) {
                return personModel.passengerExtendModel.alertPolicePassOnlyModifyCardNo + POLICE_PASS_MODIFY_CARD;
            } else if (!vcName.equalsIgnoreCase(userName) && personModel.idCardChildModel.iDCardNo.equalsIgnoreCase(vcIdNumber)) {
                return personModel.passengerExtendModel.alertPolicePassOnlyModifyName + POLICE_PASS_MODIFY_NAME;
            }
        } else if (statusCode.equalsIgnoreCase("B") || statusCode.equalsIgnoreCase("C")) {
            if (vcName.equalsIgnoreCase(userName) && !personModel.idCardChildModel.iDCardNo.equalsIgnoreCase(vcIdNumber)) {
                return personModel.passengerExtendModel.alertHistoryPassModifyPassengerInfo.replace("[xxx]", "证件号") + HISTORY_PASS_MODIFY;
            } else if (!vcName.equalsIgnoreCase(userName) && personModel.idCardChildModel.iDCardNo.equalsIgnoreCase(vcIdNumber)) {
                return personModel.passengerExtendModel.alertHistoryPassModifyPassengerInfo.replace("[xxx]", "姓名") + HISTORY_PASS_MODIFY;
            }
        } else if (statusCode.equalsIgnoreCase("X") && !isNameCN) {
            if (vcName.equalsIgnoreCase(userName) && personModel.idCardChildModel.iDCardNo.equalsIgnoreCase(vcIdNumber)) {
                return personModel.passengerExtendModel.alertPoliceFailOnUsePassenger + POLICE_FAIL_MODIFY;
            }
        }

        return "";
    }

    //仅保留乘客信息自身验证
    public static String verifyPersonInfo(boolean isNewPersonList, CtripPassengerModel personModel,
                                          List<IDCardChildModel> supportedCardList, String departureDate,
                                          String returnDate, boolean supportTicketForChild,
                                          boolean supportTicketForBaby, String userName,
                                          boolean isInland, int zhubanType, TripTypeEnum tripTypeEnum) {
        // The card counts as supported when it is in supportedCardList or when the session's
        // passengerVerifyViewModel.isPassengerLimits(1, …) is false; an unsupported card yields a
        // string resource formatted with the passenger name, the supported card names, or both.
        String string_Common_Verify_Valid;
        Context context = CtripBaseApplication.getInstance();
        //如果不支持则不允许选择该乘机人
        boolean isSupport = isSupportIDCard(personModel, supportedCardList)
                || !FlightPassengerSession.getInstance().passengerVerifyViewModel.isPassengerLimits(1, departureDate, personModel, zhubanType);
        boolean supportIDCard = isSupport;

        if (supportIDCard == false) {
            // The resource and its arguments depend on isInland and isNewPersonList: inland routes
            // show the name for new lists and the supported card names otherwise, other routes
            // show the card names, plus the name for new lists.
            if (isInland) {
                if (isNewPersonList) {
                    string_Common_Verify_Valid = context.getString(1510539275, userName);
                } else {
                    string_Common_Verify_Valid = context.getString(1510539275, FlightPersonUtil.getSupportCardStr(supportedCardList));
                }
            } else {
                if (isNewPersonList) {
                    string_Common_Verify_Valid = context.getString(1510539274, FlightPersonUtil.getSupportCardStr(supportedCardList), userName);
                } else {
                    string_Common_Verify_Valid = context.getString(1510539273, FlightPersonUtil.getSupportCardStr(supportedCardList));
                }
            }
        } else {

            //其次看类型是否一致，并验证类型
            if (isNewPersonList) {
                if (personModel.passengerExtendModel.flightTicketType == 2) {
                    if (!FlightPersonUtil.isBabyPerson(personModel, departureDate)) {
                        LogUtil.e("非婴儿不应该预订婴儿票！");
                    }
                    // On round trips the age on returnDate must stay under 2 for type 2: born
                    // 20200601, returning 20220605 gives 605 ≥ 601 and age 2, so this message is
                    // returned.
                    if (FlightPersonUtil.getAge(personModel, returnDate) >= 2 && tripTypeEnum == TripTypeEnum.RT) {
                        return userName + "第二程起飞当日已满2岁，不允许购买婴儿票。如仍需购买婴儿票，两程须分开预订，或可拨打示例旅行客服电话预订excute";
                    }
                }

                //其次看儿童票类型 对应的人群是否错误
                if (personModel.passengerExtendModel.flightTicketType == 1) {
                    if (!FlightPersonUtil.isChildPerson(personModel, departureDate)) {
                        LogUtil.e("非儿童不应该预订儿童票！");
                    }

                    // Likewise type 1 needs an age under 12 on the return date of a round trip.
                    if (FlightPersonUtil.getAge(personModel, returnDate) >= 12 && tripTypeEnum == TripTypeEnum.RT) {
                        return userName + "第二程起飞当日已满12岁，不允许购买儿童票。如仍需购买儿童票，两程须分开预订，或可拨打示例旅行客服电话预订excute";
                    }
                }

                //校验儿童、婴儿是否允许购票
                string_Common_Verify_Valid = getChildBabyApplyError(personModel, userName, departureDate, supportTicketForChild, supportTicketForBaby);
                if (!StringUtil.emptyOrNull(string_Common_Verify_Valid)) {
                    return string_Common_Verify_Valid;
                } else {
                    string_Common_Verify_Valid = "";
                }
            } else {
                string_Common_Verify_Valid = "";
            }
        }

        return string_Common_Verify_Valid;
    }

    /**
     * Returns a formatted string resource when a child (2 to 11 at departure) may not buy a child
     * ticket or a baby (under 2 and at least 14 days old) may not buy a baby ticket, otherwise an
     * empty string; the two age bands do not overlap, so at most one applies.
     */
    public static String getChildBabyApplyError(CtripPassengerModel personModel, String userName, String departureDate,
                                                boolean supportTicketForChild, boolean supportTicketForBaby) {
        Context context = CtripBaseApplication.getInstance();
        String string_Common_Verify_Valid;
        if (isChildPerson(personModel, departureDate) && !supportTicketForChild) {

            string_Common_Verify_Valid = context.getString(1510539272, userName);
        } else if (isBabyPerson(personModel, departureDate) && !supportTicketForBaby) {

            string_Common_Verify_Valid = context.getString(1510539271, userName);
        } else {
            string_Common_Verify_Valid = "";
        }
        return string_Common_Verify_Valid;
    }


    /**
     * 验证手机号是否符合规则
     */
    public static boolean isInlandMobileNumValid(String mobileNumber) {
        // Mainland numbers must be exactly 11 characters and match the prefix pattern: 13x, 145 or
        // 147, 15x except 154, 17x or 18x, then eight digits; e.g. a number starting 138 can pass
        // while one starting 160 fails.
        if (!StringUtil.isEmpty(mobileNumber) && mobileNumber.length() == 11) {
            String telRegex = "^((13[0-9])|(14[5,7])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}";

            return FlightCommonUtil.isPatternMatch(telRegex, mobileNumber);
        }
        return false;
    }

    public static boolean isIntlMobileNumValid(String mobileNumber) {
        // International numbers only need to be non-empty, at most 14 characters and accepted by
        // StringUtil.isNumString; no prefix rule applies.
        if (StringUtil.isEmpty(mobileNumber) || mobileNumber.length() > 14) {
            return false;
        }
        if (StringUtil.isNumString(mobileNumber) != 1) {
            return false;
        }

        return true;
    }

    public static boolean isFlightMobileNumValid(String mobilePhone, boolean isInternational) {
        // Chooses between the international and the mainland rule.
        return isInternational ? isIntlMobileNumValid(mobilePhone) : isInlandMobileNumValid(mobilePhone);
    }

    /**
     * A null person is invalid; otherwise the number and country code are read through
     * CountryCodeViewProxy, and any code it does not recognise as China selects the international
     * rule.
     */
    public static boolean isFlightMobileNumValid(CtripPassengerModel person) {
        if (person != null) {
            return isFlightMobileNumValid(CountryCodeViewProxy.getPassengerPhoneNum(person),
                    !CountryCodeViewProxy.isCountryCodeChina(CountryCodeViewProxy.getPassengerCountryCode(person)));
        }
        return false;
    }

    /**
     * Every age band comes from getAge on the departure date; 60 and over counts as old here.
     */
    public static boolean isOldPerson(CtripPassengerModel personModel, String departureDate) {
        return getAge(personModel, departureDate) >= 60;
    }

    /**
     * 12 and over is adult; a missing birthday gives -1 and so is not adult, which is why
     * getPassengerTypeNumFromTemplateList counts -1 on its own.
     */
    public static boolean isAdultPerson(CtripPassengerModel personModel, String departureDate) {
        return getAge(personModel, departureDate) >= 12;
    }

    /**
     * 2 to 11 inclusive is a child.
     */
    public static boolean isChildPerson(CtripPassengerModel personModel, String departureDate) {
        int age = getAge(personModel, departureDate);
        return age >= 2 && age < 12;
    }

    /**
     * A baby is 0 or 1 years old and at least 14 days old, so an infant under 14 days is neither
     * baby, child nor adult by these tests.
     */
    public static boolean isBabyPerson(CtripPassengerModel personModel, String departureDate) {
        int age = getAge(personModel, departureDate);
        return age < 2 && age >= 0 && getAgeForDay(personModel, departureDate) >= 14;
    }

    /**
     * Whole-year age on the departure date: years are subtracted and one is taken off when the
     * departure's MMdd is below the birthday's; born 20100515, departing 20220514 gives 514 < 515
     * and age 11, departing 20220515 gives 12. An empty birthday gives -1, and a parse failure,
     * e.g. a null departureDate, logs and leaves 0.
     */
    public static int getAge(CtripPassengerModel personModel, String departureDate) {

        int age = 0;
        String birthday = getPersonBirthDay(personModel);
        // Only the yyyyMMdd prefix of a longer date-time string is used.
        if (departureDate != null && departureDate.length() > 8)
            departureDate = departureDate.substring(0, 8);

        if (PersonUtil.isBirthdayOrDateEmpty(birthday) == 0) {
            age = -1;
        } else {
            try {
                birthday = birthday.substring(0, 8);

                // Splitting at index 4 turns yyyyMMdd into a year and an MMdd number, so comparing
                // the MMdd numbers tells whether the anniversary has been reached.
                int birthdayYear = StringUtil.toInt(birthday.substring(0, 4));
                int birthdayDay = StringUtil.toInt(birthday.substring(4));
                int departureYear = StringUtil.toInt(departureDate.substring(0, 4));
                int departureDay = StringUtil.toInt(departureDate.substring(4));

                if (departureDay >= birthdayDay)
                    age = departureYear - birthdayYear;
                else
                    age = departureYear - birthdayYear - 1;

            } catch (Exception e) {
                LogUtil.e("getAge ---personModel.getBirthday()  不合法");
            }

        }
        return age;
    }

    /**
     * Like getAge but in half-year steps: departing after the anniversary adds 0.5, before it
     * subtracts 0.5, on the day gives the plain difference. Born 20100515, departing 20220516
     * gives 12.5, 20220515 gives 12 and 20220514 gives 11.5. An empty birthday gives -1, a parse
     * failure leaves 0.
     */
    public static float getLimitAge(CtripPassengerModel personModel, String departureDate) {
        float age = 0;
        String birthday = getPersonBirthDay(personModel);
        if (departureDate != null && departureDate.length() > 8)
            departureDate = departureDate.substring(0, 8);

        if (PersonUtil.isBirthdayOrDateEmpty(birthday) == 0) {
            age = -1;
        } else {
            try {
                birthday = birthday.substring(0, 8);

                int birthdayYear = Integer.parseInt(birthday.substring(0, 4));
                int birthdayDay = Integer.parseInt(birthday.substring(4));
                int departureYear = Integer.parseInt(departureDate.substring(0, 4));
                int departureDay = Integer.parseInt(departureDate.substring(4));
                if (departureDay > birthdayDay)//晚一天重0.5
                    age = departureYear - birthdayYear + (float) 0.5;
                else if (departureDay == birthdayDay)//同一天正常计算
                    age = departureYear - birthdayYear;
                else//早一天退0.5
                    age = departureYear - birthdayYear - (float) 0.5;
            } catch (Exception e) {

            }

        }
        return age;
    }

    /**
     * Accepts ranges separated by | in the form min-max, either bound optional, and returns true
     * when minAge..maxAge fits inside any one of them: 2-12 with 3 and 5 gives min 2, max 12 and
     * true; 60- splits to just 60, so max stays maxAge; -12 gives min 0. A non-numeric bound stops
     * the scan with false.
     */
    public static boolean limitAgeMatch(float minAge, float maxAge, String limitAge) {

        String[] ages = limitAge.split("\\|");
        try {
            for (int i = 0; i < ages.length; i++) {
                String[] ageNum = ages[i].split("-");
                int min = 0;
                float max = maxAge;
                if (!StringUtil.emptyOrNull(ageNum[0]))
                    min = Integer.parseInt(ageNum[0]);

                if (ageNum.length > 1)
                    max = Integer.parseInt(ageNum[1]);
                if ((minAge >= min) && (maxAge <= max)) {
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    //获取乘机人生日
    public static String getPersonBirthDay(CtripPassengerModel personModel) {
        // IDCard and HKB take the birthday from the card number and FPC from the FPC number, so a
        // stored birthday is ignored for them; other cards use personModel.birthday, and a null
        // model gives an empty string.
        String birthday = "";
        if (personModel != null) {
            IDCardChildModel selectedCard = personModel.idCardChildModel;
            if (selectedCard != null && FlightPersonUtil.isForceUseChineseIDCard(selectedCard.iDCardType))
                birthday = PersonUtil.getBirthdayFromIDCard(selectedCard.iDCardNo);
            else if (selectedCard != null && FlightPersonUtil.isUseFPCCard(selectedCard.iDCardType))
                birthday = getBirthdayFromFPCCardNo(selectedCard.iDCardNo);
            else
                birthday = personModel.birthday;
        }
        return birthday;
    }

    //获取乘机人出生至出发日的天数
    public static int getAgeForDay(CtripPassengerModel personModel, String departureDate) {
        // Whole days between birthday and departure, found by dividing the millisecond difference
        // by 86,400,000 and truncating; if either string cannot be turned into a Calendar the
        // result stays 0.
        int daySpan = 0;
        Calendar personCalendar = DateUtil.getCalendarByDateStr(FlightPersonUtil.getPersonBirthDay(personModel));
        Calendar departureCalendar = DateUtil.getCalendarByDateStr(departureDate);
        if (personCalendar != null && departureCalendar != null) {
            daySpan = (int) ((departureCalendar.getTimeInMillis() - personCalendar.getTimeInMillis()) / (1000 * 60 * 60 * 24));
        }
        return daySpan;
    }

    /**
     * 乘机人当前证件是否在支持的证件列表中
     */
    public static boolean isSupportIDCard(CtripPassengerModel personModel, List<IDCardChildModel> supportedCardList) {
        // A null passenger or card is unsupported; a null or empty supportedCardList means every
        // card is supported; otherwise the card type must be non-negative and equal one of the
        // listed types.
        boolean supportIDCard = false;

        if (personModel != null && personModel.idCardChildModel != null) {
            //支持证件号为空则全部支持，否则查找对应证件号
            if (supportedCardList != null && supportedCardList.size() >= 1) {
                int currentCardType = personModel.idCardChildModel.iDCardType;
                if (currentCardType >= 0) {
                    int loopCount = supportedCardList.size();
                    for (int j = 0; j < loopCount; j++) {
                        IDCardChildModel personVerifySupportModel = supportedCardList.get(j);
                        if (personVerifySupportModel != null && currentCardType == personVerifySupportModel.iDCardType) {
                            supportIDCard = true;
                            break;
                        }
                    }
                }

            } else {
                supportIDCard = true;
            }
        }
        return supportIDCard;
    }

    /**
     * Chooses each passenger's current card under filterType. If the current card fails
     * idCardFilterForSingleCard, the first card of the filtered list replaces it, or a blank card
     * when none is left, and for filterType 152 selectIntlSpecialIDCard may then override it by
     * cardType and nationality. A current card that passes is kept unless cardType is positive and
     * filterType is 152, which applies the same first-card-then-special choice.
     */
    public static void initArrayListIDCardChildModel(List<CtripPassengerModel> passangerList, int filterType, int cardType) {
        for (CtripPassengerModel ct : passangerList) {
            IDCardChildModel cardChild = ct.idCardChildModel;
            if (!FlightPersonUtil.idCardFilterForSingleCard(cardChild, filterType)) {
                if (ct.iDCardOperateItemList.size() > 0) {
                    ArrayList<IDCardChildModel> l_arrayList_IDCardChildModel = FlightPersonUtil.idCardFilter(ct.iDCardOperateItemList, filterType);
                    if (l_arrayList_IDCardChildModel.size() > 0) {
                        ct.idCardChildModel = l_arrayList_IDCardChildModel.get(0);
                        if (filterType == 152) {
                            selectIntlSpecialIDCard(ct, l_arrayList_IDCardChildModel, cardType);
                        }
                    } else {
                        ct.idCardChildModel = new IDCardChildModel();
                    }
                } else {
                    ct.idCardChildModel = new IDCardChildModel();
                }
            } else {
                if (cardType > 0) {
                    ArrayList<IDCardChildModel> arrayListIDCardChildModel =
                            idCardFilter(ct.iDCardOperateItemList, filterType);
                    if (filterType == 152) {
                        ct.idCardChildModel = arrayListIDCardChildModel.get(0);
                        selectIntlSpecialIDCard(ct, arrayListIDCardChildModel, cardType);
                    }
                }
            }
        }
    }

    /**
     * True when the string contains at least one ASCII digit.
     */
    private static boolean isContainNum(String numStr) {
        Pattern p = Pattern.compile("[0-9]+");
        Matcher m = p.matcher(numStr);
        return m.find();
    }


    /**
     * 验证英文姓名是否格式正确
     */
    public static int isValidEnForPassenger(String personENName) {
        // Returns 1 for letters-only names shaped Surname/Given name, where the given part may be
        // several words separated by whitespace and leading or trailing whitespace is allowed;
        // e.g. LI/XIAO MING gives 1, while LI XIAOMING (no slash) or LI/XIAO-MING gives 0.
        Pattern multiWordPattern = Pattern.compile("[\\s]*[A-Za-z]+\\/([A-Za-z]+[\\s]+)*[A-Za-z]+[\\s]*");
        Matcher multiWordMatcher = multiWordPattern.matcher(personENName);
        Pattern singleWordPattern = Pattern.compile("[\\s]*[A-Za-z]+\\/[A-Za-z]+[\\s]*");
        Matcher singleWordMatcher = singleWordPattern.matcher(personENName);
        int valid = 0;
        if (multiWordMatcher.matches() || singleWordMatcher.matches()) {
            valid = 1;
        }
        return valid;
    }

    /**
     * 验证parten形式是否符合规范
     */
    private static int isValidENType(String enNameParten) {
        // Shape-only test returning 1: non-space characters, a slash, then non-space words
        // separated by whitespace, or a compact form with 1 to 51 non-space characters after the
        // slash; e.g. 王/三 passes here and is left for isValidEnForPassenger to reject.
        Pattern spacedPattern = Pattern.compile("[\\s]*[\\S]+/([\\S]+[\\s]+)*[\\S]+[\\s]*");
        Pattern compactPattern = Pattern.compile("\\S+/[\\S]{1,51}");
        Matcher spacedMatcher = spacedPattern.matcher(enNameParten);
        Matcher compactMatcher = compactPattern.matcher(enNameParten);
        int valid = 0;
        if (spacedMatcher.matches() || compactMatcher.matches()) {
            valid = 1;
        }
        return valid;
    }

    /**
     * Joins the idCardName of each non-null entry with a non-empty name using commas, e.g. names A
     * and B give A,B; a null or empty list gives an empty string.
     */
    public static String getSupportCardStr(List<IDCardChildModel> supportedCardList) {
        StringBuffer result = new StringBuffer();

        if (null != supportedCardList && supportedCardList.size() > 0) {
            int loopCount = supportedCardList.size();
            for (int j = 0; j < loopCount; j++) {
                IDCardChildModel personVerfySupportModel = supportedCardList.get(j);
                if (personVerfySupportModel != null && !StringUtil.emptyOrNull(personVerfySupportModel.idCardName)) {
                    if (j > 0)
                        result = result.append(",");

                    result = result.append(personVerfySupportModel.idCardName);
                }
            }
        }

        return result.toString();
    }

    /**
     * Counts passengers of one kind on the departure date, 0 by isAdultPerson, 1 by isChildPerson
     * and 2 by isBabyPerson; unlike getPassengerTypeNum, kind 0 also counts passengers with no
     * birthday (age -1). Any other kind gives 0.
     */
    public static int getPassengerTypeNumFromTemplateList(int passengertype, ArrayList<CtripPassengerModel> personList, String departureDate) {
        int returnVoule = 0;

        if (null != personList) {
            int loopCount = personList.size();

            for (int i = 0; i < loopCount; i++) {
                CtripPassengerModel indexPerson = personList.get(i);
                if (passengertype == 0) {
                    int personAge = getAge(indexPerson, departureDate);
                    if (isAdultPerson(indexPerson, departureDate)) {
                        returnVoule++;
                    } else if (personAge == -1) {
                        returnVoule++;
                    }
                } else if (passengertype == 1) {
                    if (isChildPerson(indexPerson, departureDate)) {
                        returnVoule++;
                    }
                } else if (passengertype == 2) {
                    if (isBabyPerson(indexPerson, departureDate)) {
                        returnVoule++;
                    }
                }
            }
        }

        return returnVoule;
    }


    /**
     * Same count as getPassengerTypeNumFromTemplateList, except that a passenger without a
     * birthday is not counted under kind 0.
     */
    public static int getPassengerTypeNum(int passengertype, ArrayList<CtripPassengerModel> personList, String departureDate) {
        int returnVoule = 0;

        if (null != personList) {
            int loopCount = personList.size();

            for (int i = 0; i < loopCount; i++) {
                CtripPassengerModel indexPerson = personList.get(i);
                if (passengertype == 0) {
                    if (isAdultPerson(indexPerson, departureDate)) {
                        returnVoule++;
                    }
                } else if (passengertype == 1) {
                    if (isChildPerson(indexPerson, departureDate)) {
                        returnVoule++;
                    }
                } else if (passengertype == 2) {
                    if (isBabyPerson(indexPerson, departureDate)) {
                        returnVoule++;
                    }
                }
            }
        }

        return returnVoule;
    }

    /**
     * Chooses which name to show and check. IDCard, JRZ, HKB and CSZM cards always use nameCN.
     * Otherwise, when both names are usable by the length and Chinese-content rules,
     * isUseEnglishName decides; when only one is usable it wins; when neither is, nameCN is used.
     * A null model gives an empty string.
     */
    public static String getPassengerUseNameForInland(CtripPassengerModel personModel) {
        if (null == personModel)
            return "";

        String nameCN = personModel.nameCN;
        int cnLength = StringUtil.getSBCCaseLength(personModel.nameCN);
        boolean validCN = false;
        if (cnLength >= CNNAME_INLAND_MIN_LENGTH && cnLength <= CNNAME_INLAND_MAX_LENGTH && StringUtil.isContainChinese(personModel.nameCN))
            validCN = true;

        boolean validEN = false;
        if (!StringUtil.emptyOrNull(personModel.nameEN)
                && personModel.nameEN.length() <= ENNAME_INLAND_MAX_LENGTH
                && !StringUtil.isContainChinese(personModel.nameEN))
            validEN = true;

        if (personModel.idCardChildModel != null
                && (personModel.idCardChildModel.iDCardType == PassengerParam.CardTypeEnum.IDCard.getValue() || personModel.idCardChildModel.iDCardType == PassengerParam.CardTypeEnum.JRZ.getValue()
                || personModel.idCardChildModel.iDCardType == PassengerParam.CardTypeEnum.HKB.getValue() || personModel.idCardChildModel.iDCardType == PassengerParam.CardTypeEnum.CSZM.getValue())) {
            nameCN = personModel.nameCN;
        } else if (validCN == true) {
            if (validEN) {
                //选中优先使用英文，则使用英文
                if (personModel.passengerExtendModel.isUseEnglishName)
                    nameCN = personModel.nameEN;
                else
                    nameCN = personModel.nameCN;
            } else {
                nameCN = personModel.nameCN;
            }
        } else {
            if (validEN) {
                nameCN = personModel.nameEN;
            } else {
                nameCN = personModel.nameCN;
            }
        }

        return nameCN;
    }


    /**
     * Moves newInsertList to the front: for each new passenger the first entry with the same
     * inforID is removed, then the new passengers are inserted at index 0 in their own order. E.g.
     * list [3,5,7] and new [7,9] give [7,9,3,5], and with self id 5 the final list is [5,7,9,3].
     * Nothing is inserted when either list is null or empty.
     */
    public static void insertToFront(ArrayList<CtripPassengerModel> list,
                                     ArrayList<CtripPassengerModel> newInsertList) {
        if (list != null && list.size() > 0 &&
                newInsertList != null && newInsertList.size() > 0) {
            for (CtripPassengerModel personModel : newInsertList) {
                Iterator<CtripPassengerModel> iterator = list.iterator();
                LogUtil.v("insertToFront ", "each time in looper, total size ---" + list.size());
                while (iterator.hasNext()) {
                    CtripPassengerModel model = iterator.next();
                    if (personModel.inforID == model.inforID) {
                        iterator.remove();
                        break;
                    }
                }
            }
            list.addAll(0, newInsertList);
        }
        // The self-confirmed passenger id comes from
        // FlightPassengerManager.getSelfConfirmViewModel; an id of 0 or less skips the move, and
        // the move runs even when nothing was inserted.
        if (list != null && FlightPassengerManager.getSelfConfirmViewModel().infoID > 0) {
            CtripPassengerModel myModel = null;
            for (CtripPassengerModel personModel : list) {
                if (personModel.inforID == FlightPassengerManager.getSelfConfirmViewModel().infoID) {
                    myModel = personModel;
                    break;
                }
            }
            if (myModel != null) {
                list.remove(myModel);
                list.add(0, myModel);
            }
        }
    }

    /**
     * Sorts in place with the self-confirmed passenger first. With userEnFirst, upper-cased
     * English names are compared, and firstLetter stands in for a missing English name; without
     * it, passengers are ordered by firstLetter with an English Collator, ties are broken by
     * Chinese name with a Chinese Collator, and empty keys go last. Exceptions from sorting are
     * swallowed.
     */
    public static void sortPersonList(ArrayList<CtripPassengerModel> passengerList, final boolean userEnFirst) {

        if (null != passengerList && passengerList.size() > 0) {
            try {

                Collections.sort(passengerList, new Comparator() {
                    public int compare(Object leftObj, Object rightObj) {
                        CtripPassengerModel left = (CtripPassengerModel) leftObj;
                        CtripPassengerModel right = (CtripPassengerModel) rightObj;

                        Collator eng = Collator.getInstance(Locale.ENGLISH);
                        Collator cn = Collator.getInstance(Locale.CHINA);
                        int result = -1;

                        //自己排前面
                        if (left.inforID == FlightPassengerManager.getSelfConfirmViewModel().infoID) {
                            return result;
                        } else if (right.inforID == FlightPassengerManager.getSelfConfirmViewModel().infoID) {
                            return 1;
                        } else if (userEnFirst) {
                            if (!left.nameEN.isEmpty() && !right.nameEN.isEmpty()) {
                                return left.nameEN.toUpperCase().compareTo(right.nameEN.toUpperCase());
                            } else if (!left.nameEN.isEmpty()) {
                                // When only one side has an English name and
                                // StringUtil.subString(nameEN, 1) equals the other side's
                                // firstLetter ignoring case, the side with the English name goes
                                // first; otherwise the whole English name is compared with the
                                // bare firstLetter.
                                if (StringUtil.subString(left.nameEN, 1).toUpperCase().equals(right.firstLetter.toUpperCase())) {
                                    return -1;
                                }
                                return left.nameEN.toUpperCase().compareTo(right.firstLetter.toUpperCase());
                            } else if (!right.nameEN.isEmpty()) {
                                if (StringUtil.subString(right.nameEN, 1).toUpperCase().equals(left.firstLetter.toUpperCase())) {
                                    return 1;
                                }
                                return left.firstLetter.toUpperCase().compareTo(right.nameEN.toUpperCase());
                            } else {
                                return left.firstLetter.toUpperCase().compareTo(right.firstLetter.toUpperCase());
                            }
                        } else {

                            //空的排后面
                            //关键字不空
                            if (!left.firstLetter.isEmpty() && !right.firstLetter.isEmpty()) {

                                // Same first letter: an empty Chinese name sorts after a non-empty
                                // one, two empty ones are equal, otherwise the Chinese Collator
                                // decides.
                                if (left.firstLetter.equalsIgnoreCase(right.firstLetter)) {
                                    // 同拼音
                                    if (left.nameCN.isEmpty() && right.nameCN.isEmpty())
                                        //汉字均为空
                                        return 0;
                                    else if (left.nameCN.isEmpty())
                                        //汉字空1排后
                                        return 1;
                                    else if (right.nameCN.isEmpty()) {
                                        //汉字空2排后
                                        return -1;
                                    } else {
                                        //汉字不空
                                        return cn.compare(left.nameCN.toUpperCase(), right.nameCN.toUpperCase());
                                    }
                                } else {
                                    // 不同字母
                                    return eng.compare(left.firstLetter.toUpperCase(), right.firstLetter.toUpperCase());
                                }
                            } else if (left.firstLetter.isEmpty() && right.firstLetter.isEmpty())
                                //同空拼音
                                return 0;
                            else if (left.firstLetter.isEmpty()) {
                                //空1拼音排后
                                return 1;
                            } else if (right.firstLetter.isEmpty()) {
                                //空2拼音排后
                                return -1;
                            } else
                                return 0;
                        }
                    }
                });

            } catch (Exception e) {
            }
        }

    }

    public static String getUseFirstName(CtripPassengerModel personModel) {
        if (personModel != null) {
            return personModel.firstName;
        } else
            return "";
    }

    /*
    * return  true  国内信息已经设置完整
    * return  false   校验不通过，修改乘机人信息
    * */
    public static boolean checkInfoCompleteInland(CtripPassengerModel passenger) {
        boolean result = false;
        if (passenger == null) {
            return result;
        }

        // IDCard, HKB and FPC cards need only a card name and number, since their birthday comes
        // from the number; other cards also need a stored birthday whose first character is not
        // '0'. A null passenger is incomplete.
        if (isForceUseChineseIDCard(passenger.idCardChildModel.iDCardType) || isUseFPCCard(passenger.idCardChildModel.iDCardType)) {
            result = !StringUtil.emptyOrNull(passenger.idCardChildModel.idCardName)
                    && !StringUtil.emptyOrNull(passenger.idCardChildModel.iDCardNo);
        } else {
            result = !StringUtil.emptyOrNull(passenger.idCardChildModel.idCardName)
                    && !StringUtil.emptyOrNull(passenger.idCardChildModel.iDCardNo)
                    && !StringUtil.emptyOrNull(passenger.birthday) && passenger.birthday.charAt(0) != '0';
        }

        return result;
    }

    /**
     * 针对判断乘机人全球购的 出发时间进行字符串传入
     * return  true   全球go 信息已经设置完整
     * return  false   校验不通过，修改乘机人信息
     */
    public static boolean checkInfoCompleteGlobal(CtripPassengerModel passenger, String departureDate) {
        boolean result = false;

        // Every condition must hold: first and last name, card name and number, an expiry date
        // that is filled, not one of the values isDateInvalid rejects and not before departureDate
        // by isFirstDateBeforeSecondDate, a birthday not starting with '0', a nationality that
        // NationDBUtil knows, and a gender other than 2.
        result = !StringUtil.emptyOrNull(passenger.firstName)
                && !StringUtil.emptyOrNull(passenger.lastName)
                && !StringUtil.emptyOrNull(passenger.idCardChildModel.idCardName)
                && !StringUtil.emptyOrNull(passenger.idCardChildModel.iDCardNo)
                && !StringUtil.emptyOrNull(passenger.idCardChildModel.iDCardTimelimit)
                && !isDateInvalid(passenger.idCardChildModel.iDCardTimelimit)
                && !isFirstDateBeforeSecondDate(passenger.idCardChildModel.iDCardTimelimit, departureDate)
                && !StringUtil.emptyOrNull(passenger.birthday)
                && !StringUtil.emptyOrNull(passenger.nationality)
                && passenger.gender != 2
                && passenger.birthday.charAt(0) != '0'
                && NationDBUtil.getNationsModelByNationality(passenger.nationality) != null;
        return result;
    }

    /**
     * Returns the first configured card whose cardType equals its own ticketAirlineCode, or null
     * for a null list or no such card; setFinalPsgCard passes the result to setAirlineMatchedCard
     * for that slot.
     */
    public static CtripFFPModel getSupportCardWithAirline(ArrayList<CtripFFPModel> supportCardList) {
        if (null == supportCardList)
            return null;
        for (CtripFFPModel card : supportCardList) {
            if (card.cardType.equals(card.ticketAirlineCode))
                return card;
        }

        return null;
    }

    /**
     * Applies the single-passenger version to each passenger, computing the matched card of each
     * support list once; list 1 drives slot 0 and list 2 slot 1 of didSelectedAirlineCardList.
     */
    public static void setFinalPsgCard(List<CtripPassengerModel> passengers, ArrayList<CtripFFPModel> supportCardList1, ArrayList<CtripFFPModel> supportCardList2) {
        if (passengers == null) {
            return;
        }
        CtripFFPModel tempFirstAirlineCard = getSupportCardWithAirline(supportCardList1);
        CtripFFPModel tempSecondAirlineCard = getSupportCardWithAirline(supportCardList2);
        for (CtripPassengerModel p : passengers) {
            setFinalPsgCard(p, tempFirstAirlineCard, tempSecondAirlineCard, supportCardList1, supportCardList2);
        }
    }

    /**
     * Fills a passenger's two card slots by priority. The first filter makes sure slots 0 and 1
     * exist and blanks unsupported ones; then the airline-matched card, the last card stored in
     * the database and the first passenger card the list supports fill a slot in that order. The
     * two later steps only touch a slot still lacking type or number, while the airline match also
     * replaces a card of another type.
     */
    public static void setFinalPsgCard(CtripPassengerModel passengerModel, CtripFFPModel tempFirstAirlineCard, CtripFFPModel tempSecondAirlineCard, ArrayList<CtripFFPModel> supportCardList1, ArrayList<CtripFFPModel> supportCardList2) {
        if (passengerModel == null) {
            return;
        }
        //此处必须先剔除，然后再进行运营配置
        filterDisMatchedDidSelectPsgCard(passengerModel, supportCardList1, supportCardList2);
        setAirlineMatchedCard(passengerModel, tempFirstAirlineCard, tempSecondAirlineCard);
        setLastPsgCard(passengerModel, supportCardList1, supportCardList2);
        setAirlineSupportPsgCard(passengerModel, supportCardList1, supportCardList2);
        updatePsgCardAirlineInfo(passengerModel, supportCardList1, supportCardList2);
        // The final filter blanks any slot whose type is not in its support list, whichever step
        // put it there.
        filterDisMatchedDidSelectPsgCard(passengerModel, supportCardList1, supportCardList2);
    }

    /**
     * For each filled slot, copies ticketAirlineName and ticketAirlineCode from the first entry of
     * the matching support list; the loop stops after one entry, and a null or empty list leaves
     * the card unchanged.
     */
    private static void updatePsgCardAirlineInfo(CtripPassengerModel passengerModel, ArrayList<CtripFFPModel> supportCardList1, ArrayList<CtripFFPModel> supportCardList2) {
        CtripFFPModel tempFirstPsCard = null;
        CtripFFPModel tempSecondPsgCard = null;
        if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 0)
            tempFirstPsCard = passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(0);
        if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 1)
            tempSecondPsgCard = passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(1);

        if (tempFirstPsCard != null && !StringUtil.emptyOrNull(tempFirstPsCard.cardType) && !StringUtil.emptyOrNull(tempFirstPsCard.cardNumber)) {
            if (supportCardList1 != null) {
                for (CtripFFPModel card : supportCardList1) {
                    tempFirstPsCard.ticketAirlineName = card.ticketAirlineName;
                    tempFirstPsCard.ticketAirlineCode = card.ticketAirlineCode;
                    break;
                }

            }
        }

        if (tempSecondPsgCard != null && !StringUtil.emptyOrNull(tempSecondPsgCard.cardType) && !StringUtil.emptyOrNull(tempSecondPsgCard.cardNumber)) {
            if (supportCardList2 != null) {
                for (CtripFFPModel card : supportCardList2) {
                    tempSecondPsgCard.ticketAirlineName = card.ticketAirlineName;
                    tempSecondPsgCard.ticketAirlineCode = card.ticketAirlineCode;
                    break;
                }
            }
        }
    }

    /**
     * 过滤掉匹配不成功的乘机人常旅卡
     */
    private static void filterDisMatchedDidSelectPsgCard(CtripPassengerModel passengerModel, ArrayList<CtripFFPModel> supportCardList1, ArrayList<CtripFFPModel> supportCardList2) {
        // Slot 0 is kept only when its cardType appears in supportCardList1 and slot 1 only when
        // it appears in supportCardList2; otherwise, or when the slot is missing or the list is
        // null, a blank card takes its place, so the list has at least two entries afterwards.
        if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 0) {
            CtripFFPModel firstCart = passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(0);
            boolean firstCardSupported = false;
            if (supportCardList1 != null) {
                for (CtripFFPModel firstAirlineCard : supportCardList1) {
                    if (firstAirlineCard.cardType.equals(firstCart.cardType)) {
                        firstCardSupported = true;
                        break;
                    }
                }
            }
            if (firstCardSupported == false) {
                CtripFFPModel clonePsgCard = new CtripFFPModel();
                passengerModel.passengerExtendModel.didSelectedAirlineCardList.set(0, clonePsgCard);
            }
        } else {
            CtripFFPModel clonePsgCark = new CtripFFPModel();
            passengerModel.passengerExtendModel.didSelectedAirlineCardList.add(0, clonePsgCark);
        }

        if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 1) {
            CtripFFPModel secondCard = passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(1);
            boolean secondCardSupported = false;
            if (supportCardList2 != null) {
                for (CtripFFPModel secondAirlineCard : supportCardList2) {
                    if (secondAirlineCard.cardType.equals(secondCard.cardType)) {
                        secondCardSupported = true;
                        break;
                    }
                }
            }
            if (secondCardSupported == false) {
                CtripFFPModel clonePsgCard = new CtripFFPModel();
                passengerModel.passengerExtendModel.didSelectedAirlineCardList.set(1, clonePsgCard);
            }
        } else {
            CtripFFPModel clonePsgCark = new CtripFFPModel();
            passengerModel.passengerExtendModel.didSelectedAirlineCardList.add(1, clonePsgCark);
        }
    }

    /**
     * 将乘机人 航司常旅卡 和运营配置常旅卡进行匹配
     */
    private static void setAirlineMatchedCard(CtripPassengerModel passengerModel, CtripFFPModel tempFirstAirlineCard, CtripFFPModel tempSecondAirlineCard) {
        // Runs per slot only when that slot has an airline card and the slot is empty, incomplete
        // or of a different type; the first passenger card whose cardType equals the airline
        // card's ticketAirlineCode is turned into a new card combining the configured type, names
        // and airline fields with the passenger's number.
        CtripFFPModel tempFirstPsCard = null;
        CtripFFPModel tempSecondPsCard = null;
        if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 0)
            tempFirstPsCard = passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(0);
        if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 1)
            tempSecondPsCard = passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(1);
        if (tempFirstAirlineCard != null && (tempFirstPsCard == null || StringUtil.emptyOrNull(tempFirstPsCard.cardNumber) || StringUtil.emptyOrNull(tempFirstPsCard.cardType) || !tempFirstAirlineCard.cardType.equals(tempFirstPsCard.cardType))) {
            for (CtripFFPModel firstPassengerAirlineCard : passengerModel.airlinePassengerCardList) {
                if (firstPassengerAirlineCard.cardType.equals(tempFirstAirlineCard.ticketAirlineCode)) {
                    CtripFFPModel clonePsgCard = new CtripFFPModel();
                    clonePsgCard.cardType = tempFirstAirlineCard.cardType;
                    clonePsgCard.cardName = tempFirstAirlineCard.cardName;
                    clonePsgCard.cardNumber = firstPassengerAirlineCard.cardNumber;
                    clonePsgCard.ticketAirlineCode = tempFirstAirlineCard.ticketAirlineCode;
                    clonePsgCard.ticketAirlineName = tempFirstAirlineCard.ticketAirlineName;
                    clonePsgCard.cardNamePY = tempFirstAirlineCard.cardNamePY;
                    // After the first filter both slots exist, so removing and re-adding at the
                    // same index replaces the slot in place.
                    if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 0) {
                        passengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(0);
                    }
                    passengerModel.passengerExtendModel.didSelectedAirlineCardList.add(0, clonePsgCard);
                    break;
                }
            }

        }

        // The second slot repeats this with the second airline card.
        if (tempSecondAirlineCard != null && (tempSecondPsCard == null || StringUtil.emptyOrNull(tempSecondPsCard.cardNumber) || StringUtil.emptyOrNull(tempSecondPsCard.cardType) || !tempSecondAirlineCard.cardType.equals(tempSecondPsCard.cardType))) {
            for (CtripFFPModel secondPassengerAirlineCard : passengerModel.airlinePassengerCardList) {
                if (secondPassengerAirlineCard.cardType.equals(tempSecondAirlineCard.ticketAirlineCode)) {
                    CtripFFPModel clonePsgCard = new CtripFFPModel();
                    clonePsgCard.cardType = tempSecondAirlineCard.cardType;
                    clonePsgCard.cardName = tempSecondAirlineCard.cardName;
                    clonePsgCard.cardNumber = secondPassengerAirlineCard.cardNumber;
                    clonePsgCard.ticketAirlineCode = tempSecondAirlineCard.ticketAirlineCode;
                    clonePsgCard.ticketAirlineName = tempSecondAirlineCard.ticketAirlineName;
                    clonePsgCard.cardNamePY = tempSecondAirlineCard.cardNamePY;
                    if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 1) {
                        passengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(1);
                    }
                    passengerModel.passengerExtendModel.didSelectedAirlineCardList.add(1, clonePsgCard);
                    break;
                }
            }
        }
    }


    /**
     * Wraps the passenger in a one-element list and runs the list version.
     */
    public static void setLastPsgCard(CtripPassengerModel passengerModel, ArrayList<CtripFFPModel> supportCardList1, ArrayList<CtripFFPModel> supportCardList2) {
        ArrayList<CtripPassengerModel> passengerLlst = new ArrayList<>();
        passengerLlst.add(passengerModel);
        setLastPsgCard(passengerLlst, supportCardList1, supportCardList2);
    }

    /**
     * 使用完整 配置好的
     */
    public static void setLastPsgCard(ArrayList<CtripPassengerModel> passengerList, ArrayList<CtripFFPModel> supportCardList1, ArrayList<CtripFFPModel> supportCardList2) {
        if (passengerList == null || passengerList.size() == 0) {
            return;
        }
        for (CtripPassengerModel p : passengerList) {
            if (p != null) {
                CtripFFPModel tempFirstPsCard = null;
                CtripFFPModel tempSecondPsCard = null;
                if (p.passengerExtendModel.didSelectedAirlineCardList.size() > 0)
                    tempFirstPsCard = p.passengerExtendModel.didSelectedAirlineCardList.get(0);
                if (p.passengerExtendModel.didSelectedAirlineCardList.size() > 1)
                    tempSecondPsCard = p.passengerExtendModel.didSelectedAirlineCardList.get(1);
                // The last card stored for this inforID is read from FlightDBUtils, and the same
                // stored type, name and number seed a candidate for each slot; a candidate is used
                // only when the slot is empty or incomplete and its type is in that slot's support
                // list, from which the pinyin name and airline fields are copied.
                HashMap<String, Object> airCardMap = FlightDBUtils.getPassengerAirlineCard(p.inforID);
                if (airCardMap != null) {
                    CtripFFPModel oldFirstPsCard = new CtripFFPModel();
                    oldFirstPsCard.cardType = (String) airCardMap.get("cardType");
                    oldFirstPsCard.cardName = (String) airCardMap.get("cardName");
                    oldFirstPsCard.cardNumber = (String) airCardMap.get("cardNumber");
                    CtripFFPModel oldSecondPsCard = new CtripFFPModel();
                    oldSecondPsCard.cardType = (String) airCardMap.get("cardType");
                    oldSecondPsCard.cardName = (String) airCardMap.get("cardName");
                    oldSecondPsCard.cardNumber = (String) airCardMap.get("cardNumber");

                    // Nothing is restored when the stored record lacks a type or a number.
                    if (!StringUtil.emptyOrNull(oldFirstPsCard.cardType)
                            && !StringUtil.emptyOrNull(oldFirstPsCard.cardNumber)) {

                        if (tempFirstPsCard == null || StringUtil.emptyOrNull(tempFirstPsCard.cardNumber) || StringUtil.emptyOrNull(tempFirstPsCard.cardType)) {
                            boolean isFoundOne = false;
                            if (supportCardList1 != null) {
                                for (CtripFFPModel card1 : supportCardList1) {
                                    if (card1.cardType.equals(oldFirstPsCard.cardType)) {
                                        oldFirstPsCard.cardNamePY = card1.cardNamePY;
                                        oldFirstPsCard.ticketAirlineName = card1.ticketAirlineName;
                                        oldFirstPsCard.ticketAirlineCode = card1.ticketAirlineCode;
                                        isFoundOne = true;
                                        break;
                                    }
                                }
                            }

                            if (isFoundOne) {
                                if (p.passengerExtendModel.didSelectedAirlineCardList.size() > 0) {
                                    p.passengerExtendModel.didSelectedAirlineCardList.remove(0);
                                }
                                p.passengerExtendModel.didSelectedAirlineCardList.add(0, oldFirstPsCard);
                            }
                        }

                        if (tempSecondPsCard == null || StringUtil.emptyOrNull(tempSecondPsCard.cardNumber) || StringUtil.emptyOrNull(tempSecondPsCard.cardType)) {
                            boolean isFoundOne = false;
                            if (supportCardList2 != null) {
                                for (CtripFFPModel card2 : supportCardList2) {
                                    if (card2.cardType.equals(oldSecondPsCard.cardType)) {
                                        oldSecondPsCard.cardNamePY = card2.cardNamePY;
                                        oldSecondPsCard.ticketAirlineName = card2.ticketAirlineName;
                                        oldSecondPsCard.ticketAirlineCode = card2.ticketAirlineCode;
                                        isFoundOne = true;
                                        break;
                                    }
                                }
                            }

                            if (isFoundOne) {
                                if (p.passengerExtendModel.didSelectedAirlineCardList.size() > 1) {
                                    p.passengerExtendModel.didSelectedAirlineCardList.remove(1);
                                }
                                p.passengerExtendModel.didSelectedAirlineCardList.add(1, oldSecondPsCard);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 按照航线支持进行常旅卡设置
     */
    private static void setAirlineSupportPsgCard(CtripPassengerModel passengerModel, ArrayList<CtripFFPModel> supportCardList1, ArrayList<CtripFFPModel> supportCardList2) {
        // For each empty or incomplete slot, airlinePassengerCardList is scanned in order and the
        // first card whose type is in that slot's support list is cloned with the configured names
        // and airline fields and the passenger's number; null entries on either side are skipped.
        CtripFFPModel tempFirstPsCard = null;
        CtripFFPModel tempSecondPsCard = null;
        if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 0)
            tempFirstPsCard = passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(0);
        if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 1)
            tempSecondPsCard = passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(1);
        if (tempFirstPsCard == null || StringUtil.emptyOrNull(tempFirstPsCard.cardNumber) || StringUtil.emptyOrNull(tempFirstPsCard.cardType)) {
            boolean firstCardFind = false;
            for (CtripFFPModel ct : passengerModel.airlinePassengerCardList) {
                if (ct == null)
                    continue;

                if (supportCardList1 != null) {
                    for (CtripFFPModel supportCard : supportCardList1) {
                        if (supportCard == null)
                            continue;
                        if (ct.cardType.equals(supportCard.cardType)) {
                            CtripFFPModel clonePsgCard = new CtripFFPModel();
                            clonePsgCard.cardType = supportCard.cardType;
                            clonePsgCard.cardName = supportCard.cardName;
                            clonePsgCard.cardNumber = ct.cardNumber;
                            clonePsgCard.ticketAirlineCode = supportCard.ticketAirlineCode;
                            clonePsgCard.ticketAirlineName = supportCard.ticketAirlineName;
                            clonePsgCard.cardNamePY = supportCard.cardNamePY;
                            if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 0) {
                                passengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(0);
                            }
                            passengerModel.passengerExtendModel.didSelectedAirlineCardList.add(0, clonePsgCard);
                            firstCardFind = true;
                            break;
                        }
                    }
                }
                if (firstCardFind)
                    break;
            }
        }

        if (tempSecondPsCard == null || StringUtil.emptyOrNull(tempSecondPsCard.cardNumber) || StringUtil.emptyOrNull(tempSecondPsCard.cardType)) {
            boolean secondCardFind = false;
            for (CtripFFPModel ct : passengerModel.airlinePassengerCardList) {
                if (ct == null)
                    continue;

                if (supportCardList2 != null) {
                    for (CtripFFPModel supportCard : supportCardList2) {
                        if (supportCard == null)
                            continue;

                        if (ct.cardType.equals(supportCard.cardType)) {
                            CtripFFPModel clonePsgCard = new CtripFFPModel();
                            clonePsgCard.cardType = supportCard.cardType;
                            clonePsgCard.cardName = supportCard.cardName;
                            clonePsgCard.cardNumber = ct.cardNumber;
                            clonePsgCard.ticketAirlineCode = supportCard.ticketAirlineCode;
                            clonePsgCard.ticketAirlineName = supportCard.ticketAirlineName;
                            clonePsgCard.cardNamePY = supportCard.cardNamePY;
                            if (passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 1) {
                                passengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(1);
                            }
                            passengerModel.passengerExtendModel.didSelectedAirlineCardList.add(1, clonePsgCard);
                            secondCardFind = true;
                            break;
                        }

                    }
                }

                if (secondCardFind)
                    break;
            }
        }
    }

    /**
     * Returns a new card with six fields copied from the given one; the argument must not be null.
     */
    public static CtripFFPModel getClonePsgCard(CtripFFPModel tempFirstAirlineCard) {
        CtripFFPModel clonePsgCard = new CtripFFPModel();
        clonePsgCard.cardType = tempFirstAirlineCard.cardType;
        clonePsgCard.cardName = tempFirstAirlineCard.cardName;
        clonePsgCard.ticketAirlineName = tempFirstAirlineCard.ticketAirlineName;
        clonePsgCard.cardNamePY = tempFirstAirlineCard.cardNamePY;
        clonePsgCard.cardNumber = tempFirstAirlineCard.cardNumber;
        clonePsgCard.ticketAirlineCode = tempFirstAirlineCard.ticketAirlineCode;
        return clonePsgCard;
    }

    /**
     * Counts passengers who are not babies on timePrice, used as the departure date; infants under
     * 14 days fail isBabyPerson and are therefore counted.
     */
    public static int getPassengerCountForGlobal(ArrayList<CtripPassengerModel> passengerLlst, String timePrice) {
        int psgCount = 0;
        for (CtripPassengerModel psg : passengerLlst) {
            if (!isBabyPerson(psg, timePrice)) {
                psgCount++;
            }
        }
        return psgCount;
    }

    /**
     * list转化为json字符串
     */
    public static String passengerListToString(ArrayList<CtripPassengerModel> passengerList) {
        // Returns null for a null or empty list, otherwise a JSON array of passengerToJSON
        // objects, skipping null entries.
        String contentValue = null;
        if (passengerList != null && passengerList.size() != 0) {
            ArrayList<JSONObject> contentList = new ArrayList<>();
            for (CtripPassengerModel personModel : passengerList) {
                if (personModel == null)
                    continue;
                contentList.add(passengerToJSON(personModel));
            }
            contentValue = (new JSONArray(contentList)).toString();
        }
        return contentValue;
    }

    /**
     * json字符串转化为passenger对象
     */
    public static ArrayList<CtripPassengerModel> readPersons(String json) {
        // Parses a JSON array of objects in passengerToJSON format; on a parse error the exception
        // is printed and the passengers read so far are returned, so bad input gives a shorter or
        // empty list rather than an exception.
        ArrayList<CtripPassengerModel> personList = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(json);
            int length = array.length();
            for (int i = 0; i < length; ++i) {
                JSONObject object = array.getJSONObject(i);
                CtripPassengerModel person = jsonToPassenger(object);
                personList.add(person);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return personList;
    }

    /**
     * passenger对象转化为json对象
     */
    public static JSONObject passengerToJSON(CtripPassengerModel personModel) {
        // Keys here must match those read in jsonToPassenger; extension fields are flattened to
        // the top level, and the current card and all cards are nested through
        // IDCardChildModel.toJSONObject.
        Map<String, Object> peronMap = new HashMap<String, Object>();
        peronMap.put("inforID", personModel.inforID);
        peronMap.put("nameCN", personModel.nameCN);
        peronMap.put("nameEN", personModel.nameEN);
        peronMap.put("firstName", personModel.firstName);
        peronMap.put("lastName", personModel.lastName);
        peronMap.put("gender", personModel.gender);
        peronMap.put("birthday", personModel.birthday);
        peronMap.put("nationality", personModel.nationality);
        peronMap.put("mobilephone", personModel.mobilephone);
        peronMap.put("mobilePhoneForeign", personModel.mobilePhoneForeign);
        peronMap.put("countryCode", personModel.countryCode);
        peronMap.put("overseasCountryCode", personModel.overseasCountryCode);
        peronMap.put("nameFinal", personModel.passengerExtendModel.nameFinal);
        peronMap.put("mobilephoneFG", personModel.passengerExtendModel.mobilephoneFG);
        peronMap.put("email", personModel.passengerExtendModel.email);
        peronMap.put("flag", personModel.passengerExtendModel.flag);
        peronMap.put("arrivalAddress", personModel.passengerExtendModel.arrivalAddress);
        peronMap.put("arrivalPostCode", personModel.passengerExtendModel.arrivalPostCode);
        peronMap.put("localAddress", personModel.passengerExtendModel.localAddress);
        peronMap.put("passportType", personModel.passengerExtendModel.passportType);
        peronMap.put("flightTicketType", personModel.passengerExtendModel.flightTicketType);
        peronMap.put("idCardChildModel", personModel.idCardChildModel.toJSONObject());
        ArrayList<JSONObject> cardList = new ArrayList<>();
        for (IDCardChildModel cardModel : personModel.iDCardOperateItemList) {
            cardList.add(cardModel.toJSONObject());
        }
        peronMap.put("iDCardOperateItemList", new JSONArray(cardList));
        peronMap.put("thirdPartyType", personModel.thirdPartyType);
        peronMap.put("bankName", personModel.bankName);
        peronMap.put("hasOrder", personModel.hasOrder);
        peronMap.put("enNameWrongType", personModel.enNameWrongType);

        return new JSONObject(peronMap);
    }

    /**
     * json对象转化为passenger对象
     */
    public static CtripPassengerModel jsonToPassenger(JSONObject jsonObject) {
        // Fields are read in a fixed order with casts; the first missing key or type mismatch
        // throws, is swallowed and leaves the remaining fields at their model defaults, so
        // inforID, gender, flag and flightTicketType must be stored as integers.
        CtripPassengerModel personModel = new CtripPassengerModel();
        try {
            personModel.inforID = (Integer) jsonObject.get("inforID");
            personModel.nameCN = (String) jsonObject.get("nameCN");
            personModel.nameEN = (String) jsonObject.get("nameEN");
            personModel.firstName = (String) jsonObject.get("firstName");
            personModel.lastName = (String) jsonObject.get("lastName");
            personModel.gender = (Integer) jsonObject.get("gender");
            personModel.birthday = (String) jsonObject.get("birthday");
            personModel.nationality = (String) jsonObject.get("nationality");
            personModel.mobilephone = (String) jsonObject.get("mobilephone");
            personModel.mobilePhoneForeign = (String) jsonObject.get("mobilePhoneForeign");
            personModel.countryCode = (String) jsonObject.get("countryCode");
            personModel.overseasCountryCode = (String) jsonObject.get("overseasCountryCode");
            personModel.passengerExtendModel.nameFinal = (String) jsonObject.get("nameFinal");
            personModel.passengerExtendModel.mobilephoneFG = (String) jsonObject.get("mobilephoneFG");
            personModel.passengerExtendModel.email = (String) jsonObject.get("email");
            personModel.passengerExtendModel.flag = (Integer) jsonObject.get("flag");
            personModel.passengerExtendModel.arrivalAddress = (String) jsonObject.get("arrivalAddress");
            personModel.passengerExtendModel.arrivalPostCode = (String) jsonObject.get("arrivalPostCode");
            personModel.passengerExtendModel.localAddress = (String) jsonObject.get("localAddress");
            personModel.passengerExtendModel.passportType = (String) jsonObject.get("passportType");
            personModel.passengerExtendModel.flightTicketType = (Integer) jsonObject.get("flightTicketType");
            // Nested cards are rebuilt with the IDCardChildModel JSONObject constructor, the
            // counterpart of toJSONObject.
            personModel.idCardChildModel = new IDCardChildModel((JSONObject) jsonObject.get("idCardChildModel"));

            JSONArray iDCardOperateItemArray = jsonObject.getJSONArray("iDCardOperateItemList");
            ArrayList<IDCardChildModel> iDCardOperateItemList =
                    new ArrayList<>();
            int iDCardOperateItemCount = iDCardOperateItemArray.length();
            for (int j = 0; j < iDCardOperateItemCount; j++) {
                JSONObject cardObject =
                        iDCardOperateItemArray.getJSONObject(j);
                IDCardChildModel childModel = new IDCardChildModel(cardObject);
                iDCardOperateItemList.add(childModel);
            }
            personModel.iDCardOperateItemList = iDCardOperateItemList;
            personModel.thirdPartyType = (String) jsonObject.get("thirdPartyType");
            personModel.bankName = (String) jsonObject.get("bankName");
            personModel.hasOrder = (String) jsonObject.get("hasOrder");
            personModel.enNameWrongType = (String) jsonObject.get("enNameWrongType");
        } catch (Exception e) {

        }
        return personModel;
    }

    /**
     * True as soon as one passenger is adult on the date; a null list gives false.
     */
    public static boolean isContainAdult(ArrayList<CtripPassengerModel> passengerList
            , String departureDate) {
        if (passengerList != null) {
            for (CtripPassengerModel passenger : passengerList) {
                if (isAdultPerson(passenger, departureDate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan, using isChildPerson.
     */
    public static boolean isContainChild(ArrayList<CtripPassengerModel> passengerList
            , String departureDate) {
        if (passengerList != null) {
            for (CtripPassengerModel passenger : passengerList) {
                if (isChildPerson(passenger, departureDate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan, using isBabyPerson.
     */
    public static boolean isContainBaby(ArrayList<CtripPassengerModel> passengerList
            , String departureDate) {
        if (passengerList != null) {
            for (CtripPassengerModel passenger : passengerList) {
                if (isBabyPerson(passenger, departureDate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 非大陆港澳台籍乘客使用英文姓名
     */
    public static boolean isForceUseENName(CtripPassengerModel model) {
        // Requires a non-empty nationality other than CN, HK, TW and MO and an English name that
        // verifyPersonENName accepts.
        return model != null
                && !StringUtil.emptyOrNull(model.nationality)
                && !model.nationality.equals("CN")
                && !model.nationality.equals("HK")
                && !model.nationality.equals("TW")
                && !model.nationality.equals("MO")
                && StringUtil.emptyOrNull(FlightPersonUtil.verifyPersonENName(model.nameEN, 0));
    }

    /**
     * A null passenger gives false. With a policy, a child or baby rejected by
     * getChildBabyApplyError gives false, where a child counts as allowed if the policy allows
     * adult, child or change-class child tickets. Then any age-type promotion limit that returns
     * an alert for the passenger's age gives false; otherwise the result is true.
     */
    public static boolean isRevealPassenger(CtripPassengerModel passenger, String departureDate,
                                            ArrayList<FlightPromotionLimitViewModel> promotionLimitViewModelList,
                                            FlightSalePolicyViewModel motivationLimitViewModel) {
        if (passenger == null) {
            return false;
        }
        if (motivationLimitViewModel != null) {
            boolean supportTicketForAdultOrChild = motivationLimitViewModel.isAllowAdultTicket() || motivationLimitViewModel.isChildCanBuyChangeClassTicket() || motivationLimitViewModel.isAllowChildTicket();
            boolean supportTicketForBaby = motivationLimitViewModel.isSupportBabyBuy();
            //乘机人出行属性
            String string_Applay_Error = getChildBabyApplyError(passenger, getPassengerUseNameForInland(passenger), departureDate, supportTicketForAdultOrChild, supportTicketForBaby);
            if (!StringUtil.emptyOrNull(string_Applay_Error)) { //儿童及婴儿年龄校验
                return false;
            }
        }
        if (promotionLimitViewModelList != null && promotionLimitViewModelList.size() > 0) {
            for (FlightPromotionLimitViewModel promotionLimitViewModel : promotionLimitViewModelList) {
                if (promotionLimitViewModel != null && promotionLimitViewModel.flightPromotionLimitTypeEnum == FlightPromotionLimitTypeEnum.ByAge) {
                    //限制类型为年龄
                    String promotionUnreachAgeAlertMsg = promotionLimitViewModel.getAlertMsg(getAge(passenger, departureDate));
                    if (!StringUtil.emptyOrNull(promotionUnreachAgeAlertMsg)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Joins the names from getPhoneNumberInvalidPassengerList with the full-width comma ，,
     * preferring nameEN or nameCN as isUseEnglishName says and falling back to the other when
     * empty; the trailing separator is cut, e.g. A and B give A，B.
     */
    public static String getPhoneNumberInvalidPassengerNameStr(List<CtripPassengerModel> passengers,
                                                               boolean isForceWithPhoneNumber, String departureDate,
                                                               boolean isUseEnglishName) {
        String nameString = "";
        if (passengers != null && !passengers.isEmpty()) {
            ArrayList<CtripPassengerModel> invalidPhonePassenger =
                    getPhoneNumberInvalidPassengerList(passengers, isForceWithPhoneNumber, departureDate);

            if (invalidPhonePassenger != null && !invalidPhonePassenger.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (CtripPassengerModel passenger : invalidPhonePassenger) {
                    if (isUseEnglishName) {
                        if (!StringUtil.emptyOrNull(passenger.nameEN)) {
                            stringBuilder.append(passenger.nameEN).append("，");
                        } else {
                            stringBuilder.append(passenger.nameCN).append("，");
                        }
                    } else {
                        if (!StringUtil.emptyOrNull(passenger.nameCN)) {
                            stringBuilder.append(passenger.nameCN).append("，");
                        } else {
                            stringBuilder.append(passenger.nameEN).append("，");
                        }
                    }
                }

                if (stringBuilder.length() >= "，".length()) {
                    nameString = stringBuilder.substring(0, stringBuilder.length() - "，".length());
                }
            }
        }
        return nameString;
    }

    public static ArrayList<CtripPassengerModel> getPhoneNumberInvalidPassengerList(List<CtripPassengerModel> passengers,
                                                                                    boolean isForceWithPhoneNumber, String departureDate) {
        ArrayList<CtripPassengerModel> invalidPhonePassengers = new ArrayList<>();
        if (passengers == null || passengers.isEmpty()) {
            return invalidPhonePassengers;
        }
        for (CtripPassengerModel passenger : passengers) {
            String countryCode = CountryCodeViewProxy.getPassengerCountryCode(passenger);
            boolean isInternational = !CountryCodeViewProxy.isCountryCodeChina(countryCode);
            String phoneNum = CountryCodeViewProxy.getPassengerPhoneNum(passenger);
            //不合法的手机号 肯定要添加进列表；或者为空也要添加进列表 至少必须满足一项
            boolean haveInvalidPhoneNumber = !FlightPersonUtil.isFlightMobileNumValid(phoneNum, isInternational);
            // An empty number is reported only when isForceWithPhoneNumber is set and the
            // passenger is adult on departureDate, so children and babies may leave it out; a
            // non-empty number is checked by the mainland or international rule chosen from the
            // country code.
            if ((!StringUtil.emptyOrNull(phoneNum) && haveInvalidPhoneNumber)
                    || (StringUtil.emptyOrNull(phoneNum) && isForceWithPhoneNumber
                    && FlightPersonUtil.isAdultPerson(passenger, departureDate))) {
                invalidPhonePassengers.add(passenger);
            }
        }
        return invalidPhonePassengers;
    }

    /**
     * Runs flightIntlCardCheck on each passenger's current card and returns false at the first
     * failure, whose dialog that check has already shown. Collected warnings would be joined by
     * newlines, ended with a newline or ， before 请修改后再提交 and shown in one dialog, which also gives
     * false.
     */
    public static boolean flightIntlCardCheckforPsgList(CtripBaseFragment baseFragment, ArrayList<CtripPassengerModel> passengerList, int intlPageSourceType) {
        boolean rt = false;
        StringBuilder warnings = new StringBuilder();
        for (CtripPassengerModel ctripPassengerModel : passengerList) {
            if (!flightIntlCardCheck(baseFragment, ctripPassengerModel.idCardChildModel)) {
                return rt;
            }

            String warningString = "";

            if (!StringUtil.emptyOrNull(warningString)) {
                if (warnings.length() > 0) {
                    warnings.append("\n");
                }
                warnings.append(warningString);
            }
        }

        if (warnings.length() > 0) {
            if (warnings.toString().contains("\n")) {
                warnings.append("\n");
            } else {
                warnings.append("，");
            }
            String confirmText = "请修改后再提交";
            FlightCommonUtil.showErrorInfo(baseFragment, "", warnings.append(confirmText).toString(), "知道了", false, false, "");
        } else {
            rt = true;
        }

        return rt;
    }

    /**
     * Checks one card number for international routes and shows a dialog for the first problem,
     * returning false; a null card passes. Order: length 5 to 15, then the IDCard/HKB 15-character
     * and PersonUtil.isValidIDCard checks or the FPC format, then at most 20 bytes in GBK, then
     * letters and digits only.
     */
    public static boolean flightIntlCardCheck(CtripBaseFragment baseFragment, IDCardChildModel card) {
        if (card == null) {
            return true;
        }
        boolean rt = false;
        String iDCardNo = card.iDCardNo;
        if (iDCardNo.length() < 5 || iDCardNo.length() > 15) {
            FlightCommonUtil.showErrorInfo(baseFragment, "", "证件号位数为5~15位", "好的", false, false, "");
            return rt;
        }
        if (isForceUseChineseIDCard(card.iDCardType)) {
            if (iDCardNo.length() == 15) {
                FlightCommonUtil.showErrorInfo(baseFragment, "", "根据国家法律规定，第一代居民身份证自2013年1月1日起停止使用。请填写您的18位身份证号", "知道了", false, false, "");
                return rt;
            } else {
                if (PersonUtil.isValidIDCard(iDCardNo) == 0) {
                    FlightCommonUtil.showErrorInfo(baseFragment, "", "请填写正确的身份证号码", "知道了", false, false, "");
                    return rt;
                }
            }
        } else if (isUseFPCCard(card.iDCardType)) {
            if (!isFPCCardNoValid(iDCardNo)) {
                FlightCommonUtil.showErrorInfo(baseFragment, "", "请填写正确的证件号码", "知道了", false, false, "");
                return rt;
            }
        }
        try {
            // The length is measured in GBK bytes, where a Chinese character takes two; if GBK is
            // unavailable the exception is printed and this check is skipped.
            if (iDCardNo.getBytes("GBK").length > 20) {
                FlightCommonUtil.showErrorInfo(baseFragment, "", baseFragment.getResources().getString(2131231099), "知道了", false, false, "");
                return rt;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (PersonUtil.isEnAndNum(iDCardNo) == 0) {
            FlightCommonUtil.showErrorInfo(baseFragment, "", baseFragment.getResources().getString(1510539382), "知道了", false, false, "");
            return rt;
        }
        rt = true;
        return rt;
    }

    /**
     * Mirrors the card checks inside verifyPersonForFlight but reports through a dialog and
     * returns false: card type chosen, number filled, at most 20 characters, then the IDCard/HKB,
     * FPC or letters-and-digits rule. Age limits are not checked here.
     */
    public static boolean flightInlandCardCheck(CtripBaseFragment baseFragment, IDCardChildModel card) {
        boolean rt = false;
        if (card != null && card.iDCardType != 0) {
            if (StringUtil.emptyOrNull(card.iDCardNo)) {
                FlightCommonUtil.showErrorInfo(baseFragment, "", "请填写证件号码", "知道了", false, false, "");
            } else {
                int cardType = card.iDCardType;
                String iDCardNo = card.iDCardNo;

                if (iDCardNo != null && iDCardNo.length() > 20) {
                    FlightCommonUtil.showErrorInfo(baseFragment, "", "证件号码不可多于20位", "知道了", false, false, "");
                } else {
                    //身份证/户口本 先验证是否是正常证件号

                    if (isForceUseChineseIDCard(cardType)) {
                        if (iDCardNo != null && iDCardNo.length() == 15) {
                            FlightCommonUtil.showErrorInfo(baseFragment, "", "根据国家法律规定，第一代居民身份证自2013年1月1日起停止使用。请填写您的18位身份证号", "知道了", false, false, "");
                            return rt;
                        }

                        if (PersonUtil.isValidIDCard(iDCardNo) == 0) {
                            FlightCommonUtil.showErrorInfo(baseFragment, "", "请填写正确的身份证号码", "知道了", false, false, "");
                            return rt;
                        }

                    } else if (isUseFPCCard(cardType)) {
                        if (!isFPCCardNoValid(iDCardNo)) {
                            FlightCommonUtil.showErrorInfo(baseFragment, "", "请填写正确的证件号码", "知道了", false, false, "");
                            return rt;
                        }
                    } else {
                        if (PersonUtil.isEnAndNum(iDCardNo) == 0) {
                            FlightCommonUtil.showErrorInfo(baseFragment, "", "证件号码只能是英文或数字", "知道了", false, false, "");
                            return rt;
                        }
                    }
                    rt = true;
                }
            }
        } else {
            FlightCommonUtil.showErrorInfo(baseFragment, "", "请选择证件类型", "知道了", false, false, "");
        }

        return rt;
    }

    /**
     * Picks a card by cardType and nationality, makes it current and returns true; false means no
     * match or missing input. cardType 1: CN takes GATXZ, HK and MO take HXZ, others take Passport
     * with TW falling back to TBZ. cardType 2: CN takes type 22, TW takes TBZ, others Passport.
     * Otherwise a current TBZ, HXZ, GATXZ or type 22 card is swapped for type 2 when present, and
     * any other current card is kept with true.
     */
    public static boolean selectIntlSpecialIDCard(CtripPassengerModel passenger, ArrayList<IDCardChildModel> arrayList_IDCardChildModels, int cardType) {
        if (passenger == null || arrayList_IDCardChildModels == null || arrayList_IDCardChildModels.size() == 0 || passenger.idCardChildModel == null) {
            return false;
        }

        if (StringUtil.emptyOrNull(passenger.nationality)) {
            return false;
        }

        if (cardType == 1) {
            if (FlightPersonUtil.isChineseMainLandPassenger(passenger)) {
                for (IDCardChildModel idCardTypeModel : arrayList_IDCardChildModels) {
                    if (idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.GATXZ.getValue()) {
                        passenger.idCardChildModel = idCardTypeModel;
                        return true;
                    }
                }
            } else if (FlightPersonUtil.isHongKongPassenger(passenger) || FlightPersonUtil.isMacauPassenger(passenger)) {
                for (IDCardChildModel idCardTypeModel : arrayList_IDCardChildModels) {
                    if (idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.HXZ.getValue()) {
                        passenger.idCardChildModel = idCardTypeModel;
                        return true;
                    }
                }
            } else {
                for (IDCardChildModel idCardTypeModel : arrayList_IDCardChildModels) {
                    if (idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.Passport.getValue()) {
                        passenger.idCardChildModel = idCardTypeModel;
                        return true;
                    }
                }
                //无护照时台湾乘机人再找台胞证
                if (FlightPersonUtil.isTaiWanPassenger(passenger)) {
                    for (IDCardChildModel idCardTypeModel : arrayList_IDCardChildModels) {
                        if (idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.TBZ.getValue()) {
                            passenger.idCardChildModel = idCardTypeModel;
                            return true;
                        }
                    }
                }
            }
        } else if (cardType == 2) {
            if (FlightPersonUtil.isChineseMainLandPassenger(passenger)) {
                for (IDCardChildModel idCardTypeModel : arrayList_IDCardChildModels) {
                    if (idCardTypeModel.iDCardType == 22) {
                        passenger.idCardChildModel = idCardTypeModel;
                        return true;
                    }
                }
            } else if (FlightPersonUtil.isTaiWanPassenger(passenger)) {
                for (IDCardChildModel idCardTypeModel : arrayList_IDCardChildModels) {
                    if (idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.TBZ.getValue()) {
                        passenger.idCardChildModel = idCardTypeModel;
                        return true;
                    }
                }
            } else {
                for (IDCardChildModel idCardTypeModel : arrayList_IDCardChildModels) {
                    if (idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.Passport.getValue()) {
                        passenger.idCardChildModel = idCardTypeModel;
                        return true;
                    }
                }
            }
        } else {
            if (passenger.idCardChildModel.iDCardType == PassengerParam.CardTypeEnum.TBZ.getValue()
                    || passenger.idCardChildModel.iDCardType == PassengerParam.CardTypeEnum.HXZ.getValue()
                    || passenger.idCardChildModel.iDCardType == PassengerParam.CardTypeEnum.GATXZ.getValue()
                    || passenger.idCardChildModel.iDCardType == 22) {
                for (IDCardChildModel idCardTypeModel : arrayList_IDCardChildModels) {
                    if (idCardTypeModel.iDCardType == 2) {
                        passenger.idCardChildModel = idCardTypeModel;
                        return true;
                    }
                }
            } else {
                return true;
            }
        }

        return false;
    }

    //是否为香港乘机人
    public static boolean isHongKongPassenger(CtripPassengerModel passenger) {
        // Nationality codes in these four tests are compared ignoring case, and the model's
        // nationality must not be null.
        return passenger != null && passenger.nationality.equalsIgnoreCase("HK");
    }

    //是否为澳门乘机人
    public static boolean isMacauPassenger(CtripPassengerModel passenger) {
        return passenger != null && passenger.nationality.equalsIgnoreCase("MO");
    }

    //是否为台湾乘机人
    public static boolean isTaiWanPassenger(CtripPassengerModel passenger) {
        return passenger != null && passenger.nationality.equalsIgnoreCase("TW");
    }

    //是否为大陆乘机人
    public static boolean isChineseMainLandPassenger(CtripPassengerModel passenger) {
        return passenger != null && passenger.nationality.equalsIgnoreCase("CN");
    }

    /**
     * Counts passengers that isAdultPerson accepts on currentDate; a null or empty list gives 0.
     */
    public static int getAdultPersonNum(ArrayList<CtripPassengerModel> passengerList, String currentDate) {
        int result = 0;
        if (passengerList != null && passengerList.size() != 0) {
            for (CtripPassengerModel passenger : passengerList) {
                if (FlightPersonUtil.isAdultPerson(passenger, currentDate)) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Same count with isChildPerson.
     */
    public static int getChildPersonNum(ArrayList<CtripPassengerModel> passengerList, String currentDate) {
        int result = 0;
        if (passengerList != null && passengerList.size() != 0) {
            for (CtripPassengerModel passenger : passengerList) {
                if (FlightPersonUtil.isChildPerson(passenger, currentDate)) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Same count with isBabyPerson.
     */
    public static int getBabyPersonNum(ArrayList<CtripPassengerModel> passengerList, String currentDate) {
        int result = 0;
        if (passengerList != null && passengerList.size() != 0) {
            for (CtripPassengerModel passenger : passengerList) {
                if (FlightPersonUtil.isBabyPerson(passenger, currentDate)) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Groups passengers by FlightTicketTypeEnum from their booked flightTicketType and their age
     * on currentDate. Type 0 splits into child, baby or adult buying an adult ticket, the last
     * also taking unknown ages; type 1 into child or baby buying a child ticket, where anyone not
     * a child lands in the baby group; 2 and 4 map directly, and other types are left out.
     */
    public static Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> getPersonTicketTypeMap(ArrayList<CtripPassengerModel> passengerList, String currentDate) {
        Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> resultMap = new TreeMap<>();
        if (passengerList == null) return resultMap;

        Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> unsortedMap = new TreeMap<>();
        for (CtripPassengerModel passenger : passengerList) {
            if (passenger.passengerExtendModel.flightTicketType == 0) {
                if (FlightPersonUtil.isChildPerson(passenger, currentDate))//儿童成人票
                    handleTicketMap(passenger, FlightTicketTypeEnum.ChildBuyAdultTicket, unsortedMap);
                else if (FlightPersonUtil.isBabyPerson(passenger, currentDate))//婴儿成人票
                    handleTicketMap(passenger, FlightTicketTypeEnum.BabyBuyAdultTicket, unsortedMap);
                else
                    handleTicketMap(passenger, FlightTicketTypeEnum.AdultBuyAdultTicket, unsortedMap);//成人成人票
            } else if (passenger.passengerExtendModel.flightTicketType == 1) {
                if (FlightPersonUtil.isChildPerson(passenger, currentDate))//儿童儿童票
                    handleTicketMap(passenger, FlightTicketTypeEnum.ChildBuyChildTicket, unsortedMap);
                else//婴儿儿童票
                    handleTicketMap(passenger, FlightTicketTypeEnum.BabyBuyChildTicket, unsortedMap);
            } else if (passenger.passengerExtendModel.flightTicketType == 2) {
                handleTicketMap(passenger, FlightTicketTypeEnum.BabyBuyBabyTicket, unsortedMap);//婴儿婴儿票
            } else if (passenger.passengerExtendModel.flightTicketType == 4) {
                handleTicketMap(passenger, FlightTicketTypeEnum.ChildChangeClassTicket, unsortedMap);//儿童变舱票
            }
        }
        // The first TreeMap orders keys by enum declaration order; sortMapByKey rebuilds it
        // ordered by getValue.
        resultMap = sortMapByKey(unsortedMap);
        return resultMap;
    }

    /**
     * Appends the passenger to the list for ticketType, creating that list on first use; null
     * arguments do nothing.
     */
    private static void handleTicketMap(CtripPassengerModel passenger, FlightTicketTypeEnum ticketType, Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> unsortedMap) {
        if (unsortedMap == null || passenger == null)
            return;
        if (!unsortedMap.containsKey(ticketType)) {
            ArrayList<CtripPassengerModel> list = new ArrayList<>();
            list.add(passenger);
            unsortedMap.put(ticketType, list);
        } else {
            ArrayList<CtripPassengerModel> list = unsortedMap.get(ticketType);
            if (list != null) {
                list.add(passenger);
            }
        }
    }

    /**
     * Copies the entries into a TreeMap ordered by ascending getValue; a null or empty map gives a
     * new empty TreeMap.
     */
    private static Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> sortMapByKey(Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> unsortedMap) {
        if (unsortedMap == null || unsortedMap.isEmpty()) {
            return new TreeMap<>();
        }

        TreeMap<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> sortedMap = new TreeMap<>(new Comparator<FlightTicketTypeEnum>() {
            @Override
            public int compare(FlightTicketTypeEnum o1, FlightTicketTypeEnum o2) {
                return o1.getValue() - o2.getValue();
            }
        });

        sortedMap.putAll(unsortedMap);

        return sortedMap;
    }

    /**
     * Returns the booked flightTicketType, or 3 for a null passenger, which is neither of the
     * values hasAdultTicketPassenger looks for.
     */
    public static int getTicketType(CtripPassengerModel passenger) {
        if (passenger == null)
            return 3;
        else
            return passenger.passengerExtendModel.flightTicketType;
    }

    /**
     * True when any selected passenger has ticket type 0 or 4.
     */
    public static boolean hasAdultTicketPassenger(ArrayList<CtripPassengerModel> selectedPassengers) {
        boolean isSelectedAdultPsg = false;
        for (CtripPassengerModel passenger : selectedPassengers) {
            if (getTicketType(passenger) == 0 || getTicketType(passenger) == 4) {
                isSelectedAdultPsg = true;
                break;
            }
        }
        return isSelectedAdultPsg;
    }

    /**
     * Combines getPersonType on currentDate with the booked ticket type.
     */
    public static FlightTicketTypeEnum getPersonTicketType(String currentDate, CtripPassengerModel passenger) {
        return getPersonTicketType(FlightPersonUtil.getPersonType(passenger, currentDate), passenger.passengerExtendModel.flightTicketType);
    }

    // 根据乘机人的年龄和选择的票去获取人票类型
    public static FlightTicketTypeEnum getPersonTicketType(int personType, int ticketType) {
        // Accepted pairs: ticket 0 with person 0, 1 or 2; ticket 1 with person 1 or 2; ticket 2
        // with person 2; ticket 4 with person 1. Every other pair, e.g. an adult (0) on ticket 1,
        // gives TicketNone.
        if (ticketType == 0) {
            if (personType == 1)//儿童成人票
                return FlightTicketTypeEnum.ChildBuyAdultTicket;
            else if (personType == 2)//婴儿成人票
                return FlightTicketTypeEnum.BabyBuyAdultTicket;
            else if (personType == 0)
                return FlightTicketTypeEnum.AdultBuyAdultTicket;//成人成人票
        } else if (ticketType == 1) {
            if (personType == 1)//儿童儿童票
                return FlightTicketTypeEnum.ChildBuyChildTicket;
            else if (personType == 2)//婴儿儿童票
                return FlightTicketTypeEnum.BabyBuyChildTicket;
        } else if (ticketType == 2) {
            if (personType == 2)//婴儿婴儿票
                return FlightTicketTypeEnum.BabyBuyBabyTicket;
        } else if (ticketType == 4) {
            if (personType == 1)//小孩变舱票
                return FlightTicketTypeEnum.ChildChangeClassTicket;
        }
        return FlightTicketTypeEnum.TicketNone;
    }

    /**
     * Returns 1 for a child and 2 for a baby on departureDate, and 0 for everyone else, including
     * adults, unknown ages, infants under 14 days, a null passenger and an empty date.
     */
    public static int getPersonType(CtripPassengerModel passenger, String departureDate) {
        if (passenger == null || StringUtil.emptyOrNull(departureDate)) {
            return 0;
        }
        int result = 0;
        if (FlightPersonUtil.isChildPerson(passenger, departureDate)) {
            result = 1;
        } else if (FlightPersonUtil.isBabyPerson(passenger, departureDate)) {
            result = 2;
        }
        return result;
    }

    /*
    * 对乘机人列表去重，使用inforid去重
    * */
    public static void deleteDuplicatePassenger(ArrayList<CtripPassengerModel> passengerList) {
        // Keeps the first passenger for each inforID and removes later ones in place, preserving
        // order; e.g. ids [4,2,4,9,2] become [4,2,9].
        HashSet<Integer> tempList = new HashSet<>();

        Iterator<CtripPassengerModel> passengerIterator = passengerList.iterator();
        while (passengerIterator.hasNext()) {
            CtripPassengerModel passenger = passengerIterator.next();
            if (!tempList.contains(passenger.inforID)) {
                tempList.add(passenger.inforID);
            } else {
                passengerIterator.remove();
            }
        }
    }

    //此处为使用中文证件的证件类型集合，目前为18身份证和户口本
    public static boolean isForceUseChineseIDCard(int cardType) {
        // IDCard and HKB are grouped here; for them the birthday is read from the card number and
        // a valid Chinese name is required.
        return cardType == PassengerParam.CardTypeEnum.IDCard.getValue() || cardType == PassengerParam.CardTypeEnum.HKB.getValue();
    }

    /**
     * FPC cards take their birthday from the number and require a valid English name.
     */
    public static boolean isUseFPCCard(int cardType) {
        return cardType == PassengerParam.CardTypeEnum.FPC.getValue();
    }

    //校验FPC证件号码格式及其中包含的日期
    public static boolean isFPCCardNoValid(String cardNo) {
        // Valid means three letters, then twelve digits, then a date from getBlurDateFromFPCCardNo
        // that parses strictly as yyyyMMdd, so a month of 13 or a 31 February is rejected; an
        // empty number is invalid.
        boolean isValid = false;
        if (StringUtil.isEmpty(cardNo)) {
            return isValid;
        }

        if (Pattern.compile("[a-zA-Z]{3}(\\d){12}").matcher(cardNo).matches()) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                simpleDateFormat.setLenient(false);
                String birthdayStr = getBlurDateFromFPCCardNo(cardNo);
                simpleDateFormat.parse(birthdayStr);
                isValid = true;
            } catch (Exception e) {
            }
        }

        return isValid;
    }

    /**
     * Returns the derived yyyyMMdd birthday for a valid 15-character number, otherwise an empty
     * string.
     */
    public static String getBirthdayFromFPCCardNo(String cardNo) {
        if (StringUtil.isEmpty(cardNo) || cardNo.length() != 15) {
            return "";
        }
        if (!isFPCCardNoValid(cardNo)) {
            return "";
        }
        return getBlurDateFromFPCCardNo(cardNo);
    }

    /**
     * Reads characters 7 to 12 as yyMMdd and picks a century that keeps the date in the past. E.g.
     * for ABC123490051234 the digits are 900512; with today's year starting 20, 20900512 is not
     * before today, so the century drops to 19 and the result is 19900512, while 100512 stays
     * 20100512. Numbers not exactly 15 characters long give an empty string.
     */
    private static String getBlurDateFromFPCCardNo(String cardNo) {
        String birthdayStr = "";
        if (StringUtil.isEmpty(cardNo) || cardNo.length() != 15) {
            return birthdayStr;
        }
        String MMddDate = cardNo.substring(7, 13);
        if (StringUtil.isEmpty(MMddDate)) {
            return birthdayStr;
        }
        String currentDateStr = DateUtil.getCurrentDate();
        if (StringUtil.isEmpty(currentDateStr)) {
            return birthdayStr;
        }

        // The century comes from the first two characters of DateUtil.getCurrentDate, which is
        // expected to start with a four-digit year.
        String currentCentury = currentDateStr.substring(0, 2);
        String birthdayTempInCurrentCentury = currentCentury + MMddDate;
        Calendar birthdayTemp = DateUtil.getCalendarByDateStr(birthdayTempInCurrentCentury);

        Calendar currentDate = DateUtil.getCalendarByDateStr(currentDateStr);

        int century;
        // A candidate on or after today moves back one century; a century below 0 is clamped to 0
        // and padded to two digits.
        if (birthdayTemp.getTime().getTime() >= currentDate.getTime().getTime()) {
            //被查询日期在盲猜中"今世"之后，是上世纪的数据
            century = StringUtil.toInt(currentCentury) - 1;
        } else {
            //属于今世
            century = StringUtil.toInt(currentCentury);
        }

        if (century <= 0) {
            century = 0;
        }
        String centuryStr = century < 10 ? "0" + century : century + "";

        String yearStr = MMddDate.substring(0, 2);
        String birthdayYearStr = centuryStr + yearStr;
        String birthdayMonthStr = MMddDate.substring(2, 4);
        String birthdayDayStr = MMddDate.substring(4);

        StringBuilder builder = new StringBuilder();
        builder.append(birthdayYearStr).append(birthdayMonthStr).append(birthdayDayStr);

        birthdayStr = builder.toString();
        return birthdayStr;
    }

    /**
     * True only when the original Chinese name was non-empty and the new one differs ignoring
     * case; adding a name where there was none is not an edit.
     */
    public static boolean isCNNameEdit(CtripPassengerModel originPassenger, CtripPassengerModel newPassenger) {
        if (originPassenger == null || newPassenger == null) {
            return false;
        }
        return !StringUtil.emptyOrNull(originPassenger.nameCN)
                && !originPassenger.nameCN.equalsIgnoreCase(newPassenger.nameCN);
    }

    /**
     * The original first and last names must both be non-empty, and either one differing ignoring
     * case counts as an edit.
     */
    public static boolean isENNameEdit(CtripPassengerModel originPassenger, CtripPassengerModel newPassenger) {
        if (originPassenger == null || newPassenger == null) {
            return false;
        }
        return !StringUtil.emptyOrNull(FlightPersonUtil.getUseFirstName(originPassenger))
                && !StringUtil.emptyOrNull(originPassenger.lastName)
                && (!FlightPersonUtil.getUseFirstName(originPassenger).equalsIgnoreCase(FlightPersonUtil.getUseFirstName(newPassenger))
                || !originPassenger.lastName.equalsIgnoreCase(newPassenger.lastName));
    }

    /**
     * Treats an empty string and a fixed set of date strings as no usable date;
     * checkInfoCompleteGlobal applies it to the card expiry date.
     */
    public static boolean isDateInvalid(String dateStr) {
        return StringUtil.emptyOrNull(dateStr) || "19000101".equalsIgnoreCase(dateStr) ||
                "00010101".equalsIgnoreCase(dateStr) || "20990101".equalsIgnoreCase(dateStr)
                || "00000101".equalsIgnoreCase(dateStr);
    }

    /**
     * Adds monthSpan months to the base date and one day to the detected date, then returns true
     * when isFirstDateBeforeSecondDateByCalendar puts the detected date first; empty strings or a
     * negative span give false.
     */
    public static boolean isDateSpanIncluded(String baseDateStr, String detectDateStr, int monthSpan) {
        boolean result = false;
        if (StringUtil.emptyOrNull(baseDateStr) || StringUtil.emptyOrNull(detectDateStr) || monthSpan < 0)
            return false;
        Calendar baseDateTemp = DateUtil.getCalendarByDateStr(baseDateStr);
        baseDateTemp.add(Calendar.MONTH, monthSpan);
        Calendar detectDateTemp = DateUtil.getCalendarByDateStr(detectDateStr);
        detectDateTemp.add(Calendar.DAY_OF_MONTH, 1);
        result = isFirstDateBeforeSecondDateByCalendar(detectDateTemp, baseDateTemp);

        return result;
    }

    public static boolean isFirstDateBeforeSecondDate(String firstDateStr, String secondDateStr) {
        Calendar firstCalendar = DateUtil.getCalendarByDateStr(firstDateStr);
        Calendar secondCalendar = DateUtil.getCalendarByDateStr(secondDateStr);
        return isFirstDateBeforeSecondDateByCalendar(firstCalendar, secondCalendar);
    }

    /**
     * First is before second when DateUtil.compareCalendarByLevel at Calendar.MONTH returns a
     * negative distance; zero gives false.
     */
    public static boolean isFirstDateBeforeSecondDateByCalendar(Calendar firstDateTemp, Calendar secondDateTemp) {
        boolean result = false;
        long firstToSecondDistance = DateUtil.compareCalendarByLevel(firstDateTemp, secondDateTemp, Calendar.MONTH);
        result = (firstToSecondDistance < 0);
        return result;
    }

    /**
     * For nationality CN, MO, HK or TW and a current card of type GATXZ, TWTXZ, HXZ, TBZ or
     * Passport, looks that type up through IDCardDBUtil and returns its toString; any other input,
     * including -1 or an empty nationality, gives an empty string.
     */
    public static String getDefaultHKCardByType(int currentCardType, String nationality) {
        if (currentCardType == -1 || StringUtil.emptyOrNull(nationality)) {
            return "";
        }
        String cardChild = "";
        IDCardChildModel currentDefaultCard = null;
        if (nationality.equalsIgnoreCase("CN")
                || nationality.equalsIgnoreCase("MO")
                || nationality.equalsIgnoreCase("HK")
                || nationality.equalsIgnoreCase("TW")) {

            if (currentCardType > 0) {
                //由于可能已经有了默认证件，则应该默认选中相同证件 而非直接按顺序
                if (currentCardType == PassengerParam.CardTypeEnum.GATXZ.getValue())
                    currentDefaultCard = IDCardDBUtil.getIdCardTypeById(String.valueOf(PassengerParam.CardTypeEnum.GATXZ.getValue()));
                else if (currentCardType == PassengerParam.CardTypeEnum.TWTXZ.getValue())
                    currentDefaultCard = IDCardDBUtil.getIdCardTypeById(String.valueOf(PassengerParam.CardTypeEnum.TWTXZ.getValue()));
                else if (currentCardType == PassengerParam.CardTypeEnum.HXZ.getValue())
                    currentDefaultCard = IDCardDBUtil.getIdCardTypeById(String.valueOf(PassengerParam.CardTypeEnum.HXZ.getValue()));
                else if (currentCardType == PassengerParam.CardTypeEnum.TBZ.getValue())
                    currentDefaultCard = IDCardDBUtil.getIdCardTypeById(String.valueOf(PassengerParam.CardTypeEnum.TBZ.getValue()));
                else if (currentCardType == PassengerParam.CardTypeEnum.Passport.getValue()) {
                    currentDefaultCard = IDCardDBUtil.getIdCardTypeById(String.valueOf(PassengerParam.CardTypeEnum.Passport.getValue()));
                }

                if (currentDefaultCard != null)
                    cardChild = currentDefaultCard.toString();
            }
        }
        return cardChild;
    }

    /**
     * @param model          需要设值的乘机人对象
     * @param iDCardType     选择的证件ID
     * @param passengerType  证件经过哪种类型的过滤
     * @param arrayList_temp 将要过滤的证件LIST
     */
    public static void setPersonModel(CtripPassengerModel model, int iDCardType, int passengerType, ArrayList<IDCardChildModel> arrayList_temp) {
        // Reorders the cards through PersonUtil.getResortList, treats a requested type of -1 as
        // Passport, and makes the entry of the requested type among GATXZ, TWTXZ, HXZ, TBZ and
        // Passport current; when several entries match, the last one wins, and each match passes
        // through setChildModelValue.
        ArrayList<IDCardChildModel> arrayList = PersonUtil.getInstance().getResortList(model.iDCardOperateItemList, passengerType, arrayList_temp);
        //港澳台无证件 选择护照
        if (iDCardType == -1)
            iDCardType = PassengerParam.CardTypeEnum.Passport.getValue();

        if (arrayList != null && arrayList.size() != 0) {
            for (IDCardChildModel idCardTypeModel : arrayList) {
                //获取选择证件类型在数组中的位置
                if (iDCardType == PassengerParam.CardTypeEnum.GATXZ.getValue()
                        && idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.GATXZ.getValue()) {
                    model.idCardChildModel = idCardTypeModel;
                    setChildModelValue(idCardTypeModel, passengerType);
                } else if (iDCardType == PassengerParam.CardTypeEnum.TWTXZ.getValue()
                        && idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.TWTXZ.getValue()) {
                    model.idCardChildModel = idCardTypeModel;
                    setChildModelValue(idCardTypeModel, passengerType);
                } else if (iDCardType == PassengerParam.CardTypeEnum.HXZ.getValue()
                        && idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.HXZ.getValue()) {
                    model.idCardChildModel = idCardTypeModel;
                    setChildModelValue(idCardTypeModel, passengerType);
                } else if (iDCardType == PassengerParam.CardTypeEnum.TBZ.getValue()
                        && idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.TBZ.getValue()) {
                    model.idCardChildModel = idCardTypeModel;
                    setChildModelValue(idCardTypeModel, passengerType);
                } else if (iDCardType == PassengerParam.CardTypeEnum.Passport.getValue()
                        && idCardTypeModel.iDCardType == PassengerParam.CardTypeEnum.Passport.getValue()) {
                    model.idCardChildModel = idCardTypeModel;
                    setChildModelValue(idCardTypeModel, passengerType);
                }
            }
        }
    }

    /**
     * Returns the current time as formatted by DateUtil.getCalendarStrBySimpleDateFormat with
     * format argument 2.
     */
    public static String getNow() {
        return DateUtil.getCalendarStrBySimpleDateFormat(Calendar.getInstance(), 2);
    }

    /**
     * Counts selected passengers booked with ticket type 4; a null list gives 0.
     */
    public static int getChildChangeClassTicketCount(ArrayList<CtripPassengerModel> selectedPassengers) {
        int result = 0;
        if (selectedPassengers != null) {
            for (CtripPassengerModel passenger : selectedPassengers) {
                if (passenger.passengerExtendModel.flightTicketType == 4) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Reads passengerForceWithPhoneNumber from the cached order view model, defaulting to false
     * when the bean or its model is null.
     */
    public static boolean isPsgForceWithPhoneNumber(FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        boolean isPsgForceWithPhoneNumber = false;
        if (flightDetailBaseCacheBean != null && flightDetailBaseCacheBean.flightOrderViewModel != null) {
            isPsgForceWithPhoneNumber = flightDetailBaseCacheBean.flightOrderViewModel.passengerForceWithPhoneNumber;
        }
        return isPsgForceWithPhoneNumber;
    }

    /**
     * Adjusts the card's operation state whatever its type: state 0 with an empty number becomes
     * state 1 with flag 2, state 2 becomes 4, and other states are left alone.
     */
    public static void setChildModelValue(IDCardChildModel selectedCard, int termianlType) {

        switch (selectedCard.iDCardType) {
            default:
                if (selectedCard.operateType == 0) {//首次进入且证件号码为空
                    if (selectedCard.iDCardNo.equals("")) {
                        selectedCard.flag = 2;
                        selectedCard.operateType = 1;
                    }
                } else if (selectedCard.operateType == 2) {
                    selectedCard.operateType = 4;
                }
                break;
        }
    }

    /**
     * When FlightCommonUtil.isPassengerFPCCardSwitchOpen is false, removes FPC cards from the
     * given list in place and returns that same list; a null or empty list comes back unchanged.
     */
    private static ArrayList<IDCardChildModel> executePassengerFPCCardSwitch(ArrayList<IDCardChildModel> cardChildren) {
        if (cardChildren != null && !cardChildren.isEmpty() && !FlightCommonUtil.isPassengerFPCCardSwitchOpen()) {
            Iterator<IDCardChildModel> iterator = cardChildren.iterator();
            while (iterator.hasNext()) {
                IDCardChildModel cardChild = iterator.next();
                if (isUseFPCCard(cardChild.iDCardType)) {
                    iterator.remove();
                }
            }
        }
        return cardChildren;
    }

    /**
     * 经过乘机人总开关分组过滤的证件对象
     *
     * @param templist 待排序的证件
     * @param type     选择哪一类过滤
     */
    public static ArrayList<IDCardChildModel> getAvailableResortList(ArrayList<IDCardChildModel> templist, int type, ArrayList<IDCardChildModel> arrayList_excludeIDCardChildModels) {
        // Delegates to PersonUtil.getResortList and, for type 153 only, drops FPC cards while the
        // switch is off; getIdCardTypeList and idCardFilter follow the same pattern.
        ArrayList<IDCardChildModel> idCardChildModels = PersonUtil.getInstance().getResortList(templist, type, arrayList_excludeIDCardChildModels);
        //开关关闭时剔除FPC证件
        if (type == 153) {
            idCardChildModels = executePassengerFPCCardSwitch(idCardChildModels);
        }
        return idCardChildModels;
    }

    public static ArrayList<IDCardChildModel> getIdCardTypeList(int type) {
        ArrayList<IDCardChildModel> idCardChildModels = PersonUtil.getInstance().getIdCardTypeList(type);
        //开关关闭时剔除FPC证件
        if (type == 153) {
            idCardChildModels = executePassengerFPCCardSwitch(idCardChildModels);
        }
        return idCardChildModels;
    }

    /**
     * 证件经过乘机人总开关过滤后的对象
     *
     * @param arrayList_IDCardChildModel 已经选择的证件的ARRAY
     * @param pageType                   选择哪一种类型的过滤
     */
    public static ArrayList<IDCardChildModel> idCardFilter
    (ArrayList<IDCardChildModel> arrayList_IDCardChildModel, int pageType) {
        ArrayList<IDCardChildModel> idCardChildModels = PersonUtil.getInstance().idCardFilter(arrayList_IDCardChildModel, pageType);
        //开关关闭时剔除FPC证件
        if (pageType == 153) {
            idCardChildModels = executePassengerFPCCardSwitch(idCardChildModels);
        }
        return idCardChildModels;
    }

    /**
     * Returns PersonUtil's idValidFlightCert result for currentResortType.
     */
    public static int idValidFlightCert(int currentResortType, int type) {
        if (type == 153) {
            getIdCardTypeList(type);
        }
        return PersonUtil.getInstance().idValidFlightCert(currentResortType);
    }

    /**
     * Returns PersonUtil's single-card filter result; initArrayListIDCardChildModel uses it to
     * decide whether a passenger's current card can stay.
     */
    public static boolean idCardFilterForSingleCard(IDCardChildModel IDCardChildModel, int passengerType) {
        if (passengerType == 153) {
            getIdCardTypeList(passengerType);
        }
        return PersonUtil.getInstance().idCardFilterForSingleCard(IDCardChildModel, passengerType);
    }

    public static boolean isPassengerCardUseGATXZOrTWTXZ(List<CtripPassengerModel> passengers) {
        return isPassengerCardUseGATXZOrTWTXZ(passengers, null);
    }

    /**
     * True when any non-null passenger's current card is GATXZ or TWTXZ and, when segment lists
     * are given, at least one segment has both ends in domestic cities; without segments only the
     * card test applies.
     */
    public static boolean isPassengerCardUseGATXZOrTWTXZ(List<CtripPassengerModel> passengers, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentLists) {
        if (passengers == null || passengers.isEmpty()) {
            return false;
        }
        boolean isPassengerUseGATXZOrTWTXZ = false;
        for (CtripPassengerModel passenger : passengers) {
            if (passenger != null && isUseGATXZOrTWTXZCardType(passenger.idCardChildModel.iDCardType)) {
                isPassengerUseGATXZOrTWTXZ = true;
                break;
            }
        }
        if (segmentLists == null || segmentLists.isEmpty()) {
            return isPassengerUseGATXZOrTWTXZ;
        }
        boolean isPolicyContainInlandSegment = isPolicyContainInlandSegment(segmentLists);
        return isPassengerUseGATXZOrTWTXZ && isPolicyContainInlandSegment;
    }

    public static boolean isUseGATXZOrTWTXZCardType(int cardType) {
        return cardType == PassengerParam.CardTypeEnum.GATXZ.getValue() ||
                cardType == PassengerParam.CardTypeEnum.TWTXZ.getValue();
    }

    /**
     * Scans the segment lists until a segment with both departure and arrival city marked Domestic
     * is found; null inner lists are skipped, and a null or empty outer list gives false.
     */
    public static boolean isPolicyContainInlandSegment(ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentLists) {
        if (segmentLists == null || segmentLists.isEmpty()) {
            return false;
        }
        boolean isContainInlandSegment = false;
        for (List<IntlFlightSegmentDetailViewModel> segmentList : segmentLists) {
            if (!isContainInlandSegment) {
                if (segmentList != null) {
                    for (IntlFlightSegmentDetailViewModel segmentDetail : segmentList) {
                        if (segmentDetail.departCity != null
                                && segmentDetail.departCity.countryEnum.equals(FlightCityModel.CountryEnum.Domestic)
                                && segmentDetail.arriveCity != null
                                && segmentDetail.arriveCity.countryEnum.equals(FlightCityModel.CountryEnum.Domestic)) {
                            isContainInlandSegment = true;
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
        return isContainInlandSegment;
    }

    /**
     * Builds a string id: the inforID for member login and when no one is logged in, but the
     * position in passengerModels for non-member login, which is -1 when the passenger is not in
     * the list.
     */
    public static String getPassengerId(ArrayList<CtripPassengerModel> passengerModels, CtripPassengerModel passengerModel) {
        String id = "";
        if (CtripLoginManager.isMemberLogin()) {
            id += passengerModel.inforID;
        } else if (CtripLoginManager.isNonMemberLogin()) {
            id += passengerModels.indexOf(passengerModel);
        } else {
            id += passengerModel.inforID;
        }
        return id;
    }

    /**
     * Returns true when any of the passenger's cards has a type listed in availableCardList, or
     * when isSupport is already true; a true argument is never turned false.
     */
    public static boolean isHasSupportCard(CtripPassengerModel mPassengerModel, boolean isSupport, IntlFlightPassengerCardList mIntlFlightPassengerCardList) {
        for (IDCardChildModel model : mPassengerModel.iDCardOperateItemList) {
            for (IntlFlightPassengerAvailableCardList mInfo : mIntlFlightPassengerCardList.availableCardList) {
                if (model.iDCardType == mInfo.cardType) {
                    isSupport = true;
                }
            }
        }
        return isSupport;
    }

    /**
     * The last default card in availableCardList, resolved through getDefaultHKCardByType with the
     * passenger's nationality, replaces XXX in the advice text; when nothing resolves, the text is
     * returned with XXX still in it.
     */
    public static String getTheBestCardName(ArrayList<IntlFlightPassengerAvailableCardList> availableCardList, CtripPassengerModel mPassenger) {
        String theBestCardName = "";
        for (IntlFlightPassengerAvailableCardList mCard : availableCardList) {
            if (mCard.isDefault) {
                theBestCardName = FlightPersonUtil.getDefaultHKCardByType(mCard.cardType, mPassenger.nationality);
            }
        }
        if (!StringUtil.emptyOrNull(theBestCardName)) {
            return "为避免可能登机失败，建议使用XXX证件".replace("XXX", theBestCardName);
        } else {
            return "为避免可能登机失败，建议使用XXX证件";
        }
    }
}
