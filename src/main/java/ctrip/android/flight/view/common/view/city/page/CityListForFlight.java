/*
 * Builds the flight city picker list, then maps index-bar touches and row clicks back to list
 * data. onCreate reads the display limits from static config, and startLocation asks for
 * fine-location permission before scheduleFirstEnterHint starts locating. Each location callback
 * posts a Runnable to mRootView. That Runnable fills mListData and mIndexData through
 * updatePageData, hands them to mCityView, and applies the hot-city limits. When the located city
 * is not in the table, a near-airport request is sent; nearAirportLoading stays true until its
 * callback clears it and calls refreshLayout. Clicks and search results end in finishActivity
 * calls with a type chosen from the tab or the country.
 */
package ctrip.android.flight.view.common.view.city.page;

import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.session.FlightCitySelectSession;
import ctrip.android.flight.model.common.NearAirportModel;
import ctrip.android.flight.sender.common.model.SpecialFunctionCityModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.inland.bean.NearAirportCacheBean;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.viewmodel.citylist.FlightCityListEntity;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.FlightCityUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CityListForFlight extends FlightCityListFragment
{
	/**
	 * City name from the geo address with one trailing 市 removed, or empty when the address has no
	 * city; used as the label of the built location model and the near-airport header row.
	 */
	private String locatedCityName;
	/**
	 * Stays null until handleGeoAddress sends a request, and a fresh bean is created for each
	 * request; updatePageData checks it for null before reading airportInfoList.
	 */
	private NearAirportCacheBean nearAirportCache;
	/**
	 * True from sending the near-airport request until either callback runs; while true,
	 * updatePageData shows a locating placeholder instead of airport rows.
	 */
	private boolean nearAirportLoading = false;

	/**
	 * The defaults are replaced in onCreate from static config; historyRowCount times 3 is the
	 * number of history cells shown before the more item.
	 */
	private int historyRowCount = 2;
	/**
	 * Passed as the cap to getHistoryCityList, and used by cancelNotification, which keeps at most
	 * this many entries plus one.
	 */
	private int historyTotalCount = 12;
	/**
	 * Hot-city caps per tab, handed to mCityView in updateHotCityLayout: inland for tab 8193, intl
	 * for any other tab.
	 */
	private int inlandHotCityCount = 18;
	private int intlHotCityCount = 18;
	/**
	 * Semicolon-separated city codes; checkIncrementalUpdate reads it only when it contains a
	 * semicolon.
	 */
	private String inlandHotCityInIntlSetting = "";
	/**
	 * Filled once by checkIncrementalUpdate, which returns early once it is non-empty; it is shown
	 * as extra hot cities only on the non-8193 tab.
	 */
	private List<CityModelForFlightCityList> insertHotCities = new ArrayList<CityModelForFlightCityList>();
	/**
	 * Set false by a click on the more item; after that, appendHistoryWithMore copies the whole
	 * history list with no cut.
	 */
	private boolean showMoreEntry = true;

	/**
	 * Factory that stores the bundle as fragment arguments for the base class to read.
	 */
	public static CityListForFlight newInstance(Bundle bundle)
	{
		CityListForFlight cityListForFlight = new CityListForFlight();
		cityListForFlight.setArguments(bundle);
		return cityListForFlight;
	}

	/**
	 * Fills the entity with a title chosen by mIsDepartCity, the top layout texts, the tab type
	 * and the search hint; updateTabType must run before any code reads getmTabType.
	 */
	@Override
	protected void initBusinessData()
	{
		if (mEntity == null)
		{
			mEntity = new FlightCityListEntity();
		}
		mEntity.setmTitle(
				mIsDepartCity ? CtripBaseApplication.getInstance().getString(1510539630)
						: CtripBaseApplication.getInstance().getString(1510539629));

		mEntity.setmBusinessType(mCurrentType);
		mEntity.setmIsDepart(mIsDepartCity);
		mEntity.setmTopLayoutType(4099).setmLeftText(
				CtripBaseApplication.getInstance().getString(1510539632))
				.setmRightText(CtripBaseApplication.getInstance().getString(1510539633));

		updateTabType();
		String searchHint = getSearchHint();
		mEntity.setmSearchHint(searchHint);
	}

	/**
	 * Reads the five display settings from static config, passing the field defaults as fallback
	 * strings; it runs from onCreate after the super call.
	 */
	private void consumeFirstEnterFlag()
	{
		historyRowCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("HistoryCityDisplayRowCount", "2"));
		historyTotalCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("HistoryTotalCityCount", "12"));
		inlandHotCityCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("InlandHotCityDisplayCount", "18"));
		intlHotCityCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlHotCityDisplayCount", "18"));
		inlandHotCityInIntlSetting = FlightCommonUtil.getStaticDataByKey("InlandHotCityInIntlCitySetting", "");
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		consumeFirstEnterFlag();
	}

	/**
	 * Forwards the result to PermissionsDispatcher with no listener, then, for request code 0 (the
	 * code startLocation uses), starts locating without reading grantResults.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, null);
		if (requestCode == 0)
		{
			scheduleFirstEnterHint();
		}
	}

	/**
	 * Listener for startLocation's check. A grant for request 0 starts locating. A rationale call
	 * asks again for fine location right away. Denial and error bodies are empty, so this path
	 * builds no list.
	 */
	private PermissionListener locationPermissionListener = new PermissionListener()
		{
			@Override
			public void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions)
			{
				if (requestCode == 0)
				{
					scheduleFirstEnterHint();
				}
			}

			@Override
			public void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions)
			{
			}

			@Override
			public void onShowRequestPermissionRationale(int requestCode, boolean prepared, String... permissions)
			{
				PermissionsDispatcher.requestPermissionsByFragment(CityListForFlight.this,
						0,
						new String[] { "android.permission.ACCESS_FINE_LOCATION" });
			}

			@Override
			public void onPermissionsError(int requestCode, int[] grantResults, String errorMsg, String... permissions)
			{
			}
		};

	/**
	 * Starts a location request. Both result callbacks post their work to mRootView and drop it
	 * when the root view is null. The coordinate callback is empty, so only a failure or a geo
	 * address rebuilds the list.
	 */
	private void scheduleFirstEnterHint()
	{
		CTLocationManager.getInstance(getActivity()).startLocating(new CTLocationListener()
		{
			@Override
			public void onLocationFail(CTLocation.CTLocationFailType failType)
			{
				CtripActionLogUtil.logTrace("o_flight_location_failed", "location_failed_callback");
				Runnable runnable = new Runnable()
				{
					@Override
					public void run()
					{
						// The failure path builds the list with isDataError true: history and
						// session cities only, no GPS row, and no setCurrentLocation call.
						updatePageData(true);
						mCityView.setmListData(mListData);
						mCityView.setmIndexData(mIndexData);
						mCityView.setmCurrentIndexs(computeIndex());
						mCityView.initIndexLayout();

						loadDataInBackground();
					}
				};
				if (mRootView != null)
				{
					mRootView.post(runnable);
				}
			}

			@Override
			public void onGeoAddressSuccess(CTGeoAddress address)
			{
				if (address != null)
				{
					CtripActionLogUtil.logTrace("o_flight_location_success", address.toString());
				}
				Runnable runnable = new Runnable()
				{
					@Override
					public void run()
					{
						// The cached address city is found in the table, so it becomes the current
						// location at city level. Blanking the airport fields makes it match the
						// city row, not an airport.
						if (getLocationCityModelByLocation() != null)
						{
							currentLocation = getLocationCityModelByLocation();
							if (currentLocation != null)
							{
								currentLocation.cityName_Combine = currentLocation.cityName;
								currentLocation.airportCode = "";
								currentLocation.airportName = "";
								currentLocationForInquire = currentLocation;
							}
							updatePageData(false);
						}
						else if (address != null && "香港".equals(address.province)
								&& getLocationCityModel(address.province) != null)
						{
							// Fallback when the city lookup fails but the province equals the
							// literal above: the province name is looked up instead.
							currentLocation = getLocationCityModel(address.province);
							if (currentLocation != null)
							{
								currentLocation.cityName_Combine = currentLocation.cityName;
								currentLocation.airportCode = "";
								currentLocation.airportName = "";
								currentLocationForInquire = currentLocation;
							}
							updatePageData(false);
						}
						else if (address != null)
						{
							// Neither lookup matched. handleGeoAddress either rebuilds as an error
							// case or sends the near-airport request, and the request's callback
							// refreshes the layout later.
							handleGeoAddress(address);
						}
						else
						{
							// No address at all: same list as the failure path.
							updatePageData(true);
						}
						mCityView.setmListData(mListData);
						mCityView.setmIndexData(mIndexData);

						// currentLocation may be set by the branches above or still hold an
						// earlier value from the base class field.
						if (currentLocation != null)
						{
							mCityView.setCurrentLocation(FlightCityUtil.getLocationModel(currentLocation));
						}
						// The highlight positions are computed after the list is set, because
						// computeIndex scans mListData.
						mCityView.setmCurrentIndexs(computeIndex());
						mCityView.initIndexLayout();

						loadDataInBackground();
					}
				};

				if (mRootView != null)
				{
					mRootView.post(runnable);
				}
			}

			@Override
			public void onCoordinateSuccess(CTCoordinate2D coordinate2D)
			{
			}
		});
	}

	/**
	 * Applies the tab's hot-city cap and insert list, then asks mCityView to lay out the list.
	 */
	private void loadDataInBackground()
	{
		updateHotCityLayout();
		mCityView.updateListLayout();
	}

	/**
	 * Entry point for locating. The permission check uses request code 0, which both the listener
	 * and onRequestPermissionsResult test before calling scheduleFirstEnterHint.
	 */
	@Override
	protected void startLocation()
	{
		PermissionsDispatcher.checkPermissionsByFragment(this,
				0, locationPermissionListener,
				new String[] { "android.permission.ACCESS_FINE_LOCATION" });
	}

	private void handleGeoAddress(CTGeoAddress geoAddress)
	{
		locatedCityName = geoAddress.city;
		if (StringUtil.emptyOrNull(locatedCityName))
		{
			locatedCityName = "";
		}
		else
		{
			//清洗数据
			if (locatedCityName.endsWith("市"))
			{
				// Example: a four-character name ending in 市 becomes its first three characters;
				// only one trailing 市 is removed.
				locatedCityName = locatedCityName.substring(0, locatedCityName.length() - 1);
			}
		}

		// The error list is built and no request is sent when the name is empty, when
		// CTLocationUtil says the coordinate is not domestic, or when FlightDBUtils finds the name
		// under lookup type 3.
		if (StringUtil.emptyOrNull(locatedCityName)
				|| !CTLocationUtil.isDemosticLocation(geoAddress.coordinate)
				|| FlightDBUtils.isContainCity(3, locatedCityName))
		{
			updatePageData(true);
			return;
		}

		// 请求接口获取机场数据
		nearAirportCache = new NearAirportCacheBean();
		// The new bean is passed to the sender; updatePageData later reads airportInfoList,
		// cityId, cityCode and isNoAirportSupportSearch from it.
		SenderResultModel senderModel = FlightCommonSender.getIns().sendNearAirportService(nearAirportCache);
		// A null send model means no request is sent: nearAirportLoading stays false and the list
		// is not rebuilt here.
		if (senderModel != null)
		{
			// The flag is set before sending, so any rebuild during the request shows the locating
			// placeholder.
			nearAirportLoading = true;
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
					new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
			builder.addServerInterface(nearAirportCallback);
			// nearAirportCallback clears the flag on success and on failure alike.
			CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
		}
	}

	@Override
	protected void readDataFromDB()
	{
		// getCityList is called for four list types and the returned lists are not kept here.
		FlightCitySelectSession.getInstance().getCityList(4113);
		FlightCitySelectSession.getInstance().getCityList(4117);
		FlightCitySelectSession.getInstance().getCityList(4134);
		FlightCitySelectSession.getInstance().getCityList(4135);
	}

	/**
	 * Rebuilds mIndexData, mHistoryData and mListData from scratch in one of three cases: a known
	 * current location, no location (with optional near-airport rows), or isDataError. Each case
	 * ends with the history, possibly cut with a more item, followed by the session city list for
	 * the tab. checkIncrementalUpdate then runs.
	 */
	@Override
	protected void updatePageData(boolean isDataError)
	{
		// Tab 8193 selects list type 4113 and any other tab 4117; checkIncrementalUpdate and
		// getPosByTouchIndex use the same mapping.
		int dataType;
		if (mEntity.getmTabType() == 8193)
		{
			dataType = 4113;
		}
		else
		{
			dataType = 4117;
		}
		if (!isDataError)
		{
			if (currentLocation == null)
			{
				// History comes from list type 4136, capped by historyTotalCount; its index label
				// is added only when the list is non-empty.
				mHistoryData = FlightCitySelectSession.getInstance()
						.getHistoryCityList(4136, historyTotalCount);
				mIndexData.clear();
				if (mHistoryData.size() > 0)
				{
					mIndexData.add("历史");
				}

				mIndexData.addAll(FlightCitySelectSession.getInstance().getIndexList(dataType));

				mListData.clear();

				// The request is still running: a current header row and a locating placeholder
				// marked as current city take the top, and the current label goes to index 0.
				if (nearAirportLoading)
				{
					mShowGpsView = true;
					mIndexData.add(0, "当前");

					mListData.add(FlightCityUtil.getCurrentEntity());
					CityModelForFlightCityList locationModel = FlightCityUtil.getLocatingEntity();
					locationModel.cityModel.isCurrentCity = true;
					mListData.add(locationModel);
				}
				else if (nearAirportCache != null && nearAirportCache.airportInfoList != null
						&& !nearAirportCache.airportInfoList.isEmpty())
				{
					mShowGpsView = true;

					// The result says there is no airport search for the city, so the located city
					// itself becomes a row and the inquiry target; the layout then depends on the
					// tab.
					if (nearAirportCache.isNoAirportSupportSearch)
					{
						CityModelForFlightCityList curLocationEntity = new CityModelForFlightCityList();
						FlightCityModel cityModel = curLocationEntity.cityModel = buildLocationCityModel();
						curLocationEntity.isFromPositionLocation = true;
						currentLocationForInquire = cityModel;
						// On the 4113 list: a header row with cityID -1, which
						// processListItemClick ignores, then the located city, then the airports,
						// with the near label at index 0.
						if (4113 == dataType)
						{
							mShowNearAirportView = true;
							mIndexData.add(0, "邻近");
							CityModelForFlightCityList locationEntity = new CityModelForFlightCityList();
							FlightCityModel flightCityModel = new FlightCityModel();
							flightCityModel.cityName = "定位及邻近机场";
							flightCityModel.cityName_Combine = "定位及邻近机场";
							flightCityModel.cityID = -1;
							locationEntity.cityModel = flightCityModel;
							// Airports whose cityID is 0 are given -4, as in the other
							// near-airport branch.
							for (NearAirportModel airport : nearAirportCache.airportInfoList)
							{
								if (airport.cityModel.cityID == 0)
								{
									airport.cityModel.cityID = -4;
								}
							}
							mListData.add(locationEntity);
							mListData.add(curLocationEntity);
							mListData.addAll(nearAirportCache.airportInfoList);
						}
						else
						{
							mShowNearAirportView = false;
							// On the other list, the located city goes into history at position 1,
							// after the first entry is relabeled. Any entry equal by name, city
							// code and airport code is removed first, so the city is not listed
							// twice.
							if (mHistoryData.size() > 0)
							{
								mHistoryData.get(0).cityModel.cityName = "当前/历史";

								CityModelForFlightCityList curLocationRefresh = FlightCityUtil
										.getLocationModel(curLocationEntity.cityModel);

								for (CityModelForFlightCityList locationCity : mHistoryData)
								{
									if (locationCity.cityModel.cityName.equals(curLocationRefresh.cityModel.cityName)
											&& locationCity.cityModel.cityCode
													.equals(curLocationRefresh.cityModel.cityCode)
											&& locationCity.cityModel.airportCode
													.equals(curLocationRefresh.cityModel.airportCode))
									{
										mHistoryData.remove(locationCity);
										break;
									}
								}
								mHistoryData.add(1, curLocationRefresh);

								cancelNotification();
							}
							else
							{
								// With no history, a current header row and the located city go at
								// the top instead.
								mIndexData.add(0, "当前");

								mListData.add(FlightCityUtil.getCurrentEntity());
								mListData.add(curLocationEntity);
							}
						}
					}
					else
					{
						// The near-airport result supports search: a header row with the located
						// name plus a suffix, followed by the airport rows.
						mIndexData.add(0, "邻近");
						mShowNearAirportView = true;

						for (NearAirportModel airport : nearAirportCache.airportInfoList)
						{
							if (airport.cityModel.cityID == 0)
							{
								airport.cityModel.cityID = -4;
							}
						}
						mListData.add(FlightCityUtil
								.getCurrentEntity(locatedCityName + ", 为您推荐邻近机场"));

						mListData.addAll(nearAirportCache.airportInfoList);
					}
				}
				// Each non-error path passes the history and the 4134 list to
				// handleMultipleAirportForHistory, then trims the history to historyTotalCount
				// plus one.
				handleMultipleAirportForHistory(mHistoryData, FlightCitySelectSession.getInstance()
						.getCityList(4134));

				cancelNotification();

				// The history sits below any top rows; with showMoreEntry set and more than
				// historyRowCount*3+1 entries, it is cut and followed by a more item.
				appendHistoryWithMore(mListData, mHistoryData);

				mListData.addAll(FlightCitySelectSession.getInstance().getCityList(dataType));
			}
			else
			{
				// A known location always shows the GPS row; the located city is merged into the
				// history instead of getting separate top rows.
				mShowGpsView = true;
				mHistoryData = FlightCitySelectSession.getInstance()
						.getHistoryCityList(4136, historyTotalCount);

				mIndexData.clear();
				mListData.clear();

				CityModelForFlightCityList curLocationModel = FlightCityUtil
						.getLocationModel(currentLocation);

				if (mHistoryData.size() > 0)
				{
					// Non-empty history: the first entry is relabeled and the located city is
					// inserted at position 1, after removing any entry equal by name, city code
					// and airport code.
					mIndexData.add("历史");

					mHistoryData.get(0).cityModel.cityName = "当前/历史";

					for (CityModelForFlightCityList locationCity : mHistoryData)
					{
						if (locationCity.cityModel.cityName.equals(curLocationModel.cityModel.cityName)
								&& locationCity.cityModel.cityCode.equals(curLocationModel.cityModel.cityCode)
								&& locationCity.cityModel.airportCode.equals(curLocationModel.cityModel.airportCode))
						{
							mHistoryData.remove(locationCity);
							break;
						}
					}
					mHistoryData.add(1, curLocationModel);
				}
				else
				{
					// Empty history: a current header row and the located city become the whole
					// history, under the current label.
					mIndexData.add("当前");
					CityModelForFlightCityList curEntity = FlightCityUtil.getCurrentEntity();
					mHistoryData.add(0, curEntity);
					mHistoryData.add(1, curLocationModel);
				}

				handleSequentialMultipleAirportForHistory();

				handleMultipleAirportForHistory(mHistoryData, FlightCitySelectSession.getInstance()
						.getCityList(4134));

				cancelNotification();

				mIndexData.addAll(FlightCitySelectSession.getInstance().getIndexList(dataType));

				appendHistoryWithMore(mListData, mHistoryData);

				mListData.addAll(FlightCitySelectSession.getInstance().getCityList(dataType));
			}
		}
		else
		{
			// Error path: no GPS row and no location rows, only the trimmed history and the
			// session list.
			mShowGpsView = false;
			mHistoryData = FlightCitySelectSession.getInstance().getHistoryCityList(4136,
					historyTotalCount);

			handleMultipleAirportForHistory(mHistoryData, FlightCitySelectSession.getInstance()
					.getCityList(4134));
			cancelNotification();
			mIndexData.clear();

			if (mHistoryData.size() > 0)
			{
				mIndexData.add("历史");
			}

			mIndexData.addAll(FlightCitySelectSession.getInstance().getIndexList(dataType));

			mListData.clear();

			appendHistoryWithMore(mListData, mHistoryData);

			mListData.addAll(FlightCitySelectSession.getInstance().getCityList(dataType));
		}

		// Runs after every rebuild, but only the first call that finds matches fills
		// insertHotCities.
		checkIncrementalUpdate();
	}

	/**
	 * Fills insertHotCities from inlandHotCityInIntlSetting. It returns early when the setting is
	 * empty, has no semicolon, or the list is already filled.
	 */
	private void checkIncrementalUpdate()
	{
		if (TextUtils.isEmpty(inlandHotCityInIntlSetting)
				|| !inlandHotCityInIntlSetting.contains(";")
				|| insertHotCities.size() > 0)
		{
			return;
		}

		String[] hotCitys = inlandHotCityInIntlSetting.split(";");

		if (hotCitys == null || hotCitys.length == 0)
		{
			return;
		}

		int dataType;
		if (mEntity.getmTabType() == 8193)
		{
			dataType = 4113;
		}
		else
		{
			dataType = 4117;
		}

		// On the 4113 list, mListData is searched, and it also holds history and top rows ahead of
		// the cities; on the other list, the session's 4113 list is read instead.
		ArrayList<CityModelForFlightCityList> listData = null;
		if (dataType == 4113)
		{
			listData = mListData;
		}
		else
		{
			listData = FlightCitySelectSession.getInstance().getCityList(4113);
		}

		// Codes with no city-level row are skipped. Example: "AAA;BBB;" splits into two codes,
		// because String.split drops trailing empty strings.
		for (String hotCity : hotCitys)
		{
			CityModelForFlightCityList model = findCityByCode(hotCity, listData);
			if (model != null)
			{
				insertHotCities.add(model);
			}
		}
	}

	/**
	 * Drops entries from the end while size minus one exceeds historyTotalCount; example: with 12,
	 * a list of 15 is cut to 13.
	 */
	private void cancelNotification()
	{
		while (mHistoryData.size() - 1 > historyTotalCount)
		{
			mHistoryData.remove(mHistoryData.size() - 1);
		}
	}

	/**
	 * Removes entries from the end until the size is at most size, and leaves null or empty lists
	 * alone; example: 8 entries with size 6 keeps the first 6.
	 */
	private void truncateList(List<CityModelForFlightCityList> list, int size)
	{
		if (list == null || list.isEmpty())
		{
			return;
		}

		while (list.size() > size)
		{
			list.remove(list.size() - 1);
		}
	}

	/**
	 * Example: historyRowCount 2 gives a limit of 6. A history of 8 entries passes the test (8-1 >
	 * 6), is cut to 6, and is followed by the more item; a history of 7 (7-1 = 6) is copied whole.
	 * The cut changes the passed list itself, so mHistoryData shrinks too.
	 */
	private void appendHistoryWithMore(List<CityModelForFlightCityList> destList,
			ArrayList<CityModelForFlightCityList> list)
	{
		final int maxHistoryItemCount = historyRowCount * 3;
		if (showMoreEntry && list.size() - 1 > maxHistoryItemCount)
		{
			truncateList(list, maxHistoryItemCount);

			destList.addAll(list);

			// type 1 marks this row as the more item for processListItemClick.
			SpecialFunctionCityModel moreItem = new SpecialFunctionCityModel();

			moreItem.label = "更多";
			moreItem.cityModel.cityName = moreItem.label;
			moreItem.type = 1;

			destList.add(moreItem);
		}
		else
		{
			destList.addAll(list);
		}
	}

	@Override
	protected List<Integer> computeIndex()
	{
		// Collects every row whose city code and airport code both equal those of
		// mCurrentCityModel, so one city can be highlighted both in the history and in the main
		// list; the result is empty when nothing is selected.
		List<Integer> indexs = new ArrayList<Integer>();
		if (mCurrentCityModel != null)
		{
			for (int i = 0; i < mListData.size(); i++)
			{
				FlightCityModel cityModel = mListData.get(i).cityModel;
				if (cityModel != null && mCurrentCityModel.cityModel != null
						&& mCurrentCityModel.cityModel.cityCode.equals(cityModel.cityCode)
						&& mCurrentCityModel.cityModel.airportCode.equals(cityModel.airportCode))
				{
					indexs.add(i);
				}
			}
		}
		return indexs;
	}

	@Override
	public void processListItemClick(CityModelForFlightCityList data)
	{
		// Only three kinds of rows act. Rows with cityID -1 and rows whose name contains the
		// location-processing tag do nothing.
		FlightCityModel model = data.cityModel;

		if (data instanceof SpecialFunctionCityModel
				&& ((SpecialFunctionCityModel) data).type == 1)
		{
			// More item: turns the cut off for later rebuilds, hands mCityView the history entries
			// not already shown, and refreshes.
			showMoreEntry = false;

			mCityView.doActionTrace(data.cityModel, -2);

			ArrayList<CityModelForFlightCityList> fullHistoryList = FlightCitySelectSession.getInstance()
					.getHistoryCityList(4136, historyTotalCount);

			ArrayList<CityModelForFlightCityList> moreHistoryDataForHot = mCityView
					.removeCitiesFromList(fullHistoryList, mHistoryData);

			mCityView.setMoreHistoryDataForHot(moreHistoryDataForHot);

			refreshLayout();
		}
		else if (data instanceof NearAirportModel)
		{
			NearAirportModel airportModel = (NearAirportModel) data;
			FlightCityModel cityModel;
			// A near-airport row without an airport code resolves to its city by city code (lookup
			// 3, airport fields blanked); otherwise it resolves by airport code (lookup 4). A
			// failed lookup makes the click do nothing.
			if (StringUtil.emptyOrNull(airportModel.airportCode))
			{
				cityModel = FlightDBUtils.getWorldFlightCityModelByStr(3,
						airportModel.cityCode);
				if (cityModel != null)
				{
					cityModel.airportCode = "";
					cityModel.airportName = "";
				}
			}
			else
			{
				cityModel = FlightDBUtils.getWorldFlightCityModelByStr(4,
						airportModel.airportCode);
			}

			if (cityModel != null)
			{
				cityModel.displayNameForFlight =
						FlightCommonUtil.correctCityDisplayNameForCity(cityModel).displayNameForFlight;
				CityModelForFlightCityList nearEntity = new CityModelForFlightCityList();
				nearEntity.cityModel = cityModel;
				// A Global country finishes as 4117; any other country finishes as 4113.
				finishActivity(FlightCityModel.CountryEnum.Global == cityModel.countryEnum
						? 4117 : 4113, nearEntity, true, "");
			}
		}
		else if (model != null
				&& model.cityID != -1
				&& !model.cityName.contains(FlightCityUtil.TAG_ITEMPROCESS_LOCATION))
		{
			// The row's cityModel is replaced with the result of model.clone() before it is passed
			// on.
			FlightCityModel dataCopyModel = model.clone();
			data.cityModel = dataCopyModel;

			// On tab 8193 with a non-Global country, the click finishes as 4113, and SpecialRegion
			// gets selectTab 0. Every other case goes through the global finish as 4117, with
			// SpecialRegion marked Integer.MIN_VALUE.
			if (mEntity.getmTabType() == 8193 && !StringUtil
					.equals(dataCopyModel.countryEnum.toString(), "Global"))
			{
				if (dataCopyModel.countryEnum == FlightCityModel.CountryEnum.SpecialRegion)
				{
					data.selectTab = 0;
				}

				finishActivity(4113, data, true, "");
			}
			else
			{
				if (dataCopyModel.countryEnum == FlightCityModel.CountryEnum.SpecialRegion)
				{
					data.selectTab = Integer.MIN_VALUE;
				}

				finishActivity_globalFlight(4117, data);
			}
		}
	}

	@Override
	public void processSearchItemClick(FlightCityModel cityModel, String searchText)
	{
		CityModelForFlightCityList entity = new CityModelForFlightCityList();
		// Null results and cityID -1 are ignored. Unlike list clicks, only the country picks the
		// type: Global gives 4117, SpecialRegion gives 4117 with selectTab MIN_VALUE, and anything
		// else gives 4113.
		if (cityModel != null && -1 != cityModel.cityID)
		{
			entity.cityModel = cityModel.clone();
			if (FlightCityModel.CountryEnum.Global == entity.cityModel.countryEnum)
			{
				finishActivity(4117, entity, true, searchText);
			}
			else if (FlightCityModel.CountryEnum.SpecialRegion == entity.cityModel.countryEnum)
			{
				entity.selectTab = Integer.MIN_VALUE;
				finishActivity(4117, entity, true, searchText);
			}
			else
			{
				finishActivity(4113, entity, true, searchText);
			}
		}
	}

	@Override
	public void processSearchViewClick()
	{
		if (getActivity() != null)
		{
			// The search fragment is added without animation, with the current hint and trip type,
			// and this fragment is set as its action listener.
			Bundle cityListBundle = new Bundle();
			cityListBundle.putString("hintStr", mEntity.getmSearchHint());
			cityListBundle.putInt("CITY_LIST_TRIP_TYPE_KEY", tripType);
			CitySearchForFlightV2 citySearchForFlightV2 = CitySearchForFlightV2.newInstance(cityListBundle);
			citySearchForFlightV2.setmActionListener(this);
			CtripFragmentExchangeController.addWithoutAnimFragment(getActivity().getSupportFragmentManager(),
					citySearchForFlightV2,
					citySearchForFlightV2.getTagName());
		}
	}

	@Override
	public int getPosByTouchIndex(int index)
	{
		// Maps an index-bar position to a list row, and index 0 maps to row 0. The top rows count
		// 2, history adds 2 more, and the session position for the remaining index is added;
		// positions past 0 are then shifted by hotCityOffsetFor. Example: GPS and history shown,
		// no near view, index 3 gives 2 + getPosition(type, 2) - offset.
		if (index == 0)
		{
			return 0;
		}

		int dataType = mEntity.getmTabType() == 8193 ? 4113 : 4117;

		if (mShowGpsView)
		{
			if (mHistoryData.size() > 0)
			{
				if (mShowNearAirportView)
				{
					if (nearAirportCache.isNoAirportSupportSearch)
					{
						// No-search near result with history: index 1 is row 2 and index 2 is row
						// 4; later indexes skip two labels before asking the session.
						if (index == 1)
						{
							return 2;
						}
						else if (index == 2)
						{
							return 4;
						}
						else
						{
							return 2 + FlightCitySelectSession.getInstance().getPosition(dataType, index - 2)
									+ hotCityOffsetFor(FlightCitySelectSession.getInstance()
											.getPosition(dataType, index - 2))
									+ (mHistoryData.size() > 0 ? 2 : 0);
						}
					}
					else
					{
						if (index == 1)
						{
							return 2;
						}
						else
						{
							return 2 + FlightCitySelectSession.getInstance().getPosition(dataType, index - 2)
									+ hotCityOffsetFor(FlightCitySelectSession.getInstance()
											.getPosition(dataType, index - 2))
									+ (mHistoryData.size() > 0 ? 2 : 0);
						}
					}
				}

				return (mHistoryData.size() > 0 ? 2 : 0)
						+ FlightCitySelectSession.getInstance().getPosition(dataType, index - 1)
						+ hotCityOffsetFor(FlightCitySelectSession.getInstance().getPosition(dataType, index - 1));
			}
			else
			{
				if (mShowNearAirportView)
				{
					if (index == 1)
					{
						return 2;
					}
					else
					{
						return 2 + FlightCitySelectSession.getInstance().getPosition(dataType, index - 1)
								+ hotCityOffsetFor(FlightCitySelectSession.getInstance()
										.getPosition(dataType, index - 1));
					}
				}
				else
				{
					return 2 + FlightCitySelectSession.getInstance().getPosition(dataType, index - 1)
							+ hotCityOffsetFor(FlightCitySelectSession.getInstance()
									.getPosition(dataType, index - 1));
				}
			}
		}
		else if (mHistoryData.size() > 0)
		{
			return (mHistoryData.size() > 0 ? 2 : 0)
					+ FlightCitySelectSession.getInstance().getPosition(dataType, index - 1)
					+ hotCityOffsetFor(FlightCitySelectSession.getInstance().getPosition(dataType, index - 1));
		}
		else
		{
			return FlightCitySelectSession.getInstance().getPosition(dataType, index)
					+ hotCityOffsetFor(FlightCitySelectSession.getInstance().getPosition(dataType, index));
		}
	}

	/**
	 * Position 0 stays 0, and later positions move up by getHotCityOffsetIndex(); example: an
	 * offset of 3 turns 10 into 7.
	 */
	private int hotCityOffsetFor(int position)
	{
		return position > 0 ? -getHotCityOffsetIndex() : 0;
	}

	@Override
	public String getShowTextByPos(int position)
	{
		String showText;

		CityModelForFlightCityList model = mListData.get(position);

		if (model instanceof NearAirportModel)
		{
			NearAirportModel airportModel = (NearAirportModel) model;

			// Near-airport rows show the display name plus the distance, unless the distance is
			// the string "0"; example: distance "35" appends " -- 35" and the unit.
			showText = airportModel.displayName
					+ ("0".equals(airportModel.distance) ? "" : " -- " + airportModel.distance + "公里");
		}
		else if (mEntity.getmTabType() == 8193)
		{
			showText = mListData.get(position).cityModel.cityName;
		}
		else
		{
			showText = mListData.get(position).cityModel.cityName_Combine;
		}
		return showText;
	}

	private void updateTabType()
	{
		// mCityListType 0 selects tab 8193 and any other value selects 8194.
		mEntity.setmTabType(mCityListType == 0 ? 8193 : 8194);
	}

	@Override
	public void refreshLayout()
	{
		// Hot-city limits are applied before the base refresh, and the search hint is set again
		// after it on both the entity and the view.
		updateHotCityLayout();
		super.refreshLayout();

		String searchHint = getSearchHint();
		mEntity.setmSearchHint(searchHint);
		mCityView.getmSearchView().setHint(searchHint);
	}

	private void updateHotCityLayout()
	{
		// Tab 8193 uses inlandHotCityCount and no inserts; other tabs use intlHotCityCount plus
		// insertHotCities.
		boolean isDomestic = mEntity.getmTabType() == 8193;
		mCityView.setMaxHotCitySize(isDomestic ? inlandHotCityCount : intlHotCityCount);
		mCityView.setInsertDataForHot(isDomestic ? null : insertHotCities);
	}

	private String getSearchHint()
	{
		return CtripBaseApplication.getInstance().getString(2131231152);
	}

	private CtripServerInterfaceNormal nearAirportCallback = new CtripServerInterfaceNormal()
	{

		@Override
		public void bussinessSuccess(String serviceServer, ResponseModel responseModel, boolean isFromCache)
		{
			// Success and failure both clear the flag and refresh. On failure, nearAirportCache
			// keeps whatever it holds, and updatePageData shows airport rows only when
			// airportInfoList is non-empty.
			nearAirportLoading = false;

			refreshLayout();
		}

		@Override
		public void bussinessFail(String serviceServer, ResponseModel responseModel, boolean isFromCache)
		{
			nearAirportLoading = false;

			refreshLayout();
		}
	};

	private CityModelForFlightCityList findCityByCode(String cityCode,
			ArrayList<CityModelForFlightCityList> listData)
	{
		// Returns the first city-level row (empty airportCode) with exactly this code, or null;
		// rows for single airports are skipped.
		CityModelForFlightCityList model = null;
		for (CityModelForFlightCityList city : listData)
		{
			if (city.cityModel.cityCode.equals(cityCode) && StringUtil.isEmpty(city.cityModel.airportCode))
			{
				model = city;
				break;
			}
		}
		return model;
	}

	public static FlightCityModel getLocationCityModelByLocation()
	{
		// Looks up the cached geo address city by name with lookup type 2, and returns null when
		// no address is cached.
		CTGeoAddress gpsData = CTLocationUtil.getCachedGeoAddress();
		return gpsData != null ? getLocationCityModel(gpsData.city)
				: null;
	}

	public static FlightCityModel getLocationCityModel(String cityName)
	{
		// A null name returns null without a database lookup.
		return cityName != null ? FlightDBUtils.getFlightCityModelByStr(2, cityName)
				: null;
	}

	// build currentLocation
	private FlightCityModel buildLocationCityModel()
	{
		// Reads airportInfoList.get(0), so it needs a non-empty list; its only caller runs after
		// that check.
		FlightCityModel cityModel = new FlightCityModel();
		cityModel.cityName = locatedCityName;
		cityModel.cityName_Combine = locatedCityName;
		cityModel.cityID = nearAirportCache.cityId;
		cityModel.isCurrentCity = true;
		cityModel.cityCode = nearAirportCache.cityCode;
		cityModel.firstNearAirportCityCode = nearAirportCache.airportInfoList.get(0).cityCode;
		cityModel.firstNearAirportCityName = nearAirportCache.airportInfoList.get(0).cityName;
		cityModel.isNoAirportSupportSearch = nearAirportCache.isNoAirportSupportSearch;
		return cityModel;
	}
}
