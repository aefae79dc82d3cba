/*
 * Round-cornered card for one comfort category, holding a title bar, a seat section with three
 * fixed image slots, a divider and a four-column grid of images. The constructor prepares the
 * image loader before building the view, because every image here loads through it. renderView
 * appends the title, then calls initSeatInfo and initFreeInfo in that order, so the seat section
 * sits above the grid. Images load by URI from each entry's title field, with its content field as
 * the caption text.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.sender.inland.model.FlightComfortDetailInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoThirdPartViewModel;
import ctrip.android.flight.view.common.widget.FlightRoundCornerLinearLayout;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

public class FlightComfortThirdPartFloatView extends FlightRoundCornerLinearLayout{
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public FlightComfortThirdPartFloatView(Context context) {
        this(context, null);
    }

    public FlightComfortThirdPartFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initImageLoader runs before initView so the loader and its options exist before any render.
     */
    public FlightComfortThirdPartFloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initImageLoader();
        initView();
    }

    protected void initView() {
        this.setBackgroundColor(Color.parseColor("#edffffff"));
        this.setOrientation(VERTICAL);
        this.setPadding(1, 1, 1, 1);
        this.setBackgroundResource(R.drawable.uk_flight_roundcorner_radius3);
    }

    /**
     * The null checks mean repeat calls keep the existing loader and options.
     * ImageLoader.getInstance returns a shared loader. The options show the loading drawable both
     * while loading and for an empty URI, cache in memory and on disk, and decode to RGB_565,
     * which uses two bytes per pixel and has no alpha.
     */
    protected void initImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        if (displayOptions == null) {
            displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.common_loading)
            .showImageForEmptyUri(R.drawable.common_loading)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
        }
    }

    public void renderView(FlightComfortInfoThirdPartViewModel flightComfortInfoThirdPartViewModel) {
        if (flightComfortInfoThirdPartViewModel == null) return;

        TextView titleTxt = new TextView(getContext());
        titleTxt.setTextAppearance(getContext(), R.style.FilghtModuleTitle1);
        titleTxt.setText(flightComfortInfoThirdPartViewModel.title);
        titleTxt.setGravity(Gravity.CENTER);
        titleTxt.setBackgroundColor(Color.parseColor("#f7f7f7"));

        // The title bar has a fixed 36dp height, spans the card's width and has its text centred.
        LinearLayout.LayoutParams titleTxtLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(36));
        addView(titleTxt, titleTxtLayoutParams);

        initSeatInfo(flightComfortInfoThirdPartViewModel.seatInfoList);
        initFreeInfo(flightComfortInfoThirdPartViewModel.freeInfoList);
    }

    protected void initSeatInfo(ArrayList<FlightComfortDetailInfoViewModel> seatInfoList) {
        // Inflating with this as the root attaches the seat layout and returns the card itself, so
        // the lookups below search the whole card.
        View flightComfortFloatSeatInfoView = View.inflate(getContext(), R.layout.uk_layout_flight_comfort_float_seat_info, this);

        ImageView imgView1 = (ImageView) flightComfortFloatSeatInfoView.findViewById(R.id.uk_flight_comfort_float_seat_info_image1);
        TextView textView1 = (TextView) flightComfortFloatSeatInfoView.findViewById(R.id.uk_flight_comfort_float_seat_info_txt1);
        ImageView imgView2 = (ImageView) flightComfortFloatSeatInfoView.findViewById(R.id.uk_flight_comfort_float_seat_info_image2);
        TextView textView2 = (TextView) flightComfortFloatSeatInfoView.findViewById(R.id.uk_flight_comfort_float_seat_info_txt2);
        ImageView imgView3 = (ImageView) flightComfortFloatSeatInfoView.findViewById(R.id.uk_flight_comfort_float_seat_info_image3);
        TextView textView3 = (TextView) flightComfortFloatSeatInfoView.findViewById(R.id.uk_flight_comfort_float_seat_info_txt3);

        // Entries 0 to 2 fill the three fixed slots, each with the entry's title as the image URI
        // and its content as the caption. Later entries are ignored, and slots past the list's
        // size keep the layout's defaults.
        for (int i=0; i < seatInfoList.size(); i++) {
            FlightComfortDetailInfoViewModel seatInfo = seatInfoList.get(i);
            switch (i) {
                case 0:
                    textView1.setText(seatInfo.content);
                    imageLoader.displayImage(seatInfo.title, imgView1, displayOptions);
                    break;
                case 1:
                    textView2.setText(seatInfo.content);
                    imageLoader.displayImage(seatInfo.title, imgView2, displayOptions);
                    break;
                case 2:
                    textView3.setText(seatInfo.content);
                    imageLoader.displayImage(seatInfo.title, imgView3, displayOptions);
                    break;
                default:
                    break;
            }
        }

        View splitLineView = new View(getContext());
        splitLineView.setBackgroundColor(Color.parseColor("#e4e4e4"));
        // A 1px-tall, full-width view acts as the divider between the seat section and the grid.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        addView(splitLineView, layoutParams);
    }

    protected void initFreeInfo(ArrayList<FlightComfortDetailInfoViewModel> freeInfoList) {
        // The grid has four columns and a transparent selector, so its cells show no highlight
        // when pressed.
        GridView gridView = new FlightGridView(getContext());
        gridView.setNumColumns(4);
        gridView.setSelector(R.color.transparent);
        gridView.setAdapter(new FreeInfoAdapter(freeInfoList));
        gridView.setClickable(false);

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(gridView, textLayoutParams);
    }

    /**
     * Adapter over the free-info entries. It holds the caller's list rather than a copy, so
     * changes to that list show up in the grid.
     */
    private class FreeInfoAdapter extends BaseAdapter {
        ArrayList<FlightComfortDetailInfoViewModel> items = new ArrayList<FlightComfortDetailInfoViewModel>();
        
        @Override
        public Object getItem(int position) {
            return getDetail(position);
        }
        
        public FreeInfoAdapter(ArrayList<FlightComfortDetailInfoViewModel> result) {
            items = result;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public FlightComfortDetailInfoViewModel getDetail(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Builds a fresh cell for every call: a vertical LinearLayout holding one centred image
         * with 10dp above and below, loaded from the entry's title as its URI.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(VERTICAL);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            FlightComfortDetailInfoViewModel detailInfo = getDetail(position);
            imageLoader.displayImage(detailInfo.title, imageView, displayOptions);
            LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imgLayoutParams.topMargin=DeviceInfoUtil.getPixelFromDip(10);
            imgLayoutParams.bottomMargin=DeviceInfoUtil.getPixelFromDip(10);
            imgLayoutParams.gravity = Gravity.CENTER;
            linearLayout.addView(imageView, imgLayoutParams);
            return linearLayout;
        }
    }
}
