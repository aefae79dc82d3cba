/*
 * Holds the content for a pull-down second-floor guide on the inquiry page and decides whether to
 * open it. fillFromService must run first: it copies the activity fields and reads a per-type
 * shown flag from shared preferences. renderView then runs only when all five strings are set. It
 * asks the action bar for a guide view and loads the image into it. From the load callback it
 * opens the second floor, but only if the image arrived quickly enough and this type has not been
 * marked as shown.
 */
package ctrip.android.flight.model.inquire;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.flight.business.common.GetHomePageActivityResponse;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FlightSecondFloorModel {

    public String mImagUrl = "";
    public String mGuideOne = "";
    public String mGuideTwo = "";
    public String mType = "";
    public String mJumpUrl = "";
    /**
     * Copied from the response's guide flag; only when it is true may the load callback open the
     * second floor automatically.
     */
    private boolean isFirstShow = false;
    /**
     * Passed to showSecondFloor; fillFromService overwrites this 800 default with the response
     * duration.
     */
    public int stayDuration = 800;
    /**
     * Passed to createGuideView; fillFromService overwrites it with the response's hight4Android
     * value.
     */
    public int autoHeight = 50;
    /**
     * Loaded from shared preferences under second_floor_ plus mType, so each type is tracked
     * separately. It is not updated here after the flag is written; the next fillFromService reads
     * it again.
     */
    private boolean hasShowed = false;
    private static final String KEY_PREFIX = "second_floor_";

    /**
     * Set by recordStartTime just before the image request; the load callback measures elapsed
     * time from it.
     */
    private long mStartTime = 0;

    /**
     * Upper bound in milliseconds between recordStartTime and image load completion for the second
     * floor to open; a slower load only leaves the guide view.
     */
    private static final long DELAY_SHOW_TIME = 1000;

    /**
     * Set once the second floor has been opened, so a later load callback on this instance does
     * not open it again.
     */
    private boolean hasExecute = false;

    /**
     * Does nothing unless isValid passes and both arguments are non-null. model is read inside the
     * load callback to pass the click state to showSecondFloor and to decide whether the shown
     * flag is stored.
     */
    public void renderView(final FadingActionBar fadingActionBar, FlightHomeBtmGuideInfoModel model) {
        if (isValid() && fadingActionBar != null && model != null) {
            // Recorded before the view is built and the image requested, so the elapsed time in
            // onLoadingComplete covers the whole load.
            recordStartTime();
            View secondFloorGuideView = fadingActionBar.createGuideView(mGuideOne, mGuideTwo, mJumpUrl, autoHeight, mType);
            ImageView imageView = (ImageView) secondFloorGuideView.findViewById(1510670603);
             CtripImageLoader.getInstance().displayImage(mImagUrl, imageView, new DrawableLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                    FlightActionLogUtil.logDevTrace("dev_second_floor_img_load_fail", "");
                    // Tells the action bar the image failed; no show-result trace is logged on
                    // this path.
                    fadingActionBar.onImageLoadFailed();
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Drawable loadedDrawable) {
                    fadingActionBar.onImageLoaded();

                    // Result codes: -1 loaded too late, 0 already executed, 1 shown on an earlier
                    // visit, 2 not shown before but guide flag off, 3 opened with the main view
                    // clicked, 4 opened without a click. Example: a load finishing 600 ms after
                    // start, with hasShowed false, isFirstShow true and isClickMainView false,
                    // gives 4 and stores the shown flag.
                    int resultType = -1;

                    if (System.currentTimeMillis() - mStartTime <= DELAY_SHOW_TIME) {
                        resultType = 0;
                        if (!hasExecute) {
                            if (!hasShowed) {
                                resultType = 2;
                                if (isFirstShow) {
                                    resultType = 3;
                                    hasExecute = true;
                                    fadingActionBar.showSecondFloor(stayDuration, model.isClickMainView());
                                    if (!model.isClickMainView()) {
                                        resultType = 4;
                                        // Only an opening without a main-view click marks this
                                        // type as shown, so an opening with a click (code 3) can
                                        // happen again after the next fill.
                                        FlightShareprefUtil.getIns().putBoolean(KEY_PREFIX + mType, true);
                                    }
                                }
                            } else {
                                resultType = 1;
                            }
                        }
                    }

                    // The trace is sent only while neither flag is set, so of the codes above only
                    // -1 and 2 reach it.
                    if (!hasExecute && !hasShowed) {
                        FlightActionLogUtil.logDevTrace("dev_second_floor_show_result", String.valueOf(resultType));
                    }
                }
            });
            Map<String, Object> map = new HashMap<>();
            map.put("type", mType);
            // Logged once per renderView call that passes the checks, regardless of how the image
            // load ends.
            FlightActionLogUtil.logDevTrace("o_flt_second_floor_total_show", map);
        }
    }

    /**
     * A null response or null activity model leaves all fields as they were. Copied strings may be
     * null; isValid then rejects them.
     */
    public void fillFromService(GetHomePageActivityResponse response) {
        if (response != null && response.homePageActivityModel != null) {
            this.mImagUrl = response.homePageActivityModel.imgUrl;
            this.mGuideOne = response.homePageActivityModel.guideTitle1;
            this.mGuideTwo = response.homePageActivityModel.guideTitle2;
            this.mType = response.homePageActivityModel.type;
            this.mJumpUrl = response.homePageActivityModel.jumpUrl;
            this.isFirstShow = response.homePageActivityModel.guide;
            this.stayDuration = response.homePageActivityModel.duration;
            autoHeight = response.homePageActivityModel.hight4Android;
            // Read after mType is assigned, so the key matches the new type.
            hasShowed = FlightShareprefUtil.getIns().getBoolean(KEY_PREFIX + mType, false);
        }
    }

    public void recordStartTime() {
        mStartTime = System.currentTimeMillis();
    }

    /**
     * True only when the image URL, both guide titles, type and jump URL are all non-null and
     * non-empty; stayDuration and autoHeight are not checked.
     */
    public boolean isValid() {
        return !StringUtil.emptyOrNull(this.mImagUrl) && !StringUtil.emptyOrNull(this.mGuideOne) && !StringUtil.emptyOrNull(this.mGuideTwo) && !StringUtil.emptyOrNull(this.mType) && !StringUtil.emptyOrNull(this.mJumpUrl);

    }
}
