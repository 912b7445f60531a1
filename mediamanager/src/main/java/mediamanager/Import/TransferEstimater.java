package mediamanager.Import;

public class TransferEstimater {

	long totalData;
	long workedTimeMs;
	long workedData;
	long estimatedTime;

	public TransferEstimater (long total ) {
		totalData = total;
		workedTimeMs = 0; 
		workedData = 0;
	}
	
	public void addTransfer (long data, long time ) {
		workedData += data;
		workedTimeMs += time; 
		estimate();
	}
	
	/**
	 * Speed is bytes per ms so far, and the remaining time is in ms. For example, 50 of 200 bytes
	 * in 10000 ms gives 30000 ms. Zero elapsed time or no data yet yields 0 rather than dividing by zero.
	 */
	public void estimate(){
		if (workedTimeMs > 0 && workedData > 0){
			double TransferSpeed = workedData / (double) workedTimeMs; 
			estimatedTime = (long) ((totalData - workedData) / TransferSpeed);
		}
		else {
			estimatedTime = 0;
		}
		System.out.println("time worked" +getWorkedTime());
	}
	
	public long getEstimatedTime () {
		return estimatedTime;
	}
	
	public long getWorkedTime(){
		return workedTimeMs;
	}
	
	public void cutData (long size){
		totalData -= size;
	}
	
	/**
	 * totalData and estimatedTime are kept.
	 */
	public void Clear(){
		workedTimeMs = 0; 
		workedData = 0;
		System.out.println("time reseted");
	}
	
	
}
