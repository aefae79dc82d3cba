/*
 * Shows the check-in flight segments held in a shared sequence-list cache bean and lets the user
 * change the passengers checked in together on each segment before going on to seat selection.
 * onCreateView wires the views only when view data is present. Server responses reach the loading
 * layout's callback, and on success updateView copies the bean's segment list, shows or hides the
 * tip and refreshes the adapter. bindPassengerViews builds a three-column grid of passenger cells
 * with an optional add slot. addPassenger stores the chosen segment in the bean, and
 * jumpToSeatSelect reads that stored segment to send the seat-map request.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInSequenceListCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInSequenceViewModel;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInChooseSender;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInSequenceListSender;
import ctrip.android.flight.view.checkin.CheckInSeatSelectActivity;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CallUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;

public class CheckInFlightListConfirmFragment extends CtripServiceFragment implements View.OnClickListener, CtripExcuteDialogFragmentCallBack {
    /**
     * Assigned only in onCreateView from mViewData; the other methods read it without a null
     * check, so they rely on onCreateView having run with non-null view data.
     */
    FlightCheckInSequenceListCacheBean cacheBean;
    private ListView flightListView;
    private CheckInFlightListAdapter adapter;
    private CtripLoadingLayout loadingLayout;
    private RelativeLayout tipLayout;
    private TextView tipText;

    /**
     * Only success is handled here, by re-rendering from the cache bean; failure and cancel leave
     * the screen as the loading layout shows it.
     */
    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {
        public void businessSuccess(String businessType, ResponseModel responseModel, boolean isCache) {
            updateView();
        }

        public void businessFail(String businessType, ResponseModel data, boolean isCache) {
        }

        public void businessCancel(String businessType, ResponseModel loadingDataTask) {
        }
    };

    /**
     * Replaced with a fresh copy on each updateView, so later edits to cacheBean.sequenceList are
     * not reflected here until updateView runs again.
     */
    ArrayList<FlightCheckInSequenceViewModel> sequenceViewModels = new ArrayList<>();

    public CheckInFlightListConfirmFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Used as the page code when dialing customer service, both from onClick and from the
        // dialog's positive button.
        PageCode = "flight_checkin_noctrip";
        View view = inflater.inflate(R.layout.flight_list_confirm_layout, null);
        // With no view data the method returns null and every view field stays null.
        if (mViewData != null) {
            cacheBean = (FlightCheckInSequenceListCacheBean) mViewData;
            flightListView = (ListView) view.findViewById(R.id.flight_list_listview);
            loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.flight_list_loadinglayout);
            loadingLayout.setCallBackListener(loadingCallBackListener);
            // Both the refresh and the dial buttons of the loading layout are dispatched through
            // this fragment's onClick.
            loadingLayout.setRefreashClickListener(this);
            loadingLayout.setDailClickListener(this);
            adapter = new CheckInFlightListAdapter(this);
            flightListView.setAdapter(adapter);
            tipLayout = (RelativeLayout) view.findViewById(R.id.checkin_other_list_tip_layout);
            tipText = (TextView) tipLayout.findViewById(R.id.checkin_other_list_tip_tx);
            Button button = (Button) tipLayout.findViewById(R.id.checkin_other_list_tip_cancel);
            button.setOnClickListener(this);

        } else {
            view = null;
        }
        return view;
    }

    final void updateView() {
        // An empty or null tip hides the banner; otherwise the banner shows the tip text.
        if (!StringUtil.emptyOrNull(cacheBean.tip)) {
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setText(cacheBean.tip);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
        sequenceViewModels = new ArrayList<>(cacheBean.sequenceList);
        // An empty list shows the no-data state, but the adapter is still notified so any old rows
        // are cleared.
        if (sequenceViewModels.size() == 0) {
            loadingLayout.showNoDataError();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the container with rows of three passenger cells for one segment; the delete handler
     * calls this method again on the same container to rebuild the grid after the model changes.
     */
    final void bindPassengerViews(final ViewGroup container, final FlightCheckInSequenceViewModel model) {
        // With an empty passenger list the container is left unchanged, so previously added rows
        // stay.
        if (model.passengerViewModelList.size() >= 1) {
            container.removeAllViews();
            int numCol = 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int row;
            int showNum;
            boolean added = false;
            // An extra add cell appears only while fewer passengers than maxCoCheckInNumber are
            // listed; for example, a maximum of 5 with 4 passengers gives showNum 5 with added set
            // to true.
            if (model.maxCoCheckInNumber > model.passengerViewModelList.size()) {
                showNum = model.passengerViewModelList.size() + 1;
                added = true;
            } else {
                showNum = model.passengerViewModelList.size();
            }
            // Ceiling division: showNum 5 gives 2 rows, 6 gives 2 rows, and 7 gives 3 rows.
            if (showNum % numCol == 0) {
                row = showNum / numCol;
            } else {
                row = showNum / numCol + 1;
            }
            for (int i = 0; i < row; i++) {
                // A new row view is inflated for each row, and getActivity() must be non-null
                // here.
                final View linearLayout = getActivity().getLayoutInflater().inflate(R.layout.flight_check_list_confirm_passenger_layout, null);
                for (int col = 0; col < numCol; col++) {
                    // Each column's five views are looked up by ids that step by 5 per column, so
                    // col 0, 1 and 2 use offsets 0 to 4, 5 to 9 and 10 to 14 from the base values.
                    FrameLayout frameLayout = (FrameLayout) linearLayout.findViewById(822804811 + col * 5);
                    RelativeLayout relativeLayout = (RelativeLayout) linearLayout.findViewById(822804812 + col * 5);
                    TextView nameTxt = (TextView) linearLayout.findViewById(822804813 + col * 5);
                    ImageView addPassenger = (ImageView) linearLayout.findViewById(822804814 + col * 5);
                    ImageView deletePassenger = (ImageView) linearLayout.findViewById(822804815 + col * 5);
                    // The literal 3 must stay equal to numCol; for example, row 1, col 2 gives
                    // index 5.
                    final int passengerIndex = i * 3 + col;
                    if (passengerIndex < showNum) {
                        frameLayout.setVisibility(View.VISIBLE);
                        // The add slot is always the last visible cell, so the passenger indices
                        // before it map directly onto passengerViewModelList.
                        if (added && passengerIndex == showNum - 1) {
                            nameTxt.setVisibility(View.GONE);
                            addPassenger.setVisibility(View.VISIBLE);
                            relativeLayout.setBackgroundResource(R.drawable.flight_seat_select_passenger_icon_bg_bababa_vir);
                            deletePassenger.setVisibility(View.GONE);
                            addPassenger.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CtripActionLogUtil.logCode("c_add_passenger");
                                    addPassenger(model);
                                }
                            });
                        } else {
                            nameTxt.setText(model.passengerViewModelList.get(passengerIndex).passengerName);
                            nameTxt.setVisibility(View.VISIBLE);
                            relativeLayout.setBackgroundResource(R.drawable.flight_seat_select_passenger_icon_bg_bababa);
                            addPassenger.setVisibility(View.GONE);
                            // Because delete is hidden at one passenger, this button can never
                            // empty the list.
                            if (model.passengerViewModelList.size() == 1) {//如果只有一个乘机人则不能删除
                                deletePassenger.setVisibility(View.GONE);
                            } else {
                                deletePassenger.setVisibility(View.VISIBLE);
                            }
                            // The tag carries the exact passenger object, so the click removes
                            // that instance even after the grid has been rebuilt.
                            deletePassenger.setTag(model.passengerViewModelList.get(passengerIndex));
                            deletePassenger.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getTag() instanceof FlightChooseSeatPassengerViewModel) {
                                        CtripActionLogUtil.logCode("c_delete_passenger");
                                        FlightChooseSeatPassengerViewModel viewModel = (FlightChooseSeatPassengerViewModel) (v.getTag());
                                        // Once a passenger is removed the count drops below the
                                        // maximum, so the rebuilt grid gains an add slot if it had
                                        // none.
                                        model.passengerViewModelList.remove(viewModel);
                                        bindPassengerViews(container, model);
                                    }
                                }
                            });
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the empty cells' space, so the last row
                        // stays aligned with the full rows above it.
                        frameLayout.setVisibility(View.INVISIBLE);
                    }
                }
                container.addView(linearLayout, params);
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These ids belong to the loading layout's call and refresh buttons and to the tip
        // banner's close button.
        if (id == R.id.flight_loadinglayout_tips2_btn_callservice) {
            CtripActionLogUtil.logCode("c_phonecall");
            CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, PageCode);
        } else if (id == R.id.flight_loadinglayout_tips5_btn_refresh) {
            CtripActionLogUtil.logCode("c_retry");
            refreshSequenceList();
        } else if (id == R.id.checkin_other_list_tip_cancel) {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requires cacheBean.selectedCheckInSequenceViewModel to be set already, because its fields
     * are read without a null check.
     */
    final void jumpToSeatSelect() {
        if (getActivity() != null) {
            // Cleared first so repeated calls rebuild the list instead of appending duplicates.
            cacheBean.passengerInfoViewModelList.clear();
            for (FlightChooseSeatPassengerViewModel passengerViewModel : cacheBean.selectedCheckInSequenceViewModel.passengerViewModelList) {
                FlightCheckInPassengerInformationViewModel informationViewModel = new FlightCheckInPassengerInformationViewModel();
                informationViewModel.passengerName = passengerViewModel.passengerName;
                informationViewModel.ticketNumber = passengerViewModel.ticketNumber;
                informationViewModel.certViewModel = passengerViewModel.certViewModel;
                // Every passenger gets the same contact number from the bean.
                informationViewModel.mobileNumber = cacheBean.mobilePhone;
                cacheBean.passengerInfoViewModelList.add(informationViewModel);
            }
            // This local variable shadows the field; from here on, this.cacheBean is the
            // sequence-list bean and cacheBean is the new choose-page bean.
            FlightCheckInChooseCacheBean cacheBean = new FlightCheckInChooseCacheBean();
            // Stores the choose-page bean on the sequence-list bean under this page tag.
            this.cacheBean.saveViewData(PageTagConstant.flightCheckInSequenceList_flightCheckInChoose_flightCheckInSequenceListToCheckInChoose, cacheBean);
            FlightCheckInSequenceViewModel viewModel = this.cacheBean.selectedCheckInSequenceViewModel;
            SenderResultModel senderResultModel;
            senderResultModel = FlightCheckInChooseSender.getInstance().sendCheckInCraftMapSearch(cacheBean, 0L, viewModel.flightNo, viewModel.departAirportCode, viewModel.arriveAirportCode,
                    viewModel.departDateTime, this.cacheBean.passengerInfoViewModelList);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            // The request can be cancelled, targets the seat-select activity and hands it the
            // choose-page bean as view data.
            builder.setbIsCancleable(true).setJumpFirst(true)
                    .setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(CheckInSeatSelectActivity.class))
                    .setViewData(cacheBean)
                    .setRequestCode(26505);
            CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivityV2) getActivity());
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Dials customer service for any dialog tag, since the tag is ignored.
        CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, PageCode);
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    /**
     * Re-requests the segment list for the current bean; with the loading layout attached,
     * progress and errors appear there and success reaches loadingCallBackListener.
     */
    private void refreshSequenceList() {
        SenderResultModel senderResultModel = FlightCheckInSequenceListSender.getInstance().sendRefreshFlightCheckInSegmentSearch(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder senderBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        senderBuilder.setbIsCancleable(true).addServerInterface(loadingLayout).setbIsShowErrorInfo(true);
        CtripServerManager.getTargetNow(senderBuilder.create(), this, null);
    }


    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String type) {
        // A new list is built on each call, containing only the loading layout, whatever the
        // request type.
        ArrayList<BaseServerInterface> serverInterfaces = new ArrayList<>();
        serverInterfaces.add(loadingLayout);
        return serverInterfaces;
    }

    final void addPassenger(FlightCheckInSequenceViewModel sequenceViewModel) {
        // The chosen segment is stored before the add-passenger fragment opens; setting this
        // fragment as its target gives the new fragment a way to reach this one.
        this.cacheBean.selectedCheckInSequenceViewModel = sequenceViewModel;
        FlightCheckInAddPassengerFragment fragment = FlightCheckInAddPassengerFragment.newInstance(getArguments());
        fragment.setTargetFragment(this, 0);
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), fragment, fragment.getTagName());
    }

    /**
     * Re-renders the rows from the existing sequenceViewModels without recopying the list from the
     * cache bean, unlike updateView.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
