/*
 * A FrameLayout that shows the hot-area title, a tag label and an optional world entry tile for
 * the international city picker. Each constructor inflates the same layout into the view and
 * caches its children. Callers load data with initModel(cityCode) and attach a mediator with
 * setMediator before calling setLabelContent and setWorldContent. Without a mediator the label is
 * left untouched and the world tile is hidden. A tap on the shown tile passes the world entry's
 * city to the mediator as a Country selection and logs the click.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.R;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class FlightIntlHotAreaTitleView extends FrameLayout {

    private LinearLayout contentLayout;

    private TextView titleText;
    private TextView labelText;

    private FrameLayout worldEntry;
    private ImageView worldImage;
    private TextView worldNameText;
    private TextView worldDesText;


    private FlightIntlHotAreaTitleModel model = new FlightIntlHotAreaTitleModel();
    private IntlCityListMediator mediator;

    public FlightIntlHotAreaTitleView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FlightIntlHotAreaTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlightIntlHotAreaTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        // Passing this as the root attaches the layout to this view, so the lookups below search
        // its own children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.flt_intl_hot_area_title_layout, this);
        contentLayout = contentView.findViewById(R.id.flt_intl_hot_area_title_content);

        titleText = contentView.findViewById(R.id.flt_intl_city_list_hot_area);
        labelText = contentView.findViewById(R.id.flt_intl_city_list_hot_label);

        worldEntry = contentView.findViewById(R.id.flt_intl_city_hot_area_world_entry);
        worldImage = contentView.findViewById(R.id.flt_intl_city_list_world_entry_iv);
        worldNameText = contentView.findViewById(R.id.flt_intl_city_list_world_entry_name_tv);
        worldDesText = contentView.findViewById(R.id.flt_intl_city_list_world_entry_des_tv);
    }

    public void initModel(String cityCode) {
        model.initModel(cityCode);
    }

    public void setMediator(IntlCityListMediator mediator) {
        this.mediator = mediator;
    }


    /**
     * Does nothing until a mediator is set. The label falls back to "Hot" when no label has
     * noteType 1 or its description is empty.
     */
    public void setLabelContent() {
        if (mediator != null) {
            FlightCityModel4CityList labelInfo = model.getLabelInfo();
            if (labelInfo != null && !StringUtil.emptyOrNull(labelInfo.areaDes)) {
                labelText.setText(labelInfo.areaDes);
            } else {
                labelText.setText("Hot");
            }
            String hotAreaTitle = model.getHotAreaTitle();
            if (!StringUtil.emptyOrNull(hotAreaTitle)) {
                titleText.setText(hotAreaTitle);
            }

        }
    }


    /**
     * The tile shows only if the flag is true, a mediator is set, the mediator is not in
     * multi-select mode and the world entry passes checkWorldInfo. Any other case resets and hides
     * it.
     */
    public void setWorldContent(boolean canWorldVisible) {
        if (canWorldVisible
                && mediator != null
                && !mediator.isMultiSelMode()) {

            final FlightCityModel4CityList worldInfo = model.getWorldInfo();
            if (worldInfo != null
                    && model.checkWorldInfo(worldInfo)) {

                worldEntry.setVisibility(VISIBLE);
                worldNameText.setText(worldInfo.areaName);
                worldDesText.setText(worldInfo.areaDes);
                // Padding is removed while the tile is shown. When the tile is hidden, the
                // branches below add 12dp of bottom padding instead.
                contentLayout.setPadding(0, 0, 0, 0);

                applyGrayFilter(worldImage);


                // Caches in memory and on disk, decodes as ARGB_8888, and shows color_ec when the
                // URL is empty or loading fails, with tap-to-retry off.
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheInMemory(true)
                        .cacheOnDisk(true)
                        .setBitmapConfig(Bitmap.Config.ARGB_8888)
                        .setRoundParams(new RoundParams(12, 0, 0))
                        .showImageOnFail(R.color.color_ec)
                        .showImageForEmptyUri(R.color.color_ec)
                        .setTapToRetryEnabled(false);
                CtripImageLoader.getInstance().displayImage(worldInfo.areaImgUrl, worldImage, builder.build());
                worldEntry.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // worldInfo is captured when the tile is bound. checkWorldInfo does not
                        // look at name4Display, so a visible tile ignores taps when that field is
                        // empty.
                        if (mediator != null && !StringUtil.emptyOrNull(worldInfo.name4Display)) {
                            mediator.onCitySelected(worldInfo.cityModel, FlightCityPageGeneralInfo.TraceAreaType.Country);
                            FlightActionLogUtil.logAction("C_Flt_APP_I_Citysearch_HotArea_WorldEntrance");
                        }
                    }
                });
                // The exposure event is logged on every call that shows the tile, not only the
                // first.
                FlightActionLogUtil.logAction("S_Flt_APP_I_Citysearch_HotArea_WorldEntrance");
            } else {

                // The reset also drops the click listener, so a hidden tile cannot fire with an
                // entry bound earlier.
                worldNameText.setText("");
                worldDesText.setText("");
                worldImage.setImageResource(R.color.color_ec);
                worldEntry.setOnClickListener(null);
                worldEntry.setVisibility(GONE);
                contentLayout.setPadding(0, 0, 0, DeviceUtil.getPixelFromDip(12));
            }

        } else {
            // Same reset as above, for when the caller or the mediator state forbids the tile.
            worldNameText.setText("");
            worldDesText.setText("");
            worldImage.setImageResource(R.color.color_ec);
            worldEntry.setOnClickListener(null);
            worldEntry.setVisibility(GONE);
            contentLayout.setPadding(0, 0, 0, DeviceUtil.getPixelFromDip(12));
        }
    }

    /**
     * The matrix keeps every channel and subtracts 30 from red, green and blue, leaving alpha as
     * is; e.g. a pixel (200, 150, 100) becomes (170, 120, 70), and channels clamp at 0.
     */
    private void applyGrayFilter(ImageView worldImage) {
        if (worldImage != null) {
            ColorMatrix colorMatrix = new ColorMatrix(
                    new float[]{
                    1,0,0,0,-30,
                    0,1,0,0,-30,
                    0,0,1,0,-30,
                    0,0,0,1,0,});
            worldImage.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
    }
}
