/*
 * Byte output stream whose backing arrays are borrowed from, and given back to, a BufferPool. The
 * constructor borrows at least 256 bytes. Writes grow the stream by swapping in a larger pooled
 * array, and close returns the current one.
 */
package app.net.core.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
	public final BufferPool pool;

	/**
	 * 创建一个新的 byte[] 输出流，最初具有一定大小的容量。
	 * 如果需要更多空间，则扩展缓冲区的容量
	 *
	 * @param pool 可重用的缓冲池
	 * @param size 初始缓冲区大小
	 */
	public PooledByteArrayOutputStream(BufferPool pool, int size) {
		this.pool = pool;
		buf = pool.getBuf(Math.max(size, 256));
	}

	public final void ensureCapacity(int minCapacity) {
		if (count + minCapacity > buf.length) {
			// Requests double the needed size. For example, with count 200, a 256-byte buffer and
			// a 100-byte write, 300 exceeds 256, so 600 bytes are requested and the old array goes
			// back.
			byte[] newBuffer = pool.getBuf((count + minCapacity) * 2);
			System.arraycopy(buf, 0, newBuffer, 0, count);
			pool.returnBuf(buf);
			buf = newBuffer;
		}
	}

	/**
	 * 关闭缓冲池流并将其字节数据的缓冲区返回到缓冲池中。
	 */
	@Override
	public void close() throws IOException {
		pool.returnBuf(buf);
		buf = null;
		super.close();
	}

	@Override
	public void finalize() {
		pool.returnBuf(buf);
	}

	@Override
	public synchronized void write(int oneByte) {
		ensureCapacity(1);
		super.write(oneByte);
	}

	@Override
	public synchronized void write(byte[] buffer, int offset, int len) {
		ensureCapacity(len);
		super.write(buffer, offset, len);
	}
}
