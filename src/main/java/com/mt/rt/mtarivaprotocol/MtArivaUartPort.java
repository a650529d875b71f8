package com.mt.rt.mtarivaprotocol;

import java.util.Locale;

/**
 * Device I/O goes through the shared SocketDrv at the given address on port 10001.
 */
public class MtArivaUartPort {
	
	public int OpenMyUartDevice(String wifi_address)
	{
		
		// An existing driver is reused, so wifi_address takes effect only when g_SocketDrv is
		// null, that is before the first open or after CloseMyUartDevice or a failed open.
		if(MtArivaGlobalVars.g_SocketDrv == null)
		{
			MtArivaGlobalVars.g_SocketDrv = new SocketDrv(wifi_address,10001);
		}
		
		if(MtArivaGlobalVars.g_SocketDrv != null)
		{
			MtArivaGlobalVars.g_SocketDrv.initData();
			MtArivaGlobalVars.g_SocketDrv.connect();
			// A failed connect drops the driver, so the next open dials its own address.
			if(!MtArivaGlobalVars.g_SocketDrv.isConnected())
			{
				MtArivaGlobalVars.g_SocketDrv = null ;
				MtArivaGlobalVars.g_uartPort = 0 ;
				return 0 ;
			}
			
			MtArivaGlobalVars.g_uartPort = 1 ;
			return 1 ;
		}
		
		return 0 ;
	}
	
	public void CloseMyUartDevice()
	{
		if(MtArivaGlobalVars.g_uartPort > 0)
		{
			MtArivaGlobalVars.g_SocketDrv.disconnect();
			MtArivaGlobalVars.g_uartPort = 0 ;
			MtArivaGlobalVars.g_SocketDrv = null ;
		}
	}
	
	public boolean WriteMyUartDevice(byte[] buffer, int len)
	{
		int fd = MtArivaGlobalVars.g_uartPort;
		int nbytes = len ;

		if (fd > 0) 
		{
			// The driver call's result is not checked. A true return means only that the port was
			// open.
			MtArivaGlobalVars.g_SocketDrv.sendDataInThread(buffer, nbytes);
			
			
			return true;
		}
		
		return false ;
		
	}
	
	public boolean ReadMyUartDevice(byte[] buffer, int max_len, int[] out_len)
	{
		int fd = MtArivaGlobalVars.g_uartPort;
		int nbytes = -1 ;

		if (fd > 0) 
		{	
			out_len[0] = 0 ;
			
			if(max_len > 0)
			{
				// recvData gets the whole buffer. max_len only gates the call and does not limit
				// the read.
				nbytes = MtArivaGlobalVars.g_SocketDrv.recvData(buffer);
				
				// A zero or negative count returns false with out_len[0] left at 0.
				if(nbytes > 0)
				{
					out_len[0] = nbytes ;
				
					return true;
				}
			}
			
			return false;
		}
		
		return false ;
		
	}
	
	
	
	// Fills recvdata with a fixed sample frame instead of reading the socket
	private int ReadDataDebug(byte[] recvdata, int bufsize, int waitTime)
	{
		 MtArivaGlobalVars.Sleep(200);
		 String s1 = String.format(Locale.US,"%c02%c0%c01000%c0050%c000500%c005000%c",
				 MtArivaGlobalVars.STX,MtArivaGlobalVars.ESC,MtArivaGlobalVars.ESC,MtArivaGlobalVars.ESC,
				 MtArivaGlobalVars.ESC,MtArivaGlobalVars.ESC,MtArivaGlobalVars.ETX) ;
		 
		 byte[] b = s1.getBytes() ;
		 
		 int i = 0 ;
		 int m = s1.length() ;
		 
		 for(i=0;i<m;i++)
		 {
			 recvdata[i] = b[i] ;
		 }
		 
		 return m ;
		 
	}
	
	void FlushMyUartDevice()
	{
		
	}
	
}
