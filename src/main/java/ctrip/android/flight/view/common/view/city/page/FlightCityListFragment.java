/*
 * Abstract base fragment for the city picker pages. onCreate reads the launch arguments (picker
 * type, selected city, depart flag, list and trip type), and initBusinessData copies the
 * subclass's entity settings into mEntity. onCreateView wires FlightCityView with this fragment as
 * its callback, and it checks whether an incremental city update is running. On each resume the
 * data is read on a worker thread, and refreshLayout then pushes rows, index letters and selected
 * positions to the view on the UI thread. A pick finishes the activity with result extras through
 * selectCity or one of the finishActivity methods. The fragment also handles update-done
 * callbacks, a confirm dialog, a status notification and a one-time hint popup.
 */
package ctrip.android.flight.view.common.view.city.page;

import ctrip.android.flight.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.pagedata.LoadCacheBean;
import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.android.flight.bootstrap.IncrementConstantValue;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.session.FlightCitySelectSession;
import ctrip.android.flight.util.FlightCitySelectController;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.view.city.CityListCallback;
import ctrip.android.flight.view.common.view.city.FlightCityView;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.viewmodel.citylist.FlightCityListEntity;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.FlightCityUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripServiceFragment;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.viewcache.util.CitySelectUtil;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("HandlerLeak")
public abstract class FlightCityListFragment extends CtripServiceFragment implements FlightCitySelectController.CityIncrementalUpdateListener,CityListCallback,CtripHandleDialogFragmentEvent {
    protected FlightCityView mCityView;
    protected View mRootView;//所有UI的根节点
    /**
     * The located city; handleSequentialMultipleAirportForHistory works from it and does nothing
     * while it is null.
     */
    protected FlightCityModel currentLocation;
    /**
     * Returned in the result extras by finishActivity and by quit.
     */
    protected FlightCityModel currentLocationForInquire;
    protected boolean mShowGpsView;//是否显示"当前位置"按钮
    public ArrayList<CityModelForFlightCityList> mListData = new ArrayList<CityModelForFlightCityList>();//显示列表的数据
    /**
     * Stays 0 unless arguments exist; in that case onCreate sets it and falls back to 1 when the
     * key is missing.
     */
    public int tripType = 0;
    protected boolean mShowNearAirportView = false;
    
    /**
     * Filled from SELECT_CITY_SINGLE when that extra is not a host-model city, and handed to the
     * view as its current model.
     */
    protected CityModelForFlightCityList mCurrentCityModel;
    /**
     * Created on the first showNotification call; cancelNotification does nothing until then.
     */
    private NotificationManager notificationManager;
    
    protected FlightCityListEntity mEntity = new FlightCityListEntity();
    
    protected ArrayList<CityModelForFlightCityList> mHistoryData = new ArrayList<CityModelForFlightCityList>();//历史索引的数据
    protected ArrayList<String> mIndexData = new ArrayList<String>();
    
    public  static final String CITY_LIST_TYPE_KEY 		  = "CITY_LIST_TYPE_KEY";
    public  static final String CITY_LIST_TRIP_TYPE_KEY 		  = "CITY_LIST_TRIP_TYPE_KEY";
    protected int mCityListType = 0;
    protected boolean mIsDepartCity;//是否处理出发城市
    protected boolean mIsIncrementUpdate = true;//是否增量更新
    /**
     * True only on the first visit on this install. consumeFirstEnterFlag sets it and
     * scheduleFirstEnterHint clears it.
     */
    private boolean firstEnterFlag = false;
    private SharedPreferences preferences;
    /**
     * The SELECT_CITY_TYPE argument, or -1 when it is absent. It selects the counts in doShow,
     * gates checkIncrementalUpdate and is sent back as key_city_type.
     */
    protected int mCurrentType;

    // The pages on the host's city models (check-in, flight board, low price) set up and fill these; the hooks
    // below hand them to the city view.
    protected CityListEntity cityListEntity;
    /**
     * businessType and isDepart mirror mCurrentType and mIsDepartCity for the host-model pages.
     */
    protected int businessType;
    protected boolean isDepart;
    protected CityModelForCityList selectedCity;
    protected ArrayList<CityModelForCityList> historyCityList = new ArrayList<CityModelForCityList>();
    protected ArrayList<CityModelForCityList> cityList = new ArrayList<CityModelForCityList>();
    protected ArrayList<String> indexList = new ArrayList<String>();
    protected boolean showLocation;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
        	// When a business exchange model came with the arguments, all later values are read
        	// from mExtraData instead of the raw arguments.
        	if(data.getParcelable("CtripBussinessExchangeModel") != null){
        		data = mExtraData;
        	}
            mCurrentType = data.getInt("SELECT_CITY_TYPE", -1);
            // A null extra fails the instanceof test and sets mCurrentCityModel to null.
            Serializable selected = data.getSerializable("SELECT_CITY_SINGLE");
            if (selected instanceof CityModelForCityList) {
                selectedCity = (CityModelForCityList) selected;
            } else {
                mCurrentCityModel = (CityModelForFlightCityList) selected;
            }
            mIsDepartCity = data.getBoolean("SELECT_CITY_TYPE_LEFT", false);
            businessType = mCurrentType;
            isDepart = mIsDepartCity;
            mCityListType = data.getInt(CITY_LIST_TYPE_KEY, 0);
            tripType = data.getInt(CITY_LIST_TRIP_TYPE_KEY, 1);    
        }
        // Runs even without arguments, so setupEntity always gets a chance to fill cityListEntity.
        initBusinessData();
    }
   
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	PageCode = "widget_city_list";
    	// The title view is hidden, but its text is still set from mEntity below.
    	mRootView = inflater.inflate(R.layout.layout_city_list_new, null);
    	CtripTitleView titleView = (CtripTitleView)mRootView.findViewById(R.id.layout_select_city_title);
    	titleView.setVisibility(View.GONE);
    	mCityView = (FlightCityView)mRootView.findViewById(R.id.select_city_view);
    	// From here the view calls back into this fragment through CityListCallback.
    	mCityView.setmActionListener(this);
    	mCityView.setCurrentModel(mCurrentCityModel);
    	mCityView.setmEntity(mEntity);
    	mCityView.initTopLayout(getActivity());
    	
    	titleView.setTitleText(mEntity.getmTitle());
        // Needs mCurrentType, which onCreate has already set.
        checkIncrementalUpdate();
        return mRootView;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
        // startLocation is an empty hook here. The first-visit flag is consumed after it, so the
        // later refreshLayout can schedule the hint.
        startLocation();
        consumeFirstEnterFlag();
    }
    
    protected void startLocation(){
    }


    
    /**
     * Reads the app-wide flag, which defaults to true, and writes false at once. As a result, only
     * the first visit ever sees firstEnterFlag set.
     */
    private void consumeFirstEnterFlag(){
    	preferences = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
    	firstEnterFlag = preferences.getBoolean("isFirstEnterFlightCityView", true);
    	if(firstEnterFlag){
    		preferences.edit().putBoolean("isFirstEnterFlightCityView", false).commit();
    		
    	}
    }
    
    protected int getHotCityOffsetIndex(){
    	return mCityView.getHotCityOffsetIndex();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reread each time the page comes back.
        loadDataInBackground();
    }
    
    @Override
    public void onDestroy() {
        // Stops update callbacks from reaching a destroyed fragment.
        FlightCitySelectController.getInstance().removeCityIncrementalUpdateListener(this);
        cancelNotification();
        // If the user chose to update later in the dialog, the update for this type starts now.
        if (!mIsIncrementUpdate) {
            FlightCitySelectController.getInstance().updateCityIncremental(mCurrentType);
            mIsIncrementUpdate = true;
        }
        mCityView.closePopupWindow();
        // Drops any queued SHOW_POP or CLOSE_POP message so the handler cannot reach the view
        // after destroy.
        popupHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

 
    /**
     * mEntity keeps its defaults when setupEntity leaves cityListEntity null.
     */
    protected void initBusinessData() {
        setupEntity();
        if (cityListEntity != null) {
            mEntity.setmTitle(cityListEntity.getmTitle());
            mEntity.setmBusinessType(cityListEntity.getmBusinessType());
            mEntity.setmIsDepart(cityListEntity.ismIsDepart());
            mEntity.setmSearchHint(cityListEntity.getmSearchHint());
            mEntity.setmTopLayoutType(cityListEntity.getmTopLayoutType()).setmTabType(cityListEntity.getmTabType())
                    .setmLeftText(cityListEntity.getmLeftText()).setmRightText(cityListEntity.getmRightText());
        }
    }

    /**
     * Called on the worker thread started by loadDataInBackground, so overrides must not touch
     * views.
     */
    protected void readDataFromDB() {
        preloadCityList();
    }

    /**
     * Loads the page's host-model lists (for the tab the view shows now) and hands them to the view as rows.
     */
    protected void updatePageData(boolean b) {
        if (cityListEntity != null) {
            // The tab the view shows is passed down first, so loadCityData loads the lists for
            // that tab.
            cityListEntity.setmTabType(mEntity.getmTabType());
        }
        loadCityData(b);
        // Rows are rebuilt in cityList order; processListItemClick depends on row i matching
        // cityList entry i.
        mListData.clear();
        for (CityModelForCityList city : cityList) {
            mListData.add(FlightCityUtil.toFlightCityList(city));
        }
        mIndexData.clear();
        mIndexData.addAll(indexList);
    }

    protected List<Integer> computeIndex() {
        return getSelectedPositions();
    }

    /**
     * The hooks below are empty or return neutral values (an empty list, 0, ""). updatePageData
     * reads cityList and indexList right after loadCityData, so an override that fills them there
     * has them shown.
     */
    protected void setupEntity() {
    }

    protected void preloadCityList() {
    }

    protected void loadCityData(boolean force) {
    }

    protected List<Integer> getSelectedPositions() {
        return new ArrayList<Integer>();
    }

    public void onCitySelected(CityModelForCityList cityModel) {
    }

    public void onCityModelSelected(CityModel cityModel) {
    }

    public void openSearch() {
    }

    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    public String getSectionTitle(int position) {
        return "";
    }

    // A row of the view stands for the host-model city at the same position of cityList.
    @Override
    public void processListItemClick(CityModelForFlightCityList cityModelForListView) {
        // The row is found with indexOf, so equals decides the match. An unknown row gives -1 and
        // is ignored, and the size check stops a lookup past cityList. Example: a tap on row 3
        // passes cityList.get(3) to onCitySelected.
        int position = mListData.indexOf(cityModelForListView);
        if (position >= 0 && position < cityList.size()) {
            onCitySelected(cityList.get(position));
        }
    }

    @Override
    public void processSearchItemClick(FlightCityModel flightCityModel, String searchText) {
        // A null pick is ignored. Otherwise the flight model is wrapped, converted to the host
        // model, and its inner CityModel is passed to onCityModelSelected.
        if (flightCityModel != null) {
            CityModelForFlightCityList city = new CityModelForFlightCityList();
            city.cityModel = flightCityModel;
            onCityModelSelected(FlightCityUtil.toCityList(city).cityModel);
        }
    }

    @Override
    public void processSearchViewClick() {
        openSearch();
    }

    @Override
    public int getPosByTouchIndex(int index) {
        // The index bar's touch index and section titles come from the two hooks above, which
        // default to 0 and "".
        return getPositionForSection(index);
    }

    @Override
    public String getShowTextByPos(int pos) {
        return getSectionTitle(pos);
    }

    /**
     * A host-model city was picked: it goes into the recent picks of cityType (none for -1) and back to the page
     * that opened the list.
     */
    protected void selectCity(int cityType, CityModelForCityList cityModel) {
        // History is skipped for type -1 or a missing model, but the result is still returned.
        if (cityType != -1 && cityModel != null && cityModel.cityModel != null) {
            CitySelectUtil.getInstance().addHistoryCity(cityType, cityModel);
        }
        // When detached, nothing is returned and no activity is finished. key_city_type carries
        // mCurrentType, not the cityType argument.
        if (this.getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("key_city_data", cityModel);
            intent.putExtra("key_city_type", mCurrentType);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
    
    public void refreshLayout(){
    	// The data is rebuilt first, then the lists, the selected positions and the relayout go to
    	// the view, and the index bar is rebuilt last. This runs on the UI thread after each load
    	// and after the update dialog's positive button.
    	updatePageData(false);
    	mCityView.setmListData(mListData);
    	mCityView.setmIndexData(mIndexData);
    	mCityView.setmCurrentIndexs(computeIndex());
    	mCityView.updateListLayout();
    	mCityView.initIndexLayout();
    }
    
    private void scheduleFirstEnterHint(){
    	// The hasMessages check stops a second SHOW_POP from being queued. Clearing the flag keeps
    	// later resumes from showing the hint again.
    	if(firstEnterFlag){
    		if(!popupHandler.hasMessages(SHOW_POP)){
    			popupHandler.sendEmptyMessageDelayed(SHOW_POP, 500);
    		}
    		firstEnterFlag = false;
    	}
    }
    
    @Override
    public BaseAdapter getListAdapter() {
    	return mCityView.getmAdapter();
    }

    
    private static final int SHOW_POP=0x1001; 
    private static final int CLOSE_POP=0x1002; 
    /**
     * The no-argument Handler binds to the looper of the thread that builds this fragment.
     * SHOW_POP shows the popup only while attached and queues CLOSE_POP 3000 ms later.
     */
    private Handler popupHandler = new Handler(){
    	public void handleMessage(Message msg) {
    		switch(msg.what){
    		case SHOW_POP:{
    			if(getActivity() != null){
    				mCityView.showPopupWindow();
    				popupHandler.sendEmptyMessageDelayed(CLOSE_POP, 3000);
    			}
    			}
    			break;
    		case CLOSE_POP:
    			mCityView.closePopupWindow();
    			break;
    		}
    	};
    };

    @Override
    public void doShow(boolean isAlone) {
        // When isAlone is true, the pending update counts for this type are summed, leaving out
        // any count equal to -1. Example: type 4113 with flightCityCount 5 and
        // globalFlightCityCount -1 gives 5, and the dialog offers an update of 5. Other listed
        // types add only flightCityCount. Unlisted types stay at 0, so no dialog appears.
        if (isAlone) {
            cancelNotification();
            LoadCacheBean loadCacheBean = LoadCacheBean.getInstance();
            int incrementNum = 0;
            switch (mCurrentType) {
                case 4113:
                case 4114:
                case 4117:
                case 4118:{
                    if (loadCacheBean.flightCityCount != -1) {
                        incrementNum += loadCacheBean.flightCityCount;
                    }
                    if (loadCacheBean.globalFlightCityCount != -1) {
                        incrementNum += loadCacheBean.globalFlightCityCount;
                    }
                }
                    break;
                case 4115:{
                    if (loadCacheBean.flightCityCount != -1) {
                        incrementNum += loadCacheBean.flightCityCount;
                    }
                }
                    break;
                case 4116:{
                    if (loadCacheBean.flightCityCount != -1) {
                        incrementNum += loadCacheBean.flightCityCount;
                    }
                }
                    break;
                case 4119:{
                    if (loadCacheBean.flightCityCount != -1) {
                        incrementNum += loadCacheBean.flightCityCount;
                    }
                }
                    break;
                case 4132:
                case 4133:{
                    if (loadCacheBean.flightCityCount != -1) {
                        incrementNum += loadCacheBean.flightCityCount;
                    }
                }
                    break;
                default:
                    break;
            }

            if (incrementNum > 0) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.EXCUTE, "tag_dialog_increment_tip");
                builder.setDialogContext(getResources().getString(R.string.flight_city_list_dailog_increment, incrementNum + "")).setPostiveText(CtripBaseApplication.getInstance().getString(R.string.flight_city_list_dailog_increment_update_now)).setNegativeText(CtripBaseApplication.getInstance().getString(R.string.flight_city_list_dailog_increment_update_next)).setBackable(false).setSpaceable(false);
                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, (CtripBaseActivity)getActivity());
            }
        } else {
            // When isAlone is false, an "updating" notification is shown and cancelled 3000 ms
            // later.
            showNotification(CtripBaseApplication.getInstance().getString(R.string.city_list_updating_city_local));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancelNotification();
                }
            }, 3000L);
        }
    }

    @Override
    public int getCityIncrementalUpdateType() {
        return mCurrentType;
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if ("tag_dialog_increment_tip".equals(tag)) {
            // Marking the update as done keeps onDestroy from running it again. The list is then
            // reloaded and scrolled to the top.
            mIsIncrementUpdate = true;
            FlightCitySelectController.getInstance().updateCityIncremental(mCurrentType);
            refreshLayout();
            if (null != mCityView) {
            	mCityView.setSelection(0);
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if ("tag_dialog_increment_tip".equals(tag)) {
            // Defers the update; onDestroy runs it when the page closes.
            mIsIncrementUpdate = false;
        }
    }


	protected void finishActivity(int cityType,CityModelForFlightCityList cityModel, boolean isSearchData,String cityCodeForAggregate){//选择一个数据后，finish掉该Activity,并通过Intent返回数据
		// The ID lookup and history write run only for a real pick whose city is not flagged
		// isNoAirportSupportSearch. The result is returned in every case.
		if(cityType != -1 && cityModel != null && cityModel.cityModel != null && !cityModel.cityModel.isNoAirportSupportSearch){
			CityModelForFlightCityList tempCltfcl = cityModel.clone();
			// Captured before the lookup may overwrite it, so the blanking checks below use the
			// airport code the user picked.
			String airportCode = tempCltfcl.cityModel.airportCode;
			// A cityID of 0 is resolved from the database. Without an airport code, the world
			// table is searched by city code. With one, the world table is searched by airport
			// code, falling back to the international table by city code.
			if(tempCltfcl.cityModel.cityID == 0){
				FlightCityModel fcmForCityId = null;
				//先获取机场词条数据
				if(StringUtil.emptyOrNull(tempCltfcl.cityModel.airportCode)){
					fcmForCityId = FlightDBUtils.getWorldFlightCityModelByStr(3,tempCltfcl.cityModel.cityCode);
				}else{
					fcmForCityId = FlightDBUtils.getWorldFlightCityModelByStr(4,tempCltfcl.cityModel.airportCode);
					if(fcmForCityId == null){
						fcmForCityId = FlightDBUtils.getIntlFlightCityModelByStr(3,tempCltfcl.cityModel.cityCode);
						// On an international hit, the picked model gets the found ID, and
						// fcmForCityId then points at the picked model. The copy below therefore
						// takes the picked city's own code, name and airport along with the new
						// ID.
						if(fcmForCityId != null){
							cityModel.cityModel.cityID = fcmForCityId.cityID;
							fcmForCityId = cityModel.cityModel;
						}else{
							// With no match anywhere, the entry is stored in history with cityID
							// 0. The positive-ID write below then skips it.
							tempCltfcl.cityModel.cityID = 0;
							FlightDBUtils.insertQueryHistoryOfCity(4136,tempCltfcl);
						}
					}
				}
				if(fcmForCityId != null){
					cityModel.cityModel.cityID = fcmForCityId.cityID;
					cityModel.cityModel.cityName = fcmForCityId.cityName;
					
					tempCltfcl.cityModel.cityID = fcmForCityId.cityID;
					tempCltfcl.cityModel.cityCode = fcmForCityId.cityCode;
					tempCltfcl.cityModel.cityName = fcmForCityId.cityName;
					tempCltfcl.cityModel.airportCode = fcmForCityId.airportCode;
				}
			}
			ArrayList<CityModelForFlightCityList>  mCityList= null;
			// Lists the airports of the picked city from session list 4134.
			mCityList = FlightCommonUtil.getMultipleAirportByCityCode(tempCltfcl.cityModel.cityCode, FlightCitySelectSession.getInstance().getCityList(4134));
			//只有一个机场或未选机场时，airportcode设置为空
			if(cityType == 4113 && (StringUtil.isEmpty(airportCode) || mCityList == null || mCityList.size() < 2)){
				tempCltfcl.cityModel.airportCode = "";
			}
			//选中了cityitem的时候，airportcode设置为空
			if(StringUtil.isEmpty(airportCode)){
				tempCltfcl.cityModel.airportCode = "";
			}
			//往航班入口的查询历史添加CODE大于0
			if(tempCltfcl.cityModel.cityID > 0){
				FlightDBUtils.insertQueryHistoryOfCity(4136,tempCltfcl);
			}
		}
		
		if(this.getActivity() != null){
			// Returns the picked city, mCurrentType, the located city and the aggregate city code.
			Intent intent = new Intent();
			intent.putExtra("key_city_data", cityModel);
			intent.putExtra("key_city_type", mCurrentType);
            intent.putExtra("key_city_location_data", currentLocationForInquire);
			intent.putExtra("key_city_code_for_aggregate", cityCodeForAggregate);

			
			
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
		
	}
	
	/**
	 * Used by the activity's back key: RESULT_OK carrying only the located city, with no picked
	 * city.
	 */
	public void quit(){
		if(this.getActivity() != null){
			Intent intent = new Intent();
			intent.putExtra("key_city_location_data", currentLocationForInquire);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}

	protected void finishActivity_globalFlight(int cityType,CityModelForFlightCityList cityModel){
		// History type 4136 is written only for Global or SpecialRegion cities with a city code.
		// There is no ID lookup or airport blanking here, and the result carries no location
		// extras.
		if(cityType != -1 && cityModel != null  && cityModel.cityModel != null  && !StringUtil.emptyOrNull(cityModel.cityModel.cityCode) && !cityModel.cityModel.isNoAirportSupportSearch){
			
			if (FlightCityModel.CountryEnum.Global == cityModel.cityModel.countryEnum || FlightCityModel.CountryEnum.SpecialRegion == cityModel.cityModel.countryEnum) {
				FlightDBUtils.insertQueryHistoryOfCity(4136, cityModel);
			}
		}
		if(this.getActivity() != null){
			Intent intent = new Intent();
			intent.putExtra("key_city_data", cityModel);
			intent.putExtra("key_city_type", mCurrentType);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}
	
	public void handleMultipleAirportForHistory(ArrayList<CityModelForFlightCityList> mHistoryData,ArrayList<CityModelForFlightCityList> mCurrentAirport){
		// Null or empty input on either side leaves history untouched.
		if(mHistoryData == null || mHistoryData.isEmpty() || mCurrentAirport == null || mCurrentAirport.isEmpty()){
			return;
		}
		
		for (CityModelForFlightCityList history : mHistoryData) {
			for(CityModelForFlightCityList current : mCurrentAirport){
				// Each history entry that has an airport code is swapped for the current-list
				// entry with the same city and airport code. set does not change the list's size,
				// so the for-each loop can keep going. indexOf replaces the first equal entry.
				if(current.cityModel.cityCode.equals(history.cityModel.cityCode)){
					if(StringUtil.isNotEmpty(history.cityModel.airportCode) && current.cityModel.airportCode.equals(history.cityModel.airportCode)){
						int mHistoryCurrentIndex = mHistoryData.indexOf(history);
						mHistoryData.set(mHistoryCurrentIndex, current);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Puts the located city's airports at index 2 of history, or at the end when fewer entries remain. With more
	 * than two entries, that city's airports are removed first and re-added: those already in
	 * history first, then the others. With two or fewer, they are inserted as they are.
	 */
	protected void handleSequentialMultipleAirportForHistory(){
		if(currentLocation != null){
			CityModelForFlightCityList currentModel = FlightCityUtil.getLocationModel(currentLocation);
			// Stops when the session list 4134 gives no airports for the located city.
			ArrayList<CityModelForFlightCityList> mCurrentCityList = FlightCommonUtil.getMultipleAirportByCityCode(currentModel.cityModel.cityCode, FlightCitySelectSession.getInstance().getCityList(4134));
			if(mCurrentCityList == null || mCurrentCityList.isEmpty()){
				return;
			}
			int currentCitySize = mHistoryData.size();
			if(currentCitySize > 2){
				// Taken before removal: the located city's entries already present in history,
				// which getSequentialMultipleAirport puts first.
				ArrayList<CityModelForFlightCityList> mTempCurrentCityList = FlightCommonUtil.getMultipleAirportByCityCode(currentModel.cityModel.cityCode, mHistoryData);
				for (Iterator iterator = mHistoryData.iterator(); iterator.hasNext();) {
					CityModelForFlightCityList mHistoryCity = (CityModelForFlightCityList) iterator.next();
					// Only that city's airport entries are removed; a city-only entry stays where
					// it is.
					if(mHistoryCity.cityModel.cityCode.equalsIgnoreCase(currentModel.cityModel.cityCode) && StringUtil.isNotEmpty(mHistoryCity.cityModel.airportCode)){
						iterator.remove();
					}
				}
				// The insert index is clamped. Example: from 3 entries, removing 2 leaves 1, so
				// the airports go in at index 1, at the end.
				mHistoryData.addAll(Math.min(2, mHistoryData.size()),getSequentialMultipleAirport(mTempCurrentCityList, mCurrentCityList));
			}else{
				mHistoryData.addAll(Math.min(2, mHistoryData.size()), mCurrentCityList);
			}
		}
	}
	
	protected ArrayList<CityModelForFlightCityList> getSequentialMultipleAirport(ArrayList<CityModelForFlightCityList> sourceList,ArrayList<CityModelForFlightCityList> targetList){
		// The result holds the source entries in order, then each target whose city and airport
		// code match no source entry, compared case-insensitively. Example: source [X2] with
		// target [X1, X2] gives [X2, X1]. A target with an empty airport code never matches, so it
		// is always appended. An empty source returns targetList itself, and an empty or null
		// target returns a new empty list.
		if(targetList != null && !targetList.isEmpty()){
			if(sourceList != null && !sourceList.isEmpty()){
				ArrayList<CityModelForFlightCityList> mHasList = new ArrayList<CityModelForFlightCityList>();
				mHasList.addAll(0,sourceList );
				for (CityModelForFlightCityList targetCity : targetList) {
					boolean mHas = false;
					for (CityModelForFlightCityList sourceCity : sourceList) {
						if(targetCity.cityModel.cityCode.equalsIgnoreCase(sourceCity.cityModel.cityCode) && StringUtil.isNotEmpty(targetCity.cityModel.airportCode) && StringUtil.isNotEmpty(sourceCity.cityModel.airportCode)){
							if(targetCity.cityModel.airportCode.equalsIgnoreCase(sourceCity.cityModel.airportCode)){
								mHas = true;
								break;
							}
						}
					}
					if(!mHas){
						mHasList.add(targetCity);
					}
				}
				return mHasList;
			}else {
				return targetList;
			}
		}
		return new ArrayList<CityModelForFlightCityList>();
	}
    private void loadDataInBackground() {
        // Starts a new thread on each resume so the database read stays off the UI thread. The
        // view updates run only if the fragment is still attached.
        new Thread(new Runnable() {
            @Override
            public void run() {
                readDataFromDB();
                if(getActivity() != null){
                	getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout();
                            scheduleFirstEnterHint();
                        }
                    });
                }
            }
        }).start();
    }
    
    

    private void checkIncrementalUpdate() {
        // Only the listed picker types take part in incremental updates; every other type returns
        // here.
        switch (mCurrentType) {
            case 4113:
            case 4114:
            case 4115:
            case 4116:
            case 4117:
            case 4118:
            case 4119:
            case 4132:
            case 4133:
                break;
            default:
                return;
        }
        if (IncrementConstantValue.isUpdatingFlightCity()) {
            showNotification(CtripBaseApplication.getInstance().getString(R.string.city_list_updating_city_dialog));
            // Registering makes doShow run when the update reports back. onDestroy removes this
            // listener.
            FlightCitySelectController.getInstance().addCityIncrementalUpdateListener(this);
        }
    }

  
    
    @SuppressWarnings("deprecation")
    private void showNotification(String msg) {
        // Built without a channel or PendingIntent mutability flag, through the deprecated
        // getNotification call.
        if (notificationManager == null)
            notificationManager = (NotificationManager) CtripBaseApplication.getInstance().getSystemService(
                    Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(CtripBaseApplication.getInstance(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification nt = new Notification.Builder(CtripBaseApplication.getInstance())
                .setContentTitle(getResources().getString(R.string.app_name)).setContentText(msg).setTicker(msg)
                .setContentIntent(pendingIntent).setSmallIcon(R.drawable.ct_flight_notification_icon)
                .setWhen(System.currentTimeMillis()).getNotification();
        // FLAG_NO_CLEAR keeps the user from swiping it away, so cancelNotification is the only way
        // it goes.
        nt.flags |= Notification.FLAG_NO_CLEAR;
        nt.contentIntent = pendingIntent;

        // A fixed ID, so every call replaces the same notification and cancelNotification can
        // remove it.
        notificationManager.notify(90474023, nt);
    }

    private void cancelNotification() {
        if (notificationManager != null)
            notificationManager.cancel(90474023);
    }
}
