package mediamanager.utils;

/**
 * This manages access between the Threads for the Tables in JMediaManager
 * 
 * use gainAccess to start running
 * use releaseAccess to stop running
 */
public class CommonAccessHandler {
	private boolean isAccessed = false;

	/**
	 * When held, this waits up to 10 ms and returns false; the wait frees the monitor so
	 * releaseAccess can run. Interrupts are ignored.
	 */
	public synchronized boolean gainAccess() {
		if (isAccessed) {
			try {
				wait(10);
			} catch (InterruptedException ie) {
			}
			return false;
		}
		isAccessed = true;
		return true;
	}

	/**
	 * Any caller can release, not only the holder.
	 */
	public synchronized void releaseAccess() {
		isAccessed = false;
	}
}
