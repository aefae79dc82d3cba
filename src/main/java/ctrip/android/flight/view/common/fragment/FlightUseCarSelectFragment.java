/*
 * Shows the vehicles passed in through setVehicles and reports the tapped one to a
 * VehicleSelectListener before closing. The setters must run before onCreateView, which reads
 * vehicles and selectMode to build the list. In mode 1, a vehicle with fewer seats than
 * passengerCount is not taken at once; a two-button dialog asks first. Its positive button, routed
 * through onPositiveBtnClick with the remembered selectedIndex, selects that vehicle anyway. In
 * the other modes a tap selects a non-null vehicle and closes directly.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightVehicleInfoModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightUseCarSelectFragment extends CtripServiceFragment implements CtripExcuteDialogFragmentCallBack {

    boolean checked = false;
    private VehicleSelectListener selectListener;

    /**
     * Position of the last accepted tap, kept so the dialog callback can select the same vehicle;
     * it stays -1 until a tap.
     */
    int selectedIndex = -1;
    /**
     * Mode 1 turns on the seat-count check for taps, and the value is also passed to the adapter.
     */
    public int selectMode = 0; //选车方式
    ArrayList<FlightVehicleInfoModel> vehicles;
    /**
     * Compared against each vehicle's seat count when in mode 1.
     */
    public int passengerCount = 0; //乘车人数

    private ListView vehicleList;
    private VehicleListAdapter vehicleAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }


    public void setVehicles(ArrayList<FlightVehicleInfoModel> vehicles) {
        this.vehicles = vehicles;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PageCode = "flight_inland_usecar_type";
        View mainView = inflater.inflate(R.layout.flight_use_car_select_fragment, null);

        setupTitleBar(mainView);

        vehicleList = (ListView) mainView.findViewById(R.id.use_car_select_list);
        // With no vehicles the list is hidden; otherwise the adapter receives the mode before the
        // data.
        if (vehicles != null && vehicles.size() > 0) {//刷新车型列表
            vehicleAdapter = new VehicleListAdapter(this);
            vehicleList.setAdapter(vehicleAdapter);
            vehicleAdapter.setSelectMode(selectMode);
            vehicleAdapter.setVehicles(vehicles);
        } else {
            vehicleList.setVisibility(View.GONE);
        }
        vehicleList.setOnItemClickListener(itemClickListener);

        return mainView;
    }

    private void setupTitleBar(View mainView){
        View titleBG = mainView.findViewById(R.id.f2_title);
        titleBG.setBackgroundResource(R.color.f_select_city_bg);

        View rightBtn = mainView.findViewById(R.id.flight_text_header);
        rightBtn.setVisibility(View.GONE);

        TextView titleText = (TextView)mainView.findViewById(R.id.flight_title_text);
        titleText.setText("车型选择");

        View back = mainView.findViewById(R.id.flight_back);
        back.setOnClickListener(backClickListener);
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_back");
            dismissSelf();
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//车型的点击事件
            // A tap that comes too soon after the previous one is ignored, so one gesture cannot
            // select twice or open two dialogs.
            if(!CheckDoubleClick.isFastDoubleClick()) {
                selectedIndex = position;
                if (selectMode == 1) {
                    if (vehicles.get(position) != null) {
                        FlightVehicleInfoModel vehicleInfoModel = vehicles.get(position);
                        // seatCount is a string converted by StringUtil.toInt, e.g. 5 passengers
                        // against "4" shows the dialog, and against "5" selects and closes.
                        if (passengerCount > StringUtil.toInt(vehicleInfoModel.seatCount)) {//乘客人数大于座位数
                            // The flag is written on the model held in the list that was passed
                            // in.
                            vehicleInfoModel.isShowSeatLessDialog = true;
                            String message = CtripBaseApplication.getInstance().getString(R.string.flight_direct_car_select_passenger_error, vehicleInfoModel.seatCount, passengerCount);
                            // The tag ties this dialog to onPositiveBtnClick; the page stays open
                            // until the user answers.
                            showExecuteDialog("", message, "确认", "重选", false, false, "DIRECT_CAR_PASSENGER_OVER");
                        } else {//选择车型
                            selectVehicle(position);
                            dismissSelf();
                        }
                    }
                } else {
                    if (vehicles.get(position) != null) {
                        selectVehicle(position);
                    }
                    dismissSelf();
                }
            }
        }
    };

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the seat-shortage dialog is handled here; confirming keeps the over-capacity choice
        // and closes the page.
        if(tag.equals("DIRECT_CAR_PASSENGER_OVER")) {
            if (vehicles.get(selectedIndex) != null) {
                selectVehicle(selectedIndex);
            }
            dismissSelf();
        }
    }

    /**
     * Nothing happens here, so the list stays open for another pick.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    /**
     * A non-empty title is not set as a dialog title but is put before the message with a newline,
     * e.g. T and M give T\nM.
     */
    public void showExecuteDialog(String title, CharSequence context, String postive, String negtive, boolean isCanSpace, boolean isBackClose, String tag) {
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
        if (!StringUtil.emptyOrNull(title)) {
            builder.setDialogContext(title + "\n" + context);
        } else {
            builder.setDialogContext(context.toString());
        }
        builder.setTag(tag);
        builder.setBackable(isBackClose);
        builder.setPostiveText(postive);
        builder.setNegativeText(negtive);
        builder.setSpaceable(isCanSpace);
        CtripDialogExchangeModel config = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), config, this, null);
    }

    /**
     * Logs the vehicle type under c_car_type, then notifies the listener only when one is set and
     * the index is within the list.
     */
    final void selectVehicle(int selectIndex) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("item", String.valueOf(vehicles.get(selectIndex).vehicleType));
        CtripActionLogUtil.logCode("c_car_type", paramMap);
        if (selectListener != null && vehicles != null && vehicles.size() > selectIndex) {
            selectListener.onVehicleSelected(vehicles.get(selectIndex));
        }
    }

    /**
     * Without a listener, a tap still closes the page but reports nothing.
     */
    public void setSelectListener(VehicleSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
