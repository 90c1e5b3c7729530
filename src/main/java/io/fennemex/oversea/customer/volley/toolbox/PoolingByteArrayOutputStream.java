package io.fennemex.oversea.customer.volley.toolbox;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * {@link ByteArrayOutputStream} 的变种，尽可能地使用 {@link ByteArrayPool}以避免多余的
 * 内存分配。
 */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
    /**
     * If the {@link #PoolingByteArrayOutputStream(ByteArrayPool)} constructor is called, this
     * is the default size to which the underlying byte array is initialized.
     */
    private static final int DEFAULT_SIZE = 256;

    /** The buffer pool to get and return buffers from. */
    private final ByteArrayPool mPool;

    /**
     * Constructs a new {@code PoolingByteArrayOutputStream} with a default size.  If more
     * bytes are written to this instance, the underlying byte array will expand.
     */
    public PoolingByteArrayOutputStream(ByteArrayPool pool) {
        this(pool, DEFAULT_SIZE);
    }

    /**
     * Constructs a new {@code PoolingByteArrayOutputStream} with a given size.  If more
     * bytes are written to this instance, the underlying byte array will expand.
     */
    public PoolingByteArrayOutputStream(ByteArrayPool pool, int size) {
        mPool = pool;
        // Never smaller than DEFAULT_SIZE, so asking for 10 bytes still takes a buffer of at least
        // 256 from the pool.
        buf = mPool.getBuf(Math.max(size, DEFAULT_SIZE));
    }

    /**
     * Ensures there is enough space in the buffer for the given number of additional bytes.
     */
    private void expand(int i) {
        /* Can the buffer handle @i more bytes, if not expand it */
        if (count + i > buf.length) {
            // The new buffer is double the needed size, e.g. count 300 plus 100 more asks for 800.
            // Only the first count bytes are live, so only they are copied before the old array
            // goes back to the pool.
            byte[] newBuffer = mPool.getBuf((count + i) * 2);
            System.arraycopy(buf, 0, newBuffer, 0, count);
            mPool.returnBuf(buf);
            buf = newBuffer;
        }
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len)  {
        // Growing through the pool first means the superclass write always finds enough room in
        // buf.
        expand(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }

    @Override
    public void close() throws IOException {
        // buf is null after close, so the stream must not be written to again.
        mPool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        mPool.returnBuf(buf);
    }
}
