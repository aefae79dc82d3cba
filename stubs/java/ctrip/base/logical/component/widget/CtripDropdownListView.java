// Stand-in for the host app's ctrip.base.logical.component.widget.CtripDropdownListView: a titled pick list
// (shown in a dialog by its callers); a tap marks the row and tells the listener its position and text.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CtripDropdownListView extends LinearLayout {

    public interface OnDropdownItemClickListener {
        void onDropdownItemClick(int position, Object item);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected TextView mTitleText;
    protected ListView mListView;
    private final ArrayList<Object> datas = new ArrayList<Object>();
    private int selectedIndex = -1;
    private int showLines;
    private OnDropdownItemClickListener dropdownItemClickListener;
    private OnItemClickListener itemClickListener;
    private AdapterView.OnItemClickListener listItemClickListener;

    public CtripDropdownListView(Context context) {
        this(context, null);
    }

    public CtripDropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mTitleText.setPadding(padding, padding, padding, padding);
        mListView = new ListView(context);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addView(mTitleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelected(position);
                if (dropdownItemClickListener != null) {
                    dropdownItemClickListener.onDropdownItemClick(position, datas.get(position));
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                if (listItemClickListener != null) {
                    listItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
    }

    public void setTitleText(CharSequence title) {
        mTitleText.setText(title);
        mTitleText.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
    }

    /** Rows show each item's text (toString), e.g. a String or a simple data model's name. */
    public void setDatas(Object[] items) {
        setDatas(items == null ? new ArrayList<Object>() : Arrays.asList(items));
    }

    /** Rows show each item's text (toString); a tap hands the listener the item itself. */
    public void setDatas(List<?> items) {
        datas.clear();
        if (items != null) {
            datas.addAll(items);
        }
        mListView.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_single_choice, datas));
        if (selectedIndex >= 0 && selectedIndex < datas.size()) {
            mListView.setItemChecked(selectedIndex, true);
        }
    }

    /** The marked row. */
    public void setSelected(int index) {
        selectedIndex = index;
        if (index >= 0 && index < datas.size()) {
            mListView.setItemChecked(index, true);
        }
    }

    /** Marks the row of the item equal to the given one. */
    public void setSelected(Object item) {
        setSelected(datas.indexOf(item));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Rows visible before the list scrolls. */
    public void setShowLines(int lines) {
        showLines = lines;
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        LayoutParams params = (LayoutParams) mListView.getLayoutParams();
        params.height = lines > 0 ? rowHeight * Math.min(lines, 6) : LayoutParams.WRAP_CONTENT;
        mListView.setLayoutParams(params);
    }

    public void setOnDropdownItemClickListener(OnDropdownItemClickListener listener) {
        dropdownItemClickListener = listener;
    }

    public void setOnDropdownItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** The list's own row-click form. */
    public void setOnDropdownItemClickListener(AdapterView.OnItemClickListener listener) {
        listItemClickListener = listener;
    }
}
