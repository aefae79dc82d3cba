/*
 * Draws one column of a price-trend chart: a background column, a rounded bar whose height scales
 * with the price inside the chart's price range, a text line above the bar, and date and
 * weekday-or-holiday lines at the bottom, plus an icon in the two no-price states. A caller hands
 * in a FlightPriceBarParamModel through setPriceBarParamModel, which runs initViewParams to
 * compute the bar geometry and applyStatusStyle to set paint colors for the status type. onMeasure
 * then sizes the view from the model, and onDraw reads the shared geometry fields and paints the
 * layers in a fixed order. The constructors only install a default Normal model, so the geometry
 * fields keep their zero defaults until a model is set.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.pricetrend;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightSinglePriceBarView extends View {

    /**
     * Bar height bounds, set by initViewParams to 90% and 30% of the model's total height; every
     * computed barHeight falls between them.
     */
    private int maxBarHeight;
    private int minBarHeight;
    private int barHeight = 0;
    /**
     * Bar and column origins come from the model's location array; barTop is moved down so the bar
     * ends at the column bottom.
     */
    private int barLeft;
    private int barTop;
    private int columnLeft;
    private int columnTop;
    private Paint weekPaint;
    private Paint departDatePaint;
    private Paint returnDatePaint;
    private Paint topTextPaint;
    private Paint priceTextPaint;
    private Paint backgroundPaint;
    private Paint barPaint;
    private Paint iconPaint;
    private Paint holidayPaint;
    private FlightPriceBarParamModel paramModel;
    /**
     * Column width taken from the model; all horizontal centering in the draw methods uses it.
     */
    private int viewWidth = 0;


    public FlightSinglePriceBarView(@NonNull Context context) {
        super(context);
        initPaints();
    }

    public FlightSinglePriceBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public FlightSinglePriceBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Creates every paint once per view; priceTextPaint and backgroundPaint get fixed styles here,
     * while the paints that depend on status are styled later in applyStatusStyle.
     */
    private void initPaints() {
        // A default model keeps onDraw and onMeasure from skipping, but initViewParams is not run
        // for it, so barHeight and the origins stay 0 until setPriceBarParamModel is called.
        paramModel = new FlightPriceBarParamModel(FlightPriceBarParamModel.StatusType.Normal);
        weekPaint = new Paint();
        weekPaint.setAntiAlias(true);
        departDatePaint = new Paint();
        departDatePaint.setAntiAlias(true);
        returnDatePaint = new Paint();
        returnDatePaint.setAntiAlias(true);
        topTextPaint = new Paint();
        topTextPaint.setAntiAlias(true);
        priceTextPaint = new Paint();
        priceTextPaint.setAntiAlias(true);
        priceTextPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
        priceTextPaint.setColor(Color.parseColor("#FF0086F6"));
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#FFF8FAFD"));
        holidayPaint = new Paint();
        holidayPaint.setAntiAlias(true);
    }

    /**
     * Converts the model into pixel geometry; must run before drawing because the draw methods
     * read only the fields set here, plus the model for text.
     */
    public void initViewParams(FlightPriceBarParamModel paramModel) {
        this.minBarHeight = paramModel.getTotalHeight() * 3 / 10;
        this.maxBarHeight = paramModel.getTotalHeight() * 9 / 10;
        this.viewWidth = paramModel.getWidth();
        // The price is scaled linearly between the range min and max. With totalHeight 100 the
        // bounds are 30 and 90; price 600 in a range 400..800 gives 30 + 60 * 200 / 400 = 60.
        // Integer division truncates the result.
        if (paramModel.getPrice() > 0 && paramModel.getMaxPrice() - paramModel.getMinPrice() > 0 && paramModel.getPrice() - paramModel.getMinPrice() > 0) {
            barHeight = Math.min(minBarHeight + (maxBarHeight - minBarHeight) * (paramModel.getPrice() - paramModel.getMinPrice()) / (paramModel.getMaxPrice() - paramModel.getMinPrice()), maxBarHeight);
        } else if (paramModel.getPrice() <= 0 && paramModel.getMonthMinPrice() > 0 && paramModel.getMaxPrice() - paramModel.getMinPrice() > 0 && paramModel.getMonthMinPrice() - paramModel.getMinPrice() > 0) {
            barHeight = Math.min(minBarHeight + (maxBarHeight - minBarHeight) * (paramModel.getMonthMinPrice() - paramModel.getMinPrice()) / (paramModel.getMaxPrice() - paramModel.getMinPrice()), maxBarHeight);
        } else {
            barHeight = minBarHeight;
        }
        barLeft = paramModel.getLocation()[0];
        // The bar is anchored to the column bottom: with totalHeight 100 and barHeight 60, barTop
        // is 40 below the column top.
        barTop = paramModel.getLocation()[1] + (paramModel.getTotalHeight() - barHeight);
        columnLeft = paramModel.getLocation()[0];
        columnTop = paramModel.getLocation()[1];
        applyStatusStyle(paramModel);
    }

    /**
     * Sets bar and text paints per status. The selected states give the top text the same color as
     * the bar and one shared color to the date, week and holiday lines; the unselected states use
     * a dark text color with a separate holiday color. Unknown types leave the paints as they
     * were.
     */
    private void applyStatusStyle(FlightPriceBarParamModel paramModel) {
        switch (paramModel.getType()){
            case Normal:{
                barPaint.setStyle(Paint.Style.FILL);
                barPaint.setColor(Color.parseColor("#1F0086F6"));
                topTextPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                topTextPaint.setColor(Color.parseColor("#FF333333"));
                weekPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                weekPaint.setColor(Color.parseColor("#FF333333"));
                departDatePaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                departDatePaint.setColor(Color.parseColor("#FF333333"));
                returnDatePaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                returnDatePaint.setColor(Color.parseColor("#FF333333"));
                holidayPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                holidayPaint.setColor(Color.parseColor("#FFFF0000"));
                break;
            }
            case Normal_Selected:{
                barPaint.setStyle(Paint.Style.FILL);
                barPaint.setColor(Color.parseColor("#FF0086F6"));
                topTextPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                topTextPaint.setColor(Color.parseColor("#FF0086F6"));
                weekPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                weekPaint.setColor(Color.parseColor("#FFFFFFFF"));
                departDatePaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                departDatePaint.setColor(Color.parseColor("#FFFFFFFF"));
                returnDatePaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                returnDatePaint.setColor(Color.parseColor("#FFFFFFFF"));
                holidayPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                holidayPaint.setColor(Color.parseColor("#FFFFFFFF"));
                break;
            }
            case NoPrice:{
                barPaint.setStyle(Paint.Style.FILL);
                barPaint.setColor(Color.parseColor("#FFE0F0FE"));
                topTextPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                topTextPaint.setColor(Color.parseColor("#FF333333"));
                weekPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                weekPaint.setColor(Color.parseColor("#FF333333"));
                departDatePaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                departDatePaint.setColor(Color.parseColor("#FF333333"));
                returnDatePaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                returnDatePaint.setColor(Color.parseColor("#FF333333"));
                holidayPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                holidayPaint.setColor(Color.parseColor("#FFFF0000"));
                break;
            }
            case NoPrice_Selected:{
                barPaint.setStyle(Paint.Style.FILL);
                barPaint.setColor(Color.parseColor("#FF0086F6"));
                topTextPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                topTextPaint.setColor(Color.parseColor("#FF0086F6"));
                weekPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                weekPaint.setColor(Color.parseColor("#FFFFFFFF"));
                departDatePaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                departDatePaint.setColor(Color.parseColor("#FFFFFFFF"));
                returnDatePaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                returnDatePaint.setColor(Color.parseColor("#FFFFFFFF"));
                holidayPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(11));
                holidayPaint.setColor(Color.parseColor("#FFFFFFFF"));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Passing null stores null, which makes onDraw return early and onMeasure keep the size from
     * super.onMeasure.
     */
    public void setPriceBarParamModel(FlightPriceBarParamModel paramModel){
        this.paramModel = paramModel;
        if(this.paramModel != null){
            initViewParams(paramModel);
        }
    }

    public FlightPriceBarParamModel getParamModel(){
        return paramModel;
    }

    /**
     * super.onMeasure runs first so a measured size is always set; the model's width and total
     * height then replace it when a model exists.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(paramModel != null){
            setMeasuredDimension(paramModel.getWidth(), paramModel.getTotalHeight());
        }
    }

    /**
     * Layers are painted in this order, so later ones sit on top: the icon and texts over the bar,
     * the bar over the background.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if(canvas == null || paramModel == null){
            return;
        }
        super.onDraw(canvas);
        drawBarBackground(canvas);
        drawPriceBar(canvas);
        drawTopText(canvas);
        drawDates(canvas);
        drawWeekOrHoliday(canvas);
        drawIcon(canvas);
    }

    /**
     * 渲染背景色
     */
    private void drawBarBackground(Canvas canvas) {
        // Spans the full column height, inset horizontally by the model's left and right padding.
        Rect backgroundRect = new Rect();
        backgroundRect.left = columnLeft + paramModel.getPaddingLeft();
        backgroundRect.top = columnTop;
        backgroundRect.right = columnLeft + viewWidth - paramModel.getPaddingRight();
        backgroundRect.bottom = columnTop + paramModel.getTotalHeight();
        canvas.drawRect(backgroundRect, backgroundPaint);
    }

    /**
     * 渲染柱
     */
    private void drawPriceBar(Canvas canvas) {
        // Uses the same horizontal insets as the background so the bar lines up with its column.
        RectF priceBarRect = new RectF();
        priceBarRect.left = barLeft + paramModel.getPaddingLeft();
        priceBarRect.top = barTop;
        priceBarRect.right = barLeft + viewWidth - paramModel.getPaddingRight();
        priceBarRect.bottom = barTop + barHeight;
        // The 10 and 10 are corner radii in raw pixels, not dp.
        canvas.drawRoundRect(priceBarRect, 10, 10, barPaint);
    }

    /**
     * 顶部文字/最低价文字
     */
    private void drawTopText(Canvas canvas) {
        // When this column holds the month's minimum price, the top text uses priceTextPaint and a
        // second fixed label is stacked above it; otherwise only the top text is drawn with the
        // status-dependent topTextPaint.
        if (paramModel.isMonthMinPrice()) {
            Rect priceRect = new Rect();
            priceTextPaint.getTextBounds(paramModel.getTopText(), 0, paramModel.getTopText().length(), priceRect);
            // The baseline sits 4dp above the bar top. Subtracting columnTop turns the bar
            // position into view-local coordinates.
            float priceTextY = barTop - columnTop - DeviceInfoUtil.getPixelFromDip(4);
            // Centering uses integer division before the value becomes a float, so an odd width
            // difference rounds down by half a pixel.
            float priceTextX = (viewWidth - priceRect.width()) / 2;
            canvas.drawText(paramModel.getTopText(), priceTextX, priceTextY, priceTextPaint);
            Rect minPriceRect = new Rect();
            priceTextPaint.getTextBounds("最低价", 0, "最低价".length(), minPriceRect);
            float minPriceTextX = (viewWidth - minPriceRect.width()) / 2;
            // The label's baseline is one label height plus 3dp above the price text's baseline.
            float minPriceTextY = priceTextY - minPriceRect.height() - DeviceInfoUtil.getPixelFromDip(3);
            // The label is drawn only if its baseline leaves at least the label height minus 3dp
            // above it; a tall bar pushes the baseline up and hides the label. For example, a
            // 12px-high label with 3dp equal to 6px needs minPriceTextY >= 6.
            if (minPriceTextY >= minPriceRect.height() - DeviceInfoUtil.getPixelFromDip(3)) {
                canvas.drawText("最低价", minPriceTextX, minPriceTextY, priceTextPaint);
            }
        } else {
            Rect rect = new Rect();
            topTextPaint.getTextBounds(paramModel.getTopText(), 0, paramModel.getTopText().length(), rect);
            float textY = barTop - columnTop - DeviceInfoUtil.getPixelFromDip(4);
            float textX = (viewWidth - rect.width()) / 2;
            canvas.drawText(paramModel.getTopText(), textX, textY, topTextPaint);
        }
    }

    /***
     * @Description 画周/节日
     */
    private void drawWeekOrHoliday(Canvas canvas) {
        // Date text bounds are measured again here because this line sits directly above the date
        // lines and its baseline depends on their heights.
        Rect rectDepart = new Rect();
        departDatePaint.getTextBounds(paramModel.getDepartDate(), 0, paramModel.getDepartDate().length(), rectDepart);
        Rect rectReturn = new Rect();
        returnDatePaint.getTextBounds(paramModel.getReturnDate(), 0, paramModel.getReturnDate().length(), rectReturn);
        float textY;
        // With a non-empty return date, the baseline clears both date heights plus three 4dp gaps;
        // with only a depart date, it clears one height plus two gaps.
        if (paramModel.getReturnDate() != null && !paramModel.getReturnDate().equals("")) {
            textY = columnTop + paramModel.getTotalHeight() - rectDepart.height() - rectReturn.height() - DeviceInfoUtil.getPixelFromDip(4) * 3;
        } else {
            textY = columnTop + paramModel.getTotalHeight() - rectDepart.height() - DeviceInfoUtil.getPixelFromDip(4) * 2;
        }
        Rect rectWeekHoliday = new Rect();
        // A non-empty holiday replaces the weekday text and uses holidayPaint.
        if (!StringUtil.emptyOrNull(paramModel.getHoliday())) {
            holidayPaint.getTextBounds(paramModel.getHoliday(), 0, paramModel.getHoliday().length(), rectWeekHoliday);
            int textX = (viewWidth - rectWeekHoliday.width()) / 2;
            canvas.drawText(paramModel.getHoliday(), textX, textY, holidayPaint);
        } else {
            weekPaint.getTextBounds(paramModel.getWeek(), 0, paramModel.getWeek().length(), rectWeekHoliday);
            int textX = (viewWidth - rectWeekHoliday.width()) / 2;
            canvas.drawText(paramModel.getWeek(), textX, textY, weekPaint);
        }
    }

    /***
     * @Description 画出发到达日期文字
     */
    private void drawDates(Canvas canvas) {
        // Date lines are stacked from the column bottom upward, with the return date lowest.
        Rect rectDepart = new Rect();
        departDatePaint.getTextBounds(paramModel.getDepartDate(), 0, paramModel.getDepartDate().length(), rectDepart);
        Rect rectReturn = new Rect();
        returnDatePaint.getTextBounds(paramModel.getReturnDate(), 0, paramModel.getReturnDate().length(), rectReturn);
        float departY;
        // With a return date, the depart baseline is raised by the return text height plus 8dp;
        // without one, it sits 4dp above the bottom, where the return date would go.
        if (paramModel.getReturnDate() != null && !paramModel.getReturnDate().equals("")) {
            departY = columnTop + paramModel.getTotalHeight() - rectReturn.height() - DeviceInfoUtil.getPixelFromDip(4) * 2;
        } else {
            departY = columnTop + paramModel.getTotalHeight() - DeviceInfoUtil.getPixelFromDip(4);
        }
        float departX = (viewWidth - rectDepart.width()) / 2;
        canvas.drawText(paramModel.getDepartDate(), departX, departY, departDatePaint);
        // The return date is always drawn 4dp above the bottom; an empty string leaves nothing
        // visible.
        float returnY = columnTop + paramModel.getTotalHeight() - DeviceInfoUtil.getPixelFromDip(4);
        float returnX = (viewWidth - rectReturn.width()) / 2;
        canvas.drawText(paramModel.getReturnDate(), returnX, returnY, returnDatePaint);
    }

    /***
     * @Description 画图标
     */
    private void drawIcon(Canvas canvas) {
        // Only the two no-price states draw an icon. It is a 20 by 22dp bitmap centered in the
        // column and starting 5dp below the bar top, so it sits inside the bar.
        switch (paramModel.getType()){
            case NoPrice:{
                float iconY = barTop + DeviceInfoUtil.getPixelFromDip(5);
                float iconX = (viewWidth - DeviceInfoUtil.getPixelFromDip(20)) / 2;
                Rect iconRect = new Rect();
                iconRect.left = (int) iconX;
                iconRect.right = (int) iconX + DeviceInfoUtil.getPixelFromDip(20);
                iconRect.top = (int) iconY;
                iconRect.bottom = (int) iconY + DeviceInfoUtil.getPixelFromDip(22);
                // no-price icon drawable
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), 1510080564), null, iconRect, iconPaint);
                break;
            }
            case NoPrice_Selected:{
                float iconY = barTop + DeviceInfoUtil.getPixelFromDip(5);
                float iconX = (viewWidth - DeviceInfoUtil.getPixelFromDip(20)) / 2;
                Rect iconRect = new Rect();
                iconRect.left = (int) iconX;
                iconRect.right = (int) iconX + DeviceInfoUtil.getPixelFromDip(20);
                iconRect.top = (int) iconY;
                iconRect.bottom = (int) iconY + DeviceInfoUtil.getPixelFromDip(22);
                // selected no-price icon drawable
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), 1510080565), null, iconRect, iconPaint);
                break;
            }
            default:
                break;
        }
    }
}
