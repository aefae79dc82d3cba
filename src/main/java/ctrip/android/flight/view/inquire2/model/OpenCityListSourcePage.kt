/*
 * Three constants, compared by identity, each naming a page that can open the city list.
 */
package ctrip.android.flight.view.inquire2.model

/**
 *
 * 打开城市列表页的来源页面
 *
 * */
enum class OpenCityListSourcePage {

    HOMEPAGE,
    LOW_PRICE,
    RN
}
