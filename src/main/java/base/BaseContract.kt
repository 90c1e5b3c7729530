package base

/**
 * MVP 契约的基础接口: 各业务 Contract 的 View / Presenter 都继承这里。
 */
class BaseContract {
    interface BaseView

    interface Presenter
}
