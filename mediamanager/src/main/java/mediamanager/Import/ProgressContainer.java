/*
 * Holds an integer progress count, starting at 0, that procede raises by one.
 */
package mediamanager.Import;

public class ProgressContainer {
	int Progress = 0;
	
	public ProgressContainer() {

	}
	
	public int getProgress (){
		return Progress;
		
	}
	public void setProgress(int in){
		Progress = in; 
	}
	public void procede(){
		setProgress(Progress +1 );
	}
}
