/*
 * Holds the hotel rooms bundled with a flight. A fill from a domestic policy detail model builds
 * the room list and the note texts, then keeps clones of the first room as both the default and
 * the selected room. The price methods compare these two entries: the higher price is the one
 * used, and any amount the selected price exceeds the default is the extra charge. Notes are read
 * and written through the shared note model. fillViewModelWithServiceModel should run before the
 * price methods, because until then both entries are only freshly constructed objects.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightInlandHotelInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel.HotelNoteInfoType;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

public class FlightBindHotelInfoViewModel extends ViewModel {

    private String flightBindHotelSpaceTipStringInMiddle;//空闲等待提示（展示在第1、2轮询间隔中间）

    private String flightBindHotelSpaceTipStringInMiddleRefund;//空闲等待提示（展示在第1、2轮询间隔中间）

    private boolean flightBindHotelPolicy;//捆绑酒店政策

    /**
     * Room entries in the service model's order; index 0 becomes the default and the selected
     * room.
     */
    private ArrayList<HotelBindedInfoViewModel> bindedHotelList;

    private FlightBindHotelNoteInfoViewModel noteInfoViewModel;

    private HotelBindedInfoViewModel defaultHotelBindedInfoViewModel;//机票默认绑定的酒店房费

    private HotelBindedInfoViewModel selectedHotelBindedInfoViewModel;//当前选中的酒店房费（包含灰房）

    public FlightBindHotelInfoViewModel() {
        this.flightBindHotelSpaceTipStringInMiddle = "";
        this.flightBindHotelSpaceTipStringInMiddleRefund = "";
        this.flightBindHotelPolicy = false;
        this.bindedHotelList = new ArrayList<>();
        this.noteInfoViewModel = new FlightBindHotelNoteInfoViewModel();
        this.defaultHotelBindedInfoViewModel = new HotelBindedInfoViewModel();
        this.selectedHotelBindedInfoViewModel = new HotelBindedInfoViewModel();

    }

    /**
     * Rebuilds the list from scratch on each call, so repeated fills do not stack up entries. A
     * null bean or a bean of another type leaves every field unchanged.
     */
    public void fillViewModelWithServiceModel(CtripBusinessBean businessBean) {
        if (businessBean != null && businessBean instanceof FlightInlandPolicyDetailInformationModel) {
            FlightInlandPolicyDetailInformationModel inlandModel = (FlightInlandPolicyDetailInformationModel) businessBean;

            //1、酒店房费列表
            if (bindedHotelList == null) {
                bindedHotelList = new ArrayList<>();
            }

            if (!bindedHotelList.isEmpty()) {
                bindedHotelList.clear();
            }

            for (FlightInlandHotelInformationModel hotelInformationModel : inlandModel.hotelInfoList) {
                HotelBindedInfoViewModel bindedInfoViewModel = new HotelBindedInfoViewModel();
                bindedInfoViewModel.fillViewModelWithServiceModel(hotelInformationModel);
                bindedHotelList.add(bindedInfoViewModel);
            }

            //2、捆绑酒店政策开关，必须有房费信息时才打开
            flightBindHotelPolicy = ((inlandModel.flag & 0x8000) == 32768);

            // Bit 0x8000 (32768) of flag turns the policy on, but the policy is forced off when no
            // rooms came back. For example, flag 0x8001 with an empty list gives false.
            if (flightBindHotelPolicy && bindedHotelList.isEmpty()) {
                flightBindHotelPolicy = false;
            }
            //3、文本信息Model
            noteInfoViewModel.fillViewModelWithServiceModel(inlandModel);

            // With an empty list, the default and selected entries keep whatever they held before
            // this call.
            if (!bindedHotelList.isEmpty()) {
                //4、根据文本信息补充服务端赋值的房型model，定默认绑定房型和当前选中房型
                HotelBindedInfoViewModel hotelBindedInfoViewModel = bindedHotelList.get(0);
                // The star-level text is read from notes that were refilled just above, so it
                // matches this same service model.
                hotelBindedInfoViewModel.setStarLevelDesc(noteInfoViewModel.getNoteContentByNoteType(HotelNoteInfoType.POP_HOTEL_STAR_LEVEL_DESC));
                // The default and the selected entry each get their own clone() of the first room
                // rather than the list entry itself.
                defaultHotelBindedInfoViewModel = hotelBindedInfoViewModel.clone();
                selectedHotelBindedInfoViewModel = hotelBindedInfoViewModel.clone();
            }
        }
    }


    //获取默认酒店价格
    public long getBindedHotelDefaultPrice() {
        // The result is 0 only when no default entry is set; otherwise it is that entry's room
        // priceValue.
        long defaultHotelPrice = 0l;
        if (defaultHotelBindedInfoViewModel != null) {
            defaultHotelPrice = defaultHotelBindedInfoViewModel.getRoomInfo().getPrice().priceValue;
        }
        return defaultHotelPrice;
    }

    //获取用户选中价格
    public long getBindedHotelSelectPrice() {
        // The result is 0 only when no selected entry is set; otherwise it is that entry's room
        // priceValue.
        long selectedHotelPrice = 0l;
        if (selectedHotelBindedInfoViewModel != null) {
            selectedHotelPrice = selectedHotelBindedInfoViewModel.getRoomInfo().getPrice().priceValue;
        }
        return selectedHotelPrice;
    }

    //取默认价格与选中价格中的较高者
    public long getBindedHotelUltimatePrice() {
        long price = 0l;
        // The zero result needs both entries to be null; in every other case both entries are
        // read. For example, a default of 300 and a selected price of 450 give 450.
        if (selectedHotelBindedInfoViewModel == null && defaultHotelBindedInfoViewModel == null) {
            price = 0l;
        } else {
            long price1 = defaultHotelBindedInfoViewModel.getRoomInfo().getPrice().priceValue;
            long price2 = selectedHotelBindedInfoViewModel.getRoomInfo().getPrice().priceValue;
            price = price1 > price2 ? price1 : price2;
        }
        return price;
    }

    //返回最终使用的价格的priceModel
    public PriceType getBindedHotelUltimatePriceModel() {
        PriceType price = null;
        // Returns one of the two existing PriceType objects; a tie goes to the selected one. For
        // example, 300 against 300 returns the selected entry's object. A new PriceType is
        // returned only when both entries are null.
        if (selectedHotelBindedInfoViewModel == null && defaultHotelBindedInfoViewModel == null) {
            price = new PriceType();
        } else {
            PriceType price1 = defaultHotelBindedInfoViewModel.getRoomInfo().getPrice();
            PriceType price2 = selectedHotelBindedInfoViewModel.getRoomInfo().getPrice();
            price = price1.priceValue > price2.priceValue ? price1 : price2;
        }
        return price;
    }

    //差价计算
    public long getFlightBindHotelPriceDiff() {
        long diff = 0l;
        // Extra charge of the selected room over the default, floored at 0. For example, selected
        // 450 and default 300 give 150, while selected 200 gives 0 rather than -100. If either
        // entry is null, the result is 0.
        if (selectedHotelBindedInfoViewModel != null && defaultHotelBindedInfoViewModel != null) {
            diff = selectedHotelBindedInfoViewModel.getRoomInfo().getPrice().priceValue - defaultHotelBindedInfoViewModel.getRoomInfo().getPrice().priceValue;
            diff = diff > 0 ? diff : 0;
        }
        return diff;
    }

    /**
     * Never returns null: a null type, a missing note model or an absent key all give an empty
     * string.
     */
    public String getNoteContentByNoteType(HotelNoteInfoType noteType) {
        String content = "";
        if (noteType == null) {
            return content;
        } else {
            if (noteInfoViewModel == null) {
                return content;
            } else {
                content = noteInfoViewModel.getNoteContentByNoteType(noteType);
                content = content == null ? "" : content;
            }
        }
        return content;
    }

    /**
     * Does nothing when the note model is null; otherwise it overwrites any text already stored
     * for that type.
     */
    public void setNoteContentByNoteType(HotelNoteInfoType noteType, String noteContent) {
        if (noteInfoViewModel != null) {
            noteInfoViewModel.setNoteContentMap(noteType, noteContent);
        }
    }

    //获取当前选中的酒店和默认选中的酒店是否不一致
    public boolean isBindedHotelChanged() {
        boolean isChanged = false;
        // The room counts as changed when the hotel ID or room ID differ by !=, or when check-in
        // or check-out dates differ by equals. The result is false when either entry is null.
        if (selectedHotelBindedInfoViewModel != null && defaultHotelBindedInfoViewModel != null) {
            if (selectedHotelBindedInfoViewModel.getHotelID() != defaultHotelBindedInfoViewModel.getHotelID() ||
                    selectedHotelBindedInfoViewModel.getRoomInfo().getRoomID() != defaultHotelBindedInfoViewModel.getRoomInfo().getRoomID() ||
                    !selectedHotelBindedInfoViewModel.getRoomInfo().getCheckInDate().equals(defaultHotelBindedInfoViewModel.getRoomInfo().getCheckInDate()) ||
                    !selectedHotelBindedInfoViewModel.getRoomInfo().getCheckOutDate().equals(defaultHotelBindedInfoViewModel.getRoomInfo().getCheckOutDate())) {
                isChanged = true;
            }
        }
        return isChanged;
    }

    public void setPataChangedPrice(PriceType price) {
        // The new price is passed to the selected entry only; the default entry is left as filled.
        if (selectedHotelBindedInfoViewModel != null) {
            selectedHotelBindedInfoViewModel.setPataChangedPrice(price);
        }
    }

    public void setFlightBindHotelSpaceTipStringInMiddle(String flightBindHotelSpaceTipStringInMiddle) {
        this.flightBindHotelSpaceTipStringInMiddle = flightBindHotelSpaceTipStringInMiddle;
    }

    public String getFlightBindHotelSpaceTipStringInMiddle() {
        return flightBindHotelSpaceTipStringInMiddle;
    }

    public void setFlightBindHotelSpaceTipStringInMiddleRefund(String flightBindHotelSpaceTipStringInMiddleRefund) {
        this.flightBindHotelSpaceTipStringInMiddleRefund = flightBindHotelSpaceTipStringInMiddleRefund;
    }

    public String getFlightBindHotelSpaceTipStringInMiddleRefund() {
        return flightBindHotelSpaceTipStringInMiddleRefund;
    }

    public boolean isFlightBindHotelPolicy() {
        return flightBindHotelPolicy;
    }

    /**
     * Returns the live list, so any changes a caller makes to it show up here.
     */
    public ArrayList<HotelBindedInfoViewModel> getBindedHotelList() {
        return bindedHotelList;
    }

    public HotelBindedInfoViewModel getDefaultHotelBindedInfoViewModel() {
        return defaultHotelBindedInfoViewModel;
    }

    public void setDefaultHotelBindedInfoViewModel(HotelBindedInfoViewModel defaultHotelBindedInfoViewModel) {
        this.defaultHotelBindedInfoViewModel = defaultHotelBindedInfoViewModel;
    }

    public HotelBindedInfoViewModel getSelectedHotelBindedInfoViewModel() {
        return selectedHotelBindedInfoViewModel;
    }

    public void setSelectedHotelBindedInfoViewModel(HotelBindedInfoViewModel selectedHotelBindedInfoViewModel) {
        this.selectedHotelBindedInfoViewModel = selectedHotelBindedInfoViewModel;
    }
}
