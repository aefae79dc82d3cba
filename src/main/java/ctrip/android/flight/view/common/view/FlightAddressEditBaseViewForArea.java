/*
 * Builds the area part of the address form in code as two stacked rows. The first row holds a
 * fixed-width label and a tappable area text, and the second holds a label, the address EditText
 * and a clear icon pinned to the right. The area text has no behaviour of its own: callers attach
 * the picker listener and fill it through setAreaText. The clear icon empties the edit, and an
 * internal watcher shows the icon only while the edit is focused and non-empty. Getters expose the
 * inner views, so an owner can add its own watchers to the same edit, as
 * FlightAddressDetailWatcher does.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.business.util.DeviceInfoUtil;

/**
 * The area part of the address forms: the area row (province, city and district, picked in a
 * dialog) and the street address row with its clear button.
 */
public class FlightAddressEditBaseViewForArea extends LinearLayout {

    private TextView areaTitleTextView;
    private TextView areaTextView;
    private TextView addressTitleTextView;
    private EditText addressEdit;
    private ImageView editClean;

    public FlightAddressEditBaseViewForArea(Context context) {
        this(context, null);
    }

    public FlightAddressEditBaseViewForArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Both title labels use this one width, 90dp converted to pixels, so the area value and
        // the address edit start at the same x position.
        int labelWidth = DeviceInfoUtil.getPixelFromDip(90);

        RelativeLayout areaRow = new RelativeLayout(context);
        areaTitleTextView = new TextView(context);
        // The label needs a generated id so that the RIGHT_OF rule below can refer to it; a view
        // without an id cannot anchor a RelativeLayout rule.
        areaTitleTextView.setId(View.generateViewId());
        areaTitleTextView.setText("所在地区");
        areaRow.addView(areaTitleTextView, new RelativeLayout.LayoutParams(labelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
        areaTextView = new TextView(context);
        areaTextView.setHint("请选择省、市、区");
        RelativeLayout.LayoutParams areaParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        areaParams.addRule(RelativeLayout.RIGHT_OF, areaTitleTextView.getId());
        areaRow.addView(areaTextView, areaParams);
        addView(areaRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RelativeLayout addressRow = new RelativeLayout(context);
        addressTitleTextView = new TextView(context);
        addressTitleTextView.setId(View.generateViewId());
        addressTitleTextView.setText("详细地址");
        addressRow.addView(addressTitleTextView, new RelativeLayout.LayoutParams(labelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
        editClean = new ImageView(context);
        // This id is what the edit's LEFT_OF rule points at, which keeps long address text from
        // running under the icon.
        editClean.setId(View.generateViewId());
        editClean.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon starts hidden, and only the text watcher below makes it visible.
        editClean.setVisibility(GONE);
        RelativeLayout.LayoutParams cleanParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cleanParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addressRow.addView(editClean, cleanParams);
        addressEdit = new EditText(context);
        addressEdit.setHint("街道、楼牌号等");
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        editParams.addRule(RelativeLayout.RIGHT_OF, addressTitleTextView.getId());
        editParams.addRule(RelativeLayout.LEFT_OF, editClean.getId());
        addressRow.addView(addressEdit, editParams);
        addView(addressRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editClean.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires every watcher on the edit, including the internal one,
                // which then hides the icon because the length is 0.
                addressEdit.setText("");
            }
        });
        addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility is recomputed only when the text changes; a focus change on its own
                // leaves the icon as it was. Text set from code while the edit is unfocused keeps
                // the icon hidden.
                editClean.setVisibility(addressEdit.hasFocus() && s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    /** The area row opens the area picker. */
    public void setSelectProvinceClickInterface(OnClickListener listener) {
        // The listener sits on the value text only, so a tap on the title label does not open the
        // picker.
        areaTextView.setOnClickListener(listener);
    }

    /** Marks the area row as being picked; a touch elsewhere leaves it. */
    public void isSelectMode(boolean selectMode) {
        areaTextView.setSelected(selectMode);
    }

    public void setAreaText(String areaText) {
        areaTextView.setText(areaText);
    }

    public void setAddressText(String addressText) {
        // Watchers fire for text set here just as for typed text, so any owner watcher on this
        // edit runs too.
        addressEdit.setText(addressText);
    }

    public String getAddressText() {
        // The text is returned as typed, without trimming; an empty field gives an empty string.
        return addressEdit.getText().toString();
    }

    public EditText getAddressEdit() {
        return addressEdit;
    }

    public View getEditClean() {
        return editClean;
    }

    public TextView getAreaTitleTextView() {
        return areaTitleTextView;
    }

    public TextView getAreaTextView() {
        return areaTextView;
    }

    public TextView getAddressTitleTextView() {
        return addressTitleTextView;
    }
}
