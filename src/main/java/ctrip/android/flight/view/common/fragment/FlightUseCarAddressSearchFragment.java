/*
 * A search screen for picking a car-trip address. Text typed in the edit box is stored in the
 * cache bean as a keyword, and a runnable posted on the handler sends the search request; the
 * server callback then shows the result list. A history list and a current-location row offer
 * other picks, and every pick goes through selectAddress, which records it, notifies the listener
 * and closes the fragment. The cache bean is shared state across all these paths, so setCacheBean
 * must be called before onCreateView to take effect there. History is loaded when the view is
 * created and saved again when the view is destroyed.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.bean.FlightUseCarAddressCacheBean;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.view.model.FlightUseCarAddressViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionsDispatcher;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

import java.util.Collections;
import java.util.LinkedList;

public class FlightUseCarAddressSearchFragment extends CtripServiceFragment implements View.OnClickListener {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_inland_usecar_address";
        View rootView = inflater.inflate(R.layout.flight_use_car_address_search_layout, null);
        titleView = (CtripTitleView) rootView.findViewById(R.id.page_title);
        // useCarType 1 selects the first title string; any other value, including the default,
        // selects the second.
        titleView.setTitleText(cacheBean.useCarType == 1 ? "\u5230\u8fbe" : "\u51fa\u53d1");
        searchEdit = (EditText) rootView.findViewById(R.id.flight_search_edit_text);
        searchEdit.addTextChangedListener(textWatcher);
        clearButton = rootView.findViewById(R.id.flight_search_clear_btn);
        clearButton.setOnClickListener(this);
        contentListView = (ListView) rootView.findViewById(R.id.flight_search_content_listview);
        resultLayout = rootView.findViewById(R.id.flight_search_result_layout);
        bottomLayout = rootView.findViewById(R.id.flight_use_car_bottom_layout_id);
        adapter = new SearchResultAdapter(this);
        contentListView.setAdapter(adapter);
        contentListView.setOnItemClickListener(itemClickListener);

        locationGroup = rootView.findViewById(R.id.flight_use_car_address_search_location_group);
        addressTitleView = (TextView) rootView.findViewById(R.id.address_title_id);
        rootView.findViewById(R.id.current_position_item_id).setOnClickListener(this);

        historyContainer = (LinearLayout) rootView.findViewById(R.id.usecar_history_address_parent);
        historyGroup = rootView.findViewById(R.id.flight_use_car_address_search_history_group);
        deleteHistoryButton = (TextView) rootView.findViewById(R.id.flight_delete_history_btn);
        deleteHistoryButton.setOnClickListener(this);

        // The history has to be loaded into the bean before refreshHistory, which builds its rows
        // only from cacheBean.historyRecordAddressList.
        cacheBean.loadLastTenAddressRecord();
        refreshHistory();


        // Request code 0 is the value both permission callbacks check before they start locating.
        PermissionsDispatcher.checkPermissionsByFragment(this, 0, permissionListener,
                new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        return rootView;
    }

    public void setCacheBean(FlightUseCarAddressCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    /**
     * On success this only makes the results panel visible and refreshes the adapter. On failure
     * nothing changes, so the previous results stay on screen.
     */
    CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String sendMethod, ResponseModel model, boolean isCache) {
            showSearchResults();
        }

        @Override
        public void bussinessFail(String sendMethod, ResponseModel model, boolean isCache) {

        }
    };

    /**
     * Reads cacheBean when it runs, not when it is posted, so it always sends the keyword most
     * recently stored by afterTextChanged. The new request's token is passed to cancelOtherSession
     * under the same tag before the request is sent.
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            SenderResultModel resultModel = FlightCommonSender.getIns().sendFlightUseCarAddressSearch(cacheBean);
            cancelOtherSession("useCarAddressSearch", resultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            builder.addServerInterface(serverCallback);
            CtripServerManager.getTargetNow(builder.create(), FlightUseCarAddressSearchFragment.this, (CtripBaseActivityV2) getActivity());
        }
    };


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only plain spaces are stripped. For example, "a b" searches for "ab", and input made
            // only of spaces counts as empty and clears the results.
            String keyWord = s.toString().replace(" ", "");
            if ("".equals(keyWord)) {
                showEmptyResults();
            } else {
                cacheBean.keyWord = keyWord;
                // A queued search that has not yet run is removed before the new one is posted.
                // Several edits handled before the looper reaches the runnable therefore produce a
                // single request with the latest keyword.
                handler.removeCallbacks(searchRunnable);
                handler.post(searchRunnable);
            }
        }
    };

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionsGranted(int requestCode, int[] grantResults, String... permissionsList) {
            if (requestCode == 0) {
                startLocating();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, int[] grantResults, String... permissionsList) {
        }

        @Override
        public void onShowRequestPermissionRationale(int requestCode, boolean isShow, String... permissionsList) {
            // When a rationale is due, the same permission is requested again with code 0, so the
            // result arrives in onRequestPermissionsResult.
            PermissionsDispatcher.requestPermissionsByFragment(FlightUseCarAddressSearchFragment.this, 0,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        }

        @Override
        public void onPermissionsError(int requestCode, int[] grantResults, String error, String... permissionsList) {

        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CtripActionLogUtil.logCode("c_item");
            // Guards the index against the bean's list, which showEmptyResults may have cleared.
            // Out-of-range taps are logged but select nothing.
            if (cacheBean.resultAddressList.size() > position) {
                FlightUseCarAddressViewModel model = cacheBean.resultAddressList.get(position);
                selectAddress(model);
            }
        }
    };

    Handler handler = new Handler();


    /**
     * Stays null until a geo address arrives, so tapping the current-position row does nothing
     * before then.
     */
    FlightUseCarAddressViewModel currentAddress;

    /**
     * The title row first shows a "getting position" text, which the callback replaces with either
     * a failure text or the found address. The location group is made visible only on success.
     */
    protected void startLocating() {
        addressTitleView.setText(R.string.flight_use_car_getting_position);
        CTLocationManager.getInstance(getActivity()).startLocating(new CTLocationListener() {
            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                addressTitleView.setText(R.string.flight_use_car_position_fail);
            }

            @Override
            public void onGeoAddressSuccess(CTGeoAddress address) {
                locationGroup.setVisibility(View.VISIBLE);
                FlightUseCarAddressViewModel addressViewModel = new FlightUseCarAddressViewModel();
                // The formatted address fills both title and detail, and coordinates are stored as
                // strings.
                addressViewModel.addressTitle = address.formattedAddress;
                addressViewModel.addressDetail = address.formattedAddress;
                addressViewModel.latitude = String.valueOf(address.getLatitude());
                addressViewModel.longitude = String.valueOf(address.getLongitude());
                addressViewModel.cityName = address.city;
                currentAddress = addressViewModel;
                addressTitleView.setText(addressViewModel.addressTitle);
            }
        });
    }

    /**
     * Without a listener the call does nothing, not even recording history. The address is
     * inserted into the bean's history before the listener is told, then the keyboard is hidden
     * and the fragment dismissed.
     */
    private void selectAddress(FlightUseCarAddressViewModel model) {
        if (listener != null) {
            cacheBean.insertLastestCarAddressViewModel(model);
            listener.onAddressSelected(model);
            CtripInputMethodManager.hideSoftInput(this);
            dismissSelf();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.flight_search_clear_btn) {
            // Clearing the text fires afterTextChanged with an empty keyword, which hides the
            // results panel.
            searchEdit.setText("");
        } else if (id == R.id.current_position_item_id) {
            // Requires a non-empty title, so a located address with no formatted text cannot be
            // chosen.
            if (currentAddress != null && !StringUtil.emptyOrNull(currentAddress.addressTitle)) {
                selectAddress(currentAddress);
            }
        } else if (id == R.id.flight_delete_history_btn) {
            CtripActionLogUtil.logCode("c_delete_history");
            // The list is cleared and then saved, so the deletion persists. refreshHistory then
            // finds no rows and hides the history group.
            cacheBean.historyRecordAddressList.clear();
            cacheBean.saveLastSelectedAddressRecord();
            refreshHistory();
        }
    }

    public void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the shared results list before notifying the adapter, then swaps the results panel
     * out for the bottom panel.
     */
    final void showEmptyResults() {
        cacheBean.resultAddressList.clear();
        adapter.notifyDataSetChanged();
        resultLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The inverse of showEmptyResults, but it does not touch the list contents.
     */
    final void showSearchResults() {
        resultLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    FlightUseCarAddressCacheBean cacheBean = new FlightUseCarAddressCacheBean();
    private LinearLayout historyContainer;
    private View historyGroup;
    private TextView deleteHistoryButton;

    private void refreshHistory() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // most recent entries first
        LinkedList<FlightUseCarAddressViewModel> reversedList = (LinkedList<FlightUseCarAddressViewModel>) (cacheBean.historyRecordAddressList.clone());
        Collections.reverse(reversedList);
        // Old rows are removed first so that repeated refreshes do not stack duplicates.
        historyContainer.removeAllViews();
        for (FlightUseCarAddressViewModel model : reversedList) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.flight_use_car_address_history_item, null);
            TextView titleView = (TextView) itemView.findViewById(R.id.address_title_id);
            TextView subTitleView = (TextView) itemView.findViewById(R.id.address_sub_title_id);
            // Each row carries its model as a tag, and the click handler reads it back from the
            // view.
            itemView.setTag(model);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlightUseCarAddressViewModel data = (FlightUseCarAddressViewModel) v.getTag();
                    if (data != null) {
                        selectAddress(data);
                    }
                }
            });
            titleView.setText(model.addressTitle);
            subTitleView.setText(model.addressDetail);
            historyContainer.addView(itemView, layoutParams);
        }
        // With zero rows, for example after deleting history, the whole group is hidden.
        if (historyContainer.getChildCount() > 0) {
            historyGroup.setVisibility(View.VISIBLE);
        } else {
            historyGroup.setVisibility(View.GONE);
        }
    }

    private SearchResultAdapter adapter;
    private ListView contentListView;
    private View resultLayout;
    private View bottomLayout;
    private EditText searchEdit;
    private View clearButton;
    private CtripTitleView titleView;
    View locationGroup;

    TextView addressTitleView;


    private AddressSelectListener listener;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, null);
        // Locating starts for request code 0 whatever the grant results are, so the location
        // callbacks handle any failure.
        if (requestCode == 0) {
            startLocating();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves the history on view teardown so that picks inserted by selectAddress are kept.
        cacheBean.saveLastSelectedAddressRecord();
    }
}
