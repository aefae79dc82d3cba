/*
 * Renders one cell of a passenger picker row: a passenger name, an add cell, or a normal cell that
 * toggles between selected and unselected styling, and passes taps to a listener along with the
 * cell type. A caller stores a passenger with setPassengerModel and then calls
 * refreshPassengerBoxItemView. That method sizes the cell as if the screen held up to four equal
 * cells, then wraps or shortens long English names to fit. itemType gates setItemSelected and
 * showWarning, so once asAddButton runs neither one changes the cell. Set the warning icon before
 * refreshing, because a visible icon narrows the text.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.inland.FlightPassengerBox;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightOrderPassengerBoxItem extends FrameLayout {
	public static final int ITEM_TYPE_NORMAL = 0;
	public static final int ITEM_TYPE_ADD = 1;
    public static final int ITEM_TYPE_MORE = 2;
	private OnItemClickListener itemClickListener;
	private View rootView;
	private TextView contentText;
	private ImageView addImage;
	private ImageView warningImage;
    /**
     * Stored for callers through its getter and setter; nothing in this class reads it.
     */
    private int dataNoteType;
	/*1:添加乘机人；0：普通乘机人；2：更多*/
	private int itemType = ITEM_TYPE_NORMAL;
	private boolean isSelected = false;
	
	private CtripPassengerModel passengerModel;

	public FlightOrderPassengerBoxItem(Context context) {
		super(context);
		initView();
	}

	public FlightOrderPassengerBoxItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public FlightOrderPassengerBoxItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	/**
	 * With attachToRoot true, inflate returns this FrameLayout, so the click listener below covers
	 * the whole cell.
	 */
	private void initView() {
		rootView = ((LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.common_order_passengerbox_item_view, this, true);
		contentText = (TextView) rootView.findViewById(R.id.passengerItem_text);
		addImage = (ImageView) rootView.findViewById(R.id.passengerItem_img);
		warningImage = (ImageView) rootView.findViewById(R.id.idv_in_flight_is_null);
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onItemClicked(FlightOrderPassengerBoxItem.this, itemType);
				}
			}
		});
		// itemType is still ITEM_TYPE_NORMAL here, so this applies the unselected text style and
		// background.
		setItemSelected(false);
	}
	
	private float measureTextWidth(String text) {
		TextPaint paint = contentText.getPaint();
		return paint.measureText(text);
	}
	
	/**
	 * For i cells the width is (available − (i−1)·ITEM_SPACING)/i. The loop tries 4, 3, 2 and then
	 * 1 cell and keeps the first width that reaches ITEM_MIN_WIDTH. If none does, it returns the
	 * one-cell width. On a 1080-pixel screen where 17 dp is 51 pixels, available is 978.
	 */
	private int measureItemWidth() {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int itemWidth = 0;
		int maxItemNum = 4;
		int availableWidth =
				screenWidth - 2 * DeviceInfoUtil.getPixelFromDip(17f);
		
		for (int i = maxItemNum; i > 0; i--) { // 不断缩小item数目
			itemWidth = (availableWidth - (i - 1) * FlightPassengerBox.ITEM_SPACING) / i;
			
			if (itemWidth >= FlightPassengerBox.ITEM_MIN_WIDTH) {
				break;
			}
		}
		
		return itemWidth;
	}

	public void refreshPassengerBoxItemView() {

        // Does nothing while no passenger is set, for example after asAddButton cleared it.
        String userName = "";
        CtripPassengerModel passengerModel = getPassengerModel();
        if (passengerModel != null) {
            userName = FlightPersonUtil.getPassengerUseNameForInland(passengerModel).toUpperCase();
            View textParent = (View) contentText.getParent();
            int itemWidth = measureItemWidth();
            // The usable text width is the cell width minus the text parent's horizontal padding
            // and a further 10 pixels.
            int textWidth = itemWidth - textParent.getPaddingLeft()
                    - textParent.getPaddingRight() - 10;
            // A visible warning icon takes its intrinsic width plus its right margin from the text
            // width, or 5 dp when it has no layout params.
            if (warningImage != null && warningImage.getVisibility() == View.VISIBLE) {
                if ((LinearLayout.LayoutParams) warningImage.getLayoutParams() != null) {
                    textWidth =
                            textWidth - warningImage.getDrawable().getIntrinsicWidth()
                                    - ((LinearLayout.LayoutParams) warningImage.getLayoutParams()).rightMargin;
                } else {
                    textWidth = textWidth - warningImage.getDrawable().getIntrinsicWidth()
                            - DeviceInfoUtil.getPixelFromDip(5);
                }

            }
            // Only names that isValidEnForPassenger rates as 1 can wrap. Every other name, and any
            // name that fits, goes on a single line.
            if (!StringUtil.isEmpty(userName)
                    && FlightPersonUtil.isValidEnForPassenger(userName) == 1) {
                if (textWidth > 0 && measureTextWidth(userName) > textWidth) {
                    // The part before the first slash stays on line one with its slash, and the
                    // part after it goes to line two.
                    String[] surroundName = userName.split("/");
                    String lastName = surroundName[0] + "/";
                    contentText.setMaxLines(2);
                    // When even the surname and slash are too wide, characters are added one at a
                    // time while prefix + ".../" stays under the width. For example,
                    // "ZHANGWEIMING/" might become "ZHANG.../" with the given name below.
                    if (measureTextWidth(lastName) > textWidth) {
                        String firstLastName = "";
                        for (int i = 1; i < lastName.length(); i++) {
                            if (measureTextWidth(lastName.substring(0, i)
                                    + "..." + "/") < textWidth) {
                                firstLastName = firstLastName + lastName.charAt(i - 1);
                            } else {
                                break;
                            }
                        }
                        contentText.setText(firstLastName + "..."
                                + "/" + "\n" + surroundName[1]);
                    } else {
                        contentText.setText(lastName + "\n" + surroundName[1]);
                    }
                } else {
                    contentText.setMaxLines(1);
                    contentText.setText(userName);
                }
            } else {
                contentText.setMaxLines(1);
                contentText.setText(userName);
            }

        }
	}
	
	public void setPassengerModel(CtripPassengerModel passengerModel) {
		this.passengerModel = passengerModel;
	}
	
	public CtripPassengerModel getPassengerModel() {
		return passengerModel;
	}
	
	/**
	 * The type is set before setItemSelected so the normal-cell styling branch is skipped.
	 * Clearing the passenger makes later refreshes a no-op.
	 */
	public void asAddButton() {
		this.itemType = ITEM_TYPE_ADD;
		this.passengerModel = null;
		setItemSelected(false);
		contentText.setText("新增");
		contentText.setTextAppearance(getContext(), R.style.flight_body);
		addImage.setVisibility(View.VISIBLE);
	}
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}
	
	public boolean isItemSelected() {
		return isSelected;
	}
	
	/**
	 * Only normal cells restyle. Selected uses flight_body with the select background, and
	 * unselected uses flight_tip2_hig with the plain one.
	 */
	public void setItemSelected(boolean isSelected) {
		this.isSelected = isSelected;
		
		if (itemType == ITEM_TYPE_NORMAL) {
			if (this.isSelected) {
				contentText.setTextAppearance(getContext(), R.style.flight_body);
				setBackgroundResource(R.drawable.v71_personitem_background_select);
			}
			else {
				contentText.setTextAppearance(getContext(), R.style.flight_tip2_hig);
				setBackgroundResource(R.drawable.v71_personitem_background_bal);
			}
		}
	}
	
	public void showWarning(boolean isVisible) {
		if (itemType == ITEM_TYPE_NORMAL) {
			warningImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * The type argument lets one listener tell add cells from passenger cells.
	 */
	public interface OnItemClickListener {
		public void onItemClicked(FlightOrderPassengerBoxItem item, int itemType);
	}

    public void setDataNoteType(int dataNoteType) {
        this.dataNoteType = dataNoteType;
    }

    public int getDataNoteType() {
        return dataNoteType;
    }

}
