/*
 * Public entry point for the scale library. The constructor builds two drivers, and each instance
 * method hands its call to one of them: the configuration driver for Wi‑Fi set-up and weight text,
 * and the connection driver for opening and watching the scale link. Scanning is handled here.
 * startScan runs one shared ScanRunnable on the library's thread pool, and a busy flag stops a
 * second scan from starting until stopScan clears it. Static helpers format bytes as
 * colon-separated hex, find a local IPv4 address, and check or build dotted IP strings.
 */
package com.mt.rt.mtarivaprotocol;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScaleAdapter
{
    protected ScaleConfigDrv mScaleConfigDrv = null;
    protected ScaleConnectDrv mScaleConnectDrv = null;
    /**
     * Set to 1 by startScan. Only stopScan sets it back to 0, so it stays 1 after a scan ends on
     * its own.
     */
    private int mScanBusyFlag = 0;
    /**
     * Created on the first startScan call and reused by every later scan.
     */
    private ScanRunnable mScanRunnable = null;

    public ScaleAdapter(Context _context)
    {
        // The configuration driver is built first because the connection driver takes it as a
        // constructor argument.
        mScaleConfigDrv = new ScaleConfigDrv(this, _context);
        mScaleConnectDrv = new ScaleConnectDrv(mScaleConfigDrv, _context);
    }

    public WifiManager getWifiManager()
    {
        return mScaleConfigDrv.mWifiManager;
    }

    public void openWifi()
    {
        mScaleConfigDrv.openWifi();
    }

    public void closeWifi()
    {
        mScaleConfigDrv.closeWifi();
    }

    public String getConnectedApIpStr()
    {
        return mScaleConfigDrv.getConnectedApIpStr();
    }

    public void configWifi(InputStream _inputStream, String _ipStr, String _ssidStr, String _pwdStr)
    {
        mScaleConfigDrv.configWifi(_inputStream, _ipStr, _ssidStr, _pwdStr);
    }

    public void closeAp(InputStream _inputStream)
    {
        mScaleConfigDrv.closeAp(_inputStream);
    }

    public boolean WifiClear()
    {
        return mScaleConfigDrv.WifiClear();
    }

    public void NotifyScaleIpNetworkConnected()
    {
        mScaleConfigDrv.NotifyScaleIpNetworkConnected();
    }

    public String GetScaleWeightString()
    {
        return mScaleConfigDrv.GetScaleWeightString();
    }

    public void SetProcessInfoDelegate(ProcessInfoDelegate _delegate)
    {
        mScaleConfigDrv.SetProcessInfoDelegate(_delegate);
    }

    public boolean CheckRouterConnectionValid(String _ssidStr, String _pwdStr)
    {
        return mScaleConfigDrv.CheckRouterConnectionValid(_ssidStr, _pwdStr);
    }

    public void setConnectionResultDelegate(ConnectResultDelegate _delegate)
    {
        mScaleConnectDrv.setConnectionResultDelegate(_delegate);
    }

    public boolean checkScaleProtocolInitBusy()
    {
        return (mScaleConnectDrv.checkScaleProtocolInitBusy());
    }

    public boolean connect(String _ipStr)
    {
        return (mScaleConnectDrv.connect(_ipStr));
    }

    public void initConnectDatas()
    {
        mScaleConnectDrv.initConnectDatas();
    }

    public boolean checkReconnect()
    {
        return (mScaleConnectDrv.checkReconnect());
    }

    public boolean checkDisconnect()
    {
        return (mScaleConnectDrv.checkDisconnect());
    }

    public boolean startScan(int _maxDeviceNum, String _ipStr, ScanResultDelegate _delegate)
    {
        // The runnable keeps the device limit and address from the first call, so later calls with
        // other arguments still scan with the first values.
        if (mScanRunnable == null) mScanRunnable = new ScanRunnable(_maxDeviceNum, _ipStr);

        // While a scan is marked busy, the call returns false and neither the delegate nor the
        // pool is touched.
        if (mScanBusyFlag == 1) return false;
        else mScanBusyFlag = 1;

        mScanRunnable.setScanResultDelegate(_delegate);
        // The scan runs on a pool thread, so the delegate's onScan calls arrive on that thread and
        // not on the caller's.
        ScaleThreadFactory.getThreadPoolExecutor().execute(mScanRunnable);
        return true;
    }

    public void stopScan()
    {
        if (mScanRunnable != null)
        {
            // Stopping first clears the runnable's run flag and wakes its blocking receive.
            // Clearing the delegate afterwards stops any further device lines from being reported.
            mScanRunnable.stopScan();
            mScanRunnable.setScanResultDelegate(null);
        }

        // The flag is reset even when no scan was ever started, so the next startScan is accepted.
        mScanBusyFlag = 0;
    }

    /**
     * Each byte becomes two upper-case hex digits, joined by colons: {0x0A, 0xFF} gives "0A:FF",
     * and an empty array gives "".
     */
    public static String bytesToHexString(byte[] bArray)
    {
        StringBuffer sb = new StringBuffer(bArray.length);

        for (int i = 0; i < bArray.length; ++i)
        {
            String sTemp = Integer.toHexString(0xFF & bArray[i]);
            // Pads single-digit values, so 0x0A, which becomes "a", is written as "0A".
            if (sTemp.length() < 2) sb.append(0);

            sb.append(sTemp.toUpperCase());
            if (i != (bArray.length - 1)) sb.append(":");
        }

        return sb.toString();
    }

    /**
     * Walks every interface and returns the first non-loopback address whose text passes isIPStr.
     * If there is none, or the interfaces cannot be listed, it returns "".
     */
    public static String getLocalIPAddress()
    {
        Enumeration<NetworkInterface> infos = null;

        try
        {
            // If this throws, infos stays null and the method falls through to return "".
            infos = NetworkInterface.getNetworkInterfaces();
        }
        catch (SocketException e)
        {

        }

        if (infos != null)
        {
            while (infos.hasMoreElements())
            {
                NetworkInterface niFace = infos.nextElement();
                Enumeration<InetAddress> enumIpAddr = niFace.getInetAddresses();
                if (enumIpAddr != null)
                {
                    while (enumIpAddr.hasMoreElements())
                    {
                        InetAddress mInetAddress = enumIpAddr.nextElement();
                        if (!mInetAddress.isLoopbackAddress())
                        {
                            // Only addresses whose text passes isIPStr are returned, which limits
                            // the result to dotted IPv4 text.
                            if (isIPStr(mInetAddress.getHostAddress())) return mInetAddress.getHostAddress();
                        }
                    }
                }
            }
        }

        return "";
    }

    public static boolean isIPStr(String ipAddress)
    {
        if (ipAddress == null || ipAddress.length() < 7 || ipAddress.length() > 15 || "".equals(ipAddress))
        {
            return false;
        }
        String ip =
            "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
        Pattern pattern = Pattern.compile(ip);
        Matcher matcher = pattern.matcher(ipAddress);

        // find() accepts the pattern anywhere in the text, so it needs a matching substring, not a
        // match of the whole string.
        return matcher.find();
    }

    public static String intToIp(int ip)
    {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }
}
