package com.evledex.video

/**
 * 带一个创建参数的单例持有者: 首次 get(arg) 时用 creator 创建, 之后复用
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    open fun getInstance(): T? = instance

    fun get(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator!!(arg).also {
            instance = it
            creator = null
        }
    }
}
