/*
 * Drives the phone's side of putting a scale on a router. It adds and enables Wi-Fi networks
 * through WifiManager, checks that the router answers, and sends configuration or access-point
 * commands to the scale module over TCP. Every step reports through UpdateWifiUserUiInfo, which
 * logs the text and passes it, with a status type and connection code, to the delegate; texts are
 * picked by UiInfoIndex from the Chinese or English tables in MtArivaGlobalVars. mCurrSsidStr and
 * mCurrPassStr hold whatever name and password addNetWork, CheckRouterConnectionValid or
 * configWifi received last. mAddedNetIds lists the networks that WifiClear will remove.
 */
package com.mt.rt.mtarivaprotocol;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Wi-Fi side of the scale: the phone's Wi-Fi, the networks added for the scale's access point,
 * and the configuration sent to the scale's Wi-Fi module. Progress goes to the ProcessInfoDelegate
 * as (text, type, code): type 3 busy, 1 success, 0 failure; code is one of the
 * MtArivaGlobalVars WIFI_* connection states.
 */
public class ScaleConfigDrv
{
    private static final int STATUS_FAILURE = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_BUSY = 3;
    /** The module's TCP port, the one MtArivaUartPort opens. */
    private static final int SCALE_MODULE_PORT = 10001;
    /**
     * This value is in milliseconds and serves both as the socket connect timeout and as the
     * isReachable timeout.
     */
    private static final int SOCKET_TIMEOUT = 3000;

    public WifiManager mWifiManager = null;
    /** The network last added: the scale's access point, re-added while it cannot be found. */
    public String mCurrSsidStr = "";
    public String mCurrPassStr = "";
    /** The outcome of the last access-point connection: 1 opened, 0 not. */
    public int m_wifiOpenFlag = 0;
    /** Set when a configuration was sent, so the scale restarts its Wi-Fi; cleared once reconnected. */
    public boolean rebootWifiFlag = false;

    private ProcessInfoDelegate mProcessInfoDelegate = null;
    /**
     * Holds the ids returned by addNetwork. WifiClear removes only these, never networks set up
     * elsewhere.
     */
    private final List<Integer> mAddedNetIds = new ArrayList<>();

    public ScaleConfigDrv(ScaleAdapter _scaleAdapter, Context _context)
    {
        // The WifiManager is taken from the application context, so it does not hold on to an
        // activity context.
        mWifiManager = (WifiManager) _context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void SetProcessInfoDelegate(ProcessInfoDelegate _delegate)
    {
        mProcessInfoDelegate = _delegate;
    }

    /**
     * Every step reports through here, a busy status when it starts and a success or failure
     * status when it ends.
     */
    public void UpdateWifiUserUiInfo(String _infoStr, int _statusType, int _statusCode)
    {
        LogUtils.d(_infoStr);
        // Without a delegate, the text is only logged.
        if (mProcessInfoDelegate != null) mProcessInfoDelegate.onNewStatusChanged(_infoStr, _statusType, _statusCode);
    }

    private static String getUiText(MtArivaGlobalVars.UiInfoIndex _index)
    {
        // Any default language code ending in zh picks the Chinese table, and every other language
        // picks the English one. Both tables are indexed by the enum's ordinal, so their entries
        // must follow UiInfoIndex order.
        if (Locale.getDefault().getLanguage().endsWith("zh")) return MtArivaGlobalVars.g_WifiUserUiInfoZh[_index.ordinal()];
        return MtArivaGlobalVars.g_WifiUserUiInfoEn[_index.ordinal()];
    }

    public void openWifi()
    {
        // When Wi-Fi is already on, nothing is reported. Otherwise a busy status goes out before
        // the enable request, and no success message follows from here.
        if (!mWifiManager.isWifiEnabled())
        {
            UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_wifi_not_enabled_try_enable_),
                STATUS_BUSY, MtArivaGlobalVars.WIFI_NOT_CONNECTED);
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void closeWifi()
    {
        mWifiManager.setWifiEnabled(false);
    }

    /**
     * The address of the access point the phone is on (its DHCP server), or "" when there is none.
     */
    public String getConnectedApIpStr()
    {
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        // A missing DhcpInfo or a server address of 0 gives "". Every caller in this class checks
        // for "" before using the address.
        if (dhcpInfo == null || dhcpInfo.serverAddress == 0) return "";
        return ScaleAdapter.intToIp(dhcpInfo.serverAddress);
    }

    /**
     * The access point's address while the phone is on the network named _ssidStr, else "".
     */
    public String getInputSsidApIpStr(String _ssidStr)
    {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (wifiInfo == null || _ssidStr == null) return "";
        String ssid = wifiInfo.getSSID();
        // Both the bare name and the name in double quotes count as a match, so "Shop" and
        // "\"Shop\"" are both accepted for Shop.
        if (!_ssidStr.equals(ssid) && !("\"" + _ssidStr + "\"").equals(ssid)) return "";
        return getConnectedApIpStr();
    }

    public void addNetWork(String _ssidStr, String _pwdStr)
    {
        // These are stored before the add is tried, so a failed add still leaves them as the
        // current name and password.
        mCurrSsidStr = _ssidStr;
        mCurrPassStr = _pwdStr;
        UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_connect_name) + _ssidStr
            + getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_connect_point_), STATUS_BUSY, MtArivaGlobalVars.WIFI_NOT_CONNECTED);

        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes the SSID and key inside double quotes. A null or empty password
        // makes an open network with key management NONE.
        config.SSID = "\"" + _ssidStr + "\"";
        if (_pwdStr == null || _pwdStr.isEmpty()) config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        else config.preSharedKey = "\"" + _pwdStr + "\"";

        int netId = mWifiManager.addNetwork(config);
        // -1 is addNetwork's failure value. In that case no id is recorded and no network is
        // enabled.
        if (netId == -1)
        {
            UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_not_found_name) + _ssidStr
                + getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_connect_point), STATUS_FAILURE, MtArivaGlobalVars.WIFI_NOT_CONNECTED);
            return;
        }
        mAddedNetIds.add(netId);
        // Passing true disables the other configured networks, so the phone moves to this one.
        mWifiManager.enableNetwork(netId, true);
    }

    /**
     * Removes every network this driver added and forgets the stored name and password; true
     * when all were removed.
     */
    public boolean WifiClear()
    {
        boolean allRemoved = true;
        for (Integer netId : mAddedNetIds)
        {
            // Every id is tried even after one fails, and the list is cleared either way, so a
            // network that failed to be removed is not tried again by a later call.
            if (!mWifiManager.removeNetwork(netId)) allRemoved = false;
        }
        mAddedNetIds.clear();
        mCurrSsidStr = "";
        mCurrPassStr = "";
        return allRemoved;
    }

    /**
     * Checks that the phone is on the router _ssidStr and that the router answers, and keeps the
     * name and password for the scale's configuration.
     */
    public boolean CheckRouterConnectionValid(String _ssidStr, String _pwdStr)
    {
        // The name and password are kept even when the check fails.
        mCurrSsidStr = _ssidStr;
        mCurrPassStr = _pwdStr;
        String routerIpStr = getInputSsidApIpStr(_ssidStr);
        boolean reachable = false;
        try
        {
            // An empty address short-circuits before any lookup, and any exception counts as
            // unreachable. isReachable blocks for up to SOCKET_TIMEOUT, so this method must run
            // off the main thread.
            reachable = !"".equals(routerIpStr) && InetAddress.getByName(routerIpStr).isReachable(SOCKET_TIMEOUT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (reachable)
            UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_ping_router_success_5seconds_open_scan_ip),
                STATUS_SUCCESS, MtArivaGlobalVars.WIFI_CONNECTED_SCALE_NOT_CONNECTED);
        else
            UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_ping_router_failure_check_router_config_or_power),
                STATUS_FAILURE, MtArivaGlobalVars.WIFI_NOT_CONNECTED);
        return reachable;
    }

    public void NotifyScaleIpNetworkConnected()
    {
        UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_open_scan_ip), STATUS_SUCCESS,
            MtArivaGlobalVars.WIFI_CONNECTED_SCALE_NOT_CONNECTED);
    }

    /**
     * The current gross weight as text, or "" while no weight is coming in.
     */
    public String GetScaleWeightString()
    {
        int[] status = new int[1];
        int[] gross = new int[1];
        int[] tare = new int[1];
        // Values come back through the one-element out arrays. Only a MT_PROTOCOL_RET_SUCCESS
        // result yields a number, and only gross is returned.
        if (MtArivaProtocol.GetWgtInfoData(status, gross, tare) != MtArivaGlobalVars.MT_PROTOCOL_RET_SUCCESS) return "";
        return String.valueOf(gross[0]);
    }

    /**
     * Sends the configuration in _inputStream to the scale's module at _ipStr. The stream is a
     * format string whose two %s take the router's name and password.
     */
    public void configWifi(InputStream _inputStream, String _ipStr, String _ssidStr, String _pwdStr)
    {
        UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_try_config_wifi_), STATUS_BUSY,
            MtArivaGlobalVars.WIFI_CONNECTED_SCALE_NOT_CONNECTED);
        // A null or empty address fails at once, before the stored name and password change.
        if (_ipStr == null || "".equals(_ipStr))
        {
            UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_config_wifi_get_ap_ip_failure),
                STATUS_FAILURE, MtArivaGlobalVars.WIFI_NOT_CONNECTED);
            return;
        }

        mCurrSsidStr = _ssidStr;
        mCurrPassStr = _pwdStr;
        boolean sent = false;
        try
        {
            // readAll reads the stream to the end and closes it, and the bytes are decoded as
            // UTF-8 and filled with the name first and then the password. Locale.US keeps the
            // formatting independent of the phone's language. Extra arguments are ignored when the
            // text has fewer than two %s, while a missing argument throws, lands in the catch and
            // reports failure.
            String config = String.format(Locale.US, new String(readAll(_inputStream), StandardCharsets.UTF_8), _ssidStr, _pwdStr);
            sent = sendToModule(_ipStr, config.getBytes(StandardCharsets.UTF_8));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (sent)
        {
            // This flag is set only when the bytes were written. An exception in reading,
            // formatting or sending leaves it unchanged.
            rebootWifiFlag = true;
            UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_config_wifi_success), STATUS_SUCCESS,
                MtArivaGlobalVars.WIFI_CONNECTED_SCALE_NOT_CONNECTED);
        }
        else
            UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_config_wifi_failure), STATUS_FAILURE,
                MtArivaGlobalVars.WIFI_CONNECTED_SCALE_NOT_CONNECTED);
    }

    /**
     * Sends the command in _inputStream to the module of the access point the phone is on, which
     * turns the scale's access point off.
     */
    public void closeAp(InputStream _inputStream)
    {
        UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_try_close_wifi_ap_), STATUS_BUSY,
            MtArivaGlobalVars.WIFI_CONNECTED_SCALE_NOT_CONNECTED);
        boolean sent = false;
        try
        {
            String apIpStr = getConnectedApIpStr();
            // The command goes to the access point the phone is on now, not to a given address, so
            // the phone must still be on the scale's access point. The bytes are sent unchanged,
            // with no formatting.
            sent = !"".equals(apIpStr) && sendToModule(apIpStr, readAll(_inputStream));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Success moves the code to WIFI_NOT_CONNECTED, while failure keeps
        // WIFI_CONNECTED_SCALE_NOT_CONNECTED.
        if (sent)
            UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_close_wifi_ap_success), STATUS_SUCCESS,
                MtArivaGlobalVars.WIFI_NOT_CONNECTED);
        else
            UpdateWifiUserUiInfo(getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conf_close_wifi_ap_failure), STATUS_FAILURE,
                MtArivaGlobalVars.WIFI_CONNECTED_SCALE_NOT_CONNECTED);
    }

    private static byte[] readAll(InputStream _inputStream) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // Reads in 1024-byte chunks until read returns a count that is not positive, then closes
        // the stream.
        for (int n; (n = _inputStream.read(buf)) > 0; ) out.write(buf, 0, n);
        _inputStream.close();
        return out.toByteArray();
    }

    private static boolean sendToModule(String _ipStr, byte[] _data) throws Exception
    {
        // Each message opens a new connection, and connect waits up to SOCKET_TIMEOUT before the
        // whole buffer is written and flushed. No reply is read, so true means only that the bytes
        // were handed to the socket. try-with-resources closes the socket on every path, and
        // connect or write failures reach the caller as exceptions.
        try (Socket socket = new Socket())
        {
            socket.connect(new InetSocketAddress(_ipStr, SCALE_MODULE_PORT), SOCKET_TIMEOUT);
            OutputStream out = socket.getOutputStream();
            out.write(_data);
            out.flush();
            return true;
        }
    }
}
