/*
 * Returns a proxy for a service interface and creates the real Retrofit service only on the first
 * method call. Each create call keeps its own reference, so the service is built once per proxy
 * and every later call is forwarded to it by reflection.
 */
package com.zentalio.common.network.config

import com.zentalio.common.network.RetrofitManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicReference

/**
 * 懒加载 API 代理类，用于延迟初始化 Retrofit 服务
 *
 * 通过动态代理机制，在方法首次调用时才创建真正的 Retrofit 服务实例
 */
object LazyApiProxy {

    /**
     * 创建懒加载的 API 代理实例
     *
     * @param serviceClass API 接口类
     * @return API 接口的代理实例
     */
    fun <T : Any> create(serviceClass: Class<T>): T {
        // 使用 AtomicReference 来保证线程安全的单例创建
        val delegate = AtomicReference<Any?>(null)

        return Proxy.newProxyInstance(
            serviceClass.classLoader,
            arrayOf(serviceClass)
        ) { proxy, method, args ->
            // 双重检查锁定模式，确保只创建一次且线程安全
            var service = delegate.get()
            if (service == null) {
                synchronized(delegate) {
                    // Re-reads inside the lock so that a thread that waited does not build a
                    // second instance.
                    service = delegate.get()
                    if (service == null) {
                        // 确保初始化 Retrofit
                        try {
                            // Initialization failures are ignored here, and getService then
                            // decides whether the call fails.
                            RetrofitManager.initRetrofit()
                        } catch (e: Throwable) {
                            // 忽略初始化异常
                        }
                        // 创建真正的服务实例
                        try {
                            service = RetrofitManager.getService(serviceClass)
                            delegate.set(service)
                        } catch (e: Throwable) {
                            // Nothing is cached on failure, so the next call tries again.
                            throw RuntimeException(
                                "Failed to create Retrofit service: ${serviceClass.name}",
                                e
                            )
                        }
                    }
                }
            }

            // 执行被调用的方法
            try {
                // args is null for methods with no parameters, so an empty array is passed
                // instead.
                method.invoke(service, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // 透传原始异常
                throw e.cause ?: e
            }
        } as T
    }
}
