/*
 * Holds one merged invoice title and a list of per-passenger titles, and addMode chooses which of
 * them the rows show. Every data or style change calls refreshRows, which rebuilds all children
 * from scratch. A row tap records which title model is being edited and passes its current text to
 * the listener. When the list page calls back onTitleSelected, the title and tax number are
 * written into that model, the same object returned by getMergeTitle or held in getTitleList, and
 * the rows are rebuilt. A mode switch row appears only when there are at least two passenger
 * titles.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * The invoice title rows (info bars) of the dispatch page: one merged title for the whole order, or
 * (add mode) one title per passenger. Tapping a row asks the listener to open the title list; the
 * title the list hands back goes into the tapped row. The look set for the bars (padding, label
 * width, styles, the first bar's background) applies to every row as it is built.
 */
public class FlightInvoiceTitleGroup extends LinearLayout implements InvoiceTitleListBaseFragment.InvoiceTitleSelectInterface {

    private InvoiceTitleClickListener invoiceTitleClickListener;
    /**
     * Non-null defaults let refreshRows run before any data is set.
     */
    private FlightInvoiceTitleViewModel mergeTitle = new FlightInvoiceTitleViewModel();
    private ArrayList<FlightInvoiceTitleViewModel> titleList = new ArrayList<FlightInvoiceTitleViewModel>();
    private boolean addMode = false;
    // the title the list page fills in: the merged one or a passenger's
    private FlightInvoiceTitleViewModel editingTitle;
    /**
     * 0 means unset for this field and the style fields below, and refreshRows leaves the bar's
     * own look in place for them.
     */
    private int firstBarBackgroundResource = 0;
    /**
     * Null until setInfoBarPadding is called; the order is left, top, right, bottom.
     */
    private int[] barPadding;
    private int firstBarLabelWidth = 0;
    private int labelStyle = 0;
    private int valueStyle = 0;

    public FlightInvoiceTitleGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public FlightInvoiceTitleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setInvoiceTitleClickListener(InvoiceTitleClickListener invoiceTitleClickListener) {
        this.invoiceTitleClickListener = invoiceTitleClickListener;
    }

    public void setInvoiceTitleList(FlightInvoiceTitleViewModel mergeTitle, ArrayList<FlightInvoiceTitleViewModel> titleList) {
        this.mergeTitle = mergeTitle == null ? new FlightInvoiceTitleViewModel() : mergeTitle;
        this.titleList = titleList == null ? new ArrayList<FlightInvoiceTitleViewModel>() : titleList;
        // With fewer than two titles no switch row is drawn, so the group falls back to merged
        // mode; with two or more, the previous mode is kept.
        if (this.titleList.size() < 2) {
            addMode = false;
        }
        refreshRows();
    }

    public ArrayList<FlightInvoiceTitleViewModel> getTitleList() {
        return titleList;
    }

    public FlightInvoiceTitleViewModel getMergeTitle() {
        return mergeTitle;
    }

    /** True when each passenger has a title of their own. */
    public boolean isAddMode() {
        return addMode;
    }

    public void setFirstInfoBarBackgroundResource(int resId) {
        firstBarBackgroundResource = resId;
        refreshRows();
    }

    public void setInfoBarPadding(int left, int top, int right, int bottom) {
        barPadding = new int[] { left, top, right, bottom };
        refreshRows();
    }

    public void setFirstInfoBarLabelWidth(int width) {
        firstBarLabelWidth = width;
        refreshRows();
    }

    public void setInfoBarStyles(int labelStyle, int valueStyle) {
        this.labelStyle = labelStyle;
        this.valueStyle = valueStyle;
        refreshRows();
    }

    private void refreshRows() {
        removeAllViews();
        if (addMode) {
            for (FlightInvoiceTitleViewModel title : titleList) {
                // A passenger row falls back to the generic label when its originalInvoiceTitle is
                // empty.
                addTitleRow(StringUtil.emptyOrNull(title.originalInvoiceTitle) ? "发票抬头" : title.originalInvoiceTitle, title);
            }
        } else {
            addTitleRow("发票抬头", mergeTitle);
        }
        // with several passengers the titles can be given one by one, or merged again
        if (titleList.size() > 1) {
            TextView modeSwitch = new TextView(getContext());
            // The text names the mode a tap switches to, not the current one.
            modeSwitch.setText(addMode ? "合并开具" : "每位乘客分别开具");
            // These are raw pixels, not dp.
            modeSwitch.setPadding(24, 16, 24, 16);
            modeSwitch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    addMode = !addMode;
                    refreshRows();
                }
            });
            addView(modeSwitch);
        }
    }

    private void addTitleRow(String label, final FlightInvoiceTitleViewModel title) {
        CtripInfoBar row = new CtripInfoBar(getContext());
        if (labelStyle != 0) {
            row.setLabelStyle(labelStyle);
        }
        if (valueStyle != 0) {
            row.setValueStyle(valueStyle);
        }
        if (barPadding != null) {
            row.setPadding(barPadding[0], barPadding[1], barPadding[2], barPadding[3]);
        }
        // The children were just removed, so only the first row of each rebuild gets the
        // background and label width; in add mode that is the first passenger's row.
        if (getChildCount() == 0) {
            if (firstBarBackgroundResource != 0) {
                row.setBackgroundResource(firstBarBackgroundResource);
            }
            if (firstBarLabelWidth != 0) {
                row.setLabelWidth(firstBarLabelWidth);
            }
        }
        row.setLabelText(label);
        row.setValueHintText(title.getInvoiceTitleHint());
        row.setValueText(title.getInvoiceTitle());
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is set before the listener is called, so a result that comes back later
                // goes to this row. It stays set afterwards, so each later result goes to the last
                // row tapped.
                editingTitle = title;
                if (invoiceTitleClickListener != null) {
                    invoiceTitleClickListener.onInvoiceTitleSelected(title.getInvoiceTitle());
                }
            }
        });
        addView(row);
    }

    @Override
    public void onTitleSelected(String title, String taxNum, long id) {
        // A result that arrives before any row was tapped is dropped.
        if (editingTitle == null) {
            return;
        }
        // Only the title and tax number are stored; the id is not kept.
        editingTitle.setInvoiceTitle(title);
        editingTitle.setInvoiceTaxNO(taxNum);
        refreshRows();
    }
}
