/*
 * Decides whether a passenger may book an agreement fare, and builds the matching notes and fee
 * lines. Eligibility is checked in stages. The fare must be an agreement type, the passenger's
 * current ID type must be a supported card, and the support string stored for that ID type must
 * share at least one comma-separated id with the fare. getPolicySupportString is the shared lookup
 * that both the eligibility check and getPolicySupportInfoList use. GRSL fee lines take their
 * counts and units from FlightCalculatePriceUtil.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.sender.common.model.FlightAgreementTypeEnum;
import ctrip.android.flight.sender.common.model.FlightAgreementViewModel;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 协议常旅政策（ZXX、GRSL、DXTF、国航挑战等）的乘客校验和提示
 * 乘客的协议信息在 passengerExtendModel.policySupportStringsMap 中，按证件类型存放（会员证件查询下发的policySupportString）
 */
public class FlightAgreementPolicyUtil {

    /**
     * Separates both the fare's agreement ids and the passenger's support ids.
     */
    private static final String LIST_SEPARATOR = ",";

    /**
     * 是否协议政策（协议类型不是NON）
     */
    public static boolean isAgreementPolicy(FlightAgreementViewModel agreementViewModel) {
        // A null view model or a null type both count as not an agreement fare.
        return agreementViewModel != null && agreementViewModel.getAgreementTypeEnum() != null
                && agreementViewModel.getAgreementTypeEnum() != FlightAgreementTypeEnum.TYPE_AGREEMENT_NON;
    }

    /**
     * 协议政策类型（FlightAgreementTypeEnum的名称），非协议政策时为""
     */
    public static String getAgreementPolicyType(FlightAgreementViewModel agreementViewModel) {
        if (!isAgreementPolicy(agreementViewModel)) {
            return "";
        }
        return agreementViewModel.getAgreementTypeEnum().name();
    }

    /**
     * 乘客当前证件是否在政策支持的证件里；政策没有证件限制时都可以购买
     */
    public static boolean isPassengerCanBuyPolicySale(List<IDCardChildModel> supportIDList, CtripPassengerModel passenger) {
        // No supported cards means no restriction, so even a null passenger passes.
        if (supportIDList == null || supportIDList.isEmpty()) {
            return true;
        }
        if (passenger == null || passenger.idCardChildModel == null) {
            return false;
        }
        for (IDCardChildModel idCard : supportIDList) {
            // The match is by ID type only, and null entries in the list are skipped.
            if (idCard != null && idCard.iDCardType == passenger.idCardChildModel.iDCardType) {
                return true;
            }
        }
        return false;
    }

    /**
     * 乘客能否享受协议价：非协议政策都可以；协议政策要求乘客当前证件是协议支持的证件，
     * 且该证件的协议信息含有协议id中的一个（协议id以逗号分隔）
     */
    public static boolean isPassengerCanBuyAgreementPrd(FlightAgreementViewModel agreementViewModel, CtripPassengerModel passenger) {
        if (!isAgreementPolicy(agreementViewModel)) {
            return true;
        }
        // An agreement fare is refused, not allowed, when the passenger has no current ID or the
        // fare has no agreement id.
        if (passenger == null || passenger.idCardChildModel == null || StringUtil.isEmpty(agreementViewModel.getAgreementId())) {
            return false;
        }
        if (!isPassengerCanBuyPolicySale(agreementViewModel.getSupportedCardList(), passenger)) {
            return false;
        }
        // Only the support string stored under the passenger's current ID type is consulted.
        String supportString = getPolicySupportString(passenger);
        if (StringUtil.isEmpty(supportString)) {
            return false;
        }
        // Example: support "A1,B2" and agreement ids "C3,,B2" match on B2 and return true. The
        // empty id between the two commas is skipped, so it can never match.
        List<String> passengerIds = Arrays.asList(supportString.split(LIST_SEPARATOR));
        for (String agreementId : agreementViewModel.getAgreementId().split(LIST_SEPARATOR)) {
            if (!StringUtil.isEmpty(agreementId) && passengerIds.contains(agreementId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 协议提示语，{personname}换成乘客姓名，{cardnames}换成协议支持的证件名称
     */
    public static String getAgreementNoteContentByNoteType(FlightAgreementViewModel.FlightAgreementNoteTypeEnum noteType,
                                                           FlightAgreementViewModel agreementViewModel, CtripPassengerModel passenger) {
        // A missing model or an empty template gives "", never null.
        if (agreementViewModel == null) {
            return "";
        }
        String content = agreementViewModel.getNoteContentByType(noteType);
        if (StringUtil.isEmpty(content)) {
            return "";
        }
        if (passenger != null) {
            // The Chinese name is preferred and the English name is the fallback. A null name
            // substitutes "", and with no passenger the placeholder stays in the text.
            String name = StringUtil.isEmpty(passenger.nameCN) ? passenger.nameEN : passenger.nameCN;
            content = content.replace("{personname}", name == null ? "" : name);
        }
        // Card names are joined with "/" and unnamed cards are skipped, so X, blank, Y gives
        // "X/Y". With no usable card the placeholder becomes empty.
        StringBuilder cardNames = new StringBuilder();
        if (agreementViewModel.getSupportedCardList() != null) {
            for (IDCardChildModel idCard : agreementViewModel.getSupportedCardList()) {
                if (idCard == null || StringUtil.isEmpty(idCard.idCardName)) {
                    continue;
                }
                if (cardNames.length() > 0) {
                    cardNames.append("/");
                }
                cardNames.append(idCard.idCardName);
            }
        }
        return content.replace("{cardnames}", cardNames.toString());
    }

    /**
     * 乘客当前证件的某类政策信息，如国航挑战"CATZ|G|2|6|0.5"拆成各字段；不是该类（第一个字段不同）或没有时为空列表
     */
    public static List<String> getPolicySupportInfoList(String policyType, String separator, CtripPassengerModel passenger) {
        String supportString = getPolicySupportString(passenger);
        if (StringUtil.isEmpty(supportString) || StringUtil.isEmpty(policyType)) {
            return Collections.emptyList();
        }
        // String.split treats separator as a regular expression, so a literal pipe must be passed
        // escaped. Trailing empty fields are dropped.
        String[] infos = supportString.split(separator);
        // Example: type "CATZ" with "CATZ|G|2|6|0.5" split on an escaped pipe gives five fields,
        // "CATZ" first, and all five are returned.
        if (infos.length == 0 || !policyType.equals(infos[0])) {
            return Collections.emptyList();
        }
        return Arrays.asList(infos);
    }

    /**
     * GRSL协议价格差的明细，每条"名称|¥单价|x数量单位"，数量和 FlightCalculatePriceUtil.getAgreementGRSLSubtractingTotalFee 的一致
     */
    public static ArrayList<String> getAgreementGRSLSubtractingFeeDetail(ArrayList<CtripPassengerModel> passengers, String currentSearchType,
                                                                         boolean isCalcuTotalUsePlus, FlightPolicyInfoViewModel... models) {
        // The result is always a list, and it is empty when an input is missing or no policy
        // qualifies.
        ArrayList<String> feeDetails = new ArrayList<>();
        if (passengers == null || passengers.isEmpty() || StringUtil.isEmpty(currentSearchType) || models == null) {
            return feeDetails;
        }
        for (FlightPolicyInfoViewModel policyInfo : models) {
            // A policy adds a line only when it is flagged GRSL and has a positive GRSL price and
            // a positive booking count.
            if (policyInfo == null || !policyInfo.tagInfoModel.isAgreementGRSLPromotion) {
                continue;
            }
            FlightInlandPromotionViewModel promotionViewModel = policyInfo.getPromotionViewModel(FlightInlandPromotionTypeEnum.AgreementGRSL);
            if (promotionViewModel == null || promotionViewModel.promotionPrice.priceValue <= 0) {
                continue;
            }
            int count = FlightCalculatePriceUtil.getBookingCountByPromotion(promotionViewModel, passengers, currentSearchType, isCalcuTotalUsePlus);
            if (count <= 0) {
                continue;
            }
            // Fields are separated by "|". The price comes after the ¥ sign and the count after
            // "x", followed by the unit text.
            feeDetails.add(promotionViewModel.promotionName + "|" + "\u00a5" + StringUtil.toDecimalString(promotionViewModel.promotionPrice.priceValue)
                    + "|" + "x" + count + FlightCalculatePriceUtil.getFeeDetailUnitByPromotion(promotionViewModel));
        }
        return feeDetails;
    }

    /**
     * Returns "" when any link to the map is missing. The map lookup itself can still give null
     * when the current ID type has no entry, and callers check the result with StringUtil.isEmpty.
     */
    private static String getPolicySupportString(CtripPassengerModel passenger) {
        if (passenger == null || passenger.idCardChildModel == null || passenger.passengerExtendModel == null
                || passenger.passengerExtendModel.policySupportStringsMap == null) {
            return "";
        }
        return passenger.passengerExtendModel.policySupportStringsMap.get(passenger.idCardChildModel.iDCardType);
    }
}
