/*
 * Holds one protocol frame: a buffer of MT_COMM_DATA_BUFSIZE bytes with its fill length, plus
 * head, tail and status fields. InitFrame zeroes all of these but leaves the buffer bytes as they
 * are.
 */
package com.mt.rt.mtarivaprotocol;

public class MtArivaProtocolFrame
{
	public static final int PROTOCOL_FRAME_BUFSIZE = (MtArivaGlobalVars.MT_COMM_DATA_BUFSIZE ) ;
	
	public int head_flag ;
	public int tail_flag ;
	public int status ;
	public byte[] frameBuffer = new byte[PROTOCOL_FRAME_BUFSIZE];
	public int frameBufferLen = 0 ;
	
	public MtArivaProtocolFrame()
	{
		InitFrame();
	}
	
	public void InitFrame()
	{	
		head_flag = 0 ;
		tail_flag = 0 ;
		status = 0 ;
		frameBufferLen = 0 ;
	}
}
