/*
 * Shows the detail page of one tracked flight and lets the user follow or unfollow it, refresh it,
 * share it and open related pages. onCreateView takes a FlightDynamicDetailCacheBean from
 * mViewData and flags from mExtraData, wires the views and leaves the content and buttons hidden
 * or disabled. bindFlightDetail then fills every section from that same bean, and a completed
 * refresh calls it again. onClick sends taps to follow and unfollow requests, H5 pages, the
 * previous-flight page, message and time dialogs, and SMS subscription. The shared state is
 * detailCacheBean, isAttention, needRefresh, pushMessages and customerView, and every bind method
 * needs contentView inflated first.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.flight.model.FlightVarSmsSubscribeItemModel;
import ctrip.android.flight.business.common.model.FioContentInformationModel;
import ctrip.android.flight.sender.board.bean.FlightDynamicDetailCacheBean;
import ctrip.android.flight.sender.board.bean.FlightDynamicSMSCacheBean;
import ctrip.android.flight.sender.board.model.AirportInfoViewModel;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.android.flight.sender.board.model.TakeOffAndLandingStateViewModel;
import ctrip.android.flight.sender.board.sender.FlightDynamicDetailSender;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.inland.bean.AirportInfoCacheBean;
import ctrip.android.flight.sender.inland.sender.AirportInfoSender;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.util.CityNameUtil;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.android.flight.view.common.widget.CtripTopPullScrollView;
import ctrip.android.flight.view.showboard.FlightDynamicDetailActivity;
import ctrip.android.flight.view.showboard.FlightDynamicStatusHelper;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.JavaScriptInterface.JavaScriptInterface;
import ctrip.base.logical.component.controler.OnRefreshListener;
import ctrip.base.logical.component.widget.CtripMessageInfoBar;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.flight.model.CustomerPreFlightItemModel;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareDataSourceListener;
import ctrip.business.share.CTShare.CTShareResult;
import ctrip.business.share.CTShare.CTShareResultListener;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.CTShareModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.PushMessageHistoryModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * The fragment is its own click listener and its own callback for custom, two-button and
 * single-button dialogs. Dialog clicks are told apart only by the tag string each dialog was
 * created with.
 */
public class FlightDynamicDetailFragment extends FlightADFragment
		implements
			OnClickListener,
			CtripCustomerFragmentCallBack,
			CtripExcuteDialogFragmentCallBack,
			CtripSingleDialogFragmentCallBack {
	private final String pageType = "F";
	private final String attendDialogTag = "tag_dialog_attend_first";
	/**
	 * Tag of the confirmation dialog shown before unfollowing. onPositiveBtnClick compares against
	 * it to choose between sending the delete request and finishing the activity.
	 */
	private final String cancelDialogTag = "tag_dialog_cancel";
	private final String noNetworkTag = "tag_init_no_network";

	/**
	 * These buttons stay package-visible and start disabled. They are enabled once data is bound
	 * or a refresh ends, and disabled again while refreshData runs.
	 */
	Button refreshButton;
	Button focusButton;
	Button shareButton;
	private CtripLoadingLayout loadingLayout;
	CtripTopPullScrollView scrollView;

	/**
	 * The single model behind the whole page. It is taken from mViewData, and if mViewData is null
	 * onCreateView returns no view and nothing else is wired.
	 */
	FlightDynamicDetailCacheBean detailCacheBean;

	/**
	 * The last card passed to showCustomerDialog. getCustomerView hands it to the dialog
	 * framework, so it has to be assigned before the dialog is requested.
	 */
	private View customerView;

	private LinearLayout mainContentLayout;
	/**
	 * Hidden while a detail request runs and shown again when the data is bound or the refresh
	 * fails, so stale content never sits under a loading state.
	 */
	private View contentLayout;

	/**
	 * The inflated root. The bind methods look up their views under it, and captureView draws it
	 * into a bitmap for image shares.
	 */
	View contentView;

	/**
	 * Shown only while the flight is followed. updateAttentionButton switches it together with the
	 * follow button.
	 */
	private CtripMessageInfoBar smsNotifyBar;

	private String contentKey = "";
	/**
	 * Whether the current user follows the flight. bindFlightDetail copies it from
	 * attentionFlightViewModel.isAdded, the add and delete callbacks flip it, and onClick reads it
	 * to choose between the cancel dialog and addAttention.
	 */
	boolean isAttention = false;
	/**
	 * Set after a successful unfollow and never cleared in this class. From then on every onPause
	 * sends the refresh broadcast.
	 */
	boolean needRefresh = false;

	/**
	 * Read from the extras. It is passed to every detail search and decides whether a successful
	 * unfollow keeps the page open or leaves it.
	 */
	private boolean isFromDynamic = false;

	/**
	 * Replaced by bindMessages with the model's own list, then read by the message dialog and by
	 * markFlightBoardRead.
	 */
	private ArrayList<PushMessageHistoryModel> pushMessages = new ArrayList<PushMessageHistoryModel>();
	protected FlightDynamicSMSCacheBean smsCacheBean;

	/**
	 * The share sheet calls this once the user picks a channel, so the share model is built lazily
	 * for that channel only.
	 */
	private CTShareDataSourceListener shareDataSourceListener = new CTShareDataSourceListener() {

		@Override
		public CTShareModel getShareModel(CTShareType shareType) {
			return createShareModel(shareType);
		}
	};

	@Override
	public void onClick(View v) {
		// A second tap inside the double-click window is dropped whole, logging included.
		if (!CheckDoubleClick.isFastDoubleClick()) {
			int id = v.getId();
			if (id == R.id.showboard_focus_button) {
				// The same log code is written for both follow and unfollow taps, because the
				// branch on isAttention comes after it.
				CtripActionLogUtil.logCode("c_cancel_follow");
				// Unfollowing is not immediate. Only the confirmation dialog is shown here, and
				// the positive button later calls deleteAttention.
				if (isAttention) {
					Resources resources = CtripBaseApplication.getInstance().getResources();
					// A two-button dialog that is neither backable nor spaceable, so the user has
					// to pick one of its buttons to close it.
					CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
							cancelDialogTag);
					builder.setDialogContext(resources.getString(R.string.showboard_attention_cancel_dialog)).setBackable(false)
							.setSpaceable(false);

					CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightDynamicDetailFragment.this,
							null);
				} else {
					if (detailCacheBean != null) {
						// The follow limit is 10. With attentionCount at 10 only a toast appears
						// and no request is sent, while at 9 addAttention runs.
						if (detailCacheBean.attentionFlightViewModel.attentionCount >= 10) {
							Toast.makeText(CtripBaseApplication.getInstance(), R.string.showboard_attention_full, Toast.LENGTH_LONG)
									.show();
						} else {
							addAttention();
						}
					}
				}
			} else if (id == R.id.showboard_refresh_button) {
				CtripActionLogUtil.logCode("c_refresh");
				// The pull header is started by hand so a button refresh looks like a pull
				// refresh. refreshData then disables the buttons until the result arrives.
				scrollView.startRefreshing();
				refreshData();
			} else if (id == R.id.showboard_share_button) {
				CtripActionLogUtil.logCode("c_share");
				CTShare share = new CTShare(getActivity(), PageCode);
				// The result listener is empty, so the page does nothing on share success, failure
				// or cancel.
				share.doCustomShare(shareDataSourceListener, new CTShareResultListener() {
					@Override
					public void onShareResultBlock(CTShareResult result, CTShareType shareType, String message) {
					}
				});
			} else if (id == R.id.depart_time_layout) {
				CtripActionLogUtil.logCode("c_plan_departure");
				// Only reachable when the take-off time-zone model asks for display, because
				// bindTimeInfo attaches the listener only in that case.
				showTimePrompt(true);
			} else if (id == R.id.arrive_time_layout) {
				CtripActionLogUtil.logCode("c_plan_arrive");
				showTimePrompt(false);
			} else if (id == R.id.left_titleview_back_btn) {
				CtripActionLogUtil.logCode("c_back");
				onBackPressed();
			} else if (id == R.id.dynamic_detail_depart_airport || id == R.id.dynamic_detail_arrive_airport) {
				// The airport code comes from the view tag set in bindAirportInfo. That method
				// attaches this listener only when AirportInfoSender knows the code.
				if (v.getId() == R.id.dynamic_detail_depart_airport) {
					CtripActionLogUtil.logCode("c_departure_airport");
				} else {
					CtripActionLogUtil.logCode("c_arrive_airport");
				}

				// The cache bean here only carries the code into the URL helper, and no request is
				// sent with it.
				AirportInfoCacheBean airportInfoCacheBean = new AirportInfoCacheBean();
				airportInfoCacheBean.airportCode = (String) v.getTag();
				String h5Url = FlightH5UrlUtil.getAirportUrl(airportInfoCacheBean.airportCode);
				CtripH5Manager.openUrl(getActivity(), h5Url, null);
			} else if (id == R.id.empty_data_call_phone_btn) {
				CtripActionLogUtil.logCode("c_fail_phone");
				CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, PageCode);
			} else if (id == R.id.no_network_refresh_btn) {
				CtripActionLogUtil.logCode("c_fail_refresh");
				// Unlike refreshData, this reloads through the loading layout, which handles
				// progress and errors itself.
				searchAgain();
			} else if (id == R.id.perflight_info) {
				CtripActionLogUtil.logCode("c_preflight");
				goPreFlight();
			} else if (id == R.id.msg_layout) {
				CtripActionLogUtil.logCode("c_message");
				showMessagePrompt();
			} else if (id == R.id.sms_notify_bar) {
				CtripActionLogUtil.logCode("c_sms");
				subscribeSms();
			} else if (id == R.id.punctualityRate) {
				CtripActionLogUtil.logCode("c_punctuality");
				// Checks the network before opening the H5 page and shows a toast instead when
				// there is none.
				if (NetworkStateUtil.checkNetworkState()) {
					openPunctualityPage();
				} else {
					CommonUtil.showToast("网络不给力，请稍后再试");
				}
			}
		}
	}

	/**
	 * Opens the punctuality page only when buildPunctualityUrl returns a non-empty parameter
	 * string; otherwise the tap does nothing.
	 */
	private void openPunctualityPage() {

		String params = buildPunctualityUrl();
		if (!StringUtil.emptyOrNull(params)) {
			String url = FlightH5UrlUtil.getPunctualityUrl(params);
			FlightH5UrlUtil.openH5Page(getActivity(), url);
		}

	}

	/**
	 * Returns either an empty string or a query fragment that starts with '&'. When validDays is 0
	 * or 1 the result is empty, so the page stays closed. When validDays is -1 or 2, the result
	 * has dtoken, flightno, dport, aport, querydate and hisdays=7. A missing client_id gives an
	 * empty dtoken value.
	 */
	private String buildPunctualityUrl() {
		String otherParams = "";

		if (detailCacheBean.attentionFlightViewModel == null) {
			return otherParams;
		} else {

			if (detailCacheBean.historyDelayViewModel.validDays < 0 || detailCacheBean.historyDelayViewModel.validDays >= 2) {
				otherParams += "&dtoken=";
				otherParams += BusinessController.getAttribute(CacheKeyEnum.client_id) == null ? ""
						: BusinessController.getAttribute(CacheKeyEnum.client_id);
				otherParams += "&flightno=" + detailCacheBean.attentionFlightViewModel.flightNo;
				otherParams += "&dport=" + detailCacheBean.attentionFlightViewModel.departureAirportCode;
				otherParams += "&aport=" + detailCacheBean.attentionFlightViewModel.arrivalAirportCode;
				otherParams += "&querydate=" + detailCacheBean.attentionFlightViewModel.attentionDate;
				otherParams += "&hisdays=7";
				return otherParams;
			} else {
				return otherParams;
			}
		}

	}

	private String getShareContent() {
		return detailCacheBean.shareMessageViewModel.shareContent;
	}

	/**
	 * Builds the share payload for the chosen channel. It returns null when resources are
	 * unavailable or the channel is not one of the cases below.
	 */
	CTShareModel createShareModel(CTShareType shareType) {
		CTShareModel model = null;
		Resources resources = CtripBaseApplication.getInstance().getResources();
		if (resources != null) {
			String content = getShareContent();
			switch (shareType) {
				case CTShareTypeWeixinFriend :
				case CTShareTypeQQ :
					// WeChat friend and QQ get title, text, link and a square status icon drawn by
					// createAttentionShareIcon.
					model = new CTShareModel(getShareTitle(), content, detailCacheBean.shareMessageViewModel.shareURL,
							createAttentionShareIcon());
					break;
				case CTShareTypeQQZone :
					// Resets the scroll position before the whole content view is drawn into the
					// share bitmap.
					scrollView.scrollTo(0, 0);
					Bitmap qqView = captureView(contentView);
					model = new CTShareModel(getShareTitle(), content, detailCacheBean.shareMessageViewModel.shareURL, qqView);
					break;
				case CTShareTypeSinaWeibo :
					String weibourl = detailCacheBean.shareMessageViewModel.shareURL;
					String weiboContent = content + "\n" + weibourl;
					model = new CTShareModel(getShareTitle(), content, detailCacheBean.shareMessageViewModel.shareURL, "");
					break;
				case CTShareTypeWeixinCircle :
					scrollView.scrollTo(0, 0);
					Bitmap wechatBitmap = captureView(contentView);
					// WeChat circle carries only the captured image, with empty title, text and
					// link.
					model = new CTShareModel("", "", "", wechatBitmap);
					break;

				// SMS, copy and the system share get plain text only, and email also gets the
				// share title.
				case CTShareTypeSMS :
					model = new CTShareModel("", content, "", "");
					break;
				case CTShareTypeCopy :
					model = new CTShareModel("", content, "", "");
					break;
				case CTShareTypeEmail :
					model = new CTShareModel(detailCacheBean.shareMessageViewModel.shareTitle, content, "", "");
					break;
				case CTShareTypeOSMore :
					model = new CTShareModel("", content, "", "");
					break;
				default :
					break;
			}
		}
		return model;
	}

	/**
	 * Draws the view at its measured size into an RGB_565 bitmap. That format has no alpha, so the
	 * canvas is filled white first to avoid a black background. A view that has not been measured
	 * has width or height 0, and createBitmap rejects that.
	 */
	private Bitmap captureView(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(getResources().getColor(R.color.white));
		view.draw(canvas);
		canvas.save();
		return bitmap;
	}

	/**
	 * Draws a 60dp square whose fill colour depends on the main state: one colour for the seven
	 * problem states, one for arrived and one for the rest. The state text is drawn centred in
	 * white at 18dp.
	 */
	private Bitmap createAttentionShareIcon() {
		int size = DeviceInfoUtil.getPixelFromDip(60);

		Bitmap bitmap = Bitmap.createBitmap(size, size, Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		AttentionFlightViewModel flightViewModel = detailCacheBean.attentionFlightViewModel;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Align.CENTER);
		paint.setTextSize(DeviceInfoUtil.getPixelFromDip(18));

		// The ascent is negative, so bottom minus ascent is the full line height used to centre
		// the text vertically.
		int text_size = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().ascent);

		if (flightViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_TERMINATED)
				|| flightViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_DELAYED)
				|| flightViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_CANCELLED)
				|| flightViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_ABNORMAL)
				|| flightViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_IRREGULAR)
				|| flightViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_RETURNED)
				|| flightViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_DIVERTED)) {
			canvas.drawColor(0xffe82223);
			// The baseline is size/2 + height/2 - bottom. For example, at size 180 with ascent -50
			// and bottom 14, height is 64 and the baseline is 90 + 32 - 14 = 108. The glyphs then
			// span 58 to 122, centred on 90.
			canvas.drawText(flightViewModel.flightMainState4Display, size / 2, size / 2 + text_size / 2 - paint.getFontMetrics().bottom,
					paint);
		} else if (flightViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_ARRIVED)) {
			canvas.drawColor(0xff0164c1);
			canvas.drawText(flightViewModel.flightMainState4Display, size / 2, size / 2 + text_size / 2 - paint.getFontMetrics().bottom,
					paint);
		} else {
			canvas.drawColor(0xff81c412);
			canvas.drawText(flightViewModel.flightMainState4Display, size / 2, size / 2 + text_size / 2 - paint.getFontMetrics().bottom,
					paint);
		}

		return bitmap;
	}

	private String getShareTitle() {
		return detailCacheBean.shareMessageViewModel.shareTitle;
	}

	/**
	 * Listener for button and pull refreshes. On success it rebinds everything, and the toast
	 * appears only when the success string is non-empty. On failure it shows the old content again
	 * and re-enables the buttons so the user can retry.
	 */
	private CtripServerInterfaceNormal refreshServerInterface = new CtripServerInterfaceNormal() {

		@Override
		public void dataRequestCompleted(SenderResultModel cacheBean) {
			bindFlightDetail();
			Resources resources = CtripBaseApplication.getInstance().getResources();
			if (resources != null) {
				if (!StringUtil.emptyOrNull(resources.getString(R.string.showboard_refresh_success))) {
					Toast.makeText(CtripBaseApplication.getInstance(), R.string.showboard_refresh_success, Toast.LENGTH_LONG).show();
				}
			}
			focusButton.setEnabled(true);
			refreshButton.setEnabled(true);
			shareButton.setEnabled(true);
		}

		@Override
		public void dataRequestFaild(SenderResultModel cacheBean) {
			contentLayout.setVisibility(View.VISIBLE);
			focusButton.setEnabled(true);
			refreshButton.setEnabled(true);
			shareButton.setEnabled(true);
		}
	};

	/**
	 * Sends the follow request for the current flight with a cover and a progress indicator, so
	 * the page cannot be used until it answers.
	 */
	private void addAttention() {
		SenderResultModel senderResultModel = FlightDynamicDetailSender.getInstance()
				.sendFlightDynamicAttentionAddWithFlightDynamicDetailCacheBean(detailCacheBean, detailCacheBean.attentionFlightViewModel);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
		builder.setbShowCover(true).setbShowProcess(true).addServerInterface(addAttentionServerInterface);
		CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) this.getActivity());
	}

	private CtripServerInterfaceNormal addAttentionServerInterface = new CtripServerInterfaceNormal() {
		@Override
		public void dataRequestCompleted(SenderResultModel cacheBean) {
			// The UI changes only while the fragment is attached. Only the button changes here,
			// and the SMS bar follows on the next updateAttentionButton call.
			if (getActivity() != null) {
				isAttention = true;
				Toast.makeText(CtripBaseApplication.getInstance(), R.string.showboard_attention_success, Toast.LENGTH_LONG).show();
				focusButton.setText(R.string.showboard_attention_cancel);
				focusButton.setBackgroundResource(R.drawable.flight_btn_flight_dynamics2_selector);
				focusButton.setEnabled(true);
			}
		}

		@Override
		public void dataRequestFaild(SenderResultModel cacheBean) {
			Toast.makeText(CtripBaseApplication.getInstance(), R.string.showboard_attention_failed, Toast.LENGTH_LONG).show();
			focusButton.setEnabled(true);
		}
	};

	/**
	 * Reached only from the confirmation dialog's positive button.
	 */
	private void deleteAttention() {
		SenderResultModel senderResultModel = FlightDynamicDetailSender.getInstance()
				.sendFlightDynamicAttentionDeleteWithFlightDynamicDetailCacheBean(detailCacheBean, detailCacheBean.attentionFlightViewModel);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
		builder.setbShowCover(true).setbShowProcess(true).addServerInterface(deleteAttentionServerInterface);
		CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) this.getActivity());
	}

	private CtripServerInterfaceNormal deleteAttentionServerInterface = new CtripServerInterfaceNormal() {
		@Override
		public void dataRequestCompleted(SenderResultModel cacheBean) {
			if (getActivity() != null) {
				Resources resources = CtripBaseApplication.getInstance().getResources();
				if (resources != null) {
					if (!StringUtil.emptyOrNull(resources.getString(R.string.showboard_attention_success))) {
						Toast.makeText(CtripBaseApplication.getInstance(), R.string.showboard_attention_cancel_success, Toast.LENGTH_LONG)
								.show();
					}
				}
			}
			// Outside the dynamic flow, the caller gets RESULT_OK and the page closes. Inside it,
			// the page stays open. Either way needRefresh makes onPause broadcast a refresh (the
			// followed list refreshes on return).
			if (!isFromDynamic && getActivity() != null) {
				getActivity().setResult(Activity.RESULT_OK);
			}

			// Set before leaving so that the onPause fired as the page closes already sends the
			// refresh broadcast.
			needRefresh = true;
			isAttention = false;
			// Inside the dynamic flow the page stays open, so the button is switched back to
			// follow and the messages row is rebound.
			if (isFromDynamic) {
				updateAttentionButton();
				bindMessages();
			} else {
				onBackPressed();
			}
		}

		@Override
		public void dataRequestFaild(SenderResultModel cacheBean) {
			Resources resources = CtripBaseApplication.getInstance().getResources();
			if (resources != null) {
				if (!StringUtil.emptyOrNull(resources.getString(R.string.showboard_attention_failed))) {
					Toast.makeText(CtripBaseApplication.getInstance(), R.string.showboard_attention_cancel_failed, Toast.LENGTH_LONG)
							.show();
				}
			}
		}
	};

	/**
	 * Sends a synthetic back key-down to the host activity, so its own back handling runs as if
	 * the user pressed back. Hosts that are not CtripBaseActivityV2 are ignored.
	 */
	private void onBackPressed() {
		if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
			KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			((CtripBaseActivityV2) getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
		}
	}

	private CtripLoadingCallBackListener loadingCallBackListener = new FlightDynamicDetailLoadingCallBack(this);

	/**
	 * A pull gesture has already started the header animation, so this calls refreshData directly
	 * without startRefreshing.
	 */
	private OnRefreshListener refreshListener = new OnRefreshListener() {

		@Override
		public void onRefresh() {
			refreshData();

		}
	};

	/**
	 * Disables the three buttons so nobody can follow, share or refresh against data that is being
	 * replaced. The result goes to refreshServerInterface and not to the loading layout.
	 */
	public void refreshData() {
		focusButton.setEnabled(false);
		refreshButton.setEnabled(false);
		shareButton.setEnabled(false);

		SenderResultModel senderResultModel = FlightDynamicDetailSender.getInstance()
				.sendFlightDynamicDetailSearchAgainWithFlightDynamicDetailCacheBean(detailCacheBean, detailCacheBean.attentionFlightViewModel,
						isFromDynamic);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
		builder.addServerInterface(refreshServerInterface);
		// The content stays hidden during the request and is shown again when the request finishes.
		contentLayout.setVisibility(View.GONE);
		CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * Re-runs the same detail search but reports to the loading layout, which shows its own
	 * loading and error states. Used for retry after a failed first load, and the buttons are not
	 * touched.
	 */
	public void searchAgain() {
		SenderResultModel senderResultModel = FlightDynamicDetailSender.getInstance()
				.sendFlightDynamicDetailSearchAgainWithFlightDynamicDetailCacheBean(detailCacheBean, detailCacheBean.attentionFlightViewModel,
						isFromDynamic);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
		builder.addServerInterface(loadingLayout);
		contentLayout.setVisibility(View.GONE);
		CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) this.getActivity());
	}

	/**
	 * Opens the previous flight in a new detail page. The current view data is copied into a new
	 * bean, a search for preFlightModel is sent, and the result is delivered to
	 * FlightDynamicDetailActivity. isFromDynamic is set to true in its extras, so unfollowing
	 * there keeps that page open.
	 */
	public void goPreFlight() {
		FlightDynamicDetailCacheBean tempDetailCacheBean = new FlightDynamicDetailCacheBean();
		detailCacheBean.saveViewData("", tempDetailCacheBean);

		SenderResultModel senderResultModel = FlightDynamicDetailSender.getInstance()
				.sendFlightDynamicDetailSearchForPreFlight(tempDetailCacheBean, detailCacheBean.preFlightModel, isFromDynamic);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);

		Bundle initExtraData = new Bundle();
		initExtraData.putBoolean("isFromDynamic", true);
		builder.setJumpFirst(true)
				.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(FlightDynamicDetailActivity.class))
				.setViewData(tempDetailCacheBean).setExtraData(initExtraData);

		// No fragment is passed as the owner, so the request belongs to the activity and does not
		// depend on this fragment staying attached.
		CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivityV2) getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// PageCode is set before anything else because the share and call actions pass it along.
		PageCode = "flight_board_detail";
		if (mViewData != null) {

			detailCacheBean = (FlightDynamicDetailCacheBean) mViewData;

			if (mExtraData != null) {
				isFromDynamic = mExtraData.getBoolean("isFromDynamic");
				contentKey = mExtraData.getString("content_key");
			}

			contentView = inflater.inflate(R.layout.flight_dynamic_detail_layout2, null);

			loadingLayout = (CtripLoadingLayout) contentView.findViewById(R.id.loadding_layout);
			loadingLayout.setRefreashClickListener(this);
			loadingLayout.setCallBackListener(loadingCallBackListener);
			loadingLayout.setDailClickListener(this);

			scrollView = (CtripTopPullScrollView) contentView.findViewById(R.id.flight_dynamic_scrollview);
			scrollView.setonRefreshListener(refreshListener);
			mainContentLayout = (LinearLayout) contentView.findViewById(R.id.main_content_layout);
			contentLayout = contentView.findViewById(R.id.showboard_detail_content_layout);
			// The content starts hidden and the follow button disabled until bindFlightDetail runs
			// with real data.
			contentLayout.setVisibility(View.GONE);
			focusButton = (Button) contentView.findViewById(R.id.showboard_focus_button);
			focusButton.setOnClickListener(this);
			focusButton.setEnabled(false);

			smsNotifyBar = (CtripMessageInfoBar) contentView.findViewById(R.id.sms_notify_bar);
			smsNotifyBar.setOnClickListener(this);

			bindButtons();
			// Runs last so the clear request, sent only for pages opened from a URL, goes out once
			// the views exist.
			clearPushMessages();
			return contentView;

		}
		return null;
	}

	/**
	 * Depends on contentView, so it has to be called after onCreateView.
	 */
	protected void hideMsgLayout() {
		View msgView = contentView.findViewById(R.id.msg_layout);
		msgView.setVisibility(View.GONE);
	}

	/**
	 * The refresh and share buttons start disabled like the follow button. The header is filled at
	 * once from the passed-in data, so the title shows before any request returns.
	 */
	private void bindButtons() {
		refreshButton = (Button) contentView.findViewById(R.id.showboard_refresh_button);
		refreshButton.setOnClickListener(this);
		refreshButton.setEnabled(false);
		shareButton = (Button) contentView.findViewById(R.id.showboard_share_button);
		shareButton.setOnClickListener(this);
		shareButton.setEnabled(false);
		contentView.findViewById(R.id.left_titleview_back_btn).setOnClickListener(this);
		bindHeader();
	}

	private void bindHeader() {
		TextView titleView = (TextView) contentView.findViewById(R.id.common_titleview_text_r1);
		TextView dateView = (TextView) contentView.findViewById(R.id.common_titleview_text_r2);
		AttentionFlightViewModel attentionViewModel = detailCacheBean.attentionFlightViewModel;
		titleView.setText(attentionViewModel.flightNo);
		StringBuilder sb = new StringBuilder();
		// For example, a display date plus a space and the weekday from attentionDate. When
		// attentionDate is empty, only the date and a trailing space remain.
		sb.append(attentionViewModel.attentionDate4Display).append(" ")
				.append(StringUtil.emptyOrNull(attentionViewModel.attentionDate) ? "" : DateUtil.getShowWeek2(attentionViewModel.attentionDate));
		dateView.setText(sb);
	}

	/**
	 * Sets three things from the main state string: the badge background, the large background
	 * picture, and an optional sub-text line built from styled spans.
	 */
	private void bindFlightState(AttentionFlightViewModel attentionViewModel) {
		TextView stateView = (TextView) contentView.findViewById(R.id.flight_state);
		stateView.setText(attentionViewModel.flightMainState4Display);
		// The same seven problem states as the share icon get the red badge, and every other
		// state, arrived included, gets the green one.
		if (attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_TERMINATED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_DELAYED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_CANCELLED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_ABNORMAL)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_IRREGULAR)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_DIVERTED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_RETURNED)) {
			stateView.setBackgroundResource(R.drawable.flight_details_icon_red);
		} else if (attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_ARRIVED)) {
			stateView.setBackgroundResource(R.drawable.flight_details_icon_green);
		} else {
			stateView.setBackgroundResource(R.drawable.flight_details_icon_green);
		}

		View backgroundView = contentView.findViewById(R.id.dynamic_detail_background_view);
		if (attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_IN_FLIGHT)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_RETURNED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_DIVERTED)) {
			backgroundView.setBackgroundResource(R.drawable.flight_details_picture720_3);
		} else if (attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_DELAYED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_TERMINATED)) {
			backgroundView.setBackgroundResource(R.drawable.flight_details_picture_2);
		} else {
			backgroundView.setBackgroundResource(R.drawable.flight_details_picture_1);
		}

		TextView addView = (TextView) contentView.findViewById(R.id.flight_state_add);
		SpannableStringBuilder spStrBuilder = new SpannableStringBuilder();
		// For planned or delayed flights the sub-state comes first and the punctuality remark
		// follows on a new line. The label background changes only when both parts are present.
		if (attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_PLANNED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_DELAYED)) {
			if (!StringUtil.emptyOrNull(attentionViewModel.flightSubState4Display)) {
				spStrBuilder.append(attentionViewModel.flightSubState4Display);
				spStrBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131166272), 0,
						spStrBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (!StringUtil.emptyOrNull(attentionViewModel.punctualityRateRemark4Display)) {
				if (spStrBuilder.length() > 0) {
					spStrBuilder.append("\n");
					addView.setBackgroundResource(R.drawable.flight_bg_airtrends_labelbg2);
				}
				spStrBuilder.append(attentionViewModel.punctualityRateRemark4Display);
				// The span covers only the remark just appended. For example, a sub-state of
				// length 1, then a newline, then a 3-character remark gives length 5 and a span
				// from 2 to 5.
				spStrBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_14sp_dark_gray),
						spStrBuilder.length() - attentionViewModel.punctualityRateRemark4Display.length(), spStrBuilder.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} else if (attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_IN_FLIGHT)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_ARRIVED)) {
			if (!StringUtil.emptyOrNull(attentionViewModel.flightSubState4Display)) {
				spStrBuilder.append(attentionViewModel.flightSubState4Display);
				spStrBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_14sp_dark_gray), 0,
						spStrBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// With nothing appended, as in states other than planned, delayed, in-flight and arrived,
		// the line is hidden.
		if (spStrBuilder.length() > 0) {
			addView.setVisibility(View.VISIBLE);
			addView.setText(spStrBuilder);
		} else {
			addView.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the take-off and landing times, the optional second time zone, the punctuality rate
	 * and the progress bar.
	 */
	private void bindTimeInfo(AttentionFlightViewModel attentionViewModel) {
		View departTimeLayout = contentView.findViewById(R.id.depart_time_layout);
		View arrawView1 = departTimeLayout.findViewById(R.id.depart_time_arrow);
		TextView timeTitle1 = (TextView) departTimeLayout.findViewById(R.id.time1_title);
		TextView timeValue1 = (TextView) departTimeLayout.findViewById(R.id.time1_value);

		View arriveTimeLayout = contentView.findViewById(R.id.arrive_time_layout);
		View arrawView2 = arriveTimeLayout.findViewById(R.id.arrive_time_arrow);
		TextView timeTitle2 = (TextView) arriveTimeLayout.findViewById(R.id.time2_title);
		TextView timeValue2 = (TextView) arriveTimeLayout.findViewById(R.id.time2_value);

		// The arrow and the click target that opens the time-zone dialog appear only when that
		// zone model asks for display.
		if (attentionViewModel.takeOffTimeZoneModel.isNeedDisplay) {
			departTimeLayout.setOnClickListener(this);
			arrawView1.setVisibility(View.VISIBLE);
		} else {
			departTimeLayout.setOnClickListener(null);
			arrawView1.setVisibility(View.GONE);
		}
		if (attentionViewModel.landingTimeZoneModel.isNeedDisplay) {
			arriveTimeLayout.setOnClickListener(this);
			arrawView2.setVisibility(View.VISIBLE);
		} else {
			arriveTimeLayout.setOnClickListener(null);
			arrawView2.setVisibility(View.GONE);
		}

		TakeOffAndLandingStateViewModel mainTimeZoneModel = attentionViewModel.mainTakeOffAndLandingStateModel;
		timeTitle1.setText(mainTimeZoneModel.takeOffTimeDescModel.title);
		SpannableStringBuilder takeOffTimeStringBuilder = new SpannableStringBuilder(mainTimeZoneModel.takeOffTimeDescModel.description);
		// The cross-date suffix gets its own text style. Its span starts at the description
		// length, so a description of 5 characters plus a 2-character suffix styles characters 5
		// to 7.
		if (!StringUtil.emptyOrNull(mainTimeZoneModel.takeOffFlightCrossDate4Display)) {
			takeOffTimeStringBuilder.append(mainTimeZoneModel.takeOffFlightCrossDate4Display);
			takeOffTimeStringBuilder.setSpan(
					new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_buy_text_appearance_normal),
					mainTimeZoneModel.takeOffTimeDescModel.description.length(), takeOffTimeStringBuilder.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		timeValue1.setText(takeOffTimeStringBuilder);
		timeTitle2.setText(mainTimeZoneModel.landingTimeDescModel.title);
		SpannableStringBuilder landingTimeSpanStringBuilder = new SpannableStringBuilder(mainTimeZoneModel.landingTimeDescModel.description);
		if (!StringUtil.emptyOrNull(mainTimeZoneModel.arrivelFlightCrossDate4Display)) {
			landingTimeSpanStringBuilder.append(mainTimeZoneModel.arrivelFlightCrossDate4Display);
			landingTimeSpanStringBuilder.setSpan(
					new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_buy_text_appearance_normal),
					mainTimeZoneModel.landingTimeDescModel.description.length(), landingTimeSpanStringBuilder.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		timeValue2.setText(landingTimeSpanStringBuilder);

		TakeOffAndLandingStateViewModel subTimeZoneModel = attentionViewModel.subTakeOffAndLandingStateModel;
		TextView timeTitle3 = (TextView) contentView.findViewById(R.id.time3_value);
		TextView timeTitle4 = (TextView) contentView.findViewById(R.id.time4_value);
		// INVISIBLE and not GONE, so the secondary time lines keep their space and the layout does
		// not shift.
		if (!subTimeZoneModel.isNeedDisplay) {
			timeTitle3.setVisibility(View.INVISIBLE);
			timeTitle4.setVisibility(View.INVISIBLE);
		} else {
			timeTitle3.setVisibility(View.VISIBLE);
			timeTitle3.setText(subTimeZoneModel.takeOffTimeDescModel.title + subTimeZoneModel.takeOffTimeDescModel.description
					+ subTimeZoneModel.takeOffFlightCrossDate4Display);
			timeTitle4.setVisibility(View.VISIBLE);
			timeTitle4.setText(subTimeZoneModel.landingTimeDescModel.title + subTimeZoneModel.landingTimeDescModel.description
					+ subTimeZoneModel.arrivelFlightCrossDate4Display);
		}

		TextView punctualityRateView = (TextView) contentView.findViewById(R.id.punctualityRate);
		// The rate is shown and tappable only for a planned flight that has rate text.
		if (attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_PLANNED)) {
			if (!StringUtil.emptyOrNull(attentionViewModel.punctualityRate4Display)) {
				punctualityRateView.setVisibility(View.VISIBLE);
				punctualityRateView.setText(attentionViewModel.punctualityRate4Display);
				punctualityRateView.setOnClickListener(this);
			} else {
				punctualityRateView.setVisibility(View.GONE);
			}
		} else {
			punctualityRateView.setVisibility(View.GONE);
		}

		FlightDynamicDetailStaticProgressBar progressBar = (FlightDynamicDetailStaticProgressBar) contentView
				.findViewById(R.id.flight_detail_progressbar);
		// Problem states leave the bar at 0, arrived fills it to 1 and planned holds it at 0.
		// Every other state gets a fraction of elapsed flight time.
		if (attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_TERMINATED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_DELAYED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_CANCELLED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_ABNORMAL)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_IRREGULAR)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_DIVERTED)
				|| attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_RETURNED)) {
			progressBar.setThumbColor(0x0);
			progressBar.setPercent(0.0f);
		} else if (attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_ARRIVED)) {
			progressBar.setThumbColor(0x2);
			progressBar.setPercent(1.0f);
		} else if (attentionViewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.STATE_PLANNED)) {
			progressBar.setThumbColor(0x2);
			progressBar.setPercent(0);
		} else {
			progressBar.setThumbColor(0x2);
			float calculationPercent = calculateProgress(mainTimeZoneModel, attentionViewModel.departZone, attentionViewModel.arriveZone);
			progressBar.setPercent(calculationPercent);
		}

	}

	/**
	 * Returns the elapsed share of the flight between 0 and 1 and falls back to 0 when a time
	 * cannot be parsed or the fraction is out of range. For example, with zones "8" and "9",
	 * departure at 10:00 and arrival at 14:00 local, arrival shifts back 60 minutes to 13:00. A
	 * current time of 11:30 then gives 1.5h / 3h = 0.5.
	 */
	private float calculateProgress(TakeOffAndLandingStateViewModel mainTimeZoneModel, String departTimeZoomStr, String arriveTimeZoomStr) {
		float result = 0;
		if (mainTimeZoneModel != null) {
			Calendar arrive = DateUtil.getCalendarByDateTimeStr(mainTimeZoneModel.arriveDateTime);
			Calendar depart = DateUtil.getCalendarByDateTimeStr(mainTimeZoneModel.departDateTime);
			Calendar nowCalendar = DateUtil.getCurrentCalendar();
			if (arrive != null && depart != null) {
				if (!StringUtil.emptyOrNull(departTimeZoomStr) && !StringUtil.emptyOrNull(arriveTimeZoomStr)) {
					// shift both airport local times to UTC+8 before comparing with the current time
					float departFloatZoom = StringUtil.toFloat(departTimeZoomStr);
					float arriveFloatZoom = StringUtil.toFloat(arriveTimeZoomStr);
					// Minutes to add to reach UTC+8. A zone of 5.5 gives (8 - 5.5) * 60 = 150, and
					// a zone of 8 gives 0.
					int minuteBetweenHomeAndDepart = (int) ((8 - departFloatZoom) * 60);
					int minuteBetweenHomeAndArrive = (int) ((8 - arriveFloatZoom) * 60);
					depart.add(Calendar.MINUTE, minuteBetweenHomeAndDepart);
					arrive.add(Calendar.MINUTE, minuteBetweenHomeAndArrive);
				}
				long millTimeBetweenDepartAndNow = nowCalendar.getTimeInMillis() - depart.getTimeInMillis();
				long millTimeBetweenDepartAndArrive = arrive.getTimeInMillis() - depart.getTimeInMillis();
				float temp = (float) millTimeBetweenDepartAndNow / millTimeBetweenDepartAndArrive;
				// Before departure the fraction is negative and after arrival it is above 1, so
				// both give 0. Equal departure and arrival times give 0/0, which is NaN in float,
				// so both comparisons fail and the result is 0.
				if (temp >= 0 && temp <= 1) {
					result = temp;
				}
			}
		}
		return result;
	}

	/**
	 * Fills both airport cards, then the check-in counter, boarding gate and baggage carousel
	 * lines, and puts "--" in any line that would be empty.
	 */
	private void bindAirportInfo(AttentionFlightViewModel attentionViewModel) {
		View departView = contentView.findViewById(R.id.dynamic_detail_depart_airport);
		AirportInfoViewModel departure = detailCacheBean.departureAirportInfoViewModel;
		TextView airportName1 = (TextView) departView.findViewById(R.id.airport_name);
		View arrum = departView.findViewById(R.id.arrow_img);
		// The card becomes tappable, carrying its code as the tag, only when AirportInfoSender
		// knows the code. Otherwise the arrow turns INVISIBLE so the card keeps its width.
		if (AirportInfoSender.getInstance().getAirportInfoByCode(detailCacheBean.attentionFlightViewModel.departureAirportCode) != null) {
			departView.setTag(detailCacheBean.attentionFlightViewModel.departureAirportCode);
			departView.setOnClickListener(this);
			arrum.setVisibility(View.VISIBLE);
		} else {
			departView.setOnClickListener(null);
			arrum.setVisibility(View.INVISIBLE);
		}
		airportName1.setText(departure.airportName4Display);
		((TextView) departView.findViewById(R.id.airport_code)).setText(attentionViewModel.departCityName);
		((ImageView) departView.findViewById(R.id.wearther_img))
				.setImageResource(FlightDynamicStatusHelper.getInstance().getWeatherIcon(departure.weather));
		((TextView) departView.findViewById(R.id.temp_text)).setText(departure.temperature);

		View arriveView = contentView.findViewById(R.id.dynamic_detail_arrive_airport);
		AirportInfoViewModel arrival = detailCacheBean.arrivalAirportInfoViewModel;
		TextView airportName2 = (TextView) arriveView.findViewById(R.id.airport_name);
		View arrum2 = arriveView.findViewById(R.id.arrow_img);
		if (AirportInfoSender.getInstance().getAirportInfoByCode(detailCacheBean.attentionFlightViewModel.arrivalAirportCode) != null) {
			arriveView.setTag(detailCacheBean.attentionFlightViewModel.arrivalAirportCode);
			arriveView.setOnClickListener(this);
			arrum2.setVisibility(View.VISIBLE);
		} else {
			arriveView.setOnClickListener(null);
			arrum2.setVisibility(View.INVISIBLE);
		}
		airportName2.setText(arrival.airportName4Display);
		((TextView) arriveView.findViewById(R.id.airport_code)).setText(attentionViewModel.arriveCityName);
		((ImageView) arriveView.findViewById(R.id.wearther_img))
				.setImageResource(FlightDynamicStatusHelper.getInstance().getWeatherIcon(arrival.weather));
		((TextView) arriveView.findViewById(R.id.temp_text)).setText(arrival.temperature);

		View moreLayout = contentView.findViewById(R.id.extra_information_part1);
		View layout2 = contentView.findViewById(R.id.extra_information_part2);
		TextView checkCounterView = (TextView) moreLayout.findViewById(R.id.checkin_counter_value);
		SpannableStringBuilder checkCounterBuilder = new SpannableStringBuilder();
		checkCounterBuilder.append(departure.checkInCounter4Display);
		// The remark goes on a new line in light grey, and its span starts right after the counter
		// text.
		if (!StringUtil.emptyOrNull(departure.checkInCounterRmk4Display)) {
			checkCounterBuilder.append("\n").append(departure.checkInCounterRmk4Display);
			checkCounterBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_14sp_light_gray),
					departure.checkInCounter4Display.length(), checkCounterBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		if (StringUtil.emptyOrNull(checkCounterBuilder.toString())) {
			checkCounterBuilder.append("--");
		}
		checkCounterView.setText(checkCounterBuilder);
		TextView departBoardingGate = (TextView) layout2.findViewById(R.id.boarding_gate_value);
		SpannableStringBuilder boardingGateBuilder = new SpannableStringBuilder();
		boardingGateBuilder.append(departure.boardingGate4Display);
		if (!StringUtil.emptyOrNull(departure.boardingGateRmk4Display)) {
			// The remark is wrapped in parentheses. For a gate text of 3 characters, the grey span
			// runs from 3 to the end and covers the parentheses too.
			boardingGateBuilder.append("(").append(departure.boardingGateRmk4Display).append(")");
			boardingGateBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_14sp_light_gray),
					departure.boardingGate4Display.length(), boardingGateBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (StringUtil.emptyOrNull(boardingGateBuilder.toString())) {
			boardingGateBuilder.append("--");
		}
		departBoardingGate.setText(boardingGateBuilder);
		TextView baggageCarouselView = (TextView) moreLayout.findViewById(R.id.baggage_carousel_value);
		SpannableStringBuilder baggageCarouselBuilder = new SpannableStringBuilder();
		// The carousel comes from the arrival airport, while the counter and gate above come from
		// the departure airport.
		baggageCarouselBuilder.append(arrival.baggageTurntable4Display);
		if (!StringUtil.emptyOrNull(arrival.baggageTurntableRmk4Display)) {
			baggageCarouselBuilder.append("(").append(arrival.baggageTurntableRmk4Display).append(")");
			baggageCarouselBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_14sp_light_gray),
					arrival.baggageTurntable4Display.length(), baggageCarouselBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (StringUtil.emptyOrNull(baggageCarouselBuilder.toString())) {
			baggageCarouselBuilder.append("--");
		}
		baggageCarouselView.setText(baggageCarouselBuilder);
	}

	/**
	 * Shows the recommended service only when it is enabled and both the text pieces and the URL
	 * are present. Otherwise the section is hidden and the method returns early. Called when the
	 * recommend-service request completes.
	 */
	final void bindRecommendService() {
		View recommendServiceLayout = contentView.findViewById(R.id.recommend_service_layout);
		if (!detailCacheBean.isShowService || detailCacheBean.recommendServiceText == null || detailCacheBean.recommendServiceUrl == null) {
			recommendServiceLayout.setVisibility(View.GONE);
			return;
		}

		recommendServiceLayout.setVisibility(View.VISIBLE);
		recommendServiceLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The platform parameter is appended to the stored URL verbatim with '&'.
				StringBuilder url = new StringBuilder().append(detailCacheBean.recommendServiceUrl).append("&platform=a");
				FlightH5UrlUtil.openH5Page(getActivity(), url.toString());
			}
		});

		ImageView iconView = (ImageView) recommendServiceLayout.findViewById(R.id.recommend_service_icon);
		AgeRangeUtil.loadImage("FlightDynamicDetailFragment", iconView, detailCacheBean.recommendServiceIcon);

		TextView bindtextView = (TextView) recommendServiceLayout.findViewById(R.id.recommend_service_value);
		SpannableStringBuilder builder = new SpannableStringBuilder();
		for (FioContentInformationModel content : detailCacheBean.recommendServiceText) {
			if (!StringUtil.emptyOrNull(content.content)) {
				builder.append(content.content);
				int end = builder.length();
				int start = end - content.content.length();
				// Size code 1, 2 or 3 picks the 9sp, 14sp or 20sp light-grey style, and any other
				// code falls back to 14sp.
				switch (content.size) {
					case 1 :
						builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_9sp_light_gray), start,
								end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					case 2 :
						builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_14sp_light_gray), start,
								end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					case 3 :
						builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_20sp_light_gray), start,
								end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					default :
						builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_14sp_light_gray), start,
								end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
				}

				if (!StringUtil.emptyOrNull(content.color)) {
					// The colour is stored without '#', so it is prefixed here before parsing.
					// Color.parseColor throws IllegalArgumentException on text it cannot parse.
					builder.setSpan(new ForegroundColorSpan(Color.parseColor("#" + content.color)), start, end,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if (content.bold) {
					builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		bindtextView.setText(builder);
	}

	/**
	 * Hides the previous-flight row when there is no model or no remark. When
	 * StringUtil.emptyOrNull flags the five search fields, the row stays visible but is disabled
	 * and has no arrow.
	 */
	private void bindPreFlightInfo() {
		TextView preflightView = (TextView) contentView.findViewById(R.id.perflight_info);
		preflightView.setOnClickListener(this);
		View preflightBar = contentView.findViewById(R.id.perflight_info_line);
		CustomerPreFlightItemModel preFlightModel = detailCacheBean.preFlightModel;
		if (preFlightModel == null) {
			preflightView.setVisibility(View.GONE);
			preflightBar.setVisibility(View.GONE);
			preflightView.setEnabled(false);
		} else {
			if (StringUtil.emptyOrNull(preFlightModel.preRemark)) {
				preflightView.setVisibility(View.GONE);
				preflightBar.setVisibility(View.GONE);
				preflightView.setEnabled(false);
			} else {
				preflightView.setVisibility(View.VISIBLE);
				preflightBar.setVisibility(View.VISIBLE);
				preflightView.setText(preFlightModel.preRemark);
				if (StringUtil.emptyOrNull(preFlightModel.flightNo, preFlightModel.departAirportCode, preFlightModel.arriveAirportCode,
						preFlightModel.searchDate, preFlightModel.statusRemark)) {
					preflightView.setEnabled(false);
					preflightView.setCompoundDrawables(null, null, null, null);
				} else {
					preflightView.setEnabled(true);
					Drawable drawable = CtripBaseApplication.getInstance().getResources()
							.getDrawable(R.drawable.flight_icon_flight_dynamics_arrow);
					preflightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
				}
			}
		}

		TextView preorderFlightInfo = (TextView) contentView.findViewById(R.id.preorder_flight_info);
		// A separate remark line shown whenever the bean carries its text.
		if (StringUtil.emptyOrNull(detailCacheBean.preFlightRemark)) {
			preorderFlightInfo.setVisibility(View.GONE);
		} else {
			preorderFlightInfo.setVisibility(View.VISIBLE);
			preorderFlightInfo.setText(detailCacheBean.preFlightRemark);
		}
	}

	/**
	 * Turns a fixed substring of a resource string into a blue clickable link to the advertisement
	 * parameters page, then sets up the ad web view. The resource text must contain that
	 * substring, since indexOf returns -1 otherwise and setSpan rejects a negative start.
	 */
	private void bindVeryZhunText(AttentionFlightViewModel attentionFlightViewModel) {
		if (contentView != null && attentionFlightViewModel != null) {

			TextView veryZhunTextView = (TextView) contentView.findViewById(R.id.showboard_veryzhun_text);

			String veryZhunText = getResources().getString(R.string.flight_veryzhun_text);
			SpannableString spannableString1 = new SpannableString(veryZhunText);
			String text = "飞常准";
			int index = veryZhunText.indexOf(text);
			spannableString1.setSpan(new TextAppearanceSpan(getActivity(), R.style.flight_14sp_blue), index, index + text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString1.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					FlightH5UrlUtil.openH5Page(getActivity(), detailCacheBean.hqAdvertismentParamsUrl);
				}
			}, index, index + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			veryZhunTextView.setText(spannableString1);
			// Without LinkMovementMethod the ClickableSpan would never receive taps.
			veryZhunTextView.setMovementMethod(LinkMovementMethod.getInstance());
			CtripWebView ad = (CtripWebView) contentView.findViewById(R.id.hongqiao_ad);
			CommonUtil.processSpecialModel(ad);
			ad.setVerticalScrollBarEnabled(false);
			loadAdWebView(ad);
		}
	}

	/**
	 * Gives the framework the loading layout as the listener for this fragment's managed requests,
	 * so loading and error states appear there.
	 */
	@Override
	public ArrayList<BaseServerInterface> getServerInterfaces(String phasedTag) {
		ArrayList<BaseServerInterface> serverInterfaces = new ArrayList<BaseServerInterface>();
		serverInterfaces.add(loadingLayout);
		return serverInterfaces;
	}

	/**
	 * Rebinds the whole page while the fragment is attached. isAttention is read from the model
	 * before updateAttentionButton uses it. The recommended-service request binds its section
	 * later, when it completes.
	 */
	final void bindFlightDetail() {
		if (getActivity() != null) {
			contentLayout.setVisibility(View.VISIBLE);
			requestRecommendService();
			focusButton.setEnabled(true);
			refreshButton.setEnabled(true);
			shareButton.setEnabled(true);
			AttentionFlightViewModel attentionViewModel = detailCacheBean.attentionFlightViewModel;
			isAttention = attentionViewModel.isAdded;
			bindHeader();
			bindFlightState(attentionViewModel);
			bindTimeInfo(attentionViewModel);
			bindMessages();
			bindAirportInfo(attentionViewModel);
			bindPreFlightInfo();
			bindVeryZhunText(attentionViewModel);
			updateAttentionButton();
			// The advertisement fragment is reloaded into its container on every bind, refreshes
			// included.
			loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_DYNAMIC, R.id.ad_framgent_parent_id, null, false);
		}
	}

	/**
	 * A separate request for the recommended-service block. A failure is ignored, so the section
	 * keeps whatever visibility it had before.
	 */
	private void requestRecommendService() {
		SenderResultModel senderResultModel = FlightDynamicDetailSender.getInstance()
				.sendRecommendService(detailCacheBean, CtripBaseApplication.getInstance().getResources().getDisplayMetrics());
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
		builder.addServerInterface(new CtripServerInterfaceNormal() {
			@Override
			public void dataRequestCompleted(SenderResultModel cacheBean) {
				bindRecommendService();
			}

			@Override
			public void dataRequestFaild(SenderResultModel cacheBean) {

			}
		});
		CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * Shows only the newest message, at index 0, with its time and weekday, and opens the full
	 * list on tap. Afterwards every message in the list is flagged read in memory. An empty or
	 * null list hides both the row and its separator.
	 */
	final void bindMessages() {
		View msgLayout = contentView.findViewById(R.id.msg_layout);
		View line = contentView.findViewById(R.id.message_line);
		pushMessages = detailCacheBean.attentionFlightViewModel.getPushMessageList();
		if (pushMessages == null || pushMessages.size() == 0) {
			msgLayout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		} else {

			msgLayout.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			TextView messageTime = (TextView) msgLayout.findViewById(R.id.message_time);
			TextView messageContent = (TextView) msgLayout.findViewById(R.id.message_contant);
			View messageArrow = msgLayout.findViewById(R.id.message_arrow);
			PushMessageHistoryModel firstMessage = pushMessages.get(0);
			String week = DateUtil.getShowWeekByDate8(firstMessage.pushDate);
			messageTime
					.setText(DateUtil.getTimeStrFromDateString(firstMessage.pushDate) + " " + week);
			messageContent.setText(firstMessage.pushMessage);
			messageArrow.setVisibility(View.VISIBLE);
			msgLayout.setOnClickListener(this);
			Iterator<PushMessageHistoryModel> iterator = pushMessages.iterator();
			while (iterator.hasNext()) {
				PushMessageHistoryModel message = iterator.next();
				message.isRead = true;
			}
		}
	}

	/**
	 * The ad stays hidden until a page finishes loading and is loaded without cache. Any link the
	 * page tries to follow opens in an H5 page, because returning true stops the web view from
	 * navigating.
	 */
	private void loadAdWebView(final CtripWebView ad) {
		ad.setVisibility(View.GONE);
		ad.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		int sdkVersion = DeviceInfoUtil.getSDKVersionInt();
		// On API 9 and 10 the settings, client and load run on a separate thread that prepares a
		// Looper. That branch adds no JavaScript interface.
		if (sdkVersion == 9 || sdkVersion == 10) {
			new Thread(new Runnable() {
				public void run() {
					Looper.prepare();
					ad.getSettings().setJavaScriptEnabled(true);
					ad.setWebViewClient(new WebViewClient() {
						@Override
						public void onPageStarted(WebView view, String url, Bitmap favicon) {
							super.onPageStarted(view, url, favicon);
						}

						@Override
						public void onPageFinished(WebView view, String url) {
							super.onPageFinished(view, url);
							ad.setVisibility(View.VISIBLE);
						}

						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							FlightH5UrlUtil.openH5Page(getActivity(), url);
							return true;
						}
					});

					ad.loadUrl(detailCacheBean.hqAdvertismentUrl);
				}
			}).start();

		} else {
			ad.setWebViewClient(new WebViewClient() {

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					ad.setVisibility(View.VISIBLE);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					FlightH5UrlUtil.openH5Page(getActivity(), url);
					return true;
				}
			});
			// Other API levels expose the JavaScript interface under the name "showTitle" before
			// loading.
			ad.addJavascriptInterface(new JavaScriptInterface(getActivity(), ad), "showTitle");
			ad.loadUrl(detailCacheBean.hqAdvertismentUrl);
		}
	}

	/**
	 * When followed, the button offers cancel and the SMS bar is shown. Otherwise arrived,
	 * terminated or cancelled flights get a disabled follow button. At 10 or more followed flights
	 * the button stays enabled with the disabled-look background, and a tap then shows the limit
	 * toast.
	 */
	final void updateAttentionButton() {
		if (isAttention) {
			focusButton.setText(R.string.showboard_attention_cancel);
			focusButton.setBackgroundResource(R.drawable.flight_btn_flight_dynamics2_selector);
			focusButton.setTextColor(Color.parseColor("#099fde"));

			smsNotifyBar.setVisibility(View.VISIBLE);
		} else {
			int attentionCount = detailCacheBean.attentionFlightViewModel.attentionCount;
			String flightState = detailCacheBean.attentionFlightViewModel.flightMainState4Display;
			if (flightState.equals(FlightDynamicStatusHelper.STATE_ARRIVED) || flightState.equals(FlightDynamicStatusHelper.STATE_TERMINATED)
					|| flightState.equals(FlightDynamicStatusHelper.STATE_CANCELLED)) {
				focusButton.setEnabled(false);
				focusButton.setText(R.string.showboard_attention_add);
				focusButton.setBackgroundResource(R.drawable.flight_btn_flight_dynamics_selector);
			} else {
				if (attentionCount >= 10) {
					focusButton.setEnabled(true);
					focusButton.setText(R.string.showboard_attention_add);
					focusButton.setBackgroundResource(R.drawable.flight_btn_flight_dynamics_disabel);
				} else {
					focusButton.setEnabled(true);
					focusButton.setText(R.string.showboard_attention_add);
					focusButton.setBackgroundResource(R.drawable.flight_btn_flight_dynamics_selector);
				}
			}

			focusButton.setTextColor(Color.WHITE);

			smsNotifyBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Cancels any earlier history-delay session under the same name first, so only the latest
	 * request stays active. It is sent only while attached, and the builder gets no listener of
	 * its own.
	 */
	final void requestDelayInfo() {
		SenderResultModel senderResultModel = FlightDynamicDetailSender.getInstance().sendFlightHistoryDelayInfo(detailCacheBean);
		cancelOtherSession("sendFlightHistoryDelayInfo", senderResultModel.getToken());
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
		if (getActivity() != null) {
			CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) this.getActivity());
		}
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Any positive click whose tag is not the cancel tag closes the activity.
		if (tag.equals(cancelDialogTag)) {
			deleteAttention();
		} else {
			if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
				getActivity().finish();
			}
		}
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		// Only the literal no-network tag closes the page on a negative click, and other tags are
		// ignored.
		if (tag.equals("error dialog no network")) {
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}

	@Override
	public void onSingleBtnClick(String tag) {
	}

	@Override
	public View getCustomerView(String phaseTag) {
		return customerView;
	}

	/**
	 * The local broadcast tells the followed-flight list to reload. Because needRefresh is never
	 * reset here, every later pause sends it again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (needRefresh && getActivity() != null) {
			LocalBroadcastManager.getInstance(getActivity())
					.sendBroadcast(new Intent("NEED_REFRESH_FLIGHT_DYNAMIC"));
		}
	}

	private void showTimePrompt(boolean isTakeOffTime) {
		if (isTakeOffTime) {
			showTakeOffTimePrompt();
		} else {
			showLandingTimePrompt();
		}
	}

	/**
	 * Fills the time-zone dialog with the landing zone's cities and date-plus-time strings.
	 */
	private void showLandingTimePrompt() {
		AttentionFlightViewModel attentionFlightViewModel = detailCacheBean.attentionFlightViewModel;
		View timePromptLayout = getActivity().getLayoutInflater().inflate(R.layout.flight_dynamic_time_prompt_layout, null);
		((TextView) timePromptLayout.findViewById(R.id.time_prompt_depart_airport))
				.setText(attentionFlightViewModel.landingTimeZoneModel.departureCityName);
		((TextView) timePromptLayout.findViewById(R.id.time_prompt_depart_time)).setText(
				attentionFlightViewModel.landingTimeZoneModel.departureDate4Display + " " + attentionFlightViewModel.landingTimeZoneModel.departureTime4Display);
		((TextView) timePromptLayout.findViewById(R.id.time_prompt_arrive_airport))
				.setText(attentionFlightViewModel.landingTimeZoneModel.arrivalCityName);
		((TextView) timePromptLayout.findViewById(R.id.time_prompt_arrive_time)).setText(
				attentionFlightViewModel.landingTimeZoneModel.arrivalDate4Display + " " + attentionFlightViewModel.landingTimeZoneModel.arrivalTime4Display);
		showCustomerDialog(timePromptLayout, "");
	}

	/**
	 * Same layout as the landing prompt but filled from the take-off zone model.
	 */
	private void showTakeOffTimePrompt() {
		AttentionFlightViewModel attentionFlightViewModel = detailCacheBean.attentionFlightViewModel;
		View timePromptLayout = getActivity().getLayoutInflater().inflate(R.layout.flight_dynamic_time_prompt_layout, null);
		((TextView) timePromptLayout.findViewById(R.id.time_prompt_depart_airport))
				.setText(attentionFlightViewModel.takeOffTimeZoneModel.departureCityName);
		((TextView) timePromptLayout.findViewById(R.id.time_prompt_depart_time)).setText(
				attentionFlightViewModel.takeOffTimeZoneModel.departureDate4Display + " " + attentionFlightViewModel.takeOffTimeZoneModel.departureTime4Display);
		((TextView) timePromptLayout.findViewById(R.id.time_prompt_arrive_airport))
				.setText(attentionFlightViewModel.takeOffTimeZoneModel.arrivalCityName);
		((TextView) timePromptLayout.findViewById(R.id.time_prompt_arrive_time)).setText(
				attentionFlightViewModel.takeOffTimeZoneModel.arrivalDate4Display + " " + attentionFlightViewModel.takeOffTimeZoneModel.arrivalTime4Display);
		showCustomerDialog(timePromptLayout, "");
	}

	/**
	 * Builds one row per push message into the dialog list. For three messages, row 0 is
	 * highlighted with the blue clock and shows its connector line, row 1 is grey with the line,
	 * and row 2 is grey without it. Tapping the list sends the clear request.
	 */
	private void showMessagePrompt() {
		if (pushMessages != null && getActivity() != null) {
			View msgPromptLayout = getActivity().getLayoutInflater().inflate(R.layout.flight_dynamic_msg_prompt_layout, null);
			LinearLayout msgLayout = (LinearLayout) msgPromptLayout.findViewById(R.id.flight_dynamic_msg_layout);
			msgLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					clearPushMessages();
				}
			});
			// Removes any children the inflated layout already had, so only the generated rows
			// remain.
			msgLayout.removeAllViewsInLayout();

			for (int i = 0; i < pushMessages.size(); i++) {
				View v = getActivity().getLayoutInflater().inflate(R.layout.flight_dynamic_msg_prompt_item, null);
				SVGImageView clockImageView = (SVGImageView) v.findViewById(R.id.clock_icon);
				ImageView clockLine = (ImageView) v.findViewById(R.id.clock_line);
				TextView msgTime = (TextView) v.findViewById(R.id.time);
				TextView msgTitle = (TextView) v.findViewById(R.id.msg_title);
				TextView msgContent = (TextView) v.findViewById(R.id.msg_contant);
				PushMessageHistoryModel model = pushMessages.get(i);
				Resources resources = CtripBaseApplication.getInstance().getResources();
				if (i == 0) {
					clockImageView.setSvgSrc(R.raw.flight_icon_clock_bule, getActivity());
					msgTime.setTextColor(resources.getColor(R.color.flight_dynamic_message_latest));
					msgTitle.setTextColor(resources.getColor(R.color.flight_dynamic_message_latest));
					msgContent.setTextColor(resources.getColor(R.color.flight_dynamic_message_latest));
				} else {
					clockImageView.setSvgSrc(R.raw.flight_icon_time, getActivity());
					msgTime.setTextColor(resources.getColor(R.color.str_777777));
					msgTitle.setTextColor(resources.getColor(R.color.str_777777));
					msgContent.setTextColor(resources.getColor(R.color.str_777777));
				}

				if (i == pushMessages.size() - 1) {
					clockLine.setVisibility(View.INVISIBLE);
				} else {
					clockLine.setVisibility(View.VISIBLE);
				}
				msgTime.setText(formatPushDate(model.pushDate));
				msgTitle.setText(model.pushTitle);
				msgContent.setText(model.pushMessage);

				msgLayout.addView(v);
			}
			showCustomerDialog(msgPromptLayout, "");
		}
	}

	/**
	 * Joins the formatted time and weekday with a space, and returns an empty string for an empty
	 * or null date.
	 */
	private String formatPushDate(String pushDate) {
		StringBuilder pushDateBuilder = new StringBuilder();
		if (!StringUtil.emptyOrNull(pushDate)) {
			Calendar pushDateCalendar = DateUtil.getCalendarByDateTimeStr(pushDate);
			String time = DateUtil.getCalendarStrBySimpleDateFormat(pushDateCalendar, 13);
			String week = DateUtil.getCalendarStrBySimpleDateFormat(pushDateCalendar, 7);
			pushDateBuilder.append(time).append(" ").append(week);
		}
		return pushDateBuilder.toString();
	}


	/**
	 * Stores the card in customerView before the dialog is requested, because getCustomerView
	 * hands it over. Tapping the card dismisses the dialog by tag, and every caller here passes an
	 * empty tag.
	 */
	private void showCustomerDialog(View card, final String dialogTag) {
		customerView = card;
		if (customerView != null) {
			customerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CtripDialogManager.dismissDialogFragment(getFragmentManager(), dialogTag);
				}
			});
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
			customerView.setLayoutParams(lp);
			CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, dialogTag);
			builder.setTag(dialogTag).setBackable(true).setSpaceable(true);

			CtripDialogExchangeModel dialogExchangeModel = builder.creat();
			CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, FlightDynamicDetailFragment.this,
					(CtripBaseActivityV2) getActivity());
		}
	}

	/**
	 * Marks the current messages read both through the status helper and through CityNameUtil, but
	 * only while the session reports unread board messages.
	 */
	public void markFlightBoardRead() {

		if (SessionCache.getInstance().getUnReadInfoViewModel().unReadFlightBoardNum > 0) {
			FlightDynamicStatusHelper.getInstance().markMessagesRead(pushMessages);
			CityNameUtil.updateReadState(pushMessages);
		}
	}

	/**
	 * Starts an SMS subscription for this flight's push task key with a new cache bean and an
	 * empty current subscription list. The request can be cancelled, and its result goes to the
	 * separate subscription callback.
	 */
	private void subscribeSms() {
		smsCacheBean = new FlightDynamicSMSCacheBean();
		ArrayList<FlightVarSmsSubscribeItemModel> currentSubscription = new ArrayList<FlightVarSmsSubscribeItemModel>();
		long taskKey = detailCacheBean.attentionFlightViewModel.flightFullVarItemModel.flightVarPushTaskKey;

		SenderResultModel senderResultModel = FlightDynamicDetailSender.getInstance().sendFlightDynamicSmsSubscribe(smsCacheBean, taskKey,
				0, currentSubscription);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
		builder.setbIsCancleable(true).setbShowCover(true).setbShowProcess(true).addServerInterface(smsServerInterface);
		CtripServerManager.getTargetNow(builder.create(), FlightDynamicDetailFragment.this, (CtripBaseActivityV2) getActivity());
	}

	private CtripServerInterfaceNormal smsServerInterface = new FlightDynamicDetailSmsSubscriptionCallback(this);

	private void clearPushMessages() {
		// Sent only when the page was opened from a URL, and both result callbacks are empty.
		if (detailCacheBean != null && detailCacheBean.isFromUrl) {
			SenderResultModel senderResultModel = LoadSender.getInstance().sendPushMessageClear(4,
					32,
					"", 4);
			BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
			builder.addServerInterface(new CtripServerInterfaceNormal() {
				@Override
				public void dataRequestFaild(SenderResultModel cacheBean) {

				}

				@Override
				public void dataRequestCompleted(SenderResultModel cacheBean) {

				}
			});
			CtripServerManager.getTargetNow(builder.create(), FlightDynamicDetailFragment.this, (CtripBaseActivityV2) getActivity());
		}
	}
}
