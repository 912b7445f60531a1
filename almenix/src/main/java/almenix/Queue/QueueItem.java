/*
 * Holds one value and a link to the following node, forming the chain Queue walks; isEmpty is true
 * only when content is null.
 */
package almenix.Queue;

public class QueueItem {

	private Object Content;
	private QueueItem next;

	
	public QueueItem(){
		Content = null;
		next = null;
	}
	
	public QueueItem(Object contains){
		Content = contains;
		next = null;
	}
	
	public QueueItem(Object contains,QueueItem nextItem){
		Content = contains;
		this.next = nextItem;
	}
	
	public Object getContent(){
		return Content;
	}
	
	public void setNext(QueueItem nextItem){
		this.next = nextItem;
	}
	
	public QueueItem getNext(){
		return next;
	}
	
	public boolean isEmpty(){
		if(Content==null)return true;
		else return false;
	}
	
	public boolean hasNext(){
		if(next == null)return false;
		else return true;
	}
	
}
