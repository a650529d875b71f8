/*
 * Finds scales by UDP. The constructor binds port 30718 and prepares a 4-byte request to the given
 * address. run then starts a sender thread that repeats the request every 2 seconds while it reads
 * replies. Each reply with the expected header is reported as six bytes in hex plus the sender's
 * address. The loop ends when the device limit is reached or runFlag is cleared. runFlag is shared
 * by run, the sender thread and stopScan, and stopScan also sends a local packet to wake the
 * blocking receive.
 */
package com.mt.rt.mtarivaprotocol;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class ScanRunnable implements Runnable
{
    /**
     * Replies from addresses starting with this prefix are skipped.
     */
    private final String WIFI_HOTSPOT_SSID_HEAD = "169.254.0";
    /**
     * Used both as the local bind port and as the destination port of the request.
     */
    private final int UDP_PORT = 30718;

    private boolean runFlag = false;

    private DatagramSocket mDatagramSocket = null;
    private DatagramPacket mRecvDatagramPacket = null;
    private byte[] mRecvDataBuffer = null;
    private DatagramPacket mSendDatagramPacket = null;

    private ScanResultDelegate mScanResultDelegate = null;
    /**
     * Upper limit on device lines reported by one run.
     */
    private int MAX_DEVICES = 0;
    private String mScanIpStr = "";

    protected ScanRunnable(int _maxDeviceNum, String _lanIpStr)
    {
        MAX_DEVICES = _maxDeviceNum;
        mScanIpStr = _lanIpStr;

        try
        {
            // The socket is first bound here; run binds it again once a finished scan has closed
            // it. If binding fails here, the error is only printed and the socket stays null.
            mDatagramSocket = new DatagramSocket(UDP_PORT);

            mRecvDataBuffer = new byte[256];
            mRecvDatagramPacket = new DatagramPacket(mRecvDataBuffer, 0, mRecvDataBuffer.length);

            // Request bytes are 00 00 00 F6. Replies are recognised by the header 00 00 00 F7.
            byte[] outBuffer = {0, 0, 0, 0};
            outBuffer[3] = (byte) 0xF6;
            mSendDatagramPacket =
                new DatagramPacket(outBuffer, outBuffer.length, InetAddress.getByName(_lanIpStr), UDP_PORT);

            mDatagramSocket.setBroadcast(true);
            mDatagramSocket.setReuseAddress(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setScanResultDelegate(ScanResultDelegate _delegate)
    {
        mScanResultDelegate = _delegate;
    }

    @Override
    public void run()
    {
        int i = 0;
        byte[] infuseidbuf = new byte[6];

        try
        {
            // The start marker is sent before the socket check, so a null socket still produces
            // both the start and the end marker (the end marker comes from finally).
            mScanResultDelegate.onScan("---Discovery Start---");

            if (mDatagramSocket == null) return;
            // The socket is closed when a scan ends; ScaleAdapter runs this runnable again for the
            // next scan, so it is bound again here.
            if (mDatagramSocket.isClosed())
            {
                mDatagramSocket = new DatagramSocket(UDP_PORT);
                mDatagramSocket.setBroadcast(true);
                mDatagramSocket.setReuseAddress(true);
            }

            runFlag = true;
            // runFlag must be set before this call, because the sender thread is started only
            // while it is true.
            startScanCommandThread();

            while (runFlag)
            {
                // getData returns the whole 256-byte buffer. Zeroing it first keeps a short packet
                // from inheriting bytes 24–29 of an earlier reply.
                Arrays.fill(mRecvDataBuffer, (byte) 0);
                // Blocks until a packet arrives. stopScan's local "stopScan" packet lets the loop
                // reach its runFlag check; that packet has no F7 header and is skipped.
                mDatagramSocket.receive(mRecvDatagramPacket);

                // The limit is checked after receiving, so once MAX_DEVICES lines are reported,
                // the next packet ends the loop.
                if (i >= MAX_DEVICES) break;

                if (mRecvDatagramPacket.getData().length < 30) continue;

                byte[] rec = mRecvDatagramPacket.getData();
                if ((rec[0] == 0x00) && (rec[1] == 0x00) && ((rec[2]) == 0x00) && ((rec[3]) == (byte) 0xF7))
                {
                    String aip = mRecvDatagramPacket.getAddress().getHostAddress();
                    if (aip.startsWith(WIFI_HOTSPOT_SSID_HEAD)) continue;

                    // Bytes 24–29 of a reply are copied out and formatted as colon-separated hex.
                    infuseidbuf[0] = rec[24];
                    infuseidbuf[1] = rec[25];
                    infuseidbuf[2] = rec[26];
                    infuseidbuf[3] = rec[27];
                    infuseidbuf[4] = rec[28];
                    infuseidbuf[5] = rec[29];

                    String macStr = bytesToHexString(infuseidbuf);
                    String deviceInfo = macStr + '|' + aip;

                    if (mScanResultDelegate != null) mScanResultDelegate.onScan(deviceInfo);
                    ++i;
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The socket is closed after every run, so the next run has to bind it again.
            runFlag = false;
            if (mDatagramSocket != null) mDatagramSocket.close();
            mScanResultDelegate.onScan("---Discovery End---");
        }
    }

    /**
     * Sends the request on a separate thread because the main loop is blocked in receive.
     */
    private void startScanCommandThread()
    {
        if (runFlag == true)
        {
            new Thread()
            {
                @Override
                public void run()
                {
                    int sendDatasResendTimes = 0;
                    try
                    {
                        while (runFlag)
                        {
                            // The loop ticks every 200 ms and sends only on every 10th tick, so
                            // the first request goes out at once and then one every 2 seconds.
                            if (mDatagramSocket != null && (sendDatasResendTimes % 10) == 0)
                                mDatagramSocket.send(mSendDatagramPacket);

                            // After runFlag is cleared, the thread stops within one 200 ms sleep.
                            Thread.sleep(200);
                            ++sendDatasResendTimes;
                        }
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Sends on a new thread so the caller is not held up by the name lookup or the send.
     */
    private void sendPacketData(final byte[] pack, final String address, final int port)
    {
        new Thread()
        {
            public void run()
            {
                if (mDatagramSocket != null)
                {
                    try
                    {
                        int packSize = pack.length;
                        InetAddress Address = InetAddress.getByName(address);
                        DatagramPacket packet = new DatagramPacket(pack, packSize, Address, port);
                        mDatagramSocket.send(packet);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Does nothing unless a scan is running.
     */
    public void stopScan()
    {
        if (runFlag)
        {
            runFlag = false;

            // A packet to this same port on localhost wakes run's blocking receive so it sees
            // runFlag false.
            sendPacketData("stopScan".getBytes(), "localhost", UDP_PORT);
            try
            {
                // The pause gives the wake-up packet and the sender thread's 200 ms tick time to
                // take effect before the caller continues.
                Thread.sleep(200);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public boolean isRunning()
    {
        return runFlag;
    }

    public final String bytesToHexString(byte[] bArray)
    {
        // Same format as ScaleAdapter.bytesToHexString: six bytes give "AA:BB:CC:DD:EE:FF".
        StringBuffer sb = new StringBuffer(bArray.length);

        for (int i = 0; i < bArray.length; ++i)
        {
            String sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) sb.append(0);

            sb.append(sTemp.toUpperCase());
            if (i != (bArray.length - 1)) sb.append(":");
        }

        return sb.toString();
    }

    /**
     * Copies count bytes starting at begin into a new array. System.arraycopy throws if the range
     * runs past src.
     */
    private static byte[] subBytes(byte[] src, int begin, int count)
    {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }
}
