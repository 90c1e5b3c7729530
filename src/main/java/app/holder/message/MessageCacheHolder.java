/*
 * Holds a shared MessageCache created at class load; getCache returns whatever the public field
 * holds.
 */
package app.holder.message;

import com.bramelio.plugin.manager.cache.MessageCache;

/**
 * 持有消息缓存类实例。
 */
public final class MessageCacheHolder {
    public static MessageCache cache = new MessageCache(null);

    public static MessageCache getCache(){
        return MessageCacheHolder.cache;
    }
}
