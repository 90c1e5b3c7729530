/*
 * Holds a shared MerchantRouteManager created at class load with a null argument; getManager
 * returns the field's value.
 */
package app.holder.route;

import com.bramelio.plugin.manager.route.MerchantRouteManager;

/**
 * 持有路由管理者类实例。
 */
public final class RouteManagerHolder {
    public static MerchantRouteManager manager = new MerchantRouteManager(null);

    public static MerchantRouteManager getManager(){
        return RouteManagerHolder.manager;
    }
}
