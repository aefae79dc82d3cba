/*
 * A slide-up picker fragment lets the user choose a passenger ID document type from nine checkable
 * options, then slides out. onCreate reads the preselected type, a Tibet-flight flag and a list of
 * card models from the arguments. onCreateView binds the views and calls refreshCardList to decide
 * which per-type layouts and the limits text are visible. It then checks the option for the
 * preselected type and starts the enter animation. One shared listener handles every option tap:
 * it maps the view id to a CardTypeEnum, reports it through the callback and plays the exit
 * animation, whose end dismisses the fragment.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.view.CardTypeLabelView;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.enumclass.IEnum;
import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.business.util.EnumUtil;
import ctrip.business.viewmodel.IDCardChildModel;

import java.util.ArrayList;

public class FlightOrderIDCardTypePicker extends CtripBaseFragmentV2 {

    /**
     * Argument key holding the int value of the preselected CardTypeEnum, resolved in onCreate
     * through EnumUtil.getEnumByValue.
     */
    public static final String ID_CARD_TYPE = "id_card_type";

    /**
     * Argument key for the boolean that makes refreshCardList show only the IDCard and HKB layouts
     * with a fixed tip.
     */
    public static final String IS_TIBET_FLIGHT = "is_Tibet_Flight";
    // 本次航班不支持的证件类型
    public static final String UNSUPPORT_CARDLIST = "support_cardlist";
    /**
     * Target of both slide animations; it must be bound in onCreateView before closeAnim runs,
     * since closeAnim starts the exit animation on it.
     */
    private View animationView;
    /**
     * Read only in refreshCardList: when it is a CardTypeLabelView, its cardTypeNames map supplies
     * the names written into the limits text, otherwise no names are written.
     */
    private View parentView;
    /**
     * 证件类型文字说明
     */
    private TextView cardLimitsText;
    /**
     * 身份证
     */
    private CheckedTextView idCardOption;
    /**
     * 护照
     */
    private CheckedTextView passportOption;
    private CheckedTextView tbzOption;
    /**
     * 回乡证
     */
    private CheckedTextView hxzOption;
    private CheckedTextView jrzOption;
    /**
     * 港澳通行证
     */
    private CheckedTextView gatxzOption;
    private CheckedTextView hkbOption;
    /**
     * 出生证明
     */
    private CheckedTextView cszmOption;
    /**
     * 其他证件
     */
    private CheckedTextView otherOption;
    /**
     * 身份证
     */
    private LinearLayout idCardLayout;
    /**
     * 护照
     */
    private LinearLayout passportLayout;
    private LinearLayout tbzLayout;
    /**
     * 回乡证
     */
    private LinearLayout hxzLayout;
    private LinearLayout jrzLayout;
    /**
     * 港澳通行证
     */
    private LinearLayout gatxzLayout;
    private LinearLayout hkbLayout;
    /**
     * 出生证明
     */
    private LinearLayout cszmLayout;
    /**
     * 其他证件
     */
    private LinearLayout otherLayout;
    /**
     * May stay null, in which case a tap only plays the exit animation and closes the picker.
     */
    private CardTypePickerCallback cardTypeCallback;
    /**
     * Used when there are no arguments; onCreate replaces it from ID_CARD_TYPE and each tap
     * overwrites it before the callback fires.
     */
    private CardTypeEnum selectedCardType = CardTypeEnum.IDCard;
    // 本次航班证件类型
    private ArrayList<IDCardChildModel> supportedCards = new ArrayList<>();
    // 是否是进藏航班
    private boolean isTibetFlight = false;
    /**
     * Shared by all nine options; the view id decides the type, so an id outside the nine leaves
     * the previous selection and still reports it.
     */
    private View.OnClickListener cardTypeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the tapped view is toggled and the other options are not unchecked here; the
            // picker closes right after the pick.
            if (v instanceof Checkable) {
                ((Checkable) v).toggle();
            }
            int viewId = v.getId();
            if (viewId == R.id.activity1) {
                selectedCardType = CardTypeEnum.IDCard;
            } else if (viewId == R.id.activity2) {
                selectedCardType = CardTypeEnum.Passport;
            } else if (viewId == R.id.activity3) {
                selectedCardType = CardTypeEnum.TBZ;
            } else if (viewId == R.id.activity4) {
                selectedCardType = CardTypeEnum.HXZ;
            } else if (viewId == R.id.activity5) {
                selectedCardType = CardTypeEnum.JRZ;
            } else if (viewId == R.id.activity6) {
                selectedCardType = CardTypeEnum.GATXZ;
            } else if (viewId == R.id.activity7) {
                selectedCardType = CardTypeEnum.HKB;
            } else if (viewId == R.id.activity8) {
                selectedCardType = CardTypeEnum.CSZM;
            } else if (viewId == R.id.activity9) {
                selectedCardType = CardTypeEnum.Other;
            }
            if (cardTypeCallback != null) {
                // The two enums are matched by int value, e.g. Passport(2) becomes the
                // PassengerParam.CardTypeEnum whose value is 2.
                cardTypeCallback.onCardTypeSelected((PassengerParam.CardTypeEnum) EnumUtil.getEnumByValue(selectedCardType.getValue(), PassengerParam.CardTypeEnum.class));
            }
            // Runs whether or not a callback is set, so every tap ends the picker.
            closeAnim();
        }
    };

    public FlightOrderIDCardTypePicker() {
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public void setCardTypePickerCallBack(CardTypePickerCallback cardTypeCallback) {
        this.cardTypeCallback = cardTypeCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments all three fields keep their defaults (IDCard, not Tibet, empty list).
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt(ID_CARD_TYPE);
            isTibetFlight = bundle.getBoolean(IS_TIBET_FLIGHT);
            // Bundle.getSerializable returns null for a missing key, which replaces the empty
            // list; refreshCardList treats null like an empty list.
            supportedCards = (ArrayList<IDCardChildModel>) bundle.getSerializable(UNSUPPORT_CARDLIST);
            selectedCardType = (CardTypeEnum) EnumUtil.getEnumByValue(type, CardTypeEnum.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View customView = inflater.inflate(R.layout.flight_order_id_card_type_picker_layout, null);
        animationView = customView.findViewById(R.id.id_card_type_picker_Re);
        cardLimitsText = (TextView) customView.findViewById(R.id.card_list_limits);
        idCardOption = (CheckedTextView) customView.findViewById(R.id.activity1);
        passportOption = (CheckedTextView) customView.findViewById(R.id.activity2);
        tbzOption = (CheckedTextView) customView.findViewById(R.id.activity3);
        hxzOption = (CheckedTextView) customView.findViewById(R.id.activity4);
        jrzOption = (CheckedTextView) customView.findViewById(R.id.activity5);
        gatxzOption = (CheckedTextView) customView.findViewById(R.id.activity6);
        hkbOption = (CheckedTextView) customView.findViewById(R.id.activity7);
        cszmOption = (CheckedTextView) customView.findViewById(R.id.activity8);
        otherOption = (CheckedTextView) customView.findViewById(R.id.activity9);
        idCardLayout = (LinearLayout) customView.findViewById(R.id.idCard_layout);
        passportLayout = (LinearLayout) customView.findViewById(R.id.passport_layout);
        tbzLayout = (LinearLayout) customView.findViewById(R.id.TBZ_layout);
        hxzLayout = (LinearLayout) customView.findViewById(R.id.HXZ_layout);
        jrzLayout = (LinearLayout) customView.findViewById(R.id.JRZ_layout);
        gatxzLayout = (LinearLayout) customView.findViewById(R.id.GATXZ_layout);
        hkbLayout = (LinearLayout) customView.findViewById(R.id.HKB_layout);
        cszmLayout = (LinearLayout) customView.findViewById(R.id.CSZM_layout);
        otherLayout = (LinearLayout) customView.findViewById(R.id.OtherCard_layout);
        // The back area is optional in the layout, so a missing view just leaves no outside-tap
        // close.
        View viewBack = customView.findViewById(R.id.view_back);
        if (viewBack != null) {
            viewBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    closeAnim();
                }
            });
        }
        // Needs parentView and the argument fields already set, since it decides visibility and
        // builds the limits text from them.
        refreshCardList();
        // Marks the preselected option so the sheet opens showing the current choice.
        switch (selectedCardType) {
            case IDCard:
                idCardOption.setChecked(true);
                break;
            case Passport:
                passportOption.setChecked(true);
                break;
            case TBZ:
                tbzOption.setChecked(true);
                break;
            case HXZ:
                hxzOption.setChecked(true);
                break;
            case JRZ:
                jrzOption.setChecked(true);
                break;
            case GATXZ:
                gatxzOption.setChecked(true);
                break;
            case HKB:
                hkbOption.setChecked(true);
                break;
            case CSZM:
                cszmOption.setChecked(true);
                break;
            case Other:
                otherOption.setChecked(true);
                break;
        }
        idCardOption.setOnClickListener(cardTypeClickListener);
        passportOption.setOnClickListener(cardTypeClickListener);
        tbzOption.setOnClickListener(cardTypeClickListener);
        hxzOption.setOnClickListener(cardTypeClickListener);
        jrzOption.setOnClickListener(cardTypeClickListener);
        gatxzOption.setOnClickListener(cardTypeClickListener);
        hkbOption.setOnClickListener(cardTypeClickListener);
        cszmOption.setOnClickListener(cardTypeClickListener);
        otherOption.setOnClickListener(cardTypeClickListener);
        // Started last, after every view the animations touch is bound.
        startEnterAnimation();
        return customView;
    }

    /**
     * Final step of closeAnim, reached from the exit animation's end callback.
     */
    public void exitFragment() {
        dismissSelf();
    }

    private void startEnterAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_ft_push_up_in);
        // Fill-after keeps the slid-in position until onAnimationEnd clears the animation.
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing removes the held transform so the view sits at its layout position
                // again.
                animationView.clearAnimation();
            }
        });
        animationView.startAnimation(anim);
    }

    /**
     * Reached from any option tap or the back area; the fragment is dismissed only when the
     * slide-down finishes, not at once.
     */
    public void closeAnim() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_ft_push_down_out);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissing here, not before startAnimation, lets the slide-down play out.
                exitFragment();
            }
        });
        animationView.startAnimation(anim);
    }

    /**
     * 隐藏全部layout
     */
    private void hideAllLayouts() {
        // Both non-Tibet and Tibet paths call this first, so afterwards only the layouts they
        // explicitly show stay visible.
        idCardLayout.setVisibility(View.GONE);
        passportLayout.setVisibility(View.GONE);
        tbzLayout.setVisibility(View.GONE);
        hxzLayout.setVisibility(View.GONE);
        jrzLayout.setVisibility(View.GONE);
        gatxzLayout.setVisibility(View.GONE);
        hkbLayout.setVisibility(View.GONE);
        cszmLayout.setVisibility(View.GONE);
        otherLayout.setVisibility(View.GONE);
    }

    /**
     * 显示某个证件
     */
    private void showLayoutFor(CardTypeEnum type) {
        // Makes one layout visible and hides none; callers reset visibility with hideAllLayouts
        // beforehand.
        switch (type) {
            case IDCard:
                idCardLayout.setVisibility(View.VISIBLE);
                break;
            case Passport:
                passportLayout.setVisibility(View.VISIBLE);
                break;
            case TBZ:
                tbzLayout.setVisibility(View.VISIBLE);
                break;
            case HXZ:
                hxzLayout.setVisibility(View.VISIBLE);
                break;
            case JRZ:
                jrzLayout.setVisibility(View.VISIBLE);
                break;
            case GATXZ:
                gatxzLayout.setVisibility(View.VISIBLE);
                break;
            case HKB:
                hkbLayout.setVisibility(View.VISIBLE);
                break;
            case CSZM:
                cszmLayout.setVisibility(View.VISIBLE);
                break;
            case Other:
                otherLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 显示证件
     */
    private void refreshCardList() {
        // The Tibet flag wins over any card list: the list passed in is ignored and exactly the
        // IDCard and HKB layouts are shown.
        if (isTibetFlight) {
            cardLimitsText.setVisibility(View.VISIBLE);
            cardLimitsText.setText(CtripBaseApplication.getInstance().getString(R.string.flight_only_idcard_pay_tips));
            hideAllLayouts();
            idCardLayout.setVisibility(View.VISIBLE);
            hkbLayout.setVisibility(View.VISIBLE);
        } else if (supportedCards != null && supportedCards.size() > 0) {
            hideAllLayouts();
            cardLimitsText.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // values() runs in declaration order, so the names in the text follow that order, not
            // the numeric values (TBZ 8 comes before HXZ 7).
            for (CardTypeEnum type : CardTypeEnum.values()) {
                boolean isNoSupport = true;
                for (IDCardChildModel idCardModel : supportedCards) {
                    // A type counts as matched when any model in the list has the same iDCardType
                    // value; matching stops at the first hit.
                    if (idCardModel.iDCardType == type.getValue()) {
                        isNoSupport = false;
                        break;
                    }
                }
                // Types absent from the list get their layout shown and, when names are available,
                // their name plus a "、" separator appended.
                if (isNoSupport) {
                    showLayoutFor(type);
                    if (parentView instanceof CardTypeLabelView) {
                        //证件类别
                        sb.append(((CardTypeLabelView) parentView).cardTypeNames.get(type) + "、");
                    }
                }
            }
            // The substring drops the trailing separator, e.g. "A、B、" becomes "A、B"; Math.max
            // keeps an empty builder at length 0 instead of a negative end index.
            cardLimitsText.setText(
                    CtripBaseApplication.getInstance().getString(R.string.flight_unsupport_cardlist, sb.toString().substring(0, Math.max(0, sb.toString().length() - 1))));
        } else {
            // No Tibet flag and no list means no limits text at all.
            cardLimitsText.setVisibility(View.GONE);
        }
    }

    /**
     * 乘客证件类型typeenum
     */
    public enum CardTypeEnum implements IEnum {
        // 身份证
        IDCard(1),
        // 护照
        Passport(2),
        TBZ(8),
        // 回乡证
        HXZ(7),
        JRZ(4),
        // 港澳通行证
        GATXZ(10),
        HKB(25),
        // 出生证
        CSZM(27),
        // 其他证件
        Other(99);
        /**
         * Holds the int code used in ID_CARD_TYPE, in the list's iDCardType matching and in the
         * conversion to PassengerParam.CardTypeEnum.
         */
        private int value;

        CardTypeEnum(int value) {
            this.value = value;
        }

        /**
         * The single key joining this enum to arguments, card models and the callback's enum.
         */
        @Override
        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Implemented by the host to receive the chosen type, called once per tap before the exit
     * animation starts.
     */
    public interface CardTypePickerCallback {
        void onCardTypeSelected(PassengerParam.CardTypeEnum cardType);
    }

}
