/*
 * Maps hotel note types to display text. A fill copies the server's notes from a domestic policy
 * detail model into a map keyed by integer type, then adds four fixed local texts. Lookups go
 * through the HotelNoteInfoType enum, whose value serves as the map key.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightHotelNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.IEnum;

import java.util.HashMap;
import java.util.Map;

public class FlightBindHotelNoteInfoViewModel extends ViewModel {

    /**
     * Keyed by HotelNoteInfoType values; the enum gives server note types positive values and the
     * local texts -1 to -4.
     */
    private Map<Integer, String> noteContentMap;      //文本信息; 给固定文本信息设置默认值

    /**
     * The bracketed token is stored as-is; nothing in this class replaces it.
     */
    private String overNightCountNote = "[OverNightCount]晚酒店";//晚酒店文本配置

    private String roomOverBookNote = "很抱歉，酒店已满房，请选择其他价格";//超卖文本

    private String roomExceedLimitNote = "抱歉，酒店仅剩[CanBookRoomCount]间房间供预订，请重新预定";//超过用户个人可预订限制的房间数的文本

    private String singleBookingAdultNote = "您选择的价格仅限成人预订";

    public FlightBindHotelNoteInfoViewModel() {
        noteContentMap = new HashMap<>();
    }


    /**
     * Clears earlier notes first, so each fill reflects only this model. A null bean or a bean of
     * another type leaves the map unchanged.
     */
    public void fillViewModelWithServiceModel(CtripBusinessBean businessBean){
        if (businessBean!=null&&businessBean instanceof FlightInlandPolicyDetailInformationModel) {
            FlightInlandPolicyDetailInformationModel inlandModel = (FlightInlandPolicyDetailInformationModel) businessBean;

            if (!noteContentMap.isEmpty()) {
                noteContentMap.clear();
            }

            for (FlightHotelNoteInformationModel noteInformationModel : inlandModel.hotelNoteInfoList) {
                noteContentMap.put(noteInformationModel.hotelNoteType, noteInformationModel.hotelContent);//服务端返回对应文本信息
            }

            //补充noteContentMap中缺少的文本信息
            noteContentMap.put(HotelNoteInfoType.LABEL_BOOKING_HOTEL_OVER_NIGHT_COUNT.getValue(), overNightCountNote);
            // These local texts are written after the server loop, so they win if the server used
            // the same keys.
            noteContentMap.put(HotelNoteInfoType.POP_ROOM_CHECK_OVER_BOOK.getValue(), roomOverBookNote);
            noteContentMap.put(HotelNoteInfoType.POP_ROOM_CHECK_EXCEED_LIMIT.getValue(), roomExceedLimitNote);
            noteContentMap.put(HotelNoteInfoType.POP_LIMIT_SINGLE_BOOKING_FOR_ADULT.getValue(), singleBookingAdultNote);
        }
    }

    /**
     * A type that is absent from a non-empty map returns null here. A null type or an empty map
     * returns an empty string; the wrapper in FlightBindHotelInfoViewModel turns null into an
     * empty string.
     */
    public String getNoteContentByNoteType(HotelNoteInfoType noteType) {

        String noteContent = "";
        if (noteType == null) {
            return noteContent;
        } else {
            if (noteContentMap == null || noteContentMap.isEmpty()) {
                noteContent = "";
            } else {
                noteContent = noteContentMap.get(noteType.getValue());
            }
        }
        return noteContent;
    }

    /**
     * noteType must be non-null, because its value is read to form the key.
     */
    public void setNoteContentMap(HotelNoteInfoType noteType,String noteContent) {
        if (noteContentMap != null) {
            noteContentMap.put(noteType.getValue(), noteContent);
        }
    }

    /**
     * Each constant's value is its integer key in the note map; the negative values mark the four
     * texts supplied locally.
     */
    public enum HotelNoteInfoType implements IEnum {
        LABEL_BOOKING_HOTEL_OVER_NIGHT_COUNT(-1),
        POP_ROOM_CHECK_OVER_BOOK(-2),
        POP_ROOM_CHECK_EXCEED_LIMIT(-3),
        POP_LIMIT_SINGLE_BOOKING_FOR_ADULT(-4),
        LABEL_FLIGHT_BIND_HOTEL_TAG_CNT(1),//标签上的文本
        LABEL_PRD_BOOKING2(2),//酒店房费列表上的楼层
        LABEL_BTN_HOTEL_DETAIL_CNT(3),//酒店详情按钮
        POP_LIMIT_SINGLE_BOOKING(4),//房费弹窗上的单次预定超限文本
        LABEL_PRICE_INFO_BAR(5),
        LABEL_PRICE_DETAIL_DIFF(6),
        LABEL_PRD_BOOKING(7),//酒店房费列表上的房型
        POP_PRD_BOOKING_ROOM_COUNT(8),//酒店房费列表上的剩余房间数量
        DISCOUNT_AMOUNT(9),//节省金额
        DISCOUNT_AMOUNT_TAG(10),//节省金额描述
        DISCOUNT_AMOUNT_TAG_DESCRIPTION(11),//节省金额提示
        FLIGHT_HOTEL_ENSURE(12),//入住人+手机号码和担保方案
        POP_HOTEL_STAR_LEVEL_DESC(13),//酒店星级描述
        FLIGHT_HOTEL_TAG_INFO_FOR_DETAIL_PAGE(33);//详情页标签信息


        private int value = 0;

        private HotelNoteInfoType(int i) {
            this.value = i;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Changing a constant's value at runtime changes its key for every user, so notes stored
         * under the old key can no longer be found through it.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }
}
