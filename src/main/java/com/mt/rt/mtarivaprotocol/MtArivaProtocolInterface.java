/*
 * Sets the contract that each scale protocol implements and that MtArivaProtocol reaches through
 * g_pMtProtocol. The facade hands back these int results unchanged and returns
 * MT_PROTOCOL_RET_FAILURE itself only when no object is set. The int[] parameters carry values
 * back to the caller.
 */
package com.mt.rt.mtarivaprotocol;

public interface MtArivaProtocolInterface 
{
	abstract int Init(String wifi_address);
	abstract void Cleanup();
	
	abstract int SetPrice(int price) ;
	abstract int SetPriceTare(int price,int tare) ;
	abstract int SetPriceDesc(int price, String desc) ;
	abstract int SetPriceTareDesc(int price,int tare, String desc) ;
	
	abstract int GetScaleStatusCode(int[] scalestatuscode);
	
	abstract int StartContinueOutputScaleWgtInfo();
	abstract int StartContinueOutputScaleWgtTareInfo();
	abstract int StopContinueOutputScaleWgtInfo();
	
	abstract int DoScaleZero();
	abstract int DoScalePushbuttonTare();
	abstract int DoScalePresetTare(int preset_tare);
	abstract int DoScaleClearPresetTare();
	
	abstract int GetWgtInfoData(int[] scalestatuscode, int[] gross, int[] tare);
	abstract int GetWgtPriceInfoData(int[] scalestatuscode, int[] gross, int[] tare, int[] unitprice, int[] totalprice);
}
