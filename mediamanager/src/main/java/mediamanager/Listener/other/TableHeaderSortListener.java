/*
 * Copies a table's sort state into an SQLDataContainer. On each sort-order change it walks the
 * sorter's keys in priority order and sets the key's column to true for ascending or false for
 * descending. Unsorted keys are skipped, and other event types, such as SORTED, are ignored.
 */
package mediamanager.Listener.other;

import java.util.List;

import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;

import mediamanager.utils.SQLDataContainer;

public class TableHeaderSortListener implements RowSorterListener
{
    private SQLDataContainer Data;
    
    public TableHeaderSortListener(SQLDataContainer Data)
    {
        this.Data = Data;
    }
    
    public void sorterChanged(RowSorterEvent e)
    {
        if(e.getType() ==  RowSorterEvent.Type.SORT_ORDER_CHANGED)
        {
            // Keys are handled from highest to lowest priority, so when two keys name the same
            // column the later one's direction is the one kept.
            for(int i = 0;i < e.getSource().getSortKeys().size();i++)
            {
                SortOrder currentOrder;
                List sortkeys = e.getSource().getSortKeys();
                RowSorter.SortKey current = (RowSorter.SortKey)sortkeys.get(i);
                if((currentOrder = current.getSortOrder()) != SortOrder.UNSORTED) 
                {
                    // SortKey columns are model column indexes, so they are passed on without
                    // converting from view order.
                    int sortedColumn = current.getColumn();
                    if(currentOrder == SortOrder.ASCENDING)
                    {
                        Data.setDirection(sortedColumn, true);
                    }
                    else if(currentOrder == SortOrder.DESCENDING)
                    {
                        Data.setDirection(sortedColumn, false);
                    }
                }
            }
        }
    }
}
