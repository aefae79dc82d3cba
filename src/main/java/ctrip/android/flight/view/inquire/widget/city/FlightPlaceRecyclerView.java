/*
 * Shows a horizontal list of place cards for one continent and swaps its contents when the
 * navigation bar reports a continent. The full map from continentId to areas is held apart from
 * the adapter: setAllDatas stores the map, setMyAdapter installs the adapter, and select looks up
 * the continent's list, hands it to the adapter and scrolls back to the first card. Each card
 * shows a name, a note and an image, dims the image with a color filter, and forwards image taps
 * with the tapped area to the registered click listener.
 */
package ctrip.android.flight.view.inquire.widget.city;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.model.city.AreaInfoModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightPlaceRecyclerView extends RecyclerView implements FlightHorizontalNavigationBar.SelectListener {
    private OnWellPlaceItemClickListener listener;
    private HashMap<String, ArrayList<AreaInfoModel>> areaMap;
    private PlaceAdapter adapter;

    public FlightPlaceRecyclerView(Context context) {
        super(context);
    }

    public FlightPlaceRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnWellPlaceItemClickListener listener) {
        this.listener = listener;
    }

    public void setAllDatas(HashMap<String, ArrayList<AreaInfoModel>> map) {
        this.areaMap = map;
    }

    public void setMyAdapter(PlaceAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    /**
     * Does nothing until both the map and the adapter are set. A continentId with no map entry
     * gives the adapter a null list, which getItemCount turns into zero cards.
     */
    @Override
    public void select(String continentId) {
        if (areaMap != null && adapter != null) {
            adapter.setAreas(areaMap.get(continentId));
            adapter.notifyDataSetChanged();
            smoothScrollToPosition(0);
        }
    }

    /**
     * This is an inner class, not a static one, so its code can use the outer view's context and
     * click listener.
     */
    public class PlaceAdapter extends RecyclerView.Adapter<PlaceViewHolder> {
        private ArrayList<AreaInfoModel> areas;

        @Override
        public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(PlaceViewHolder holder, int position) {
            bindHolder(holder, position);
        }


        public void setAreas(ArrayList<AreaInfoModel> areas) {
            this.areas = areas;
        }

        public PlaceViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.flight_center_city_place_item, null);

            return new PlaceViewHolder(view);
        }

        public void bindHolder(PlaceViewHolder holder, final int position) {
            if (areas == null || areas.size() <= 0 || holder == null)
                return;
            holder.nameView.setText(areas.get(position).areaName);
            holder.noteView.setText(areas.get(position).areaNote);
            // The filter is set on every bind, so a recycled holder stays dimmed whatever image it
            // shows next.
            holder.applyGrayFilter();
            // Images are cached in memory and on disk and drawn with rounded corners. When the URL
            // is empty or loading fails, the default placeholder is shown, and tap-to-retry is
            // off.
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true)
                    .cacheOnDisk(true)
                    .setBitmapConfig(Bitmap.Config.ARGB_8888)
                    .setRoundParams(new RoundParams(12.0F, 0.0F, 0))
                    .showImageOnFail(R.drawable.flight_well_chosen_default)
                    .showImageForEmptyUri(R.drawable.flight_well_chosen_default)
                    .setTapToRetryEnabled(false);
            CtripImageLoader.getInstance().displayImage(areas.get(position).imageUrl, holder.imageView, builder.build());
            // position is captured at bind time, but areas and listener are read when the tap
            // happens, so the item passed on comes from whatever list the adapter holds at that
            // moment.
            holder.imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onWellPlaceItemClick(v, areas.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return areas == null ? 0 : areas.size();
        }
    }

    static class PlaceViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout imageContainer;
        TextView nameView;
        TextView noteView;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.place_img);
            // Each card is four thirteenths of the screen width minus 70dp, and the integer
            // division happens before the multiply. For example, a 1080px screen where 70dp is
            // 210px gives 870 / 13 = 66, times 4 is 264px wide, and 264 / 1.22 rounds to 216px
            // high.
            int width = (DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(70)) / 13 * 4;
            int height = (int) Math.round(width / 1.22);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            imageView.setLayoutParams(params);
            imageContainer = (LinearLayout) itemView.findViewById(R.id.place_img_container);
            // The image container is 5px smaller than the image in each direction.
            params = new FrameLayout.LayoutParams(width - 5, height - 5);
            imageContainer.setLayoutParams(params);
            nameView = (TextView) itemView.findViewById(R.id.place_name);
            noteView = (TextView) itemView.findViewById(R.id.place_note);
        }

        public void applyGrayFilter() {
            if (imageView != null) {
                // lowers each color channel by 35
                ColorMatrix mColorMatrix = new ColorMatrix(new float[]{
                        1, 0, 0, 0, -35,
                        0, 1, 0, 0, -35,
                        0, 0, 1, 0, -35,
                        0, 0, 0, 1, 0
                });
                ColorMatrixColorFilter mColorMatrixFilter = new ColorMatrixColorFilter(mColorMatrix);
                imageView.setColorFilter(mColorMatrixFilter);
            }
        }
    }

    /**
     * Implemented by the host to handle a tap on a card's image, receiving the AreaInfoModel that
     * card shows.
     */
    interface OnWellPlaceItemClickListener {
        void onWellPlaceItemClick(View v, AreaInfoModel item);
    }
}
