/*
 * Holds the state the package shares through public static fields: the active protocol object, the
 * socket driver and its open flag. It also holds protocol constants, status and error codes, and
 * the WiFi UI message tables. Small helpers sit beside them: array copy and fill, a sleep that
 * swallows interruption, a process-wide reentrant lock, and an elapsed-time check for receive
 * timeouts.
 */
package com.mt.rt.mtarivaprotocol;

import java.util.concurrent.locks.ReentrantLock;

public class MtArivaGlobalVars 
{
	/**
	 * The active protocol. SetProtocolType in MtArivaProtocol replaces it, and the facade calls
	 * there return MT_PROTOCOL_RET_FAILURE while it is null.
	 */
	public static MtArivaProtocolInterface g_pMtProtocol = null ;
	/**
	 * SetProtocolType stores only MT_PROTOCOL_TYPE_CONTRANS here; until then it holds 0.
	 */
	public static int g_protocolType ;
	public static int g_mtArivaCommOpenFlag = 0 ;
	
	/**
	 * MtArivaUartPort.OpenMyUartDevice creates this driver for port 10001 and sets it back to null
	 * after a failed connect or a close.
	 */
	public static SocketDrv g_SocketDrv = null;
	/**
	 * Open flag for g_SocketDrv: 1 after a successful connect, 0 after a failure or a close. UART
	 * reads and writes act only while it is above 0.
	 */
	public static int g_uartPort ;
	
	public static final String MT_ARIVA_COMM_DLL_VER = "1.1" ;
	
	/**
	 * Also sets the size of MtArivaProtocolFrame.frameBuffer.
	 */
	public static final int MT_COMM_DATA_BUFSIZE = 520;
	
	public static final int MT_WRITE_REPORT_LENGTH = 64;
	public static final int MT_READ_REPORT_LENGTH = 64;
	
	public static final int MT_HID_IBM_SCALE = 2 ;
	public static final int MT_HID_POS_SCALE = 1 ;
	public static final int MT_HID_SER_SCALE = 3 ;
	public static final int MT_HID_IBM_SCALE_WRITE_REPORT_LENGTH = 5 ;
	
	public static final int NOT_HID_POS_SCALE = 0 ;
	
	public static final byte STX = 0x02 ;
	public static final byte ETX = 0x03 ;
	public static final byte EOT = 0x04 ;
	public static final byte ENQ = 0x05 ;
	public static final byte ACK = 0x06 ;
	public static final byte NAK = 0x15 ; 
	public static final byte ESC = 0x1B ; 
	
	public static final int MT_PROTOCOL_UNIT_UNKNOWN = 0x00 ;
	
	public static final int MT_PROTOCOL_UNIT_KG = 0x01 ;
	public static final int MT_PROTOCOL_UNIT_LB = 0x02 ;
	public static final int MT_PROTOCOL_UNIT_OZ = 0x03 ;
	
	public static final int MT_PROTOCOL_BG_UNKNOWN = 0x00 ;
	public static final int MT_PROTOCOL_BG_NET = 0x01 ;
	public static final int MT_PROTOCOL_BG_GROSS  = 0x02 ;
	
	
	/**
	 * The MtArivaProtocol facade returns MT_PROTOCOL_RET_FAILURE itself when no protocol object is
	 * set.
	 */
	public static final int MT_PROTOCOL_RET_FAILURE = 0x00 ;
	public static final int MT_PROTOCOL_RET_SUCCESS = 0x01 ;
	
	public static final int MT_PROTOCOL_PORT_TYPE_UNKNOWN = -1;
	public static final int MT_PROTOCOL_PORT_TYPE_USBHID = 0;
	public static final int MT_PROTOCOL_PORT_TYPE_UART = 1;
	
	/**
	 * The only value SetProtocolType acts on; it ignores any other type.
	 */
	public static final int MT_PROTOCOL_TYPE_CONTRANS = 23;
	public static final int MT_PROTOCOL_TYPE_MT8217 = 3;
	public static final int MT_PROTOCOL_TYPE_POSHID = 30;
	public static final int MT_PROTOCOL_TYPE_IBMHID = 31;
	
	public static final int MT_PROTOCOL_READ_TIMEOUT = 500;
	public static final int MT_PROTOCOL_WRITE_TIMEOUT = 500;
	
	
	public static final int COMM_OFF_LINE = 35;
	
	public static final int WEIGHT_UNDERLOAD_ERROR = 31;
	public static final int WEIGHT_OVER_LOAD_ERROR = 32;
	public static final int WEIGHT_LESS_THAN_MIN_WEIGHT_ERROR = 30;
	public static final int WEIGHT_NO_CHANGE_ERROR = 21;
	public static final int SCALE_IN_MOTION_ERROR = 20;
	public static final int WEIGHT_GOOD = 0;
	public static final int INVALID_WEIGHT_ERROR = 34;
	
	
	public static final int GENERAL_ERROR = 1;
	public static final int PARITY_ERROR = 2;
	public static final int NO_VALID_ARTICLE_DATA_AVAILABLE = 22;
	public static final int INVALID_RECORD_NUM_ERROR = 10;
	public static final int INVALID_UNIT_PRICE_ERROR = 11;
	public static final int INVALID_TARE_VALUE_ERROR = 12;
	public static final int INVALID_TEXT_ERROR = 13;
	public static final int TOTALPRICE_OVER_FLOW_ERROR = 33;
	
	/**
	 * The lock behind Lock and UnLock. Because it is reentrant, a thread may take it again, but it
	 * must release it once for each Lock.
	 */
	private static ReentrantLock s_hRecvCommMutex = new ReentrantLock();
    
	public static final int WIFI_NOT_CONNECTED = 0;
	public static final int WIFI_CONNECTED_SCALE_NOT_CONNECTED = 1 ;
	public static final int WIFI_CONNECTED_SCALE_CONNECTED = 2 ;
    
	/**
	 * Has 21 constants, the same count each message array below holds.
	 */
	public static enum UiInfoIndex
    {
		wifi_conn_try_to_read_weight_,
		wifi_conn_read_weight_success,
		wifi_conn_read_weight_timeout_failure,
		wifi_conf_scan_name,
		wifi_conf_connect_name,
		wifi_conf_connect_point_,
		wifi_conf_wifi_not_enabled_try_enable_,
		wifi_conf_not_found_name,
		wifi_conf_connect_point,
		wifi_conf_total_connect_ap_or_router_timeout,
		wifi_conf_single_connect_ap_or_router_timeout,
		wifi_conf_ping_router_success_5seconds_open_scan_ip,
		wifi_conf_ping_router_failure_check_router_config_or_power,
		wifi_conf_close_wifi_ap_success,
		wifi_conf_close_wifi_ap_failure,
		wifi_conf_open_scan_ip,
		wifi_conf_try_config_wifi_,
		wifi_conf_try_close_wifi_ap_,
		wifi_conf_config_wifi_get_ap_ip_failure,
		wifi_conf_config_wifi_success,
		wifi_conf_config_wifi_failure
    };
    
    /**
     * Some entries are fragments with a trailing or leading space, such as "Scan Name " and " WIFI
     * AP...", which form a sentence only when joined around a name.
     */
    public static final String[] g_WifiUserUiInfoEn = 
    {
    	"Try Read Scale Weight...",
    	"Read Scale Weight Success.",
    	"Read Scale Weight Failure - Timeout.",
    	"Scan Name ",
    	"Connect Name ",
    	" WIFI AP...",
    	"WIFI Not Enabled, Try Enable...",
    	"Not Found Name ",
    	" WIFI AP.",
    	"Totally Connect WIFI or Router Failure - Timeout.",
    	"Singly Connect WIFI or Router Failure - Timeout.",
    	"Ping Router Success, Will Open Scan IP Form 5 Seconds Later.",
    	"Ping Router Failure, Please Check Configuration or Power.",
    	"Close WIFI AP Success.",
    	"Close WIFI AP Failure.",
    	"Open Scan IP Form.",
    	"Try Config Scale WIFI...",
    	"Try Close WIFI AP...",
    	"Get AP IP Failure When Config Scale WIFI.",
    	"Config Scale WIFI Success.",
    	"Config Scale WIFI Failure."
    };
    
    /**
     * Holds the same number of entries as g_WifiUserUiInfoEn.
     */
    public static final String[] g_WifiUserUiInfoZh = 
    {
    	"\u5c1d\u8bd5\u8bfb\u53d6\u79e4\u53f0\u91cd\u91cf...",
    	"\u8bfb\u79e4\u53f0\u91cd\u91cf\u6210\u529f.",
    	"\u8bfb\u91cd\u91cf\u6570\u636e\u8d85\u65f6\u5931\u8d25.",
    	"\u626b\u63cf\u540d\u4e3a",
    	"\u8fde\u63a5\u540d\u4e3a",
    	"\u7684WIFI\u63a5\u5165\u70b9...",
    	"WIFI\u672a\u6253\u5f00\uff0c\u5c1d\u8bd5\u6253\u5f00WIFI...",
    	"\u672a\u53d1\u73b0\u540d\u4e3a",
    	"\u7684WIFI\u63a5\u5165\u70b9.",
    	"\u603b\u8fde\u63a5WIFI AP\u6216Router\u8d85\u65f6.",
    	"\u5355\u6b21\u8fde\u63a5WIFI AP\u6216Router\u8d85\u65f6.",
    	"Ping Router\u6210\u529f\uff0c5\u79d2\u540e\u6253\u5f00Scan\u79e4\u53f0IP\u7a97\u53e3.",
    	"Ping Router\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5WIFI\u914d\u7f6e\u662f\u5426\u6b63\u786e\u6216Router\u662f\u5426\u4e0a\u7535.",
    	"\u5173\u95ed\u79e4\u53f0WIFI AP\u6210\u529f.",
    	"\u5173\u95ed\u79e4\u53f0WIFI AP\u5931\u8d25.",
    	"\u6253\u5f00Scan\u79e4\u53f0IP\u7a97\u53e3.",
    	"\u5c1d\u8bd5\u914d\u7f6e\u79e4\u53f0WIFI...",
    	"\u5c1d\u8bd5\u5173\u95ed\u79e4\u53f0WIFI...",
    	"\u914d\u7f6e\u79e4\u53f0WIFI\u65f6\u83b7\u53d6AP IP\u5931\u8d25.",
    	"\u914d\u7f6e\u79e4\u53f0WIFI\u6210\u529f.",
    	"\u914d\u7f6e\u79e4\u53f0WIFI\u5931\u8d25."
    };
	
	
	
	/**
	 * Copies src[0..size-1] into dest[0..size-1] one byte at a time and always returns 0. A size
	 * of 0 or less copies nothing. A size larger than either array throws
	 * ArrayIndexOutOfBoundsException after the earlier bytes are already written.
	 */
	public static int SysMemCpy(byte[] dest, byte[] src, int size)
	{
		int i = 0 ;
		for(i=0; i<size; i++)
		{
			dest[i] = src[i];
		}
		
		return 0 ;
	}
	
	/**
	 * Writes data into dest[0..size-1] and always returns 0, with the same bounds behaviour as
	 * SysMemCpy. For example, size 3 on an 8-byte array sets only indexes 0 to 2.
	 */
	public static int SysMemSet(byte[] dest, byte data, int size)
	{
		int i = 0 ;
		for(i=0; i<size; i++)
		{
			dest[i] = data;
		}
		
		return 0 ;
	}
	
	public static void Lock()
	{
		if(s_hRecvCommMutex != null )
		{
			s_hRecvCommMutex.lock();
		}
	}
	
	/**
	 * Must run on the thread that called Lock, because ReentrantLock.unlock throws
	 * IllegalMonitorStateException otherwise.
	 */
	public static void UnLock()
	{
		if(s_hRecvCommMutex != null)
		{
			s_hRecvCommMutex.unlock();
		}
	}
	
	/**
	 * An interrupt ends the sleep early. The exception is printed and not rethrown, and the
	 * thread's interrupt status stays cleared.
	 */
	public static void Sleep(int milliseconds)
	{
		try
		{
			Thread.sleep(milliseconds, 0);
		}
		catch (Throwable e) 
		{
            e.printStackTrace();
        }
	}
	
	/**
	 * Returns true once curTick - oldTick reaches timeOut, with all three in the same unit. For
	 * example, oldTick 1000, curTick 1500 and timeOut 500 give 500 >= 500, so true, while curTick
	 * 1499 gives false.
	 */
	public static boolean CheckProtocolDataRecvTimeOut(long curTick, long oldTick, long timeOut)
	{
		long twentyLongMax = 0xFFFFFFFFFFFFFFFFl ;
		
		if (curTick >= oldTick) 
		{
			if ((curTick - oldTick) >= timeOut) 
			{
				return true;
			}
		}
		else
		{		
			// tick counter has wrapped around
			if (((twentyLongMax - oldTick + curTick + 1) >= timeOut)) 
			{
				return true;
			}
		}
		
		return false;
		
	}
}
