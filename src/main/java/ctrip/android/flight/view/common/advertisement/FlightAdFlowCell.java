/*
 * Shows one ad tile: an image, a styled title and a styled description built from a
 * FlightAdContextViewModel. The constructor reads the version attribute, sets up the shared image
 * loader and options, then inflates layout A or B. setFlightAdContextViewModel builds span-styled
 * text from the model's content lists, starts the image load and logs a show event. The image
 * becomes tappable once its load completes. A tap logs a click event and opens the linked URL as a
 * web page or as a view intent, depending on the URL type.
 */
package ctrip.android.flight.view.common.advertisement;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.display.RoundedBitmapDisplayer;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FioContentInformationModel;
import ctrip.android.flight.sender.common.model.FlightAdContextViewModel;
import ctrip.android.flight.view.common.widget.FlightRoundCornerLinearLayout;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FlightAdFlowCell extends LinearLayout implements View.OnClickListener {
    private Context context;
    /**
     * Stays versionA unless the XML attribute read in readAttributes is non-zero.
     */
    private FlightAdFlowCellVersion version = FlightAdFlowCellVersion.versionA;
    private ImageView imageView;
    private TextView titleView;
    private TextView descriptionView;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private FlightAdContextViewModel contextViewModel;

    private ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        // Attaches the click listener only after a successful load. A tile whose image failed, was
        // cancelled or is still loading ignores taps.
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            imageView.setOnClickListener(FlightAdFlowCell.this);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    };
    private enum FlightAdFlowCellVersion {
        versionA, versionB,
    }

    /**
     * Delegates to the two-argument constructor with no attributes, so the cell gets the default
     * layout, the loader and its views.
     */
    public FlightAdFlowCell(Context context) {
        this(context, null);
    }

    public FlightAdFlowCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Must run before initViews, because the version it sets decides which layout initViews
        // inflates.
        readAttributes(context, attrs);
        initImageLoader();
        initViews();
    }

    private void initImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        if (displayOptions == null) {
            RoundedBitmapDisplayer displayer = new RoundedBitmapDisplayer(8);
            // Shows the loading and no-image drawables while loading or for an empty URL, caches
            // in memory and on disk, and decodes as RGB_565, which uses half the memory of
            // ARGB_8888 and has no alpha channel.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.icon_hotel_loading_image)
                    .showImageForEmptyUri(R.drawable.icon_hotel_no_image)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the tile's image view, the one view this listener is attached to.
        switch (v.getId()) {
        // click the imageVew
            case R.id.flightad_flow_indexbanner_item_view_imageview: {
                handleClick();
                break;
            }
            default:
                break;
        }
    }

    private void handleClick() {
        // A model set to null by setFlightAdContextViewModel turns taps into no-ops.
        if (contextViewModel != null) {
            openLink();
        }
    }

    private void openLink() {
        // Logs the click with the ad id before navigating, so the event is recorded whichever
        // branch runs.
        String id = contextViewModel.adId;
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        CtripActionLogUtil.logCode("c_fio_item", map);
        String url = contextViewModel.linkedUrl;
        int type = contextViewModel.urlType;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();

        if (type == 1) {// h5:
            if (!TextUtils.isEmpty(host)) {
                AdIntentHelper.jumpToUrl(contextViewModel.linkedUrl, contextViewModel.aDtitle);
            }
        } else if (type == 2) {// native
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The activity is started from the application context, not an activity, so Android
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            CtripBaseApplication.getInstance().startActivity(intent);
        } else {// h5
            // Any type other than 1 or 2, such as 0, opens the URL as a web page with no host
            // check.
            AdIntentHelper.jumpToUrl(contextViewModel.linkedUrl, contextViewModel.aDtitle);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlightAdFlowCell);
        if (a != null) {
            final int version;
            // Reads index 0 of the FlightAdFlowCell styleable, defaulting to 0. A value of 0
            // selects versionA, and any other value, such as 1 or 2, selects versionB.
            version = a.getInt(0, 0);
            if (version == 0) {
                this.version = FlightAdFlowCellVersion.versionA;
            } else {
                this.version = FlightAdFlowCellVersion.versionB;
            }
            LogUtil.v("initFromAttributes ", "version " + this.version);
        }
        a.recycle();
    }

    private void initViews() {
        FlightRoundCornerLinearLayout contentView;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (version == FlightAdFlowCellVersion.versionA) {
            contentView = (FlightRoundCornerLinearLayout) inflater.inflate(R.layout.view_flight_flow_cell_version_a, null);
        } else {
            contentView = (FlightRoundCornerLinearLayout) inflater.inflate(R.layout.view_flight_flow_cell_version_b, null);
        }
        // Rounds the inflated content's corners before it is attached to the cell.
        contentView.setRectAdius(4.0f);
        imageView = (ImageView) contentView.findViewById(R.id.flightad_flow_indexbanner_item_view_imageview);
        titleView = (TextView) contentView.findViewById(R.id.flightad_flow_indexbanner_item_view_title);
        descriptionView = (TextView) contentView.findViewById(R.id.flightad_flow_indexbanner_item_view_description);
        addView(contentView);
    }

    public void setFlightAdContextViewModel(FlightAdContextViewModel contextViewModel) {
        this.contextViewModel = contextViewModel;
        // Stores null first, so later taps do nothing. The text and image from any earlier model
        // stay on screen.
        if (contextViewModel == null) {
            return;
        }
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
        // Each non-empty piece is appended, then styled over its own range, which is computed back
        // from the new end. For pieces "Hi" and "Tokyo", the second piece gets start 2 and end 7.
        // Empty or null pieces are skipped and take no span.
        for (FioContentInformationModel inforModel : contextViewModel.titleContentList) {
            if (!StringUtil.emptyOrNull(inforModel.content)) {
                titleBuilder.append(inforModel.content);
                int end = titleBuilder.length();
                int start = end - inforModel.content.length();
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.detail_hotel_list_style_title_size_b);
                // EXCLUSIVE_EXCLUSIVE keeps text appended later at the span's edge from inheriting
                // its style, so each piece keeps only its own spans.
                titleBuilder.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!StringUtil.emptyOrNull(inforModel.color)) {
                    // The color is stored without a leading "#", so one is prepended.
                    // Color.parseColor accepts RRGGBB or AARRGGBB hex, for example "ff7764".
                    ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#" + inforModel.color));
                    titleBuilder.setSpan(color, titleBuilder.length() - inforModel.content.length(), titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (inforModel.bold) {
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    titleBuilder.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        titleView.setText(titleBuilder);

        SpannableStringBuilder descriptionBuilder = new SpannableStringBuilder();
        for (FioContentInformationModel inforModel : contextViewModel.descriptionContentList) {
            if (!StringUtil.emptyOrNull(inforModel.content)) {
                descriptionBuilder.append(inforModel.content);
                int end = descriptionBuilder.length();
                int start = end - inforModel.content.length();
                // Size 1 uses the header style, size 2 the gray main style, and size 3 the
                // description style. Any other size, including 0, falls to the default, which uses
                // the same gray style as size 2.
                switch (inforModel.size) {
                    case 1: {
                        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_header_W_B4);
                        descriptionBuilder.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                    case 2: {
                        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                                R.style.flight_main_W_B4_Gray2);
                        descriptionBuilder.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                    case 3: {

                        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                                R.style.detail_hotel_list_style_description);
                        descriptionBuilder.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                    default:
                        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_main_W_B4_Gray2);
                        descriptionBuilder.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!StringUtil.emptyOrNull(inforModel.color)) {
                    ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#" + inforModel.color));
                    descriptionBuilder.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (inforModel.bold) {
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    descriptionBuilder.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        descriptionView.setText(descriptionBuilder);

        // If displayImage throws, the tile shows the no-image drawable instead.
        try {
            imageLoader.displayImage(contextViewModel.aDImgUrl, imageView, displayOptions, imageLoadingListener);
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.icon_hotel_no_image);
        }
        // A show event is logged each time a non-null model is set, so resetting the same model
        // logs it again.
        Map<String, Object> map = new HashMap<>();
        map.put("id", this.contextViewModel.adId);
        CtripActionLogUtil.logCode("c_fio_show", map);
    }
}
