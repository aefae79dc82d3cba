/*
 * Shows a bottom guide bar filled from a guide model and animates two arrow images. render picks a
 * layout by the model's mode, replaces any earlier content, loads the image, sets the texts and
 * starts a new blink animator after cancelling the previous one. setVisibility, onAttachedToWindow
 * and onDetachedFromWindow stop or restart that single shared animator. clearStatus hides the bar
 * and logs why it was hidden.
 */
package ctrip.android.flight.view.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.R;
import ctrip.android.flight.model.inquire.FlightHomeBtmGuideInfoModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;

/**
 * 首页底部吸底引导View
 */
public class FlightHomeBottomGuideView extends FrameLayout {
    /**
     * Holds the value that inflate returns when this is the root, which is this view itself, not
     * the inflated child.
     */
    private View contentView;
    /**
     * Set by each constructor; render does nothing while it is null.
     */
    private Context context;
    /**
     * Last model passed to render; it is stored even when the mode matches no style.
     */
    private FlightHomeBtmGuideInfoModel guideInfo;
    /**
     * The one animator of the current render. It stays null until the first render of mode 0 or 1,
     * which is why every use checks for null.
     */
    private ValueAnimator blinkAnimator;

    public FlightHomeBottomGuideView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public FlightHomeBottomGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FlightHomeBottomGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 渲染吸底条内容
     * @param guideInfoModel 渲染内容model
     */
    public void render(FlightHomeBtmGuideInfoModel guideInfoModel){
        if (guideInfoModel == null || context == null){
            return;
        }
        this.guideInfo = guideInfoModel;
        // Modes 0 and 1 each rebuild the content; any other mode leaves the earlier content and
        // animator as they were.
        switch (guideInfoModel.getMode()){
            case 0:
                renderModeZero(guideInfoModel);
                break;
            case 1:
                renderModeOne(guideInfoModel);
                break;
            default:break;
        }

    }

    /**
     * 样式0渲染
     * @param guideInfoModel 渲染内容model
     */
    private void renderModeZero(FlightHomeBtmGuideInfoModel guideInfoModel){
        // Inflating with this as root attaches the layout into this view. The findViewById calls
        // below then search the whole view, so the layout of an earlier render is removed first.
        removeAllViews();
        contentView = LayoutInflater.from(context).inflate(R.layout.view_flight_guide_bottom_desk_style_new, this);
        ImageView imgView = contentView.findViewById(R.id.img_desk);
        RoundParams roundParams = new RoundParams(0, 0, 0);
        roundParams.setCornersRadii(20, 0, 0, 20);

        // Images are cached in memory and on disk. A failed load or an empty URL shows the default
        // guide logo instead, and tap to retry is off.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true)
                .cacheOnDisk(true)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .setRoundParams(roundParams)
                .showImageOnFail(R.drawable.flight_default_bottom_guide_logo)
                .showImageForEmptyUri(R.drawable.flight_default_bottom_guide_logo)
                .setTapToRetryEnabled(false);

        CtripImageLoader.getInstance().displayImage(guideInfoModel.getImgUrl(), imgView, builder.build());

        // Title and subtitle come straight from the model; this style has both lines, style one
        // only a title.
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(guideInfoModel.getTitle());
        TextView tvSubTitle = contentView.findViewById(R.id.tv_sub_title);
        tvSubTitle.setText(guideInfoModel.getSubTitle());

        // The listener below captures these views. They belong to this render's layout, which the
        // next render removes along with cancelling this animator.
        ImageView imgLeftArrow = contentView.findViewById(R.id.img_left_arrow);
        ImageView imgRightArrow = contentView.findViewById(R.id.img_right_arrow);

        // Animated values are 0, 1, 2 over 800 ms. The int evaluator truncates, so the value is 0
        // for the first half, 1 for the second half, and 2 only at the last frame. That makes the
        // arrows swap about every 400 ms. The blink of an earlier render is stopped first.
        if (blinkAnimator != null) {
            blinkAnimator.cancel();
        }
        blinkAnimator = ValueAnimator.ofInt(0, 2);
        blinkAnimator.setDuration(800);
        blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        blinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null){
                    return;
                }
                int runCount = (int) animation.getAnimatedValue();
                // Value 0 shows the dark left and light right arrow drawables, and 1 swaps them.
                // Value 2 is seen only at the end of a cycle and leaves the last images in place.
                if (runCount == 0){
                    imgLeftArrow.setImageResource(R.drawable.flight_bottom_guide_left_dark_arrow);
                    imgRightArrow.setImageResource(R.drawable.flight_bottom_guide_right_light_arrow);
                }else if (runCount == 1 ){
                    imgLeftArrow.setImageResource(R.drawable.flight_bottom_guide_right_light_arrow);
                    imgRightArrow.setImageResource(R.drawable.flight_bottom_guide_left_dark_arrow);
                }
            }
        });
        // This repeats forever. setVisibility with GONE or INVISIBLE cancels it, and showing the
        // view again does not restart it. Leaving the window also cancels it, and coming back
        // while visible restarts it.
        blinkAnimator.start();

    }

    /**
     * 渲染模板一
     * @param guideInfoModel 渲染内容model
     */
    private void renderModeOne(FlightHomeBtmGuideInfoModel guideInfoModel){
        // Cleared for the same reason as in style zero. Both layouts use the same view ids, so
        // leftover views could be found instead of the new ones.
        removeAllViews();
        contentView = LayoutInflater.from(context).inflate(R.layout.view_flight_guide_bottom_mode_one,this);
        ImageView imgView = contentView.findViewById(R.id.img_desk);
        RoundParams roundParams = new RoundParams(0, 0, 0);
        // No corner rounding here; otherwise the image options match style zero.
        roundParams.setCornersRadii(0, 0, 0, 0);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true)
                .cacheOnDisk(true)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .setRoundParams(roundParams)
                .showImageOnFail(R.drawable.flight_default_bottom_guide_logo)
                .showImageForEmptyUri(R.drawable.flight_default_bottom_guide_logo)
                .setTapToRetryEnabled(false);
        CtripImageLoader.getInstance().displayImage(guideInfoModel.getImgUrl(), imgView, builder.build());

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(guideInfoModel.getTitle());

        ImageView imgLeftArrow = contentView.findViewById(R.id.img_left_arrow);
        ImageView imgRightArrow = contentView.findViewById(R.id.img_right_arrow);
        // Same blink as style zero: a new animator replaces the cancelled one, with the same
        // timing and arrow swap.
        if (blinkAnimator != null) {
            blinkAnimator.cancel();
        }
        blinkAnimator = ValueAnimator.ofInt(0, 2);
        blinkAnimator.setDuration(800);
        blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        blinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null){
                    return;
                }
                int runCount = (int) animation.getAnimatedValue();
                if (runCount == 0){
                    imgLeftArrow.setImageResource(R.drawable.flight_bottom_guide_left_dark_arrow);
                    imgRightArrow.setImageResource(R.drawable.flight_bottom_guide_right_light_arrow);
                }else if (runCount == 1 ){
                    imgLeftArrow.setImageResource(R.drawable.flight_bottom_guide_right_light_arrow);
                    imgRightArrow.setImageResource(R.drawable.flight_bottom_guide_left_dark_arrow);
                }
            }
        });
        blinkAnimator.start();
    }

    @Override
    public void setVisibility(int visibility) {
        // The view's own visibility is set first. The animator is touched only afterwards, and
        // only if a render has created one, since visibility can change before any render.
        super.setVisibility(visibility);
        // VISIBLE does nothing here, so a cancelled blink stays stopped until render runs again or
        // the view is attached to a window again.
        if ((View.GONE == visibility || View.INVISIBLE == visibility) && blinkAnimator != null){
            blinkAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted is false after cancel, so a blink stopped on detach restarts here from value
        // 0. A view hidden while detached stays stopped.
        if (getVisibility() == View.VISIBLE && blinkAnimator != null && !blinkAnimator.isStarted()) {
            blinkAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the endless animation from updating the arrow images while the
        // view is out of the window.
        if (blinkAnimator != null) {
            blinkAnimator.cancel();
        }
    }

    /**
     * Reasons passed to clearStatus; the constant's name is the value that gets logged.
     */
    public enum MainSearchType {
        TRIP_TAB, //首页不同业务tab切换
        CITY, //机票城市联想选择
        DATE, //日期
        CARTRIDGE, //舱位
        PASSENGER,  //乘机人
        FLIGHT_HOTEL, //机票酒店联合面板
        SEARCH_HISTORY, //历史记录点击
        SEARCH, //搜索扫荡
        SCROLL_SCREEN, //滑屏
        SWITCH_CITY, //切换城市
        DESTROY_HOME //销毁首页
    }

    /**
     * Hides the bar only if it is visible, which also cancels the blink through setVisibility, and
     * logs the reason once per hide. A second call while hidden logs nothing. mainSearchType must
     * be non-null when the view is visible.
     */
    public void clearStatus(MainSearchType mainSearchType) {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            FlightActionLogUtil.logDevTrace("dev_click_main_search_type", mainSearchType.toString());
        }
    }

}
