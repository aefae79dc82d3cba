/*
 * Shows a flight order's passengers as a two-row grid of items, with an add button in the last
 * cell. The first refresh needs the detail bean from setDetailCacheBean. It sizes the cells to the
 * screen, gathers promotion limits, picks which session passengers to show and builds one item
 * view per passenger. Later refreshes only resync selection, or drop previously selected
 * passengers and rebuild. Passengers are matched across the display list, the selected list and
 * the child views by inforID. Each item gets a warning mark from getDataNoteType and the optional
 * FlightPassengerOperateInterface check.
 */
package ctrip.android.flight.view.inland;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPromotionLimitViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.util.FlightAgreementPolicyUtil;
import ctrip.android.flight.view.common.passenger.FlightPassengerOperateInterface;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.view.FlightOrderPassengerBoxItem;
import ctrip.android.flight.view.common.widget.FlowLayout;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlightPassengerBox extends FlowLayout {
  public static int ITEM_MIN_WIDTH = DeviceInfoUtil.getPixelFromDip(100f);
  public static int ITEM_SPACING = DeviceInfoUtil.getPixelFromDip(11f);
  /**
   * Passenger capacity is itemCountPerLine * ITEM_LINE_COUNT - 1, because the last cell always
   * holds the add button.
   */
  private static int ITEM_LINE_COUNT = 2;// 旅客盒子预计显示行数
  /**
   * Set by detectItemWidth during init, so it is 0 until the first refresh builds the box.
   */
  private int itemCountPerLine;// 一行允许显示的最大item数量
  private int itemWidth;
  public static final int DATA_NOTE_TYPE_NONE = 0;
  public static final int DATA_NOTE_TYPE_CHILD_BADY_NOT_SUPPORT = 1; // 由于不可订票而需要加红感叹号
  public static final int DATA_NOTE_TYPE_INFO_NOT_COMPLETE = 2; // 由于信息不完整而需要加红感叹号
  private List<CtripPassengerModel> passengerList = new ArrayList<>();
  private FlightOrderPassengerBoxItem.OnItemClickListener clickListener;
  private FlightDetailBaseCacheBean detailBean;
  /**
   * Selection passed to the latest refresh, kept by reference so that addPassenger and
   * resetPassengerBox rebuild with the same selection state.
   */
  private ArrayList<CtripPassengerModel> latestSelectedPersonList = new ArrayList<>();
  /**
   * Limits from the selected go and return policies, filled by initPromotionLimit and passed to
   * isRevealPassenger when choosing passengers.
   */
  private ArrayList<FlightPromotionLimitViewModel> promotionLimitViewModels = new ArrayList<>();
  private FlightPassengerOperateInterface onPassengerOperateInterface;

  public FlightPassengerBox(Context context) {
    super(context);
  }

  public FlightPassengerBox(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public FlightPassengerBox(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
  }

  /**
   * Order matters: initPassenger uses itemCountPerLine from detectItemWidth for its capacity, and
   * the promotion limits from initPromotionLimit for its visibility check.
   */
  private void init() {
    detectItemWidth();
    initPromotionLimit();
    FlightPersonUtil.initArrayListIDCardChildModel(FlightPassengerSession.getInstance().getPassengerList(), 153, 0);
    initPassenger();
    // detailBean is read here without a null check, so setDetailCacheBean must be called before
    // the first refresh.
    FlightPersonUtil.setFinalPsgCard(passengerList, detailBean.airlinePassengerCardListGo, detailBean.airlinePassengerCardListReturn);
  }

  /**
   * Fills passengerList from the session list, with passengers that pass every check placed first.
   * Under an agreement policy only eligible passengers are kept; otherwise leftover slots go to
   * the rejected ones in session order.
   */
  private void initPassenger() {
    passengerList.clear();
    if (detailBean != null && FlightAgreementPolicyUtil.isAgreementPolicy(detailBean.agreementViewModel)) {
      filterAgreementPassenger();
    } else {
      ArrayList<CtripPassengerModel> ctripPersonModels = FlightPassengerSession.getInstance().getPassengerList();
      List<CtripPassengerModel> list = new ArrayList<>();
      for (CtripPassengerModel personModel : ctripPersonModels) {
        boolean isValidPerson = FlightPersonUtil.isRevealPassenger(personModel, detailBean.departDate, promotionLimitViewModels, detailBean.flightOrderViewModel.salePolicyModel);
        boolean isCompleteInBasicChina = !checkPassengerDataShowWarning(personModel) && getDataNoteType(detailBean, personModel) == FlightPassengerBox.DATA_NOTE_TYPE_NONE;
        if (isValidPerson && isCompleteInBasicChina) {
          passengerList.add(personModel);
          // Stops scanning once capacity is reached, so the rejected list only holds passengers
          // seen before this point.
          if (passengerList.size() >= itemCountPerLine * ITEM_LINE_COUNT - 1) {
            break;
          }
        } else {
          list.add(personModel);
        }
      }
      // With 3 items per line the capacity is 5; if 2 good passengers were found, up to 3 rejected
      // ones fill the rest, or fewer if fewer were rejected.
      int validItemCount = itemCountPerLine * ITEM_LINE_COUNT - 1 - passengerList.size();
      int invalidItemCount = list.size();
      for (int i = 0; i < validItemCount; i++) {
        if (i < invalidItemCount) {
          passengerList.add(list.get(i));
        }
      }
    }
    // Caps the list at capacity; with 3 per line, a list of 6 or more is cut to its first 5
    // entries.
    if (passengerList.size() >= itemCountPerLine * ITEM_LINE_COUNT) {
      passengerList = passengerList.subList(0, itemCountPerLine * ITEM_LINE_COUNT - 1);
    }
    // Publishes a separate copy, so the session list does not change when passengerList is edited
    // later.
    FlightPassengerSession.getInstance().setOutsideDispalyPassengerList(new ArrayList<>(passengerList));
  }

  /**
   * Unlike the default path, rejected passengers never fill the spare slots here. A passenger who
   * passes the checks is also added only if both the sale policy's supported IDs and the agreement
   * product allow them.
   */
  private void filterAgreementPassenger() {
    if (detailBean != null && FlightAgreementPolicyUtil.isAgreementPolicy(detailBean.agreementViewModel)) {
      ArrayList<CtripPassengerModel> ctripPersonModels = FlightPassengerSession.getInstance().getPassengerList();
      for (CtripPassengerModel personModel : ctripPersonModels) {
        boolean isValidPerson = FlightPersonUtil.isRevealPassenger(personModel, detailBean.departDate, promotionLimitViewModels, detailBean.flightOrderViewModel.salePolicyModel);
        boolean isCompleteInBasicChina = !checkPassengerDataShowWarning(personModel) && getDataNoteType(detailBean, personModel) == FlightPassengerBox.DATA_NOTE_TYPE_NONE;
        if (isValidPerson && isCompleteInBasicChina) {
          if (FlightAgreementPolicyUtil.isPassengerCanBuyPolicySale(detailBean.flightOrderViewModel.salePolicyModel.supportIDList, personModel) &&
                  FlightAgreementPolicyUtil.isPassengerCanBuyAgreementPrd(detailBean.agreementViewModel, personModel)) {
            passengerList.add(personModel);
          }
          // The capacity check runs after every passing passenger, including one the agreement
          // check did not add.
          if (passengerList.size() >= itemCountPerLine * ITEM_LINE_COUNT - 1) {
            break;
          }
        }
      }
    }
  }

  /**
   * Clears first so a rebuild does not stack limits twice; returns an empty list when there is no
   * bean or order detail model.
   */
  private void initPromotionLimit() {
    promotionLimitViewModels.clear();
    if (detailBean == null || detailBean.flightDetailViewModel4Order == null) {
      return;
    }
    if ((detailBean.flightDetailViewModel4Order.selectedGoPolicyModel != null) && (detailBean.flightDetailViewModel4Order.selectedGoPolicyModel.mIsAirlinePrivilege)) {
      promotionLimitViewModels.addAll((detailBean.flightDetailViewModel4Order.selectedGoPolicyModel.mAirlinePrivilegePromotionListModel.flightPromotionLimitViewModels));
    }
    if ((detailBean.flightDetailViewModel4Order.selectedReturnPolicyModel != null) && (detailBean.flightDetailViewModel4Order.selectedReturnPolicyModel.mIsAirlinePrivilege)) {
      promotionLimitViewModels.addAll((detailBean.flightDetailViewModel4Order.selectedReturnPolicyModel.mAirlinePrivilegePromotionListModel.flightPromotionLimitViewModels));
    }
  }

  /**
   * Rebuilds every child view from passengerList and appends the add button last, so there are at
   * most capacity + 1 cells.
   */
  private void initPassengerBox(ArrayList<CtripPassengerModel> selectedPassengerList) {
    removeAllViews();
    for (CtripPassengerModel passengerModel : passengerList) {
      FlightOrderPassengerBoxItem boxItem = new FlightOrderPassengerBoxItem(getContext());
      // A passenger found in the selected list by inforID is shown selected, using the selected
      // list's model instance instead of the display one.
      CtripPassengerModel newPassengerModel = findItemFromList(passengerModel, selectedPassengerList);
      if (newPassengerModel != null) {
        boxItem.setItemSelected(true);
        boxItem.setPassengerModel(newPassengerModel);
      } else {
        boxItem.setItemSelected(false);
        boxItem.setPassengerModel(passengerModel);
      }
      LayoutParams layoutParams = new LayoutParams(itemWidth, DeviceInfoUtil.getPixelFromDip(37f));// layout_height为37dp
      // Every item except the last one in a row gets a right margin. With 3 per line, indexes 2
      // and 5 get none, which lines the rows up with effectiveWidth.
      if (passengerList.indexOf(passengerModel) % itemCountPerLine != itemCountPerLine - 1) {
        layoutParams.setMargins(0, 0, ITEM_SPACING, 0);
      }
      checkPassengerData(boxItem);
      boxItem.refreshPassengerBoxItemView();
      boxItem.setOnItemClickListener(clickListener);
      boxItem.getPassengerModel().passengerExtendModel.hasCheckFrequency = false;
      addView(boxItem, layoutParams);
    }
    FlightOrderPassengerBoxItem addItem = new FlightOrderPassengerBoxItem(getContext());
    addItem.setOnItemClickListener(clickListener);
    addItem.asAddButton();
    LayoutParams params = new LayoutParams(itemWidth, DeviceInfoUtil.getPixelFromDip(37f));
    addView(addItem, params);
  }

  /**
   * Sets the item's note type from getDataNoteType, then shows the warning if that type is not
   * NONE or the external validation failed.
   */
  private void checkPassengerData(FlightOrderPassengerBoxItem boxItem) {
    boolean showPassengerError = checkPassengerDataShowWarning(boxItem.getPassengerModel());
    checkItemPersonValid(boxItem, detailBean, boxItem.getPassengerModel());
    boxItem.showWarning(boxItem.getDataNoteType() != DATA_NOTE_TYPE_NONE || showPassengerError);
  }

  /**
   * Returns true only when an operate interface is set, the model is non-null, and the validation
   * result exists and did not pass; any missing piece counts as no error.
   */
  private boolean checkPassengerDataShowWarning(CtripPassengerModel passengerModel) {
    boolean showPassengerError = false;
    if (onPassengerOperateInterface != null && passengerModel != null) {
      DataVeryResult dataVeryResult = onPassengerOperateInterface.isFlightPassengerDataValid("flight_passenger_query_verify_error", passengerModel);
      if (dataVeryResult != null && !dataVeryResult.isVarifyPass()) {
        showPassengerError = true;
      }
    }
    return showPassengerError;
  }

  /**
   * Touches only selection for existing children. Selected items also take the selected model and
   * get rechecked, while unselected ones keep their current model and warning.
   */
  private void updatePassengerBox(ArrayList<CtripPassengerModel> selectedPassengerList) {
    int itemCount = getChildCount();
    for (int i = 0; i < itemCount; i++) {
      FlightOrderPassengerBoxItem boxItem = (FlightOrderPassengerBoxItem) getChildAt(i);
      CtripPassengerModel newPassengerModel = findItemFromList(boxItem.getPassengerModel(), selectedPassengerList);
      if (newPassengerModel != null) {
        boxItem.setItemSelected(true);
        boxItem.setPassengerModel(newPassengerModel);
        checkPassengerData(boxItem);
        boxItem.refreshPassengerBoxItemView();
      } else {
        boxItem.setItemSelected(false);
      }
    }
  }

  /**
   * Swaps the edited passenger into every slot and view with the same inforID. Selection state is
   * kept, but the warning is not rechecked here.
   */
  public void onPassengerEdited(CtripPassengerModel edittedPassenger) {
    for (int j = 0; j < passengerList.size(); j++) {
      if (passengerList.get(j) != null && passengerList.get(j).inforID == edittedPassenger.inforID) {
        passengerList.set(j, edittedPassenger);
      }
    }
    int itemCount = getChildCount();
    for (int i = 0; i < itemCount; i++) {
      FlightOrderPassengerBoxItem boxItem = (FlightOrderPassengerBoxItem) getChildAt(i);
      CtripPassengerModel passengerModel = boxItem.getPassengerModel();
      if (passengerModel != null) {
        if (edittedPassenger.inforID == (passengerModel.inforID)) {
          boxItem.setPassengerModel(edittedPassenger);
          boxItem.refreshPassengerBoxItemView();
        }
      }
    }
  }

  private void checkItemPersonValid(FlightOrderPassengerBoxItem item, FlightDetailBaseCacheBean cacheBean, CtripPassengerModel personModel) {
    if (cacheBean != null) {
      item.setDataNoteType(getDataNoteType(cacheBean, personModel));
    }
  }

  /**
   * Checks run in order, and the first match wins: a child with no child-capable ticket type, then
   * a baby when the policy does not support babies, then incomplete inland data. A child with
   * incomplete data but no child ticket is reported as not supported.
   */
  private int getDataNoteType(FlightDetailBaseCacheBean cacheBean, CtripPassengerModel personModel) {
    int dataNoteType = DATA_NOTE_TYPE_NONE;
    // The do-while(false) acts as a block that break can leave early; a null bean yields
    // DATA_NOTE_TYPE_NONE.
    do {
      if (cacheBean == null) {
        break;
      }
      String departDate = cacheBean.departDate;
      FlightSalePolicyViewModel salePolicyModel = cacheBean.flightOrderViewModel.salePolicyModel;
      boolean isChildcanBuy = salePolicyModel.isAllowAdultTicket() || salePolicyModel.isChildCanBuyChangeClassTicket() || salePolicyModel.isAllowChildTicket();// 儿童票、成人票、改签只可购票
      boolean isBabyCanBuy = salePolicyModel.isSupportBabyBuy();
      if (FlightPersonUtil.isChildPerson(personModel, departDate) && !isChildcanBuy) {
        dataNoteType = DATA_NOTE_TYPE_CHILD_BADY_NOT_SUPPORT;
        break;
      } else if (FlightPersonUtil.isBabyPerson(personModel, departDate) && !isBabyCanBuy) {
        dataNoteType = DATA_NOTE_TYPE_CHILD_BADY_NOT_SUPPORT;
        break;
      } else if (!FlightPersonUtil.checkInfoCompleteInland(personModel)) {
        dataNoteType = DATA_NOTE_TYPE_INFO_NOT_COMPLETE;
        break;
      }
    } while (false);
    return dataNoteType;
  }

  /**
   * Returns the first entry with the same inforID, or null when either argument is null or nothing
   * matches.
   */
  private CtripPassengerModel findItemFromList(CtripPassengerModel passengerModel, List<CtripPassengerModel> passengerList) {
    CtripPassengerModel result = null;
    if (passengerList != null && passengerModel != null) {
      for (CtripPassengerModel cpm : passengerList) {
        if (cpm.inforID == passengerModel.inforID) {
          result = cpm;
          break;
        }
      }
    }
    return result;
  }

  /**
   * Tries 4, 3, 2, 1 items per line, keeping the first count whose width reaches ITEM_MIN_WIDTH.
   * With conversions of 51, 33 and 300 px, a 1080 px screen gives effectiveWidth 978. Four items
   * give 219 px, which is too narrow, and three give 304 px, so the count is 3.
   */
  private void detectItemWidth() {
    int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    int effectiveWidth = screenWidth - 2 * ((int) DeviceInfoUtil.getPixelFromDip(17f));
    itemCountPerLine = 4;
    while (itemCountPerLine > 0) {
      itemWidth = (effectiveWidth - (itemCountPerLine - 1) * ITEM_SPACING) / itemCountPerLine;
      if (itemWidth >= ITEM_MIN_WIDTH) {
        break;
      }
      itemCountPerLine--;
    }
  }

  public void setItemClickListener(FlightOrderPassengerBoxItem.OnItemClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setOnPassengerOperateInterface(FlightPassengerOperateInterface onPassengerOperateInterface) {
    this.onPassengerOperateInterface = onPassengerOperateInterface;
  }

  /**
   * Sets the state on every child whose model shares the given passenger's inforID, without
   * touching passengerList.
   */
  public void setItemSelected(CtripPassengerModel personModel, boolean selectState) {
    int itemCount = getChildCount();
    for (int i = 0; i < itemCount; i++) {
      FlightOrderPassengerBoxItem boxItem = (FlightOrderPassengerBoxItem) getChildAt(i);
      if (boxItem.getPassengerModel() != null && boxItem.getPassengerModel().inforID == personModel.inforID) {
        boxItem.setItemSelected(selectState);
      }
    }
  }

  /**
   * 刷新旅客盒子
   *
   * @param selectedPassengerList
   */
  public void refresh(ArrayList<CtripPassengerModel> selectedPassengerList) {
    latestSelectedPersonList = selectedPassengerList;
    // No children means the box was never built, so the first call does the full init; later calls
    // only resync selection.
    if (getChildCount() <= 0) {
      init();
      initPassengerBox(selectedPassengerList);
    } else {
      updatePassengerBox(selectedPassengerList);
    }
  }

  public void refresh(ArrayList<CtripPassengerModel> selectedPassengerList, ArrayList<CtripPassengerModel> oldSelectedPassengerList) {
    latestSelectedPersonList = selectedPassengerList;
    if (getChildCount() <= 0) {
      init();
      initPassengerBox(selectedPassengerList);
    } else {
      // After the first build, passengers from the old selection are removed from the display list
      // and the views are rebuilt with the new selection.
      resetPassengerBox(oldSelectedPassengerList);
    }
  }

  /**
   * Rechecks warnings and redraws every item that has a passenger model, leaving the passenger set
   * and the selection unchanged.
   */
  public void refreshSelf() {
    int childCount = getChildCount();
    for (int i = 0; i < childCount; ++i) {
      View childView = getChildAt(i);
      if (childView != null && childView instanceof FlightOrderPassengerBoxItem) {
        FlightOrderPassengerBoxItem boxItem = (FlightOrderPassengerBoxItem) childView;
        CtripPassengerModel passengerModel = boxItem.getPassengerModel();
        if (passengerModel != null) {
          boxItem.setPassengerModel(passengerModel);
          checkPassengerData(boxItem);
          boxItem.refreshPassengerBoxItemView();
        }
      }
    }
  }

  public void setDetailCacheBean(FlightDetailBaseCacheBean cacheBean) {
    this.detailBean = cacheBean;
  }

  public void addPassenger(CtripPassengerModel addedPerson) {
    // Children include the add button, so this prepends only while passenger items are below
    // capacity and the passenger is not already shown. With 3 per line, 4 passengers plus the
    // button gives 5 < 6. The views are rebuilt even when nothing was added.
    if (getChildCount() < itemCountPerLine * ITEM_LINE_COUNT && findItemFromList(addedPerson, passengerList) == null) {
      passengerList.add(0, addedPerson);
    }
    initPassengerBox(latestSelectedPersonList);
  }

  private void resetPassengerBox(ArrayList<CtripPassengerModel> oldSelectedPassengerList) {
    // A null old list leaves both passengerList and the views untouched.
    if (oldSelectedPassengerList != null) {
      for (CtripPassengerModel oldCtripPassengerModel : oldSelectedPassengerList) {
        for (Iterator<CtripPassengerModel> iterator = passengerList.iterator(); iterator.hasNext(); ) {
          boolean isEqual = iterator.next().inforID == oldCtripPassengerModel.inforID;
          if (isEqual) {
            iterator.remove();
          }
        }
      }
      initPassengerBox(latestSelectedPersonList);
    }
  }

  /**
   * Returns the live list, so changes made by the caller also change what later rebuilds show.
   */
  public List<CtripPassengerModel> getDisplayPassengerList() {
    return passengerList;
  }
}
