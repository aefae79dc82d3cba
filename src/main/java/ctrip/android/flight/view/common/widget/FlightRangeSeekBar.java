package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import ctrip.android.basebusiness.ui.image.CtripBaseImageView;
import ctrip.business.util.DeviceInfoUtil;

import java.math.BigDecimal;

/**
 * Range bar with two thumbs. The selection is kept as normalized positions from 0 to 1 between
 * absoluteMin and absoluteMax, and converted back to T on read.
 */
public class FlightRangeSeekBar<T extends Number> extends CtripBaseImageView {

	private static enum NumberType {
		LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

		@SuppressWarnings("unchecked")
		public static <E extends Number> NumberType fromNumber(E value)
				throws IllegalArgumentException {
			// A null value matches none of the checks and throws NullPointerException at getClass
			// below.
			if (value instanceof Long) {
				return LONG;
			}

			if (value instanceof Double) {
				return DOUBLE;
			}

			if (value instanceof Integer) {
				return INTEGER;
			}

			if (value instanceof Float) {
				return FLOAT;
			}

			if (value instanceof Short) {
				return SHORT;
			}

			if (value instanceof Byte) {
				return BYTE;
			}

			if (value instanceof BigDecimal) {
				return BIG_DECIMAL;
			}

			throw new IllegalArgumentException("Number class '"
					+ value.getClass().getName() + "' is not supported");
		}

		/**
		 * INTEGER rounds, while LONG, SHORT and BYTE truncate toward zero. For example, 2.6
		 * becomes Integer 3 but Long 2. SHORT and BYTE narrow through int, so values outside their
		 * range wrap.
		 */
		public Number toNumber(double value) {
			switch (this) {
			case LONG:
				return (long) value;
			case DOUBLE:
				return value;
			case INTEGER:
				return (int) Math.round(value);
			case FLOAT:
				return (float) value;
			case SHORT:
				return new Short((short) value);
			case BYTE:
				return (byte) value;
			case BIG_DECIMAL:
				return new BigDecimal(value);
			}

			// Cannot be reached while the switch covers every constant. Adding a constant without
			// a case ends up here.
			throw new InstantiationError("can't convert " + this
					+ " to a Number object");
		}
	}

	public static final int DEFAULT_COLOR = Color.argb(0xFF, 0xff, 0x99, 0x13);

	/**
	 * Same values as MotionEvent's pointer-index mask, shift and ACTION_POINTER_UP.
	 */
	public static final int ACTION_POINTER_INDEX_MASK = 0x0000ff00;
	public static final int ACTION_POINTER_INDEX_SHIFT = 8;
	public static final int ACTION_POINTER_UP = 0x6;
	public static final int INVALID_POINTER_ID = 255;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	/** 拖动按钮 */
	private final Bitmap thumbNormal = BitmapFactory.decodeResource(
			getResources(), 1510080565);
	
	/** 按下后按钮 */
	private final Bitmap thumbPressed = BitmapFactory.decodeResource(getResources(), 1510080565);
	/**
	 * Thumb size comes from the decoded bitmap. Field initializers run before the constructor
	 * body, so resources must be available at that point.
	 */
	private final float thumbWidth = thumbNormal.getWidth();
	private final float thumbHalfWidth = 0.5f * thumbWidth;
	private final float thumbHalfHeight = 0.5f * thumbNormal.getHeight();
	
	private final float lineStrokeWidth = DeviceInfoUtil.getPixelFromDip(2); 
	
	/** 开始位置与结束位置各自缩进的距离 */
	private final float padding = thumbHalfWidth;
	private final int textSize = DeviceInfoUtil.getPixelFromDip(15);

	private final T absoluteMin;
	private final T absoluteMax;
	private final double absoluteMinDouble, absoluteMaxDouble;
	private final NumberType numberType;
	private double normalizedMin = 0d;
	private double normalizedMax = 1d;
	private double minDuration = 0d;
	private Thumb pressedThumb = null;
	private Thumb touchedThumb = null;
	private boolean notifyWhileDragging = false;
	private FlightRangeSeekBar.RangeChangeListener<T> rangeChangeListener;
	private ValueFormatter<T> textFormatListener;

	public FlightRangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) throws IllegalArgumentException {
		super(context);

		absoluteMin = absoluteMinValue;
		absoluteMax = absoluteMaxValue;
		absoluteMinDouble = absoluteMinValue.doubleValue();
		absoluteMaxDouble = absoluteMaxValue.doubleValue();
		// The number type comes from the minimum only, so the selected values are always returned
		// as the minimum's class.
		numberType = NumberType.fromNumber(absoluteMinValue);

		setFocusable(true);
		setFocusableInTouchMode(true);
		initTouchSlop();
	}

	//-------------------------------------------------------------
	//手势
	/** 误差值 */
	private int touchSlop;
	private float downX;
	private boolean dragging;
	/** 激活的手指 */
	private int activePointerId = INVALID_POINTER_ID;
	
	private final void initTouchSlop() {
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	public boolean isNotifyWhileDragging() {
		return notifyWhileDragging;
	}

	/**
	 * Should the widget notify the listener callback while the user is still dragging a thumb? Default is false.
	 */
	public void setNotifyWhileDragging(boolean flag) {
		notifyWhileDragging = flag;
	}

	public T getAbsoluteMinValue() {
		return absoluteMin;
	}

	public T getAbsoluteMaxValue() {
		return absoluteMax;
	}

	public T getSelectedMinValue() {
		return valueFromNormalized(normalizedMin);
	}

	/**
	 * The new value is clamped against the current normalizedMax. When moving the whole range
	 * upward, set the max first, or the min stops at the old max.
	 */
	public void setSelectedMinValue(T value) {
		// in case absoluteMinValue == absoluteMaxValue, avoid division by zero when normalizing.
		if (0 == (absoluteMaxDouble - absoluteMinDouble)) {
			setNormalizedMinValue(0d);
		} else {
			setNormalizedMinValue(normalizeValue(value));
		}
	}

	public T getSelectedMaxValue() {
		return valueFromNormalized(normalizedMax);
	}

	public void setSelectedMaxValue(T value) {
		// in case absoluteMinValue == absoluteMaxValue, avoid division by zero when normalizing.
		if (0 == (absoluteMaxDouble - absoluteMinDouble)) {
			setNormalizedMaxValue(1d);
		} else {
			setNormalizedMaxValue(normalizeValue(value));
		}
	}

	/**
	 * Set the minimum {@code MIN-MAX} duration
	 * @param v T type mapped value in the range
	 * */
	public void setMinDurationValue(T v) {
		// v is taken as a position in the range, not a width. For a 0..24 range, v=6 gives a gap
		// of 0.25. For a 10..34 range, v=6 normalizes below 0 and gives no gap, so pass
		// absoluteMin+6 there.
		minDuration = Math.max(0d, Math.min(1d, normalizeValue(v)));
	}

	/**
	 * Registers given listener callback to notify about changed selected values.
	 * @param listener
	 *            The listener to notify about changed selected values.
	 */
	public void setOnRangeSeekBarChangeListener(
			FlightRangeSeekBar.RangeChangeListener<T> listener) {
		rangeChangeListener = listener;
	}
	
	public void setOnRangeSeekBarTextFormatListener(ValueFormatter<T> listener) {
		textFormatListener = listener;
	}

	// -------------------------------------------------------------
	// override
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;

		if (isEnabled()) {
			final int action = event.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// The newest pointer becomes active. A down away from both thumbs goes to the
				// superclass, and this view does not handle it.
				activePointerId = event.getPointerId(event.getPointerCount()-1);
				downX = event.getX(event.findPointerIndex(activePointerId));
				pressedThumb = pickThumb(downX);
				// pressedThumb is cleared on ACTION_UP. touchedThumb is kept, so onDraw can keep
				// that thumb on top.
				touchedThumb = pickThumb(downX);
				if (null == pressedThumb) {
					return super.onTouchEvent(event);
				}
				setPressed(true);
				invalidate();
				// Only handle thumb presses.
				startDragging();
				moveThumb(event);	//立即对 pressThumb 的位置进行调整
				// Keeps a scrolling parent from taking over the drag.
				requestParentNoIntercept();
				break;
				
			case MotionEvent.ACTION_UP:
				if (dragging) {
					moveThumb(event);	//立即对 pressThumb 的位置进行调整
					stopDragging();
					//释放事件是一套对称的操作
					setPressed(false);
				} else { // click event performed but pressedThumb not change as before ACTION_DOWN
					//先统一做移动与点击事件的响应
					startDragging();
					// A tap without a drag still snaps the pressed thumb to the tap position. With
					// no pressed thumb, moveThumb changes nothing.
					moveThumb(event);
					//move end
					stopDragging();
				}
					
					pressedThumb = null;
					invalidate();

					// Fires on every ACTION_UP handled here, even when neither value changed.
					if (null != rangeChangeListener) {
					rangeChangeListener.onRangeSeekBarValuesChanged(this,
							getSelectedMinValue(), getSelectedMaxValue());
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if (null == pressedThumb) {
					break;
				}
				if (dragging) {
					moveThumb(event);
					result = true;
				} else {
					final float x = event.getX(event.findPointerIndex(activePointerId));
					// A drag starts only after the finger has moved more than touchSlop from
					// downX.
					if (Math.abs(x - downX) > touchSlop) {
						setPressed(true);
						invalidate();
						startDragging();
						moveThumb(event);
						requestParentNoIntercept();
					}
				}
				// Fires on every move while a thumb is pressed, including moves still inside the
				// slop.
				if (notifyWhileDragging && null != rangeChangeListener) {
						rangeChangeListener.onRangeSeekBarValuesChanged(this,
								getSelectedMinValue(), getSelectedMaxValue());
					}
				break;

			case MotionEvent.ACTION_CANCEL :
				if (dragging) {
					stopDragging();
					//释放事件是一套对称的操作
					setPressed(false);
				}
				invalidate();
				break;
			case MotionEvent.ACTION_POINTER_DOWN: {
				// The new pointer takes over, and downX is reset so the slop is measured from
				// where it landed.
				final int index = event.getPointerCount() - 1;
				downX = event.getX(index);
				activePointerId = event.getPointerId(index);
				invalidate();
				break;
			}
			case ACTION_POINTER_UP:
				handlePointerUp(event);
				invalidate();
				break;
			}
			// While enabled, every event except a down away from the thumbs is consumed. When
			// disabled, false is returned.
			return true;	//将事件消费性交由内部处理
		}
		return result;
	}
	
	private final void handlePointerUp(MotionEvent event) {
		final int pointerIndex = (event.getAction() & ACTION_POINTER_INDEX_MASK)
				>> ACTION_POINTER_INDEX_SHIFT;
		final int pointerId = event.getPointerId(pointerIndex);
		// ACTION_POINTER_UP always leaves at least two pointers in the event. The other one of
		// indices 0 and 1 then becomes active.
		if (pointerId == activePointerId) {
			// This was our active pointer going up. Choose a new
			// active pointer and adjust accordingly.
			final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
			downX = event.getX(newPointerIndex);
			activePointerId = event.getPointerId(newPointerIndex);
		}
	}

	private final void moveThumb(MotionEvent event) {
		final float x = event.getX(event.findPointerIndex(activePointerId));
		// Example: with normalizedMax 0.8 and minDuration 0.1, the min thumb stops at 0.7 however
		// far right the finger goes.
		if (Thumb.MIN.equals(pressedThumb)) {
			/** 使最小值始终与最大值保持一个minDuration的间距 */
			final float position = normalizedToPixel(normalizedMax - minDuration);
			if (x > position) {
				setNormalizedMinValue(pixelToNormalized(position));
			} else {
				setNormalizedMinValue(pixelToNormalized(x));
			}
		} else if (Thumb.MAX.equals(pressedThumb)) {
			/** 使最大值始终与最小值保持一个mindDuration的间距 */
			final float position = normalizedToPixel(normalizedMin + minDuration);
			if (x < position) {
				setNormalizedMaxValue(pixelToNormalized(position));
			} else {
				setNormalizedMaxValue(pixelToNormalized(x));
			}
		}
	}

	private void requestParentNoIntercept() {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	void startDragging() {
		dragging = true;
	}
	
	void stopDragging() {
		dragging = false;
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// UNSPECIFIED width falls back to 200 px. Height is the thumb height, capped by the spec.
		int width = MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)?MeasureSpec.getSize(widthMeasureSpec):200;
		int height = thumbNormal.getHeight();
				if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
					height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
				}
		// extra room above the thumbs for the value labels
		setMeasuredDimension(width,height + textSize + DeviceInfoUtil.getPixelFromDip(5));
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The track is centered on the thumbs' vertical middle at the bottom of the view, and
		// inset by padding at both ends.
		RectF rect = new RectF(padding, getHeight() - thumbHalfHeight - 0.5f * lineStrokeWidth, getWidth() - padding, getHeight() - thumbHalfHeight + 0.5f * lineStrokeWidth);
		//底色
		paint.setStyle(Paint.Style.FILL); 
		paint.setColor(Color.GRAY);
		paint.setAntiAlias(true);
		canvas.drawRect(rect, paint);
		
		//已选范围色
		rect.left = normalizedToPixel(normalizedMin);
		rect.right = normalizedToPixel(normalizedMax);
		paint.setColor(DEFAULT_COLOR);
		canvas.drawRect(rect, paint);
		
		//按钮的绘制次序，后绘制的层叠在先绘制的上面
		if (Thumb.MIN.equals(touchedThumb)) {
		// touchedThumb outlives ACTION_UP, so the thumb touched last stays drawn on top while the
		// thumbs overlap.
		drawThumb(normalizedToPixel(normalizedMax), Thumb.MAX.equals(pressedThumb), canvas);
		drawThumb(normalizedToPixel(normalizedMin), Thumb.MIN.equals(pressedThumb), canvas);
		} else if (Thumb.MAX.equals(touchedThumb)) {
			drawThumb(normalizedToPixel(normalizedMin), Thumb.MIN.equals(pressedThumb), canvas);
			drawThumb(normalizedToPixel(normalizedMax), Thumb.MAX.equals(pressedThumb), canvas);
		} else {
			drawThumb(normalizedToPixel(normalizedMin), Thumb.MIN.equals(pressedThumb), canvas);
			drawThumb(normalizedToPixel(normalizedMax), Thumb.MAX.equals(pressedThumb), canvas);
		}
		
		//绘制显示于按钮处的文本，-> when the thumbs are close, the labels are pushed apart so they do not overlap.
		final double diff = normalizedMax - normalizedMin;
		// Example: with diff 0.1, each label moves 0.075 outward, so the label centers end up 0.25
		// apart.
		if (diff > 0.25) {
		drawLabel(normalizedToPixel(normalizedMin), formatValue(getSelectedMinValue()), canvas);
		drawLabel(normalizedToPixel(normalizedMax), formatValue(getSelectedMaxValue()), canvas);
		}	else {
			// Not clamped, so near the ends a label can sit past the track.
			drawLabel(normalizedToPixel(normalizedMin - (0.25 - diff)/2), formatValue(getSelectedMinValue()), canvas);
			drawLabel(normalizedToPixel((0.25 - diff)/2 + normalizedMax), formatValue(getSelectedMaxValue()), canvas);
		}
	}
	
	private String formatValue(T value) {
		// A formatter returning null suppresses that label.
		return null != textFormatListener? textFormatListener.format(value):value.toString();
	}
	
	private void drawLabel(float x, String label, Canvas canvas) {
		if (null == label) {
			return;
		}
		Paint paint = new Paint();
		paint.setARGB(0xE5, 0x00, 0x00, 0x00);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		// Baseline 5 dp above the top of the thumb bitmaps, inside the extra height added in
		// onMeasure.
		canvas.drawText(label, x, getHeight()- 2 * thumbHalfHeight - DeviceInfoUtil.getPixelFromDip(5), paint);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final Bundle bundle = new Bundle();
		bundle.putParcelable("SUPER", super.onSaveInstanceState());
		// Only the two positions are saved. minDuration, the listeners and thumb state are not.
		bundle.putDouble("MIN", normalizedMin);
		bundle.putDouble("MAX", normalizedMax);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable parcel) {
		// Expects the Bundle built by onSaveInstanceState. Any other Parcelable fails the cast.
		final Bundle bundle = (Bundle) parcel;
		super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
		// The restored positions are stored as saved, without clamping against each other.
		normalizedMin = bundle.getDouble("MIN");
		normalizedMax = bundle.getDouble("MAX");
	}

	// -------------------------------------------------------------

	private void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
		canvas.drawBitmap(pressed ? thumbPressed : thumbNormal, screenCoord - thumbHalfWidth, getHeight() - 2 * thumbHalfHeight, paint);
	}

	/**
	 * Decides which (if any) thumb is touched by the given x-coordinate.
	 * @param touchX The x-coordinate of a touch event in screen space.
	 * @return The pressed thumb or null if none has been touched.
	 */
	private Thumb pickThumb(float touchX) {
		Thumb result = null;
		final boolean minThumbPressed = isTouchingThumb(touchX, normalizedMin);
		final boolean maxThumbPressed = isTouchingThumb(touchX, normalizedMax);
		if (minThumbPressed && maxThumbPressed) {
			// if both thumbs are pressed (they lie on top of each other), choose the one with more room to drag. this avoids "stalling" the thumbs in a corner, not being able to drag them apart anymore.
			result = (touchX / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
		} else if (minThumbPressed) {
			result = Thumb.MIN;
		} else if (maxThumbPressed) {
			result = Thumb.MAX;
		}
		return result;
	}

	/**
	 * Decides if given x-coordinate in screen space needs to be interpreted as "within" the normalized thumb x-coordinate.
	 * @param touchX
	 *            The x-coordinate in screen space to check.
	 * @param normalizedThumbValue
	 *            The normalized x-coordinate of the thumb to check.
	 * @return true if x-coordinate is in thumb range, false otherwise.
	 */
	private boolean isTouchingThumb(float touchX, double normalizedThumbValue) {
		// Only the horizontal distance counts. A touch anywhere in the thumb's column picks it.
		return Math.abs(touchX - normalizedToPixel(normalizedThumbValue)) <= thumbHalfWidth;
	}

	/**
	 * Sets normalized min value to value so that 0 <= value <= normalized max value <= 1. The View will get invalidated when calling this method.
	 * @param value
	 *            The new normalized min value to set.
	 */
	public void setNormalizedMinValue(double value) {
		// Example: with value 0.9 and normalizedMax 0.6, min becomes 0.6. The min can reach the
		// max but never pass it.
		normalizedMin = Math.max(0d, Math.min(1d, Math.min(value, normalizedMax)));
		invalidate();
	}

	/**
	 * Sets normalized max value to value so that 0 <= normalized min value <= value <= 1. The View will get invalidated when calling this method.
	 * @param value
	 *            The new normalized max value to set.
	 */
	public void setNormalizedMaxValue(double value) {
		normalizedMax = Math.max(0d, Math.min(1d, Math.max(value, normalizedMin)));
		invalidate();
	}

	/**
	 * Converts a normalized value to a Number object in the value space between absolute minimum and maximum.
	 */
	@SuppressWarnings("unchecked")
	private T valueFromNormalized(double normalized) {
		// Example: for a 0..24 range, normalized 0.5 gives 12.0, which comes back as Integer 12 or
		// Double 12.0.
		return (T) numberType.toNumber(absoluteMinDouble + normalized * (absoluteMaxDouble - absoluteMinDouble));
	}

	/**
	 * Converts the given Number value to a normalized double.
	 * @param value
	 *            The Number value to normalize.
	 * @return The normalized double.
	 */
	private double normalizeValue(T value) {
		// Equal bounds give 0 instead of dividing by zero. Values outside the range give results
		// below 0 or above 1, which the setters clamp.
		return 0d != (absoluteMaxDouble - absoluteMinDouble) ?
				(value.doubleValue() - absoluteMinDouble) / (absoluteMaxDouble - absoluteMinDouble):
				0d; 
	}

	/**
	 * Converts a normalized value into screen space.
	 * @param normalizedCoord
	 *            The normalized value to convert.
	 * @return The converted value in screen space.
	 */
	private float normalizedToPixel(double normalizedCoord) {
		// Example: with width 300 and padding 20, 0 maps to 20 px and 1 maps to 280 px.
		return (float) (padding + normalizedCoord * (getWidth() - 2 * padding));
	}

	/**
	 * Converts screen space x-coordinates into normalized values.
	 * @param screenCoord
	 *            The x-coordinate in screen space to convert.
	 * @return The normalized value.
	 */
	private double pixelToNormalized(float screenCoord) {
		double result = 0;
		final int viewWidth = getWidth();
		// Before layout, or when the view is no wider than two half-thumbs, every coordinate maps
		// to 0.
		if (viewWidth > 2 * padding) {
			result = Math.min(1d, Math.max(0d, (screenCoord - padding) / (viewWidth - 2 * padding)));
		}
		return result;
	}

	/**
	 * Thumb constants (min and max).
	 */
	private static enum Thumb {
		MIN, MAX
	}

	/** 监听范围值修改时的事件 */
	public interface RangeChangeListener<T> {
		/**
		 * Notified when the user has changed the active value(s) of this widget.
		 * @param bar
		 *            The RangeSeekBar that has been changed by the user.
		 * @param minValue
		 *            The currently selected min value.
		 * @param maxValue
		 *            The currently selected max value.
		 */
		void onRangeSeekBarValuesChanged(FlightRangeSeekBar<?> bar, T minValue, T maxValue);
	}
	
	/** 为绘画的内容格式化的监听接口 */
	public interface ValueFormatter<T> {
		/**
		 * format the T type into formatted string
		 * @param value the object may be the min,max value of the bar
		 * @return the intended show
		 */
		String format(T value);
	}
}
