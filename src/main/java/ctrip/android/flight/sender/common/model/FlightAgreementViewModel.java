/*
 * Turns a flight detail search response into passenger prompt texts for an agreement fare, and
 * serves those texts by note type. fillViewModelWithServiceModel accepts either response type,
 * copies note codes 40 to 45 into the string fields, then writes all eight fields into
 * noteContentMap keyed by FlightAgreementNoteTypeEnum. getNoteContentByType reads that map. The
 * agreement type must be set with setAgreementTypeEnum before filling, because while it is
 * TYPE_AGREEMENT_NON the map is cleared and left empty. The string fields keep their last values
 * between fills, so a code missing from a later response leaves the earlier text in place.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.global.FlightDetailSearchResponse;
import ctrip.android.flight.business.global.model.FlightNoteExtendCategoryInformationModel;
import ctrip.android.flight.business.model.FlightNoteExtendItemInformationModel;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.model.FlightClassInlandNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.IEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 协议常旅viewmodel
 **/
public class FlightAgreementViewModel extends ViewModel {


    //协议id
    private String agreementId = "";
    //协议类型
    private FlightAgreementTypeEnum agreementTypeEnum = FlightAgreementTypeEnum.TYPE_AGREEMENT_NON;
    //当前所承运航空公司支持的卡片类型列表
    private List<IDCardChildModel> supportedCardList = new ArrayList<>();

    /**
     * Holds one entry per FlightAgreementNoteTypeEnum constant once a fill has run with an
     * agreement type other than TYPE_AGREEMENT_NON; otherwise it is empty.
     */
    private Map<FlightAgreementNoteTypeEnum, String> noteContentMap = new HashMap<>();
    /**
     * Default texts used when the response carries no matching note code. No code sets
     * incompleteNote, so it keeps its default. This class leaves the {cardnames} and {personname}
     * markers as they are.
     */
    private String availableNote = "", nonCardNote = "{cardnames}信息缺失，点击补充.",
            incompleteNote = "信息不全，点击补充.", nonAgreementIdNote = "不能享受此特价.", popupUnavailableNote = "该乘机人不在受邀范围内，请选择其他价格预订.", labelUnavailableDefaultNote = "不能享受此特价.", popupUnavailableDefaultNote = "该乘机人不在受邀范围内，请选择其他价格预订.",
            createOrderNote = "{personname}不可享受此特价，请返回修改.";

    /**
     * 填充 ViewModel
     */
    public void fillViewModelWithServiceModel(CtripBusinessBean interfaceModel) {
        if (interfaceModel == null)
            return;

        // Inland responses take their notes from the first policy's flightClassNoteList and use
        // each note's noteContent.
        if (interfaceModel instanceof FlightDetailSearchV2Response) {
            FlightDetailSearchV2Response response = (FlightDetailSearchV2Response) interfaceModel;
            // An absent or empty policy list returns before the map is cleared, so texts from an
            // earlier fill stay readable.
            if (response == null || response.policyList == null || response.policyList.isEmpty())
                return;
            // Only the first policy is read; later entries in policyList are ignored.
            FlightInlandPolicyDetailInformationModel inlandPolicyDetailInformationModel = response.policyList.get(0);
            // Because the map is cleared here, a fill under TYPE_AGREEMENT_NON empties it, and
            // getNoteContentByType then returns an empty string for every type.
            if (noteContentMap == null)
                noteContentMap = new HashMap<>();
            else if (!noteContentMap.isEmpty())
                noteContentMap.clear();

            if (agreementTypeEnum != FlightAgreementTypeEnum.TYPE_AGREEMENT_NON) {
                for (FlightClassInlandNoteInformationModel tempNote : inlandPolicyDetailInformationModel.flightClassNoteList) {
                    // Codes outside 40 to 45 change nothing, and when a code repeats, the last
                    // note with that code wins.
                    switch (tempNote.noteType) {
                        case 40:
                            availableNote = tempNote.noteContent;
                            break;
                        case 41:
                            nonCardNote = tempNote.noteContent;
                            break;
                        case 42:
                            nonAgreementIdNote = tempNote.noteContent;
                            break;
                        case 43:
                            popupUnavailableNote = tempNote.noteContent;
                            // Code 43 also sets the create-order text for every agreement type
                            // except TYPE_INALND_AGREEMENT_ZXX, which takes it from code 45
                            // instead. For example, with type ZXX and both codes present,
                            // createOrderNote ends up as note 45's content.
                            if (FlightAgreementTypeEnum.TYPE_INALND_AGREEMENT_ZXX != agreementTypeEnum)
                                createOrderNote = tempNote.noteContent;
                            break;
                        case 44:
                            labelUnavailableDefaultNote = tempNote.noteContent;
                            break;
                        case 45:
                            popupUnavailableDefaultNote = tempNote.noteContent;
                            if (FlightAgreementTypeEnum.TYPE_INALND_AGREEMENT_ZXX == agreementTypeEnum)
                                createOrderNote = tempNote.noteContent;
                            break;
                    }
                }

                // All eight keys are written, even when their code never appeared, so each key
                // maps to either the response text or the field's current value.
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_AVAILABLE, availableNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_NON_CARD, nonCardNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_INCOMPLETE, incompleteNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_NON_AGREEMENTID, nonAgreementIdNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.POPUP_PASSENGER_UAVAILABLE, popupUnavailableNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_UAVAILABLE_DEFAULT, labelUnavailableDefaultNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.POPUP_PASSENGER_UAVAILABLE_DEFAULT, popupUnavailableDefaultNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_CREATE_ORDER, createOrderNote);
            }
        } else if (interfaceModel instanceof FlightDetailSearchResponse) {
            // This response type reads notes from flightNoteList, keeping only category 10 and
            // using each item's noteTitle; its policyList is only checked for emptiness.
            FlightDetailSearchResponse response = (FlightDetailSearchResponse) interfaceModel;
            if (response == null || response.policyList == null || response.policyList.isEmpty())
                return;
            if (noteContentMap == null)
                noteContentMap = new HashMap<>();
            else if (!noteContentMap.isEmpty())
                noteContentMap.clear();

            if (agreementTypeEnum != FlightAgreementTypeEnum.TYPE_AGREEMENT_NON) {
                for (FlightNoteExtendCategoryInformationModel tempNote : response.flightNoteList) {
                    // Categories other than 10 are skipped whole; the code handling inside matches
                    // the inland branch above.
                    if (tempNote.noteCategory == 10) {
                        for (FlightNoteExtendItemInformationModel tempItem : tempNote.noteDetailList) {
                            switch (tempItem.noteType) {
                                case 40:
                                    availableNote = tempItem.noteTitle;
                                    break;
                                case 41:
                                    nonCardNote = tempItem.noteTitle;
                                    break;
                                case 42:
                                    nonAgreementIdNote = tempItem.noteTitle;
                                    break;
                                case 43:
                                    popupUnavailableNote = tempItem.noteTitle;
                                    if (FlightAgreementTypeEnum.TYPE_INALND_AGREEMENT_ZXX != agreementTypeEnum)
                                        createOrderNote = tempItem.noteTitle;
                                    break;
                                case 44:
                                    labelUnavailableDefaultNote = tempItem.noteTitle;
                                    break;
                                case 45:
                                    popupUnavailableDefaultNote = tempItem.noteTitle;
                                    if (FlightAgreementTypeEnum.TYPE_INALND_AGREEMENT_ZXX == agreementTypeEnum)
                                        createOrderNote = tempItem.noteTitle;
                                    break;
                            }
                        }
                    }
                }

                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_AVAILABLE, availableNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_NON_CARD, nonCardNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_INCOMPLETE, incompleteNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_NON_AGREEMENTID, nonAgreementIdNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.POPUP_PASSENGER_UAVAILABLE, popupUnavailableNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_UAVAILABLE_DEFAULT, labelUnavailableDefaultNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.POPUP_PASSENGER_UAVAILABLE_DEFAULT, popupUnavailableDefaultNote);
                noteContentMap.put(FlightAgreementNoteTypeEnum.LABLE_PASSENGER_CREATE_ORDER, createOrderNote);
            }
        }
    }


    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public FlightAgreementTypeEnum getAgreementTypeEnum() {
        return agreementTypeEnum;
    }

    public void setAgreementTypeEnum(FlightAgreementTypeEnum agreementTypeEnum) {
        this.agreementTypeEnum = agreementTypeEnum;
    }


    public List<IDCardChildModel> getSupportedCardList() {
        return supportedCardList;
    }

    public void setSupportedCardList(List<IDCardChildModel> supportedCardList) {
        this.supportedCardList = supportedCardList;
    }

    /**
     * Keys for noteContentMap. Each constant carries an int code from 1 to 8 in declaration order,
     * reported through getValue.
     */
    public enum FlightAgreementNoteTypeEnum implements IEnum, Serializable {
        /**
         * 乘客常旅可用时的提示语
         */
        LABLE_PASSENGER_AVAILABLE(1),
        /**
         * 符合证件类型时常旅缺失的提示语
         */
        LABLE_PASSENGER_NON_CARD(2),
        /**
         * 符合卡种不满足证件信息要求的提示语
         */
        LABLE_PASSENGER_INCOMPLETE(3),
        /**
         * 未携带agreementId时提示语
         */
        LABLE_PASSENGER_NON_AGREEMENTID(4),
        /**
         * 乘客信息不可用时点击弹窗的提示语
         */
        POPUP_PASSENGER_UAVAILABLE(5),
        /**
         * 乘客信息不可用的默认提示语
         */
        LABLE_PASSENGER_UAVAILABLE_DEFAULT(6),
        /**
         * 乘客信息不可用的弹窗默认的提示语
         */
        POPUP_PASSENGER_UAVAILABLE_DEFAULT(7),
        /**
         * 创单转换页面的提示语
         */
        LABLE_PASSENGER_CREATE_ORDER(8);
        private int value;

        FlightAgreementNoteTypeEnum(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public String getNoteContentByType(FlightAgreementNoteTypeEnum fante) {
        // Returns an empty string for a null type or an empty map. After a fill with an agreement
        // type set, every constant has an entry, so the lookup returns that entry's text.
        if (null != fante && noteContentMap != null && !noteContentMap.isEmpty())
            return noteContentMap.get(fante);

        else
            return "";
    }


}
