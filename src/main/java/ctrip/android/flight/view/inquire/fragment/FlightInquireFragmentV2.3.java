package ctrip.android.flight.view.inquire.fragment;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;

import com.alibaba.fastjson.JSONObject;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.R;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.model.HomePageMarketingTipsTypeModel;
import ctrip.android.flight.component.adapter.FlightSegmentAdapter;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.component.boot.ThemeInfo;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.sender.inland.FlightInquireSender;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightPromiseRemarkManager;
import ctrip.android.flight.util.FlightThemeUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.inquire.widget.FlightInquireCityChangeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireRedPackPromotionView;
import ctrip.android.flight.view.inquire.widget.FlightInquireSecondScreenTopCardView;
import ctrip.android.flight.view.inquire.widget.citylist2.CityListHelper;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig;
import ctrip.base.ui.sidetoolbox.model.CTSideToolBoxFeedbackModel;
import ctrip.business.comm.SOTPClient;
import ctrip.business.feedback.model.CommonFeedbackModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.BitmapUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

/**
 * Inquiry page fragment. It owns the search controls, theme rendering, guide and promotion
 * overlays, and the marketing tips.
 */
public class FlightInquireFragmentV2 extends
		FlightBaseServiceFragment implements View.OnClickListener,
		LoaderManager.LoaderCallbacks<Object>, FlightInquireCallback, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent {

	private CtripTextView  departDateView, returnDateView,
			  arriveDateView;
	private Button searchButton;
	private ScrollView scrollView;
	private LinearLayout topLayout;
	private View headerView, bottomDividerView2, bottomBarView;
	private View scrollContentView, dividerView;
	private View adContainerView;
	private TextView titleText, subTitleText, tripTypeText, cabinText;
	private ImageView babyIcon, arrowImage;
	private String pageFrom;
	private String pageExtra;

	private FlightInquireCityChangeView cityChangeView;
	private FlightInquireButtonFragment buttonFragment;
	private FadingActionBar fadingActionBar;
	private long initBottomFrgmtsDuration = 0L;
	private FlightPromiseRemarkManager promiseRemarkManager = new FlightPromiseRemarkManager();

	private CTSideToolBoxConfig sideToolBoxConfig;
	private View promotionView;
	private FlightInquireRedPackPromotionView redPackPromotionView;

	private boolean hasInitialized = false;
	private int defaultTabIndex = 2;
	private int filterClassIndex = 0;
	private FlightSegmentAdapter segmentAdapter = new FlightSegmentAdapter();
	private boolean hasDismissedTip = false;

	private void bindClickListeners() {
		departDateView.setOnClickListener(this);
		returnDateView.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		promotionView.setOnClickListener(this);
		arriveDateView.setOnClickListener(this);
		topLayout.setOnClickListener(this);

		// The entrance starts disabled once the listeners are bound.
		setEntranceEnabled(false);

		arrowImage.setOnClickListener(this);
		babyIcon.setOnClickListener(this);
		tripTypeText.setOnClickListener(this);
		cabinText.setOnClickListener(this);

	}

	@Override
	public void trigShowSecondScreenGuideView(final Handler handler, final long delayMillis, final long hideDelayMillis) {
		// With a null handler or a non-positive delay nothing is scheduled; a delay of 0 is
		// skipped, not run at once.
		if (handler == null || delayMillis <= 0) {
			return;
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The cache bean is checked when the runnable fires, not when it is posted, so the
				// state at that moment decides.
				if (inquireCacheBean != null && inquireCacheBean.btmGuideInfoModel != null) {
					if (!inquireCacheBean.btmGuideInfoModel.isClickMainView()) {
						showSecondScreenGuideView(handler, hideDelayMillis);
					} else {
						FlightActionLogUtil.logDevTrace("dev_no_show_guide_reason_v2", "");
					}
				}
			}
		}, delayMillis);
	}

	public void trigHideSecondScreenGuideView(final Handler handler, final long delayMillis) {
		// A non-positive delay or a null handler means no automatic hide.
		if (handler == null || delayMillis <= 0) {
			return;
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (bottomGuideView != null) {
					bottomGuideView.setVisibility(View.GONE);
				}
			}
		}, delayMillis);
	}

	private FlightHomeBottomGuideView bottomGuideView;

	public void showSecondScreenGuideView(final Handler handler, final long hideDelayMillis) {
		if (bottomDividerView2 == null || fadingActionBar == null) {
			return;
		}
		bottomGuideView = bottomDividerView2.findViewById(R.id.flight_inquire_home_bottom_guide);
		// The view is rendered only while GONE. Repeated triggers while it is visible neither
		// re-render it nor schedule a second hide.
		if (bottomGuideView.getVisibility() == View.GONE) {
			bottomGuideView.render(inquireCacheBean.btmGuideInfoModel);
			bottomGuideView.setVisibility(View.VISIBLE);
			CtripEventCenter.getInstance().sendMessage("notify_rn_show_second_screen_guide", new org.json.JSONObject());
			// The hide uses the same handler. A non-positive hideDelayMillis schedules nothing, so
			// the view stays until it is tapped.
			trigHideSecondScreenGuideView(handler, hideDelayMillis);
			bottomGuideView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CtripEventCenter.getInstance().sendMessage("notify_rn_click_second_screen_guide", new org.json.JSONObject());
					bottomGuideView.setVisibility(View.GONE);
				}
			});
		}
	}

	protected FlightInquireCacheBean inquireCacheBean;
	private FlightInquireBtmFrgmt bottomFragment;

	private void initBtmFragment() {
		// Only the fragment setup is timed, and the result is kept in initBottomFrgmtsDuration.
		long start = System.currentTimeMillis();
		bottomFragment = new FlightInquireBtmFrgmt();
		bottomFragment.setParentFrgmt(this, inquireCacheBean);
		CtripFragmentExchangeController.initFragment(getChildFragmentManager(), bottomFragment,
				bottomFragment.getTag(), R.id.content_flight_huojianfang_frgmt_ly);
		initBottomFrgmtsDuration = System.currentTimeMillis() - start;
	}

	private int cityPageSelectIndex, dayOffset, buttonHeight;
	/**
	 * The values are logged, then kept so that updateContentPadding and the search button height
	 * fallback can reuse them later.
	 */
	private void applySearchButtonLayout(int buttonHeightDp, int cityPageSelectIndex, int dayOffset) {
		org.json.JSONObject object = new org.json.JSONObject();
		try {
			object.put("height", buttonHeightDp);
			object.put("marginTop", cityPageSelectIndex);
			object.put("marginBottom", dayOffset);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		FlightActionLogUtil.logDevTrace("o_btnSearch_parameter", object.toString());
		this.cityPageSelectIndex = cityPageSelectIndex;
		this.dayOffset = dayOffset;
		this.buttonHeight = buttonHeightDp;
		// A height of 0 leaves the button's current height untouched.
		setViewHeight(searchButton, buttonHeightDp);
		// The padding for the tip is added unless the tip has already been dismissed.
		updateContentPadding(!hasDismissedTip);
	}

	private void updateContentPadding(boolean showTipView) {
		// Top padding comes from cityPageSelectIndex and bottom padding from dayOffset, both
		// stored by applySearchButtonLayout. Before that call, both are 0.
		int top = cityPageSelectIndex;
		if (showTipView) {
			// While the tip shows, 40dp is added above the stored top padding. At density 3 that
			// is 120 px more.
			top += DeviceInfoUtil.getPixelFromDip(40);
		}
		bottomBarView.setPadding(bottomBarView.getPaddingLeft(), top,
				bottomBarView.getPaddingRight(), dayOffset);
	}

	/**
	 * set view layout height, a zero height leaves the view unchanged
	 *
	 * @param view
	 * @param height px
	 */
	private void setViewHeight(View view, int height) {
		// Only 0 means "leave as is". Negative values such as MATCH_PARENT (-1) are written
		// through unchanged.
		if (view == null || height == 0)
			return;
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null)
			return;
		params.height = height;
		view.setLayoutParams(params);
	}

	public void onThemeLoad() {
		// The static data table is read off the UI thread. Theme rendering is posted back to the
		// UI thread.
		FlightThreadUtil.runOnBackgroundThread(new Runnable() {
			@Override
			public void run() {
				FlightStaticDataTableModel plugInFrgmtDefaultSet = null;
				List<FlightStaticDataTableModel> staticDataList = IncrementDBUtil
						.getTableFlightStaticData(12);
				// The first row with the matching key wins, and later duplicates are ignored.
				for (FlightStaticDataTableModel model : staticDataList) {
					if ("FlightSkin_InquirePageV3".equals(model.itemKey)) {
						plugInFrgmtDefaultSet = model;
						break;
					}
				}

				if (plugInFrgmtDefaultSet != null) {
					final ThemeInfo themeInfo = new ThemeInfo();
					themeInfo.readInfoFromJson(plugInFrgmtDefaultSet.itemContent);
					FlightThreadUtil.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Availability is checked on the UI thread just before the theme is
							// applied. An unavailable theme changes nothing.
							if (themeInfo.checkIfThemeAvailable()) {
								onThemeRefresh(themeInfo);
							}
						}
					});
				}
			}
		});
	}


	private void addAdvertFragment(final int adFrgmtId) {
		// Nothing is added when the fragment is detached or the container id is not positive.
		if (getActivity() == null || adFrgmtId <= 0) {
			return;
		}
		FlightAdvertPlatformFragment adFrgmt = FlightAdvertPlatformFragment.newInstance(new Bundle());
		CtripFragmentExchangeController.addFragment(getChildFragmentManager(), adFrgmt, adFrgmtId, "FlightAdvertPlatformFragment");
	}

	public void onThemeRefresh(final ThemeInfo themeInfo) {
		// Nothing is applied unless the theme is currently in use.
		if (themeInfo != null && themeInfo.isUsingNow()) {
			boolean changed = false;
			// Each theme image is applied in its own try. A failure in one still lets the
			// following ones apply.
			try {
				ThemeInfo.ViewStyle switchButtonImg = themeInfo.getViewStyleById("busBtnRT");
				if (switchButtonImg != null) {
					String imgPath = themeInfo.getLocalThemePath() + switchButtonImg.imgNormalName;
					// The inside drawable is scaled to a 29dp square and shared by the city switch
					// view and the segment adapter.
					Bitmap bitmap = BitmapUtil.getInstance().getScaledBitmapFromFile(imgPath, DeviceInfoUtil.getPixelFromDip(29), DeviceInfoUtil.getPixelFromDip(29));
					if (bitmap != null) {
						BitmapDrawable drawable = new BitmapDrawable(bitmap);
						cityChangeView.setButtonInsideDrawable(drawable);
						segmentAdapter.setInsideDrawable(drawable);
						changed = true;
					}
				}
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}
			try {
				ThemeInfo.ViewStyle switchButtonImg = themeInfo.getViewStyleById("busBtnRTCircle");
				if (switchButtonImg != null) {
					String imgPath = themeInfo.getLocalThemePath() + switchButtonImg.imgNormalName;
					// The circle drawable is scaled to 32dp, slightly larger than the 29dp inside
					// drawable.
					Bitmap bitmap = BitmapUtil.getInstance().getScaledBitmapFromFile(imgPath, DeviceInfoUtil.getPixelFromDip(32), DeviceInfoUtil.getPixelFromDip(32));
					if (bitmap != null) {
						BitmapDrawable drawable = new BitmapDrawable(bitmap);
						cityChangeView.setButtonCircleDrawable(drawable);
						segmentAdapter.setCircleDrawable(drawable);
						changed = true;
					}
				}
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}
			// The adapter is refreshed once, and only if at least one drawable was replaced.
			if (changed) {
				segmentAdapter.notifyDataSetChanged();
			}
			try {
				final ThemeInfo.ViewStyle searchStyle = themeInfo.getViewStyleById("busBtnSearch");
				// The label is reset and the height recomputed from the background image ratio
				// only when renderViewStyle returns true.
				if (searchStyle != null && FlightThemeUtil.renderViewStyle(searchStyle, themeInfo, null, null, searchButton)) {
					FlightActionLogUtil.logDevTrace("o_btnSearch_text_empty");
					searchButton.setText("搜 索");
					searchButton.post(new Runnable() {
						@Override
						public void run() {
							int height = 0;
							try {
								double w2HRatio = FlightThemeUtil.getW2HRatio(searchStyle.imgBackgroundNormalName, themeInfo);
								// Example: a measured width of 900 px and a ratio of 4.5 give a
								// height of 200 px. The code is posted, not run inline, so the
								// width is read on a later UI pass. A width of 0 gives a height of
								// 0, and the fallback below then applies.
								height = (int) (searchButton.getMeasuredWidth() / w2HRatio);
								// Throwing sends any non-positive result into the catch, so the
								// log records it. The height keeps that value, and the fallback to
								// buttonHeight takes over.
								if (!(height > 0)) {
									throw new IllegalArgumentException("Search button height must be positive.");
								}
							} catch (Exception e) {
								LogUtil.e(e.getMessage());
							}
							// fall back to the configured height when the theme ratio gives none
							setViewHeight(searchButton, height <= 0 ? buttonHeight : height);
						}
					});
				}
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}

			try {
				ThemeInfo.ViewStyle helpImg = themeInfo.getViewStyleById("busBtnChildren1");
				if (helpImg != null)
					FlightThemeUtil.renderViewStyle(helpImg, themeInfo, arrowImage, null, null);
				ThemeInfo.ViewStyle remindImg = themeInfo.getViewStyleById("busBtnBaby1");
				if (remindImg != null)
					FlightThemeUtil.renderViewStyle(remindImg, themeInfo, babyIcon, null, null);
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}

			if (buttonFragment != null) {
				buttonFragment.onThemeRefresh(themeInfo);
			}

			logSearchButtonState(true);
		}
	}

	/**
	 * Height is 0 until the button has been laid out. Visibility is logged as 1 or 0.
	 */
	private void logSearchButtonState(boolean isThemeRefresh) {
		if (searchButton != null) {
			int height = searchButton.getHeight();
			int isVisible = searchButton.getVisibility() == View.VISIBLE ? 1 : 0;
			String btnText = searchButton.getText().toString();
			JSONObject object = new JSONObject();
			object.put("heigh", height);
			object.put("isVisible", isVisible);
			object.put("btnText", btnText);
			object.put("isThemeRefresh", isThemeRefresh ? 1 : 0);
			FlightActionLogUtil.logDevTrace("o_btnSearch_text_empty", object.toString());
		}
	}

	private void initExtraViews(View view) {
		view.findViewById(1510670655).setOnClickListener(this);
		view.findViewById(1510670658).setVisibility(View.GONE);
	}

	private FlightSearchParams adParams = new FlightSearchParams();

	/**
	 * Every string field starts as "", so it is non-null unless it is assigned null.
	 */
	public static class FlightSearchParams {
		public String departCityCode = "";
		public String arriveCityCode = "";
		public String departDate = "";
		public String returnDate = "";
		public String fifthText = "";
		public String sixthText = "";
		public String flightNo = "";
		public String eighthText = "";
		public int count = 0;
	}

	private void showRedPackPromotion() {
		if (getActivity() == null) {
			return;
		}
		redPackPromotionView = new FlightInquireRedPackPromotionView(getActivity());
		FlightInquireRedPackPromotionView.SideToolBoxConfigProvider configProvider = new FlightInquireRedPackPromotionView.SideToolBoxConfigProvider() {
			@Override
			public CTSideToolBoxConfig getConfig() {
				CTSideToolBoxFeedbackModel feedbackModel = new CTSideToolBoxFeedbackModel();
				feedbackModel.setFeedbackModel(new CommonFeedbackModel(PageCode, 20, 2));
				// The config is built once. Later calls rebuild it from the existing one with a
				// fresh feedback model, so its other settings carry over.
				if (sideToolBoxConfig == null) {
					sideToolBoxConfig = new CTSideToolBoxConfig.Builder().setBizType("flight")
							.setOwnerActivity(getActivity()).setFeedbackConfig(feedbackModel).build();
				} else {
					CTSideToolBoxConfig.Builder configBuilder = sideToolBoxConfig.newBuilder().setFeedbackConfig(feedbackModel);
					sideToolBoxConfig = configBuilder.build();
				}
				return sideToolBoxConfig;
			}
		};
		redPackPromotionView.setArgument(adParams, configProvider);
		// The cast throws ClassCastException unless the promotion view implements
		// AlphaChangeListener.
		fadingActionBar.addAlphaChangeListener((FadingActionBar.AlphaChangeListener) redPackPromotionView);
		redPackPromotionView.show();
	}

	private void setRedPackVisible(boolean isShow) {
		if (isShow) {
			if (redPackPromotionView != null) {
				redPackPromotionView.setVisibility(View.VISIBLE);
			}
		} else if (redPackPromotionView != null) {
			redPackPromotionView.setVisibility(View.GONE);
		}
	}

	private FlightInquireSecondScreenTopCardView secondScreenTopCard;

	private void renderSecondScreenTopCard(boolean isShow, float currentAlpha) {
		// The card is created on first use and reused afterwards. Only render runs on later calls.
		if (secondScreenTopCard == null) {
			secondScreenTopCard = new FlightInquireSecondScreenTopCardView(getActivity());
			secondScreenTopCard.init(inquireCacheBean);
			secondScreenTopCard.setActionListener(new FlightInquireSecondScreenTopCardView.ActionListener() {
				@Override
				public void onCloseClicked() {
					onBackKeyPressed();

				}

				@Override
				public void onCollapseClicked() {
					if (fadingActionBar != null) {
						fadingActionBar.collapse();
					}
				}
			});
		}
		secondScreenTopCard.render(isShow, currentAlpha);
	}

	private void sendAbtWhiteList() {
		FlightCommonSender.getIns().sendGetABTWhiteList();
	}

	private void sendMarketingAd() {
		// A fresh params object replaces the previous one before each request.
		adParams = new FlightSearchParams();
		FlightInquireSender.getInstance().sendFlightInquireMarketingAD(adParams, sotpCallback);
	}

	private void sendInquireMessageSearch(FlightInquireCacheBean inquireCacheBean) {
		FlightCommonSender.getIns().sendInquirePageMessageSearchSOTP(inquireCacheBean, sotpCallback);
	}

	/**
	 * 发起机票二楼活动请求
	 * 备注：cacheBean.secondFloorModel 为二楼服务的请求体
	 */
	private void sendSecondFloorActivity() {
		if (inquireCacheBean != null && inquireCacheBean.secondFloorModel != null) {
			FlightCommonSender.getIns().sendHomePageActivityService(inquireCacheBean.secondFloorModel, floorSOTPCallback);
		}
	}

	private void sendMarketingTips() {
		// Tips are shown on both success and failure, so whatever marketingTips the cache bean
		// holds is still shown after a failed request.
		FlightInquireSender.sendGetHomePageMarketingTipsRequest(inquireCacheBean, new FlightSOTPViewCallBack() {
			@Override
			public void onUISuccess(String s, Object o) {
				showMarketingTips();
			}

			@Override
			public void onUIFailed(String s, SOTPClient.SOTPError sotpError) {
				showMarketingTips();
			}
		});
	}

	private void showMarketingTips() {
		if (CityListHelper.Config.isMarketingDisabled()) {
			FlightActionLogUtil.logDevTrace("o_flt_mkt_dis");
			return;
		}
		// The tips stay hidden when their recorded state says not to show them. Closing records
		// false, and showing records true.
		if (adContainerView == null || !inquireCacheBean.isShowRecordMarketingTipsInfo()) {
			return;
		}
		if (inquireCacheBean.marketingTips != null) {
			adContainerView.setVisibility(View.VISIBLE);
			final HomePageMarketingTipsTypeModel marketingTips = inquireCacheBean.marketingTips;
			ImageView iconImage = adContainerView.findViewById(R.id.flight_tv_inquire_home_marketing_tips_icon_image);
			TextView iconText = adContainerView.findViewById(R.id.flight_tv_inquire_home_marketing_tips_icon_text);
			// Icon type 1 shows an image, type 3 shows text, and any other type hides both.
			if (marketingTips.iconModel.type == 1) {
				iconText.setVisibility(View.GONE);
				if (StringUtil.isNotBlank(marketingTips.iconModel.resUrl)) {
					iconImage.setVisibility(View.VISIBLE);
					CtripImageLoader.getInstance().displayImage(marketingTips.iconModel.resUrl, iconImage);
				}
			} else if (marketingTips.iconModel.type == 3) {
				iconImage.setVisibility(View.GONE);
				iconText.setVisibility(View.VISIBLE);
				iconText.setText(marketingTips.iconModel.iconText);
			} else {
				iconImage.setVisibility(View.GONE);
				iconText.setVisibility(View.GONE);
			}
			TextView contentText = adContainerView.findViewById(R.id.flight_tv_inquire_home_marketing_tips_content);
			contentText.setText(marketingTips.content);
			// With no jump URL the trailing drawable is removed. The click handler also checks the
			// URL, so a tap then does nothing.
			if (StringUtil.isBlank(marketingTips.jumpUrl)) {
				contentText.setCompoundDrawables(null, null, null, null);
			}
			final Map<String, Object> trackParams = new HashMap<>();
			trackParams.put("activityCode", marketingTips.activityCode);
			FlightActionLogUtil.logAction("o_flt_mkt_show", trackParams);
			contentText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getContext() != null && StringUtil.isNotBlank(marketingTips.jumpUrl)) {
						CtripH5Manager.openUrl(getContext(), marketingTips.jumpUrl, "");
						FlightActionLogUtil.logAction("c_flt_mkt_jump", trackParams);
					}
				}
			});
			adContainerView.findViewById(R.id.flight_tv_inquire_home_marketing_tips_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					adContainerView.setVisibility(View.GONE);
					inquireCacheBean.recordMarketingTipsInfo(false);
					FlightActionLogUtil.logAction("c_flt_mkt_close", trackParams);
				}
			});
			inquireCacheBean.recordMarketingTipsInfo(true);
		} else {
			adContainerView.setVisibility(View.GONE);
		}
	}

	public void doPreSendDecideHotCityPair(FlightCityModel cityModel, boolean isRefreshHotCityPair) {
		if (isCityPairValid(cityModel)) {
			FlightCommonSender.getIns().sendDecideHotCityPair(inquireCacheBean, cityModel, isRefreshHotCityPair);
		}
	}

	private void refreshActionBarState() {
		if (fadingActionBar != null) {
			// A null manager or one without data hides the promise remark.
			if (promiseRemarkManager == null || !promiseRemarkManager.hasData()) {
				fadingActionBar.hidePromiseRemark();
			} else {
				fadingActionBar.showPromiseRemark();
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The page log, network trace and toast happen only when no network is available.
		if (!NetworkStateUtil.checkNetworkState()) {
			logInquirePage();
			FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 1);
			CommonUtil.showToast("您的网络未连接，\n请重新设置后再试");
		}
	}
}
