package ctrip.android.flight.view.inquire2

import android.view.View
import androidx.lifecycle.Observer
import ctrip.android.flight.component.boot.ThemeInfo
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightThemeUtil
import ctrip.android.flight.view.inquire2.view.CityDateAnimationHelper
import ctrip.android.flight.view.inquire2.viewmodel.FlightInquireViewModel
import ctrip.foundation.util.LogUtil

class FlightFareFragment : BasePlantHomeFragment() {

    protected  val fareViewModel: FlightFareViewModel by fViewModel()
    private val flightPlantViewModel: FlightPlantViewModel by fActivityViewModel()

    private val pixelHeight = 0
    private var btSubmitInquire: FlightSimpleBatteryView? = null
    private var mCityDateAnimationHelper: CityDateAnimationHelper? = null
    private var ivRefreshRouterIcon: View? = null

    private fun setViewClickListener() {
        // Without the animation helper, neither exchange control gets a click listener.
        val helper = mCityDateAnimationHelper ?: return
        // 交换出发/到达城市并播放动画
        val onExchangeClick: (View) -> Unit = {
            val departCityAnimation = helper.departCityAnimation
            val arrivalCityAnimation = helper.arrivalCityAnimation
            helper.tvDepartCityAnim.text = helper.tvDepartCity.text
            helper.tvArriveCityAnim.text = helper.tvArriveCity.text
            helper.tvDepartCityAnim.visibility = View.VISIBLE
            helper.tvArriveCityAnim.visibility = View.VISIBLE
            helper.tvDepartCity.visibility = View.INVISIBLE
            helper.tvArriveCity.visibility = View.INVISIBLE
            helper.llExchange.startAnimation(helper.containerAnimation)
            helper.tvDepartCityAnim.startAnimation(departCityAnimation)
            helper.tvArriveCityAnim.startAnimation(arrivalCityAnimation)
            fareViewModel.resetFare()
        }
        ivRefreshRouterIcon?.setOnClickListener(onExchangeClick)
        // The refresh icon and the exchange area share one handler. It hides the real city labels,
        // shows animated copies with the same text, and resets the fare.
        helper.llExchange.setOnClickListener(onExchangeClick)
    }

    /**
     * Wraps the view model as a plain function so it can be passed wherever a history-item
     * callback is expected.
     */
    internal class HistoryInquireReference(
        private val mInquireViewModel: FlightInquireViewModel
    ) : ((FlightInquireSearchHistoryBean) -> Unit)  {

        override fun invoke(currentData: FlightInquireSearchHistoryBean) {
            mInquireViewModel.historyInquire(currentData)
        }
    }

    /**
     * Inner class so it can reach the fragment's search button and its pixelHeight.
     */
    internal inner class SearchButtonThemeObserver : Observer<ThemeInfo> {
        override fun onChanged(info: ThemeInfo) {
            applyThemeToSearchButton(info)
        }

        /**
         * 应用主题信息设置搜索按钮的样式。
         *
         * @param info 主题信息对象，包含样式和主题相关的参数。
         */
        private fun applyThemeToSearchButton(info: ThemeInfo) {
            // Styling errors are only logged. The state update after this block still runs, and it
            // reports the button's current height, not the height set later in post.
            try {
                // 获取按钮的样式配置
                val style = info.getViewStyleById("busBtnSearch")

                // 检查样式配置是否存在并应用样式
                if (style != null) {
                    val message = "o_btnSearch_text_empty" // 日志消息
                    val buttonText: String = "搜 索" // 默认按钮文本
                    // Text and height are changed only when renderViewStyle returns true.
                    if (FlightThemeUtil.renderViewStyle(
                            style,
                            info,
                            null,
                            null,
                            btSubmitInquire
                        )
                    ) {
                        FlightActionLogUtil.logDevTrace(message) // 记录日志
                        btSubmitInquire!!.text = buttonText // 设置按钮文本

                        // 使用 post 方法延迟执行，确保视图已经渲染
                        btSubmitInquire!!.post {
                            // 计算按钮高度
                            val w2hRatio = FlightThemeUtil.getW2HRatio(
                                style.imgBackgroundNormalName,
                                info
                            )
                            // Runs in post, after layout, so measuredWidth is set. Height is width
                            // over the width-to-height ratio, e.g. 900 / 6 = 150.
                            var height = (btSubmitInquire!!.measuredWidth / w2hRatio).toInt()

                            // 校验计算出的高度是否合法
                            require(height > 0) { "Search button height must be positive." }

                            // 如果高度不合法，使用备用高度
                            if (height <= 0) {
                                height = this@FlightFareFragment.pixelHeight
                            }

                            // 更新按钮的布局参数
                            if (height > 0) {
                                val params = btSubmitInquire!!.layoutParams
                                if (params != null) {
                                    params.height = height
                                    // The params are assigned back so the view lays itself out
                                    // again at the new height.
                                    btSubmitInquire!!.layoutParams = params
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // 捕获异常并记录日志
                LogUtil.e(e.message)
            }

            // 更新搜索按钮状态
            flightPlantViewModel!!.updateSearchButtonState(
                true,
                btSubmitInquire!!.height,
                btSubmitInquire!!.visibility == View.VISIBLE,
                btSubmitInquire!!.text.toString()
            )
        }
    }

}
