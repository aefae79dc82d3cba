package com.ctrip.flight.kmm.shared.external

/**
 * @description：外部实现根接口，所有外部实现接口都继承该接口
 */
interface ExternalImpl
