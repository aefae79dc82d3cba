/*
 * Shows a three-tab header (inland, international, hot) above a city list. The chosen tab's label
 * turns blue, its indicator shows, and its index goes to a registered listener. init inflates the
 * layout, wires each tab's click to selectTab and applies tab names from the shared city-list
 * session. setBundle should run before setInitSelectedTab, because the page source type it reads
 * decides whether "mega" mode applies. In that mode the inland tab is fixed, the international tab
 * is greyed and ignores taps, and selectTab returns at once. selectedIndex blocks repeat
 * selections, while currentTab keeps the last drawn tab so the slide animations know where to
 * start.
 */
package ctrip.android.flight.view.inquire.widget.citylist;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.foundation.util.StringUtil;

public class FlightCityListTabView extends FrameLayout {

    private View contentView;
    private View inlandTabLayout;
    private TextView inlandTabText;
    private View inlandIndicator;
    private TextView inlandTextAnim;
    private View intlTabLayout;
    private TextView intlTabText;
    private View intlIndicator;
    private TextView intlTextAnim;
    private View hotTabLayout;
    private TextView hotTabText;
    private View hotIndicator;
    private TextView hotTextAnim;

    /**
     * Empty until setBundle supplies a value; it is only compared, ignoring case, with "mega".
     */
    private String pageSourceType = "";
    private Boolean isDepartCity = true;

    /**
     * -1 means nothing is selected yet, so the first selectTab call with any index goes through;
     * later calls with the same index are dropped.
     */
    private int selectedIndex = -1;

    /**
     * Defaults that stay in place unless the session supplies both an inland and an international
     * name; the hot name is never replaced.
     */
    private String inlandTabName = "国内";
    private String intlTabName = "国际/中国港澳台";
    private String hotTabName = "全球热榜";
    private int selectedColor = Color.parseColor("#0086f6");
    private int unselectedColor = Color.parseColor("#000000");

    private TabSelectedListener tabSelectedListener;

    /**
     * Receives 0 for inland, 1 for international and 2 for hot, after the tab visuals have been
     * updated.
     */
    interface TabSelectedListener {
        void onTabSelected(int index);
    }

    public FlightCityListTabView(@NonNull Context context) {
        super(context);
        init();
    }

    public FlightCityListTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlightCityListTabView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    private void init() {
        // Passing this as the root attaches the layout's children directly to this FrameLayout,
        // and every lookup below relies on those ids existing in that layout.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_flight_city_list_tab_view, this);
        inlandTabLayout = contentView.findViewById(R.id.flight_city_list_new_tab_inland_layout);
        inlandTabText = contentView.findViewById(R.id.flight_city_list_new_tab_inland_text);
        inlandIndicator = contentView.findViewById(R.id.flight_city_list_new_tab_inland_indicator);
        inlandTextAnim = contentView.findViewById(R.id.flight_city_list_new_tab_inland_text_anim);
        intlTabLayout = contentView.findViewById(R.id.flight_city_list_new_tab_intl_layout);
        intlTabText = contentView.findViewById(R.id.flight_city_list_new_tab_intl_text);
        intlIndicator = contentView.findViewById(R.id.flight_city_list_new_tab_intl_indicator);
        intlTextAnim = contentView.findViewById(R.id.flight_city_list_new_tab_intl_text_anim);
        hotTabLayout = contentView.findViewById(R.id.flight_city_list_new_tab_hot_layout);
        hotTabText = contentView.findViewById(R.id.flight_city_list_new_tab_hot_text);
        hotIndicator = contentView.findViewById(R.id.flight_city_list_new_tab_hot_indicator);
        hotTextAnim = contentView.findViewById(R.id.flight_city_list_new_tab_hot_text_anim);

        inlandTabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click passes true so the scale and slide animations run; the initial selection
                // passes false.
                selectTab(0,true);
            }
        });
        intlTabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1,true);
            }
        });
        hotTabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2,true);
            }
        });

        // Runs after all views are found, since it writes their text and size.
        initTabNames();
    }

    /**
     * A null bundle keeps the defaults; a missing depart flag reads as false, and a missing source
     * type reads as empty.
     */
    public void setBundle(Bundle bundle){
        if(bundle!=null){

            isDepartCity= bundle.getBoolean("keyIsDepartCity");
            pageSourceType = bundle.getString("key_city_page_source_type", "");

        }
    }

    /**
     * In mega mode the requested index is ignored and the inland tab is forced; otherwise the tab
     * is drawn without animation.
     */
    public void setInitSelectedTab(int index){
        if ("mega".equalsIgnoreCase(pageSourceType)) {
            initMegaTabs();
        } else {
            selectTab(index, false);
        }
    }

    private void selectTab(int index, boolean clickSetup) {
        // In mega mode every tab click ends here, so the selection made by initMegaTabs cannot
        // change.
        if("mega".equalsIgnoreCase(pageSourceType)){
            return;
        }
        if(selectedIndex==index){
            return;
        }
        // Stored before the switch, so an index outside 0..2 is still remembered and passed to the
        // listener even though no tab is redrawn.
        selectedIndex = index;
        switch (index) {
            case 0:
                selectInlandTab(clickSetup);
                break;
            case 1:
                selectIntlTab(clickSetup);
                break;
            case 2:
                // Only the hot tab logs a trace, and it does so on the initial selection as well
                // as on clicks.
                FlightActionLogUtil.logDevTrace("c_flight_hotListTabClick");
                selectHotTab(clickSetup);
                break;
        }
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(index);
        }
    }

    // Selects the inland tab and disables the international tab
    private void initMegaTabs() {
        // selectedIndex is left at -1 here.
        selectInlandTab(false);
        disableIntlTab();
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(0);
        }
    }

    private void selectInlandTab(boolean clickSetup) {
        inlandTabText.setTextColor(selectedColor);
        intlTabText.setTextColor(unselectedColor);
        hotTabText.setTextColor(unselectedColor);

        inlandIndicator.setVisibility(View.VISIBLE);
        intlIndicator.setVisibility(View.INVISIBLE);

        // The hot indicator is hidden only while the hot animated label is not GONE, so a hot tab
        // that was never added is left as it is.
        if(hotTextAnim.getVisibility() != View.GONE) {
            hotIndicator.setVisibility(View.INVISIBLE);
        }

        // Animates only on a click, and only after both animated labels have been measured; before
        // the first layout their widths are 0, which also keeps the division below from dividing
        // by zero.
        if (clickSetup && inlandTextAnim.getMeasuredWidth() > 0
                && intlTextAnim.getMeasuredWidth() > 0) {
            // The width ratio of the international and inland labels. For example, widths 120 and
            // 60 give x = 2, so the inland label starts twice as wide and shrinks to its own width
            // around its centre.
            float x = (float) intlTextAnim.getMeasuredWidth() / inlandTextAnim.getMeasuredWidth();
            ScaleAnimation animation = new ScaleAnimation(x, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            // The slide offset is in units of the indicator's own width: it starts two widths to
            // the right when coming from the hot tab and one width to the right when coming from
            // the international tab.
            float fromXDelta = 2f;
            if (currentTab == 1) {
                fromXDelta = 1f;
            }
            TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta
                    , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            trans.setDuration(300);
            inlandTextAnim.startAnimation(animation);
            inlandIndicator.startAnimation(trans);
        }

        // Updated after the animation is built, so the offset above uses the tab that was selected
        // before.
        currentTab = 0;
    }

    private void selectIntlTab(boolean clickSetup) {
        inlandTabText.setTextColor(unselectedColor);
        intlTabText.setTextColor(selectedColor);
        hotTabText.setTextColor(unselectedColor);

        inlandIndicator.setVisibility(View.INVISIBLE);
        intlIndicator.setVisibility(View.VISIBLE);

        if (hotTextAnim.getVisibility() != View.GONE) {
            hotIndicator.setVisibility(View.INVISIBLE);
        }

        if (clickSetup && inlandTextAnim.getMeasuredWidth() > 0
                && intlTextAnim.getMeasuredWidth() > 0) {
            // The inverse ratio to the inland case: inland width 60 and international width 120
            // give x = 0.5, so the international label grows from half width.
            float x = (float) inlandTextAnim.getMeasuredWidth() / intlTextAnim.getMeasuredWidth();

            ScaleAnimation animation = new ScaleAnimation(x, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            // It starts one width to the left when coming from inland, or one width to the right
            // when coming from the hot tab.
            float fromXDelta = -1f;
            if (currentTab == 2) {
                fromXDelta = 1f;
            }
            TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta
                    , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            trans.setDuration(300);

            intlTextAnim.startAnimation(animation);
            intlIndicator.startAnimation(trans);
        }

        currentTab = 1;
    }


    private void selectHotTab(boolean clickSetup) {
        inlandTabText.setTextColor(unselectedColor);
        intlTabText.setTextColor(unselectedColor);
        hotTabText.setTextColor(selectedColor);

        inlandIndicator.setVisibility(View.INVISIBLE);
        intlIndicator.setVisibility(View.INVISIBLE);
        hotIndicator.setVisibility(View.VISIBLE);

        // Makes the hot animated label visible on selection, undoing the INVISIBLE state that
        // addHotTab sets when the hot tab is not selected.
        if(hotTextAnim.getVisibility() == View.INVISIBLE || hotTextAnim.getVisibility() == View.GONE){
            hotTextAnim.setVisibility(View.VISIBLE);
        }

        if (clickSetup && inlandTextAnim.getMeasuredWidth() > 0
                && intlTextAnim.getMeasuredWidth() > 0) {
            float x = (float) inlandTextAnim.getMeasuredWidth() / intlTextAnim.getMeasuredWidth();
            ScaleAnimation animation = new ScaleAnimation(x, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            float fromXDelta;
            // The indicator slides in from one width to the left when coming from the
            // international tab, and from two widths to the left otherwise.
            if (currentTab == 1) {
                fromXDelta = -1f;
            } else {
                fromXDelta = -2f;
            }
            TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta
                    , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            trans.setDuration(300);

            hotTextAnim.startAnimation(animation);
            hotIndicator.startAnimation(trans);
        }

        currentTab = 2;
    }

    private void initTabNames() {
        String domesticTabText = FlightCityListDataSession.getInstance().getInlandTabName();
        String intlTabTitle = FlightCityListDataSession.getInstance().getIntlTabName();

        // If either name is empty or null, the texts already in the layout stay unchanged.
        if(StringUtil.emptyOrNull(domesticTabText) || StringUtil.emptyOrNull(intlTabTitle)){
            return;
        }
        inlandTabName = domesticTabText;
        intlTabName = intlTabTitle;

        inlandTabText.setText(inlandTabName);
        inlandTextAnim.setText(inlandTabName);
        intlTabText.setText(intlTabName);
        intlTextAnim.setText(intlTabName);
        hotTabText.setText(hotTabName);
        hotTextAnim.setText(hotTabName);
        // The length counts characters; a name of 13 or more characters drops to 13dip on both the
        // static and the animated label.
        if (inlandTabName.length() > 12) {
            this.inlandTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            this.inlandTextAnim.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        if (intlTabName.length() > 12) {
            this.intlTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            this.intlTextAnim.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
    }

    private void disableIntlTab() {
        // With the default name, 8 characters plus the 6-character suffix give 14, which is over
        // 12, so the label shrinks. The animated label is resized but keeps its text without the
        // suffix.
        String text = intlTabName + "(暂不支持)";
        intlTabText.setText(text);
        intlTabText.setTextColor(Color.parseColor("#cccccc"));

        if (text.length() > 12) {
            intlTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            intlTextAnim.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        // An empty listener replaces the one set in init, so taps on this tab no longer reach
        // selectTab.
        intlTabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) { }
        });
    }

    /**
     * The default 0 counts as inland until a tab is drawn, and it sets where the first animated
     * slide starts.
     */
    private int currentTab;

    /**
     * Shows the hot tab. Its indicator and animated label are visible only if the hot tab is
     * already selected, so calling this after selectTab(2) keeps the highlight.
     */
    public void addHotTab() {
        hotTabLayout.setVisibility(View.VISIBLE);
        hotTabText.setVisibility(View.VISIBLE);

        int visibility = View.INVISIBLE;
        if (selectedIndex == 2) {
            visibility = View.VISIBLE;
        }

        hotIndicator.setVisibility(visibility);
        hotTextAnim.setVisibility(visibility);
    }
}
