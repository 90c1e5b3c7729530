/*
 * Keeps an a_2 instance, built from byte zero at class load, returned by getInstance.
 */
package app.holder.payment;

import com.bramelio.plugin.manager.b.a_2;

/**
 * 持有共享实例。
 */
public final class PaymentManagerHolder {

    public static a_2 instance = new a_2((byte) 0);

    public static a_2 getInstance() {
        return PaymentManagerHolder.instance;
    }
}
