package base

/**
 * MVP 契约的基础接口: 各业务 Contract 的 View / Presenter 都继承这里。
 * mvp.BaseContract 与 com.evledex.nets.mock.DisplayCutoutHelper 指的是同一个东西, 调用方统一用这里。
 */
class DisplayCutoutHelper {
    interface BaseView

    interface Presenter
}
