/*
 * Binds a country-name TextView and a country-code TextView inside a root view and keeps them in
 * step with the phone country code the user picks. When a click listener is attached, a tap on the
 * name view opens the login module's country-code picker through Bus. The chosen model is then
 * stored in selectedCountryInfo, written to both views, reported to the
 * OnSwitchCountryCodeListener and used to set the expected phone length on the
 * FlightPhoneViewModel. getCurCountryCode reads the stored selection first, then the visible code
 * text, and falls back to 86. The static helpers pick a passenger's phone number and country code
 * by a domestic or foreign flag that depends on a server switch.
 */
package ctrip.android.flight.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.view.common.util.SpannableUtil;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.GetCountryCode;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

public class CountryCodeViewProxy {
    /**
     * Mainland China calling code. isCountryCodeChina, the phone-type label and the phone-length
     * rule all treat an empty code the same as this value.
     */
    public static final String CHINA_CODE = "86";
    public static final String FOREIGN_PHONE = "境外手机";
    public static final String CHINA_PHONE = "大陆手机";
    public static final String FOREIGN_CODE_PROMPT = "国际区号";
    private TextView countryNameView;
    private TextView countryCodeView;
    private Context context;
    private FrameLayout clickableContainer;

    /**
     * Last model chosen in the picker. It is null until a pick, and setSelCountryTvContent and
     * setCountryCodeContent reset it to null so that getCurCountryCode then reads the code view
     * instead.
     */
    private GetCountryCode.CountryCodeInfoModel selectedCountryInfo;
    private OnSwitchCountryCodeListener switchListener;
    /**
     * Logged with CtripActionLogUtil on each tap that opens the picker; an empty value means no
     * log.
     */
    private String actionCode = "";
    /**
     * Read only once, by initClickListener during construction, so changing it later has no
     * effect.
     */
    private boolean clickable = true;

    /**
     * Optional; when it is null, a code change updates no phone length.
     */
    private FlightPhoneViewModel phoneViewModel;

    private CountryCodeViewProxy(Context context, View rootView, TextView countryNameView, TextView countryCodeView, boolean clickable) {
        this.countryNameView = countryNameView;
        this.countryCodeView = countryCodeView;
        this.context = context;
        // The container is looked up by a fixed id in the root view. If the layout lacks it, the
        // result is null and setClickAbleWidth does nothing.
        clickableContainer = (FrameLayout) rootView.findViewById(1510671863);
        this.clickable = clickable;
        // Must run after the views and clickable are assigned, since it reads both.
        initClickListener();
    }

    public static CountryCodeViewProxy instance(Context context, View rootView, int countryNameViewId, int countryCodeViewId) {
        return instance(context, rootView, countryNameViewId, countryCodeViewId, true);
    }

    /**
     * Both views are found inside rootView by id. The constructor calls a method on the name view,
     * so countryNameViewId must exist in that layout.
     */
    public static CountryCodeViewProxy instance(Context context, View rootView, int countryNameViewId, int countryCodeViewId, boolean clickable) {
        TextView countryNameView = (TextView) rootView.findViewById(countryNameViewId);
        TextView countryCodeView = (TextView) rootView.findViewById(countryCodeViewId);
        return new CountryCodeViewProxy(context, rootView, countryNameView, countryCodeView, clickable);
    }

    public void setPhoneViewModel(FlightPhoneViewModel phoneViewModel) {
        this.phoneViewModel = phoneViewModel;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setCountryCodeListener(OnSwitchCountryCodeListener listener) {
        this.switchListener = listener;
    }

    /**
     * Only the width changes; the container's existing layout params are reused and set again so
     * that the new width takes effect.
     */
    public void setClickAbleWidth(int width) {
        if (clickableContainer != null) {
            ViewGroup.LayoutParams layoutParams = clickableContainer.getLayoutParams();
            layoutParams.width = width;
            clickableContainer.setLayoutParams(layoutParams);
        }
    }

    private void showCountryCodeSelector() {
        // A fresh empty model is passed along with the callback, and the result arrives only
        // through onItemClick.
        GetCountryCode.CountryCodeInfoModel model = new GetCountryCode.CountryCodeInfoModel();
        Bus.callData(context, "login/selectCountryCode", new Object[]{model, new CtripLoginManager.CountryCodeSelCallBack() {
            @Override
            public void onItemClick(GetCountryCode.CountryCodeInfoModel countryCodeInfoModel) {
                selectedCountryInfo = countryCodeInfoModel;
                // The pick is stored and the views are updated before the listener is told, so a
                // listener that calls getCurCountryCode already sees the new code.
                applyCountryCodeInfo(selectedCountryInfo);
                if (switchListener != null) {
                    // The code becomes a string by concatenation; for example, a pick with code
                    // 852 reports "852" together with the model's cn name.
                    switchListener.onSwitchCode(""+selectedCountryInfo.code, selectedCountryInfo.cn);
                }
                updatePhoneLengthByCode(""+selectedCountryInfo.code);
            }
        }});
    }

    private void updatePhoneLengthByCode(String countryCode) {
        if (phoneViewModel != null){
            // An empty code or "86" allows 11 digits and any other code allows 14; for example,
            // "1" gives 14.
            phoneViewModel.setApproLength(isCountryCodeChina(countryCode) ? 11 : 14);
        }
    }

    /**
     * 设置国家码信息
     */
    private void applyCountryCodeInfo(GetCountryCode.CountryCodeInfoModel countryCodeInfoModel) {
        if (countryCodeInfoModel != null) {
            setCountryNameText(countryCodeInfoModel.cn);
            setCountryCodeText("" + countryCodeInfoModel.code);
        }
    }

    private void setCountryNameText(String countryName) {
        // An empty name shows a placeholder prompt instead.
        countryName = TextUtils.isEmpty(countryName) ? "选国家码" : countryName;
        countryNameView.setText(countryName);
    }

    private void setCountryCodeText(String countryCode) {
        // The view is hidden for an empty code, "0" and "86", but its text is still set. For
        // example, "86" is stored while the view is GONE, and "44" is shown.
        // setCountryCodeInfoByCode compares against this stored text.
        boolean visible = !(TextUtils.isEmpty(countryCode) || "0".equals(countryCode) || "86".equals(countryCode));
        countryCodeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        countryCodeView.setText(TextUtils.isEmpty(countryCode) ? "" : countryCode);
    }

    /**
     * Unlike setCountryCodeContent, this leaves selectedCountryInfo as it is and shows a non-empty
     * code styled by SpannableUtil. An empty code only hides the view and keeps its old text.
     */
    public void setMissCountryCodeContent(String countryCode) {
        boolean isEmpty = TextUtils.isEmpty(countryCode);
        countryCodeView.setVisibility(isEmpty?View.GONE: View.VISIBLE);
        if (!isEmpty) {
            SpannableStringBuilder spannableString = SpannableUtil.getSpannableString(countryCode, "", 1510605013, 1510605013);
            countryCodeView.setText(spannableString);
        }
    }

    private void initClickListener() {
        View.OnClickListener listeners = null;
        boolean IsPhoneNumNewVersion = isPhoneNumNewVersion();
        if (IsPhoneNumNewVersion || (!IsPhoneNumNewVersion && !clickable)) {
            listeners = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CheckDoubleClick.isFastDoubleClick()) {
                        if (!TextUtils.isEmpty(actionCode)) {
                            CtripActionLogUtil.logCode(actionCode);
                        }
                        showCountryCodeSelector();
                    }
                }
            };
        }
        // A null listener removes any earlier click handling on the name view, and its compound
        // drawables are then cleared.
        countryNameView.setOnClickListener(listeners);
        if (listeners == null) {
            countryNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Worked cases: after a picker selection of 44 it returns "44"; after
     * setCountryCodeContent("1") the view is visible, so "1" is returned; after
     * setCountryCodeContent("0") or ("86") the view is hidden, so the fallback "86" is returned.
     */
    public String getCurCountryCode() {
        if (selectedCountryInfo != null) {
            return "" + selectedCountryInfo.code;
        } else {
            if (countryCodeView != null && countryCodeView.getVisibility() == View.VISIBLE) {
                return countryCodeView.getText().toString();
            }
        }
        return "86";
    }

    public boolean isCurCountryCodeValid(){
        String countryCode = getCurCountryCode();
        if (!TextUtils.isEmpty(countryCode) && StringUtil.isNumString(countryCode) != 1) {
            return true;
        }
        return false;
    }

    public String getCurCountryName() {
        if (countryNameView == null) {
            return "";
        }
        return countryNameView.getText().toString();
    }

    /**
     * Clearing the selection makes later reads of the code come from the code view.
     */
    public void setSelCountryTvContent(String content) {
        selectedCountryInfo = null;
        setCountryNameText(content);
    }

    public void setCountryCodeContent(String countryCode) {
        this.selectedCountryInfo = null;
        setCountryCodeText(countryCode);
    }

    /**
     * 国家码编辑文本变化监听器
     */
    public void setCountryCodeEditorWatchListener(TextWatcher listener) {
        // This adds a watcher rather than replacing one, so calling it twice leaves both watchers
        // attached.
        countryCodeView.addTextChangedListener(listener);
    }

    /**
     * 国家码编辑器监听事件
     */
    public void setCountryCodeOnEditorActionListener(TextView.OnEditorActionListener listener) {
        // Replaces any earlier editor action listener.
        countryCodeView.setOnEditorActionListener(listener);
    }

    /**
     * 通过国家码设置国家的信息
     */
    public void setCountryCodeInfoByCode(String countyCode) {
        CharSequence countryCodeText = countryCodeView.getText();
        String countryCodeString = countryCodeText == null ? "" : countryCodeText.toString();
        countyCode = countyCode == null ? "" : countyCode;
        // Nothing happens when the given code equals the code view's current text, with null read
        // as empty on both sides. Repeating the same code therefore does not notify the listener
        // again.
        boolean changed = !TextUtils.equals(countryCodeString, countyCode);
        if (changed) {
            String typeName = FOREIGN_PHONE;
            // An empty code or 86 gets the mainland-phone label; anything else gets the
            // foreign-phone label.
            if (TextUtils.isEmpty(countyCode) || CHINA_CODE.equals(countyCode)) {
                typeName = CHINA_PHONE;
            }
            // Both setters reset selectedCountryInfo, so getCurCountryCode then reflects this
            // code. For example, if the view holds "86" and "852" arrives, the name shows the
            // foreign label, 852 is shown, the listener gets ("852", foreign label) and the phone
            // length becomes 14.
            setSelCountryTvContent(typeName);
            setCountryCodeContent(countyCode);
            if (switchListener != null) {
                switchListener.onSwitchCode(countyCode, typeName);
            }
            updatePhoneLengthByCode(countyCode);
        }
    }


    /** Public Static Method
     *         Public Static Method
     *                   Public Static Method
     *                             Public Static Method
     *                                       Public Static Method
     *                                                 Public Static Method
     *                                                           Public Static Method
     *                                                                     Public Static Method
     *                                                                               Public Static Method
     *                                                                                         Public Static Method
     *                                                                                                   Public Static Method
     *                                                                                                             Public Static Method
     *                                                                                                                       Public Static Method
     *                                                                                                                                 Public Static Method
     *                                                                                                                                             **/

    /**
     * 是否是大陆手机号
     */
    public static boolean isCountryCodeChina(String countryCode) {
        // Returns true for null or empty as well as "86"; getFlagByCountryCode gives the inverse
        // as 0 or 1.
        boolean china = false;
        if (TextUtils.isEmpty(countryCode) || CHINA_CODE.equals(countryCode)) {
            china = true;
        }
        return china;
    }

    /**
     * 获取乘机人的国家码标记(hasModifyPhoneNumType)
     *
     * @param oldPassenger  乘机人信息对象，有hasModifyPhoneNumType属性，也有countryCode属性
     */
    public static int getPassengerCountryFlag(CtripPassengerModel oldPassenger) {
        // A result of 0 selects the mainland fields in the getters below, and any other value
        // selects the foreign ones.
        int result = 0;

        // With the switch off, every passenger gets 0.
        if (oldPassenger == null || !isPhoneNumNewVersion()) {
            return result;
        }

        // A stored flag other than -1 is used as it is. With -1 the flag is derived: it is 1 only
        // when the mainland number is empty and both the foreign number and the overseas code are
        // filled, otherwise 0.
        if (oldPassenger.passengerExtendModel.hasModifyPhoneNumType != -1) {
            result = oldPassenger.passengerExtendModel.hasModifyPhoneNumType;
        } else {
            if (TextUtils.isEmpty(oldPassenger.mobilephone) && !TextUtils.isEmpty(oldPassenger.mobilePhoneForeign) && !TextUtils.isEmpty(oldPassenger.overseasCountryCode)) {
                result = 1;
            }
        }
        return result;
    }

    /**
     * 根据国家码判断，是中国，还是海外
     *
     * @param countryCode 国家码
     */
    public static long getFlagByCountryCode(String countryCode) {
        long result = 0;
        if (!TextUtils.isEmpty(countryCode) && !CHINA_CODE.equals(countryCode)) {
            result = 1;
        }
        return result;
    }

    /**
     * 获取电话号
     */
    public static String getPassengerPhoneNum(CtripPassengerModel oldPassenger) {
        return getPassengerPhoneNum(oldPassenger, getPassengerCountryFlag(oldPassenger));
    }

    public static String getPassengerPhoneNum(CtripPassengerModel oldPassenger, long hasModifyPhoneNumType) {
        // Any flag other than 0 reads the foreign number; there is no fallback when the chosen
        // field is empty.
        String phonenum = hasModifyPhoneNumType == 0 ? oldPassenger.mobilephone : oldPassenger.mobilePhoneForeign;

        return phonenum;
    }

    /**
     * 获取国家码
     */
    public static String getPassengerCountryCode(CtripPassengerModel oldPassenger) {
        return getPassengerCountryCode(oldPassenger, getPassengerCountryFlag(oldPassenger));
    }

    public static String getPassengerCountryCode(CtripPassengerModel oldPassenger, long hasModifyPhoneNumType) {
        String result = hasModifyPhoneNumType == 0 ? oldPassenger.countryCode : oldPassenger.overseasCountryCode;
        // Only the mainland branch defaults to 86; an empty overseas code is returned as it is.
        if (hasModifyPhoneNumType == 0 && TextUtils.isEmpty(result)) {
            result = CHINA_CODE;
        }
        return result;
    }

    /**
     * 是新版手机号码样式
     */
    public static boolean isPhoneNumNewVersion() {
        // Read from static data on every call, not cached. A missing or non-numeric value parses
        // to 0, so only an exact 1 turns on the newer phone style.
        String sIncrement = IncrementDBUtil.getTableFlightStaticDataByKey("FlightMobileAndCountryCodeSwitch");
        int tt = StringUtil.toInt(sIncrement, 0);
        boolean IsPhoneNumNewVersion = tt == 1;
        return IsPhoneNumNewVersion;
    }

    /*********************************
     *******        接口          **********
     *********************************/

    public interface OnSwitchCountryCodeListener {
        /**
         * Called after a picker selection and after setCountryCodeInfoByCode changes the code. It
         * receives the code as text and either the country name or the phone-type label.
         */
        public void onSwitchCode(String countryCode, String countryName);
    }
}
