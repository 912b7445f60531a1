/*
 * Keeps a singly linked FIFO chain of QueueItem nodes: add appends at the tail, pushHead detaches
 * from the head, and InsertAfter splices after a matching value.
 */
package almenix.Queue;

public class Queue {
	private QueueItem head;
	private QueueItem tail;

	
	public Queue(){
		head = null;
		tail = null;
	};
	
	/**
	 * first must be non-null; the loop walks to the chain's end so add appends there.
	 */
	public Queue(QueueItem first){
		head = first;
		// the tail is the last item of the given chain
		tail = head;
		while(tail.hasNext()){
			tail = tail.getNext();
		}
	};

	public void add(Object value){
		QueueItem Curla = new QueueItem(value);
		if(head!=null){
			tail.setNext(Curla);
			tail = Curla;
		}
		else{
			head = Curla;
			tail = Curla;
		}
	}
	
	public QueueItem pushHead(){
		if(head!=null){
			QueueItem temp = head;
			head = head.getNext();
			return temp;
		}
		else{
			return null;
		}
	}
	
	public QueueItem getHead(){
		return head;
	}
	
	public boolean InsertAfter(Object cont, Object comp){
		QueueItem temp = head;
		while(temp != null){
			if(temp.getContent().equals(comp)){
				QueueItem tempnext = temp.getNext();
				temp.setNext(new QueueItem(cont));
				temp.getNext().setNext(tempnext);
				// Moving tail onto a node inserted after the last one keeps add appending at the
				// end.
				if(temp == tail){
					tail = temp.getNext();
				}
				return true;
			}
			else{
				temp =temp.getNext();
			}
		}
		return false;
	}
}
