/*
 * Declares a byte source that reads into a buffer, reports its length, closes, and takes an offset
 * through a(long), each able to throw ProxyCacheException.
 */
package com.danikula.videocache;

public interface d_2 {
    int read(byte[] buffer) throws ProxyCacheException;

    long length() throws ProxyCacheException;

    void close() throws ProxyCacheException;

    void a(long offset) throws ProxyCacheException;
}
