/*
 * Shows the cabin-class and passenger part of the flight inquiry form and keeps it in step with
 * FlightInquireMainViewModel. Once the owning fragment calls initObserver, LiveData values from
 * the view model drive the class tabs or class label, the child and baby toggles and the passenger
 * count. Clicks and tab selections go back to the view model or open selection fragments. Fuzzy
 * searches, read from FlightInquireStateHolder's cache bean, block edits: InquireTouchGuard
 * swallows touches on tabs and toggles, and the class label and count check the same condition in
 * their click handlers. City changes in FlightInquireCityViewModel rerun that check through
 * InitObserverCallback.
 */
package ctrip.android.flight.view.inquire2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayout

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.flight.R
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.component.hybrid.rn.container.FlightRNFloatLayerActivity
import ctrip.android.flight.constants.FlightActionCodeConstant
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightUrls
import ctrip.android.flight.util.showToastShort
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView
import ctrip.android.flight.view.inquire.fragment.FlightInquireClassTypeSelectFragment
import ctrip.android.flight.view.inquire.fragment.FlightInquirePassengerTypeSelectFragmentV2
import ctrip.android.flight.view.inquire2.viewmodel.FlightInquireCityViewModel
import ctrip.android.flight.view.inquire2.viewmodel.FlightInquireMainViewModel
import ctrip.android.flight.view.inquire2.viewmodel.FlightInquireStateHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.MotionEvent
import androidx.lifecycle.Observer
import com.ctrip.flight.kmm.shared.business.model.FlightCityType
import ctrip.android.flight.view.inquire2.InquireTabBase

/**
 * 仓位、乘机人
 */
class FlightClassPassengerView:ConstraintLayout {

    /**
     * Set only by initObserver, but the click handlers are bound during construction and read it,
     * so initObserver must run before the user can tap or the lateinit access throws.
     */
    private lateinit var inquireFragment: Fragment
    /**
     * One stateless listener is shared by the child toggle, the baby toggle and every class tab.
     */
    private val interceptTouchListener = InquireTouchGuard
    /**
     * Obtained in initObserver from the owner fragment's ViewModelStore, so it is the same
     * instance any other caller gets for that owner.
     */
    private lateinit var inquireMainViewModel: FlightInquireMainViewModel

    // 必须先加载布局，下面的控件才能找到
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_flight_class_passenger_layout, this)
    }

    private val classTextView: TextView = findViewById(R.id.tv_class)

    private val classTabLayout: TabLayout = findViewById(R.id.tl_new_class)

    private val dividerView: View = findViewById(R.id.v_divider_hotel)

    /**
     * Status only sets the title and age texts; whether the toggle is on is kept in isSelected,
     * which the childSelectedLiveData observer writes.
     */
    private val childPassengerSelect =
        findViewById<FlightInlandBabyChildSelectView>(R.id.child_passenger_select).apply {
            setStatus(FlightInlandBabyChildSelectView.Status.CHILD)
        }

    private val babyPassengerSelect =
        findViewById<FlightInlandBabyChildSelectView>(R.id.baby_passenger_select).apply {
            setStatus(FlightInlandBabyChildSelectView.Status.BABY)
        }

    private val globalPassengerCountView =
        findViewById<TextView>(R.id.tv_global_passenger_count)

    private val childBabyInfoLayout =
        findViewById<LinearLayout>(R.id.tv_child_baby_info)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )


    /**
     * Runs after the property initializers above, because Kotlin runs initializers and init blocks
     * in declaration order; placed earlier, it would touch views that are still unassigned.
     */
    init {
        bindClickListeners()

    }

    /**
     * Must be called with the fragment that hosts this view; every observer is tied to that
     * fragment's lifecycle, so updates stop when it is destroyed. Each call adds another full set
     * of tabs and observers.
     */
    fun initObserver(owner: Fragment) {
        // 初始化 Fragment
        this.inquireFragment = owner
        // 初始化 ViewModel
        val viewModel = ViewModelProvider(owner).get(FlightInquireMainViewModel::class.java)

        // 保存ViewModel引用
        inquireMainViewModel = viewModel

        // The value is destructured into tab mode, index and name. getTabAt returns null for an
        // index outside the tabs, so nothing is selected; selecting the tab that is already
        // selected only reports a reselection, which the listener below ignores.
        viewModel.classTypeLiveData.observe(owner) { (isTabMode, index, className) ->
            if (isTabMode) {
                classTabLayout.getTabAt(index)?.select()
            } else {
                classTextView.text = className
            }
        }

        // Both toggle observers refresh the info link, since it shows while either toggle is
        // selected.
        viewModel.childSelectedLiveData.observe(owner) {
            childPassengerSelect.isSelected = it
            updateChildBabyInfoVisibility()
        }

        viewModel.babySelectedLiveData.observe(owner) {
            babyPassengerSelect.isSelected = it
            updateChildBabyInfoVisibility()
        }

        // Expects at least three counts in adult, child, baby order; for example, [2, 1, 0] shows
        // 2成人 1儿童 0婴儿.
        viewModel.passengerCountLiveData.observe(owner) {
            globalPassengerCountView.text =
                "${it[0]}成人 ${it[1]}儿童 ${it[2]}婴儿"
        }

        // The mode is also passed back to the view model inside updateVisibilityForMode.
        viewModel.isInlandLiveData.observe(owner) {
            updateVisibilityForMode(it)
        }

        // Tabs are built from the inland class list only; the class label path uses
        // globalClassTypeList instead.
        setupTabs(viewModel.inlandClassTypeList)


        // Both observers share one callback, so a change to either the cities or the city types
        // reruns the same fuzzy-search check.
        val observerCallback = InitObserverCallback(this)

        // 初始化观察者
        ViewModelProvider(owner).get(FlightInquireCityViewModel::class.java).apply {
            cityLiveData.observe(
                owner,
                FlightCityObserver(
                    owner,
                    observerCallback
                )
            )

            cityTypeLiveData.observe(
                owner,
                FlightCityTypeObserver(
                    owner,
                    observerCallback
                )
            )
        }


    }

    private fun bindClickListeners() {
        // The label has no touch guard, so the fuzzy-search test is repeated here. Outside
        // multi-trip, the change is blocked by more than one departure or arrival city, or by any
        // arrival that is not a FlightCityModel or is a country/area search. For example, a
        // one-way trip from one city to a country search is refused with a toast.
        classTextView.setOnClickListener {
            val cacheBean = FlightInquireStateHolder.getCacheBean()
            if (cacheBean.tripType != TripTypeEnum.MT &&
                (cacheBean.departCities.size > 1 || cacheBean.arrivalCities.size > 1 ||
                        cacheBean.arrivalCities.any { !(it is FlightCityModel && !it.isCountryOrAreaSearch) })
            ) {
                showToastShort("模糊查询不支持修改此项哦", 1)
                return@setOnClickListener
            }
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_space)
            // Main.immediate runs the block at once when already on the main thread, and
            // lifecycleScope cancels it if the fragment is destroyed first. The search type is
            // updated before the selector opens.
            inquireFragment.lifecycleScope.launch(Dispatchers.Main.immediate){
                FlightInquireStateHolder.updateMainSearchType(FlightHomeBottomGuideView.MainSearchType.CARTRIDGE)
                showClassTypeSelect(
                    inquireMainViewModel.globalClassTypeIndex,
                    inquireMainViewModel.globalClassTypeList
                )
            }
        }

        // For fuzzy searches the guard returns true, which consumes the touch so the click
        // listener below never fires.
        childPassengerSelect.setOnTouchListener(interceptTouchListener)
        childPassengerSelect.setOnClickListener {
            inquireMainViewModel.toggleChildSelected()
        }

        babyPassengerSelect.setOnTouchListener(interceptTouchListener)
        babyPassengerSelect.setOnClickListener {
            inquireMainViewModel.toggleBabySelected()
        }

        // Applies the same fuzzy-search rule as the class label, since this view has no touch
        // guard either.
        globalPassengerCountView.setOnClickListener {
            val cacheBean = FlightInquireStateHolder.getCacheBean()
            if (cacheBean.tripType != TripTypeEnum.MT &&
                (cacheBean.departCities.size > 1 || cacheBean.arrivalCities.size > 1 ||
                        cacheBean.arrivalCities.any { !(it is FlightCityModel && !it.isCountryOrAreaSearch) })
            ) {
                showToastShort("模糊查询不支持修改此项哦", 1)
                return@setOnClickListener
            }
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_passenger_type)
            openPassengerTypeSelect()
        }

        // Opening the description also tells the view model to stop showing the child/baby tip.
        childBabyInfoLayout.setOnClickListener {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_childbaby_info)
            openChildBabyDescription(context)
            inquireMainViewModel.setShowChildBabyTip(false)
        }

    }


    /**
     * 舱位类型选择
     */
    private fun showClassTypeSelect(
        checkedIndex: Int,
        flightFilterSimpleDataModels: List<FlightFilterSimpleDataModel>
    ) {
        // Names come from each model's toString in list order, so checkedIndex must index this
        // same list.
        val typeNames = ArrayList<String>()
        for (flightFilterSimpleDataModel in flightFilterSimpleDataModels) {
            typeNames.add(flightFilterSimpleDataModel.toString())
        }
        val flightInquireClassTypeSelectFragment =
            FlightInquireClassTypeSelectFragment()
        val bundle = Bundle()
        bundle.putStringArrayList(
            flightInquireClassTypeSelectFragment.KEY_CLASS_TYPE_NAMES,
            typeNames
        )
        bundle.putInt(
            flightInquireClassTypeSelectFragment.KEY_CLASS_TYPE_INDEX,
            checkedIndex
        )
        flightInquireClassTypeSelectFragment.setArguments(bundle)
        flightInquireClassTypeSelectFragment.setParentFrgt(inquireFragment, 0)
        // If the fragment has no activity, the selector is not shown and nothing else happens.
        val activity = inquireFragment.activity ?: return
        val supportFragmentManager = activity.supportFragmentManager
        if (supportFragmentManager != null) {
            // The fragment is registered under its class's full name, whereas the passenger
            // selector below uses the simple name.
            CtripFragmentExchangeController.initFragment(
                supportFragmentManager,
                flightInquireClassTypeSelectFragment,
                FlightInquireClassTypeSelectFragment::class.java.name
            )
        }
    }

    private fun setupTabs(filterSimpleDataModels: List<FlightFilterSimpleDataModel>) {
        classTabLayout.setSelectedTabIndicator(TabIndicatorDrawable())
        // Tab views are collected in the same order as the models, so a tab's position in this
        // array is its model index.
        val tabViews = filterSimpleDataModels.map { filterSimpleDataModel ->
            classTabLayout.newTab().apply { text = filterSimpleDataModel.dataName }.apply {
                view.setOnTouchListener(interceptTouchListener)
            }.also { tab ->
                classTabLayout.addTab(tab)
            }.view
        }.toTypedArray()

        // The listener is added after all tabs, so the automatic selection of the first tab added
        // to an empty TabLayout does not reach selectClassType.
        classTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // indexOf gives -1 for a null tab or a view not built here, and that case is
                // skipped.
                val index = tabViews.indexOf(tab?.view)
                if (index >= 0) {
                    inquireMainViewModel.selectClassType(filterSimpleDataModels[index])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * The selector starts from the counts in the shared cache bean, not from
     * passengerCountLiveData.
     */
    private fun openPassengerTypeSelect() {
        val bundle = Bundle().apply {
            putInt(
                "KEY_ADULT_COUNT",
                FlightInquireStateHolder.getCacheBean().adultTicketsCount
            )
            putInt(
                "KEY_CHILD_COUNT",
                FlightInquireStateHolder.getCacheBean().childTicketsCount
            )
            putInt(
                "KEY_BABY_COUNT",
                FlightInquireStateHolder.getCacheBean().babyTicketsCount
            )
        }
        // Request code 0 and the inquiry fragment as parent are set before the fragment is added;
        // if there is no activity, nothing is shown.
        FlightInquirePassengerTypeSelectFragmentV2.newInstance(bundle).apply {
            parentFrgt = inquireFragment
            parentFrgtRequestCode = 0
        }.also {
            inquireFragment.activity?.supportFragmentManager?.let { fragmentManager ->
                CtripFragmentExchangeController.initFragment(
                    fragmentManager,
                    it,
                    FlightInquirePassengerTypeSelectFragmentV2::class.simpleName
                )
            }
        }
    }


    private fun openChildBabyDescription(context: Context) {
        val cacheBean = FlightInquireStateHolder.getCacheBean()
        val isDomesticSearchType =
            cacheBean.supportInlandChildTicketType
        // "baby" is chosen only when the mode is inland (a null value counts as inland), child
        // tickets are not supported and baby tickets are; otherwise it is "child". For example,
        // inland with child false and baby true gives "baby", and inland with child true gives
        // "child".
        val isChild =
            if ((inquireMainViewModel.isInlandLiveData.value ?: true) && !isDomesticSearchType && cacheBean.supportInlandBabyTicketType) "baby" else "child"
        val url =
            FlightUrls.getChildBabyDescriptionUrl(inquireMainViewModel.isInlandLiveData.value ?: true, isChild)
        val intent = Intent(context, FlightRNFloatLayerActivity::class.java)
        intent.putExtra("CRN_URL", url)
        context.startActivity(intent)
    }


    /**
     * Depends only on the two selection states, not on the inland mode; updateVisibilityForMode
     * adds the mode check.
     */
    private fun updateChildBabyInfoVisibility() {
        val isVisible = babyPassengerSelect.isSelected || childPassengerSelect.isSelected
        childBabyInfoLayout.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Inland: the tabs and toggles show, the label and divider go INVISIBLE (keeping their space)
     * and the passenger count is GONE. International: the label, divider and count show, the tabs
     * go INVISIBLE and the toggles GONE. The info link shows only when inland with a toggle
     * selected.
     */
    private fun updateVisibilityForMode(isDomesticSearch: Boolean) {
        inquireMainViewModel.updateInland(isDomesticSearch)

        val childVisibility = if (isDomesticSearch) View.VISIBLE else View.GONE
        val passengerVisibility = if (isDomesticSearch) View.GONE else View.VISIBLE
        val tabVisibility = if (isDomesticSearch) View.VISIBLE else View.INVISIBLE
        classTextView.visibility =
            if (isDomesticSearch) View.INVISIBLE else View.VISIBLE
        dividerView.visibility =
            if (isDomesticSearch) View.INVISIBLE else View.VISIBLE
        classTabLayout.visibility = tabVisibility
        childPassengerSelect.visibility = childVisibility
        babyPassengerSelect.visibility = childVisibility

        val isBabyInfoVisible = isDomesticSearch
                && (babyPassengerSelect.isSelected || childPassengerSelect.isSelected)
        childBabyInfoLayout.visibility =
            if (isBabyInfoVisible) View.VISIBLE else View.GONE
        globalPassengerCountView.visibility = passengerVisibility
    }

    private fun setPassenger() {
        setupTvTravelOrStaff(findViewById(R.id.tvTravelOrStaff))
    }

    private fun setupTvTravelOrStaff(tvTravelsOrStaffs: TextView) {
        val userModel = FlightIntlAndInlandUserModel.Companion.getInstance()
        tvTravelsOrStaffs.text =
            if (userModel.inlandOrIntlIsTravel()) ResourceUtil.getStr(R.string.cd_flight_business_travel) else ResourceUtil.getStr(
                R.string.flight_intl_and_inland_staffs
            )
    }

    /**
     * Returns the view itself.
     */
    fun getContentView(): View {
        return this
    }

    /**
     * While the search is fuzzy, consumes every touch event, so tabs and toggles neither change
     * nor fire clicks; otherwise returns false and the view handles the touch normally. The toast
     * appears only on ACTION_UP, giving one toast per gesture rather than one per move event.
     */
    object InquireTouchGuard : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val inquireBean = FlightInquireStateHolder.Companion.getInquireCacheBean()
            // fuzzy search: not multi-trip, with several cities or a country/area destination
            val touchIntercept =
                inquireBean.tripType != TripTypeEnum.MT &&
                    (inquireBean.departCities.size > 1 || inquireBean.arrivalCities.size > 1 ||
                        (inquireBean.arrivalCities.isNotEmpty() &&
                            inquireBean.arrivalCities.any { it !is FlightCityModel || it.isCountryOrAreaSearch }))
            if (touchIntercept) {
                var needToast = false
                if (event != null) {
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            needToast = true
                        }
                        else -> {}
                    }
                }
                if (needToast) {
                    showToastShort("模糊查询不支持修改此项哦", 1)
                }
            }
            return touchIntercept
        }
    }

    class TabSelectionListener(
        private val views: Array<TabLayout.TabView>,
        private val view: FlightClassPassengerView,
        private val list: List<*>,
    ) : InquireTabBase() {

        private val tabViews = toTextViews(*views)

        init {
            selectTab(0)
        }

        override fun getTabViews(): List<TextView> {
            return tabViews
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            selectTab(tab.position)
            view.inquireMainViewModel.selectClassGrade(
                tab.position,
                true
            )
            val model = view.inquireMainViewModel.getClassGradeList()[tab.position] as FlightFilterSimpleDataModel
            FlightActionLogUtil.logTrace(
                "C_Flt_N_Home_new_class",
                mapOf("value" to model.dataValue, "name" to model.dataName)
            )
        }
    }

    /**
     * Ignores both the list and the fragment, and calls the callback on every change.
     */
    class FlightCityObserver(private val fragment: Fragment, private val callback: () -> Unit) :
        Observer<List<FlightCityModel?>?> {
        override fun onChanged(list: List<FlightCityModel?>?) {
            onCityListChanged(list)
        }

        fun onCityListChanged(list: List<FlightCityModel?>?) {
            callback()
        }
    }

    /**
     * Behaves like FlightCityObserver, but for city type lists.
     */
    class FlightCityTypeObserver(private val fragment: Fragment, private val callback: () -> Unit) :
        Observer<List<FlightCityType>?> {
        override fun onChanged(list: List<FlightCityType>?) {
            onCityTypeListChanged(list)
        }

        fun onCityTypeListChanged(list: List<FlightCityType>?) {
            callback()
        }
    }

    /**
     * Runs after a city or city type change. If the search is now fuzzy and the view model holds a
     * non-default choice, a toast says fuzzy search supports only defaults. It only warns; no
     * values are reset here.
     */
    class InitObserverCallback(private val view: FlightClassPassengerView) : () -> Unit {
        override fun invoke() {
            val inquireBean = FlightInquireStateHolder.Companion.getInquireCacheBean()
            // Reads the view's lateinit field, which initObserver sets before it registers this
            // callback.
            val inquireMainViewModel = view.inquireMainViewModel

            // fuzzy search: not multi-trip, with several cities or a country/area destination
            val needControlTabPassenger =
                inquireBean.tripType != TripTypeEnum.MT &&
                    (inquireBean.departCities.size > 1 || inquireBean.arrivalCities.size > 1 ||
                        (inquireBean.arrivalCities.isNotEmpty() &&
                            inquireBean.arrivalCities.any { it !is FlightCityModel || it.isCountryOrAreaSearch }))
            val isMohuSelect = needControlTabPassenger && inquireMainViewModel.hasNonDefaultSelection()
            if (isMohuSelect) {
                showToastShort("模糊查询仅支持默认选项", 1)
            }
        }
    }
}
