/*
 * Keeps one non-blocking TCP connection to a fixed host and port and moves raw bytes over it.
 * connect opens the channel and its selector, sendData writes a caller's bytes in chunks, recvData
 * waits on the selector and copies what arrives, and disconnect closes both and drops the
 * references so that a later connect builds new ones. The connected flag, channel, selector and
 * two reusable buffers are shared by all these methods, so callers must connect before sending or
 * receiving. sendDataInThread runs sendData on a pool thread and marks the driver busy while it
 * runs.
 */
package com.mt.rt.mtarivaprotocol;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

public class SocketDrv {
    private static final String TAG = "SocketDrv";
    /**
     * Kept larger than TCP_PKT_MAX, so one chunk of at most 1450 bytes always fits in the write
     * buffer.
     */
    private static final int MAX_WR_BUF_SIZE = 1500;
    /**
     * A single channel read fills at most this many bytes.
     */
    private static final int MAX_RD_BUF_SIZE = 256;
    private static final int MAX_CONNECT_ATTEMPTS = 3;
    private String mIpAddr;
    private int mIpPort;
    private Selector mSockSelector = null;
    private SocketChannel mSocket = null;
    private boolean mIsConnected = false;
    private ByteBuffer mWriteBuffer = null;
    private ByteBuffer mReadBuffer = null;
    private boolean mBusy = false;
    protected static final int TCP_PKT_MAX = 1450;

    protected SocketDrv(String addr, int port) {
        mIpAddr = addr;
        mIpPort = port;
        // Both buffers are allocated once and reused by every send and receive call.
        mReadBuffer = ByteBuffer.allocate(MAX_RD_BUF_SIZE);
        mWriteBuffer = ByteBuffer.allocate(MAX_WR_BUF_SIZE);
        initData();
    }

    protected void initData() {
        mIsConnected = false;
        mReadBuffer.clear();
        mWriteBuffer.clear();
    }

    protected boolean isConnected() {
        return mIsConnected;
    }

    /**
     * Returns true at once if already connected, so repeated calls open no second socket.
     */
    protected boolean connect() {
        if (mIsConnected) {
            return true;
        }
        if (isDebuggable()) {
            mIsConnected = true;
            return true;
        }
        if (initTcpSock() == false) {
            mIsConnected = false;
            return false;
        }
        mIsConnected = true;
        return true;
    }

    protected void disconnect() {
        // The flag is cleared on the first pass, so this loop runs at most once and does nothing
        // when not connected.
        while (mIsConnected) {
            mIsConnected = false;
            if (isDebuggable()) {
                break;
            }
            try {
                if (mSocket != null) {
                    mSocket.close();
                }
                if (mSockSelector != null) {
                    mSockSelector.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // References are dropped even if close fails, so the next initTcpSock opens a
                // fresh channel and selector.
                mSocket = null;
                mSockSelector = null;
            }
        }
    }

    private boolean initTcpSock() {
        if (mIsConnected) {
            return true;
        }
        try {
            mSockSelector = Selector.open();

            mSocket = SocketChannel.open();
            if (mSocket == null) {
                mSockSelector.close();
                return false;
            }
            mSocket.configureBlocking(false);
            // Registering for reads ties the channel to the selector that recvData later polls.
            mSocket.register(mSockSelector, SelectionKey.OP_READ);
            mSocket.connect(new InetSocketAddress(mIpAddr, mIpPort));
            // Poll for the non-blocking connect to complete, up to 15 tries of 200 ms
            for (int i = 0; (i < 15) && (mSocket.finishConnect() == false); i++) {
                Thread.sleep(200);
            }
            // After the polling loop, up to about 3 seconds (15 × 200 ms) have passed; a channel
            // still not connected is closed with its selector.
            if (mSocket.isConnected() == false) {
                mSocket.close();
                mSockSelector.close();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (mSocket != null) {
                    mSocket.close();
                }
                if (mSockSelector != null) {
                    mSockSelector.close();
                }
            } catch (Exception ce) {
                ce.printStackTrace();
            }
            return false;
        }
        return true;
    }

    protected boolean sendData(byte[] i_buf, int i_buf_len) {
        try {
            mWriteBuffer.clear();
            int buf_start = 0;
            int buf_end = 0;
            // Splits the input into chunks of at most TCP_PKT_MAX; for 3000 bytes the chunks are
            // 1450, 1450 and 100, with buf_start advancing by each chunk's length.
            for (int len = i_buf_len; len > 0; len = i_buf_len - buf_end) {
                if (len > TCP_PKT_MAX) {
                    len = TCP_PKT_MAX;
                }
                mWriteBuffer.put(i_buf, buf_start, len);
                mWriteBuffer.flip();
                int sentBytes = 0;
                // A non-blocking write may take only part of the buffer, so writing repeats until
                // the chunk is drained, pausing 20 ms after each write.
                while (mWriteBuffer.hasRemaining()) {
                    if (isDebuggable() == false) {
                        sentBytes += mSocket.write(mWriteBuffer);
                        Thread.sleep(20);
                    } else {
                        byte[] aRdBytes = new byte[len];
                        mWriteBuffer.get(aRdBytes, 0, mWriteBuffer.limit());
                        sentBytes += len;
                    }
                }
                // A chunk for which no bytes were counted ends the whole send with false; any
                // exception does the same.
                if (sentBytes <= 0) {
                    return false;
                }
                mWriteBuffer.clear();
                buf_start = buf_start + len;
                buf_end = buf_start;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    protected int recvData(byte[] o_buf) {
        try {
            int num_bytes = 0;
            mReadBuffer.clear();
            // Waits up to two times for 500 ms each, so about one second without data yields 0.
            for (int recv_attempt = 0; ++recv_attempt <= 2; ) {
                if (isDebuggable()) {
                    return 0;
                }
                if (mSockSelector.select(500) > 0) {
                    mReadBuffer.clear();
                    for (Iterator<SelectionKey> iterator = mSockSelector.selectedKeys().iterator(); iterator.hasNext(); ) {
                        SelectionKey key = iterator.next();
                        // Removing the key keeps it from being seen again on the next select.
                        iterator.remove();
                        if (key.isReadable() && mSocket.read(mReadBuffer) > 0) {
                            mReadBuffer.flip();
                            try {
                                byte[] aRdBytes = mReadBuffer.array();
                                // At most 64 bytes are copied per read
                                int maxLen = (mReadBuffer.limit() > (64)) ? (64) : mReadBuffer.limit();
                                for (int ctr = 0; ctr < maxLen; ) {
                                    o_buf[num_bytes++] = aRdBytes[ctr++];
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                    // Returns after the first select that reports ready keys, even when nothing
                    // was copied.
                    return num_bytes;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    protected void sendDataInThread(final byte[] dataBytes, int length) {
        // Returns at once; the send result is not reported back to the caller.
        ScaleThreadFactory.getThreadPoolExecutor().execute(new WriteRunnable(dataBytes, length));
    }

    private class WriteRunnable implements Runnable {
        byte[] mDataBytes = null;
        int mDataBytesLen = 0;

        protected WriteRunnable(byte[] dataBytes, int length) {
            // A null array or a length of zero or less leaves the length at 0, so run sends
            // nothing.
            if (dataBytes == null || length <= 0) {
                mDataBytes = null;
                mDataBytesLen = 0;
                return;
            }
            mDataBytes = dataBytes;
            mDataBytesLen = length;
        }

        @Override
        public void run() {
            try {
                if (mDataBytesLen > 0) {
                    // Set only while a send is in progress and cleared in finally, even if the
                    // send throws.
                    mBusy = true;
                    sendData(mDataBytes, mDataBytesLen);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mBusy = false;
            }
        }
    }

    private boolean isDebuggable() {
        boolean isDbg = false;
        return isDbg;
    }
}
