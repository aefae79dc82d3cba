/*
 * Builds one package option card for a flight policy. The constructor stores the package and the
 * policy, then init inflates one of two layouts depending on singleLayout, fills the price, name,
 * old-price and rob-rate text views, loads an optional type image, and sizes the card. The price
 * text comes from one of two builders, chosen by whether the policy's tag info marks it as
 * bind-one. Width and height depend on the layout mode, the package type and whether the policy
 * has a Y-plus package. setSelected swaps the badge background when a badge view exists.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightMiddlePackageItemView extends LinearLayout {
    private FlightPolicyInfoViewModel policyInfo;
    private FlightPackageViewModel packageModel;
    /**
     * Position of the card in its row; only the card at index 0 gets no left margin.
     */
    private int index;
    private boolean singleLayout = false;
    private TextView nameView;
    private TextView oldPriceView;
    private ImageView typeImageView;
    private TextView priceView;
    private TextView badgeView;
    private TextView robRateView;
    /**
     * Height in pixels copied from the layout params at the end of init, after applyLayoutParams
     * has run; it stays 0 if init returns early.
     */
    int itemHeight = 0;

    /**
     * Dip sizes are converted to pixels once, when the class loads; MARGIN_TOP serves as both the
     * top margin and the left gap between cards.
     */
    private static final int WIDTH_DEFAULT = DeviceInfoUtil.getPixelFromDip(90);
    private static final int WIDTH_BIND_ONE = DeviceInfoUtil.getPixelFromDip(100);
    private static final int WIDTH_FASTPASS = DeviceInfoUtil.getPixelFromDip(120);
    private static final int WIDTH_SINGLE = DeviceInfoUtil.getPixelFromDip(150);
    private static final int HEIGHT_YPLUS = DeviceInfoUtil.getPixelFromDip(73);
    private static final int HEIGHT_DEFAULT = DeviceInfoUtil.getPixelFromDip(60);
    private static final int HEIGHT_SINGLE = DeviceInfoUtil.getPixelFromDip(50);
    private static final int MARGIN_TOP = DeviceInfoUtil.getPixelFromDip(7);

    public FlightMiddlePackageItemView(Context context, FlightPackageViewModel packageModel,
                                       FlightPolicyInfoViewModel policyInfo, int index, boolean singleLayout) {
        super(context);
        this.singleLayout = singleLayout;
        this.packageModel = packageModel;
        this.policyInfo = policyInfo;
        this.index = index;
        init(context);
    }

    protected void init(Context context) {
        // Without a context or a package nothing is inflated or bound, so the card stays empty and
        // every view field stays null.
        if (context == null || packageModel == null) {
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(context);
        View itemView;
        // Only the single layout provides the type image and badge views; the other layout leaves
        // typeImageView and badgeView null, which is why the image load and setSelected check them
        // first.
        if (this.singleLayout) {
            itemView = mInflater.inflate(1510146266, null);
            priceView = (TextView) itemView.findViewById(1510671501);
            nameView = (TextView) itemView.findViewById(1510671503);
            oldPriceView = (TextView) itemView.findViewById(1510671504);
            robRateView = (TextView) itemView.findViewById(1510671505);
            typeImageView = (ImageView) itemView.findViewById(1510671502);
            badgeView = (TextView) itemView.findViewById(1510671506);
        } else {
            itemView = mInflater.inflate(1510146267, null);
            priceView = (TextView) itemView.findViewById(1510671507);
            nameView = (TextView) itemView.findViewById(1510671508);
            oldPriceView = (TextView) itemView.findViewById(1510671509);
            robRateView = (TextView) itemView.findViewById(1510671510);
        }
        // Version B of the middle-package experiment gets its own background; any other value
        // falls back to the default one.
        if (FlightABTestUtilLocal.getVersionMiddlePackageV2().equalsIgnoreCase("B")) {
            this.setBackgroundResource(1510080986);
        } else {
            this.setBackgroundResource(1510080985);
        }
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.VERTICAL);
        // These params must be set here so that applyLayoutParams finds non-null
        // LinearLayout.LayoutParams to cast and adjust.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The bind steps run after the views are looked up and before the item view is added; each
        // one hides its view when it has nothing to show.
        bindPrice();
        bindName();
        bindOldPrice();
        bindRobRate();
        if (typeImageView != null && !StringUtil.emptyOrNull(packageModel.packageTypeImgUrl)) {
            ImageLoader.getInstance().displayImage(packageModel.packageTypeImgUrl, typeImageView);
        }
        this.addView(itemView);

        // Sizing runs last and overwrites the wrap-content width and height set above.
        applyLayoutParams();

        if (getLayoutParams() != null) {
            itemHeight = getLayoutParams().height;
        }
    }

    /**
     * For a bind-one policy the price is the adjusted ticket price; otherwise it is the package
     * price. An empty result hides the price view instead of showing blank text.
     */
    void bindPrice() {
        CharSequence price = policyInfo.tagInfoModel.isBindOnePkg ?
                getBindOnePackagePrice() : getMultiPackagePrice();
        if (!price.toString().isEmpty()) {
            priceView.setText(price);
        } else {
            priceView.setVisibility(View.GONE);
        }
    }

    void bindName() {
        if (!StringUtil.emptyOrNull(packageModel.packageName)) {
            if (singleLayout) {
                nameView.setText(packageModel.packageName);
            } else {
                String name;
                // In the multi layout, a bind-one policy with a positive package type shows a line
                // starting with "+ ", then a string resource, the per-adult display price and the
                // short name; otherwise the full package name is shown.
                if (policyInfo.tagInfoModel.isBindOnePkg && packageModel.packageType > 0) {
                    name = "+ " + getContext().getResources().getString(2131230823)
                            + packageModel.adultPrice.price.getPriceValueForDisplay()
                            + packageModel.packageShortName;
                } else {
                    name = packageModel.packageName;
                }
                nameView.setText(name);
            }
        } else {
            nameView.setVisibility(View.GONE);
        }
    }

    void bindOldPrice() {
        if (!StringUtil.emptyOrNull(packageModel.packageOldPriceMsg)) {
            oldPriceView.setText(packageModel.packageOldPriceMsg);
        } else {
            oldPriceView.setVisibility(View.GONE);
        }
    }

    void bindRobRate() {
        // The rob-rate line is shown only when the policy has a Y-plus package and the package
        // carries rate text; in every other case it is hidden.
        if (FlightUtil.hasYPlusPackage(policyInfo)){
            if (!StringUtil.emptyOrNull(packageModel.robTicketRateInfo)) {
                robRateView.setVisibility(VISIBLE);
                robRateView.setText(packageModel.robTicketRateInfo);
            } else {
                robRateView.setVisibility(GONE);
            }
        }else{
            robRateView.setVisibility(GONE);
        }
    }

    void applyLayoutParams() {
        if (getLayoutParams() != null) {
            // Every card except the first gets a left gap, and all cards get the same top gap.
            if (index != 0) {
                ((LinearLayout.LayoutParams) getLayoutParams()).leftMargin = MARGIN_TOP;
            }
            ((LinearLayout.LayoutParams) getLayoutParams()).topMargin = MARGIN_TOP;
            // Single cards are always 150 by 50dp. Other cards are 73dp high when the policy has a
            // Y-plus package and 60dp otherwise. Their width is 120dp for the fast-pass-and-lounge
            // type, else 100dp when bind-one, else 90dp.
            if (singleLayout) {
                ((LinearLayout.LayoutParams)getLayoutParams()).height = HEIGHT_SINGLE;
                ((LinearLayout.LayoutParams)getLayoutParams()).width = WIDTH_SINGLE;
            }else{
                ((LinearLayout.LayoutParams)getLayoutParams()).height =
                        FlightUtil.hasYPlusPackage(policyInfo) ? HEIGHT_YPLUS : HEIGHT_DEFAULT;
                if (packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_FASTPASSANDVIPLOUNGE.getValue()) {
                    ((LinearLayout.LayoutParams)getLayoutParams()).width = WIDTH_FASTPASS;
                } else {
                    if (policyInfo.tagInfoModel.isBindOnePkg) {
                        ((LinearLayout.LayoutParams) getLayoutParams()).width = WIDTH_BIND_ONE;
                    }else{
                        ((LinearLayout.LayoutParams) getLayoutParams()).width = WIDTH_DEFAULT;
                    }
                }
            }
        }
    }

    /**
     * Takes the policy's original adult ticket price, subtracts the package price times its
     * minimum count, and adds the bind-one extra. Example: original 1000, price 50, minCount 2 and
     * extra 20 give 1000 - 100 + 20 = 920.
     */
    private CharSequence getBindOnePackagePrice(){
        // In the single layout the builder starts with a one-character prefix, and the span starts
        // at index 1 so that only the number is styled.
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(singleLayout?"\uffe5":"");
        if(packageModel!=null){
            long price = packageModel.adultPrice.minCount *
                    packageModel.adultPrice.price.priceValue; // 原优惠
            priceBuilder.append(StringUtil.toDecimalString(
                    policyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue
                            - price
                            + packageModel.bindOneExtraPrice.priceValue));
            if(singleLayout){
                priceBuilder.setSpan(new TextAppearanceSpan(getContext(), 2131428824), 1,
                        priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return priceBuilder;
    }

    /**
     * With minCount above 1 this shows the unit price followed by a multiplication sign and the
     * count, so 30 with minCount 3 gives "30×3". Otherwise it shows price times minCount, so a
     * count of 1 gives the plain price and 0 gives 0.
     */
    private CharSequence getMultiPackagePrice(){
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(singleLayout?"\uffe5":"");
        if(packageModel!=null){
            String spanText="";
            if (packageModel.adultPrice.minCount > 1) {
                long priceValue = packageModel.adultPrice.price.priceValue;
                priceBuilder.append(StringUtil.toDecimalString(priceValue));
                spanText = "\u00d7"+packageModel.adultPrice.minCount;
            } else {
                long priceValue = packageModel.adultPrice.price.priceValue *
                        packageModel.adultPrice.minCount;
                priceBuilder.append(StringUtil.toDecimalString(priceValue));
            }
            if(singleLayout){
                priceBuilder.setSpan(new TextAppearanceSpan(getContext(), 2131428824), 1,
                        priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The count suffix is appended after setSpan with an exclusive end, so it stays
            // outside the styled range and keeps the view's own appearance.
            priceBuilder.append(spanText);
        }
        return priceBuilder;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Only the single layout has a badge view; its background follows the selection state.
        if (badgeView != null) {
            badgeView.setBackgroundResource(selected ? 1510080975 :
                    1510081082);
        }
    }
}
