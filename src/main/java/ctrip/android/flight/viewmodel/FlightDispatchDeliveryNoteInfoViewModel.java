/*
 * Turns the delivery notes of a FlightDeliveryInformationV2Model into a map from note enum to
 * text, replacing the previous contents on each fill. getNoteContentByType reads one note back by
 * its enum, and getNoteMap exposes the whole map.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.inland.model.FlightDeliveryExtendNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryInformationV2Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.IEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlightDispatchDeliveryNoteInfoViewModel extends ViewModel {
    private Map<FlightDeliveryNoteTypeEnum, String> noteContentMap = new HashMap<>();

    public void fillViewModelWithServiceModel(CtripBusinessBean response) {
        if (response == null) return;
        // Other response types are ignored and the map keeps its earlier notes.
        if (response instanceof FlightDeliveryInformationV2Model) {
            // The map is reset before reading, so notes from an earlier response do not survive a
            // new fill.
            if (noteContentMap == null) {
                noteContentMap = new HashMap<>();
            } else if (!noteContentMap.isEmpty()) {
                noteContentMap.clear();
            }
            FlightDeliveryInformationV2Model responseModel = (FlightDeliveryInformationV2Model) response;
            if (responseModel != null && responseModel.deliveryNoteInfoList != null && !responseModel.deliveryNoteInfoList.isEmpty()) {
                for (FlightDeliveryExtendNoteInformationModel model : responseModel.deliveryNoteInfoList) {
                    // Only noteType 1 is kept; with several such notes the last one wins.
                    switch (model.noteType) {
                        case 1:
                            noteContentMap.put(FlightDeliveryNoteTypeEnum.LABLE_MERGE_DISPATCH_ORDER_DES, model.content);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }

    public Map<FlightDeliveryNoteTypeEnum, String> getNoteMap() {
        // Returns the live map, so changes by the caller show up here.
        return noteContentMap;
    }


    /**
     * 通过枚举类型获取note
     *
     * @param deliveryNoteTypeEnum
     * @return
     */
    public String getNoteContentByType(FlightDeliveryNoteTypeEnum deliveryNoteTypeEnum) {
        // Gives "" when there are no notes, but a type that is absent from a non-empty map returns
        // null.
        if (deliveryNoteTypeEnum == null || noteContentMap == null || noteContentMap.isEmpty()) {
            return "";
        }
        return noteContentMap.get(deliveryNoteTypeEnum);
    }

    public enum FlightDeliveryNoteTypeEnum implements IEnum, Serializable {
        /**
         * Its value 1 matches the noteType case in fillViewModelWithServiceModel.
         */
        LABLE_MERGE_DISPATCH_ORDER_DES(1);

        private int value;

        FlightDeliveryNoteTypeEnum(int value) {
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
}
