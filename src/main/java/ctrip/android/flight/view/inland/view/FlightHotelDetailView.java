/*
 * Inflates a hotel card and fills it from a bound-hotel view model: name, score, address, room
 * image, check-in and check-out dates, and a list of extra room remarks built at run time. The
 * change button, the close button and a tap anywhere on the root each report to an optional
 * listener. renderView may be called again; each call shows or hides the optional rows and
 * rebuilds the remark container. The exception is a model with no room info, where the date rows
 * and remarks keep their earlier state.
 */
package ctrip.android.flight.view.inland.view;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;

import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.util.FlightTextUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.flighthotelviewmodel.FlightHotelRoomBasicDetailInformationViewModel;
import ctrip.android.flight.view.model.flighthotelviewmodel.FlightHotelRoomRemarkInformationViewModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightHotelDetailView extends LinearLayout {
    private Context context;
    private TextView nameText;
    private TextView scoreText;
    private Button changeButton;
    private FlightHotelRoomRemarkView addressRemark;
    private FlightHotelRoomRemarkView checkInRemark;
    private FlightHotelRoomRemarkView checkOutRemark;
    private ImageView roomImage;
    private LinearLayout remarkContainer;
    private Button closeButton;
    private FlightHotelDetailViewListener clickListener;

    /**
     * Passes null attributes so that instances created in code and inflated from XML both go
     * through initViews.
     */
    public FlightHotelDetailView(Context context) {
        this(context, null);
    }

    public FlightHotelDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Because this view is passed as the parent, the layout is attached to it and rootView is
        // this LinearLayout itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.flight_view_hotel_detail, this);
        changeButton = (Button) rootView.findViewById(R.id.btn_change);
        nameText = (TextView) rootView.findViewById(R.id.text_name);
        scoreText = (TextView) rootView.findViewById(R.id.text_score);
        addressRemark = (FlightHotelRoomRemarkView) rootView.findViewById(R.id.remark_address);
        checkInRemark = (FlightHotelRoomRemarkView) rootView.findViewById(R.id.remark_check_in);
        checkOutRemark = (FlightHotelRoomRemarkView) rootView.findViewById(R.id.remark_check_out);
        roomImage = (ImageView) rootView.findViewById(R.id.image_room);
        remarkContainer = (LinearLayout) rootView.findViewById(R.id.layout_remark_container);
        closeButton = (Button) rootView.findViewById(R.id.btn_close);

        // Logging happens only inside the listener check, so taps made before
        // setOnFlightHotelDetailViewClickListener are neither handled nor logged.
        changeButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onChangeViewClick();
                    FlightActionLogUtil.logCodeForCommonAction("c_hotel_change");
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCloseClick();
                    FlightActionLogUtil.logCodeForCommonAction("c_hotel_close");
                }
            }
        });
        // rootView is this view, so a tap on any area no child consumes closes the card like the
        // close button does, but logs no action code.
        rootView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCloseClick();
                }
            }
        });

    }

    /**
     * A null model leaves every field as the last render set it.
     */
    public void renderView(HotelBindedInfoViewModel detail) {
        if (detail == null) {
            return;
        }
        //酒店名称
        nameText.setText(detail.getName());
        //得分展示
        if (!StringUtil.emptyOrNull(detail.getScore()) && !"0".equals(detail.getScore())) {
            scoreText.setVisibility(VISIBLE);
            scoreText.setText(FlightTextUtil.buildTextWithUnit(detail.getScore(), "分", R.color.flight_color_orange, R.dimen.font_size_11));
        } else {
            scoreText.setVisibility(GONE);
        }

        //酒店地址展示
        if (StringUtil.emptyOrNull(detail.getAddress())) {
            addressRemark.setVisibility(GONE);
        } else {
            addressRemark.setVisibility(VISIBLE);
            addressRemark.setTagText("地址：");
            addressRemark.setContentText(detail.getAddress());
        }

        //房型图片展示
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.flight_hotel_default)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true)
                .cacheOnDisk(true);
        if (StringUtil.emptyOrNull(detail.getRoomImageUrl())) {
            // An empty URL shows the same default drawable as a failed load, so both cases look
            // alike.
            roomImage.setImageDrawable(getResources().getDrawable(R.drawable.flight_hotel_default));
        } else {
            FlightUtil.loadUrlImage(roomImage, detail.getRoomImageUrl(), builder.build(), true);
        }

        //房型备注信息
        if (detail.getRoomInfo() != null) {
            FlightHotelRoomBasicDetailInformationViewModel roomInfo = detail.getRoomInfo();
            //入住日期
            if (StringUtil.emptyOrNull(roomInfo.getCheckInDate())) {
                checkInRemark.setVisibility(GONE);
            } else {
                checkInRemark.setVisibility(VISIBLE);
                checkInRemark.setTagText("入住：");
                checkInRemark.setContentText(FlightUtil.getDateAndWeek(roomInfo.getCheckInDate()));
            }
            //离店日期
            if (StringUtil.emptyOrNull(roomInfo.getCheckOutDate())) {
                checkOutRemark.setVisibility(GONE);
            } else {
                checkOutRemark.setVisibility(VISIBLE);
                checkOutRemark.setTagText("离店：");
                checkOutRemark.setContentText(FlightUtil.getDateAndWeek(roomInfo.getCheckOutDate()));
            }
            //其他房间备注
            // The container is cleared first, so a null or empty list leaves no earlier rows.
            remarkContainer.removeAllViews();
            if (roomInfo.getRoomRemarkList() != null && roomInfo.getRoomRemarkList().size() > 0) {
                FlightHotelRoomRemarkView remarkView;
                // One LayoutParams instance, with a 6dp top margin, is shared by every added row.
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(6), 0, 0);
                for (FlightHotelRoomRemarkInformationViewModel otherRemark : roomInfo.getRoomRemarkList()) {
                    // A row needs a non-null item that has both a name and content; for example, a
                    // remark named "Breakfast" with empty content is skipped.
                    if (otherRemark == null || StringUtil.emptyOrNull(otherRemark.getRemarkName()) || StringUtil.emptyOrNull(otherRemark.getContent())) {
                        continue;
                    }
                    remarkView = new FlightHotelRoomRemarkView(getContext());
                    remarkView.setLayoutParams(layoutParams);
                    // A full-width colon is appended so these tags match the fixed ones such as
                    // 地址：.
                    remarkView.setTagText(otherRemark.getRemarkName() + "：");
                    remarkView.setContentText(otherRemark.getContent());
                    remarkContainer.addView(remarkView);
                }
            }

        }
    }

    public void setOnFlightHotelDetailViewClickListener(FlightHotelDetailViewListener listener) {
        clickListener = listener;
    }

    /**
     * onCloseClick also fires for taps on the root view, not only for the close button.
     */
    public interface FlightHotelDetailViewListener {
        void onChangeViewClick();

        void onCloseClick();
    }
}
