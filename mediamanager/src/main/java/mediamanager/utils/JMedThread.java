package mediamanager.utils;

/**
 * Abstract Thread class which is extended to the Threads of JMediaManager
 * Is Initiated with a CommonAccessHandler which manages access between the Threads
 * 
 *
 */
public abstract class JMedThread extends Thread{
	protected CommonAccessHandler commonAccessHandler;
	
	public JMedThread(CommonAccessHandler commonAccessHandler) {
		this.commonAccessHandler = commonAccessHandler;
	}

	/**
	 * Spins until access is granted, each miss waiting up to 10 ms. Every call needs a matching
	 * releaseAccess or other threads spin forever.
	 */
	protected void acquireAccess() {
		while (!commonAccessHandler.gainAccess());
	}

	protected void releaseAccess() {
		commonAccessHandler.releaseAccess();
	}

}
