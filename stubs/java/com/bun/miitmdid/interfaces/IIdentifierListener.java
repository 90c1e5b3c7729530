package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA OAID SDK's listener (a device service, not served): OaidFacade proxies it
 * by reflection; its one call carries the IdSupplier.
 */
public interface IIdentifierListener {
    void onSupport(Object idSupplier);
}
