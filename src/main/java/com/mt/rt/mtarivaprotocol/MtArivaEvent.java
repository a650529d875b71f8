/*
 * Wraps this object's monitor as an event: doWait blocks until doNotify wakes one waiter, the
 * timeout passes or an interrupt arrives. A notify sent while no thread waits is lost.
 */
package com.mt.rt.mtarivaprotocol;

public class MtArivaEvent 
{
	public MtArivaEvent()
    {		
	}
	
	public void doWait()
    {		
		synchronized(this) 
		{			
			try
			{
				wait();
			}
			catch(InterruptedException e)
			{				
				return;
			}			
		}		
	}
	
	public void doWait(long timeout)
    {		
		synchronized(this) 
		{			
			try
			{
				wait(timeout);
			}
			catch(InterruptedException e)
			{				
				return;
			}			
		}		
	}
	
	public void doNotify()
    {		
		synchronized(this) 
		{			
			notify();		
		}		
	}
}
