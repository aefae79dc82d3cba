/*
 * A banner that shows one ad image and handles taps on it. setFlightAdContextViewModel is the
 * entry point: it builds the image options from the model, inflates and adds the banner, registers
 * the click listener and logs an exposure event. A tap logs a click event and then opens the ad's
 * link according to urlType.
 */
package ctrip.android.flight.view.common.advertisement;

import ctrip.android.flight.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.display.RoundedBitmapDisplayer;

import ctrip.android.flight.sender.common.model.FlightAdContextViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.util.HashMap;
import java.util.Map;

public class FlightADImageView extends LinearLayout implements View.OnClickListener{

	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private FlightAdContextViewModel contextModel;
	/**
	 * Banner height in pixels. Zero means 89dp converted to pixels when the banner is added, so
	 * setBannerHeight has an effect only if it is called before setFlightAdContextViewModel.
	 */
	private int bannerHeight = 0;
	
	public FlightADImageView(Context context) {
		this(context, null);
	}
	
	public FlightADImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * Options are built once. Rounding with radius 12 depends on the model present at the first
	 * call, so a later model with a different isRounded keeps the first options.
	 */
	private void initOptions() {
		if(imageLoader == null){
			imageLoader = ImageLoader.getInstance();
		}
		if(displayOptions == null){
			RoundedBitmapDisplayer roundedBmp = new RoundedBitmapDisplayer(12);
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.flight_ad_banner_default)
					.showImageForEmptyUri(R.drawable.flight_ad_banner_default)
					.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565);
			if (contextModel != null && contextModel.isRounded) {
				builder.displayer(roundedBmp);
			}
			displayOptions = builder.build();
		}
	}
	
	@Override
	public void onClick(View v) {
		if (contextModel != null) {
			onBannerClick();
		}
	}
	
	private void addBannerView() {
		// Without a model there is no image URL, so no banner is added.
		if (contextModel == null) {
			return;
		}
		// Each call appends another banner and leaves the earlier ones in place.
		View view = LayoutInflater.from(context).inflate(R.layout.flight_ad_banner, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.flight_ad_banner_image);
		imageLoader.displayImage(contextModel.aDImgUrl, imageView, displayOptions);
		if (bannerHeight == 0) {
			bannerHeight = DeviceInfoUtil.getPixelFromDip(89.0f);
		}
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,bannerHeight));
	}
	
	public void setFlightAdContextViewModel(FlightAdContextViewModel viewModel){
		contextModel = viewModel;
		initOptions();
		addBannerView();
		setOnClickListener(this);
		//用户行为调研-曝光
		if (contextModel != null) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", contextModel.adId);
			CtripActionLogUtil.logCode("c_fio_show", map);
		}
	}
	
	private void onBannerClick(){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", contextModel.adId);
		CtripActionLogUtil.logCode("c_fio_item", map);
		String url = contextModel.linkedUrl;
		int urlType = contextModel.urlType;
		Uri uri = Uri.parse(url);
		// scheme holds the URI's host here.
		String scheme = uri.getHost();
		// urlType 1 opens the link through AdIntentHelper, and only when scheme is non-empty.
		// urlType 2 lets any activity handle ACTION_VIEW, with NEW_TASK because it starts from the
		// application context. Any other value only logs the click.
		if (urlType == 1) {
			if (!TextUtils.isEmpty(scheme)) {
				AdIntentHelper.jumpToUrl(contextModel.linkedUrl, contextModel.aDtitle);
			}
		} else if (urlType == 2) {
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			it.setFlags(it.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
			CtripBaseApplication.getInstance().startActivity(it);
		}
	}

	public void setBannerHeight(int bannerHeight) {
		this.bannerHeight = bannerHeight;
	}
}
