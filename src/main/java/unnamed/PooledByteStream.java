package unnamed;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteStream extends ByteArrayOutputStream {

    /**
     * Buffer pool from which this stream requests and returns byte arrays.
     */
    public final ByteArrayPool allocator;

    /**
     * Constructs an {@link PooledByteStream} which will use the supplied
     * {@link ByteArrayPool}, and has the specified initial capacity.
     *
     * @param allocator
     *         byte buffer allocator to use for this stream. This allocator is
     *         used to get and return buffers by this stream.
     * @param size
     *         initial size of the stream in bytes, at least 256.
     */
    public PooledByteStream(ByteArrayPool allocator, int size) {
        this.allocator = allocator;
        // Sizes below 256 are raised, so new PooledByteStream(pool, 10) asks the pool for a
        // 256-byte array.
        this.buf = allocator.getBuf(Math.max(size, 256));
    }

    /**
     * Makes sure that buffer contains at least enough space to append
     * <em>byteCount</em> bytes without having to resize.
     *
     * @param byteCount
     *         number of bytes to add.
     */
    public final void ensureCapacity(final int byteCount) {
        // Can fit?
        if (count + byteCount <= buf.length) {
            // If so, do nothing
            return;
        }

        // Get a bigger buffer from allocator
        byte[] newbuf = allocator.getBuf((count + byteCount) * 2);

        // Copy to new buffer and return the old, smaller one to allocator
        System.arraycopy(buf, 0, newbuf, 0, count);
        // The old array goes back to the pool only after its bytes are copied, since the pool may
        // hand it out again. The request doubles the needed size: count 300 plus byteCount 100
        // asks for 800. This is int arithmetic, so a total above Integer.MAX_VALUE / 2 wraps to a
        // negative size.
        allocator.returnBuf(buf);
        buf = newbuf;
    }

    @Override
    /**
     * Override close() to return the buffer to the byte array pool so that it doesn't
     * get leaked.
     */
    public void close() throws IOException {
        allocator.returnBuf(buf);
        // Clearing buf stops this stream from holding an array that the pool may now give to
        // someone else.
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        allocator.returnBuf(buf);
    }

    @Override
    /**
     * Write to the output stream after ensuring that the output buffer is big enough to
     * hold the extra byte.
     */
    public synchronized void write(int oneByte) {
        // Growing here, before super.write, means the superclass never enlarges buf itself with an
        // array from outside the pool.
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    /**
     * Write to the output stream after ensuring that the output buffer is big enough to
     * hold the extra <em>len</em> bytes.
     */
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
