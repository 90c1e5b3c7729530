/*
 * Holds a shared IPPackDataManager created at class load; getManager returns the public field's
 * current value.
 */
package app.holder.pack;

import com.bramelio.plugin.manager.pack.IPPackDataManager;

/**
 * 持有打包数据管理对象。
 */
public final class PackDataHolder {
    public static IPPackDataManager manager = new IPPackDataManager(null);

    public static IPPackDataManager getManager(){
        return PackDataHolder.manager;
    }
}
