/*
 * Snapshots a four-row Swing form in which each row pairs a combo box that picks a tag name with a
 * check box that switches the row on. The constructor stores the widgets, reads every check box
 * into active, counts the ticked ones into activecount and then maps each combo index to a name in
 * value. countActive must run only after the active flags are filled. verify checks the first
 * activecount names, taken by position, for duplicates and fails when no box is ticked. getVals
 * and getActive return the internal arrays themselves, so readers see any later change to them.
 */
package mediamanager.Import.FileStructureMode;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

public class FileStructureDefinition {
    
    /**
     * Index i in all four arrays describes the same form row, so the arrays stay length 4 and
     * aligned.
     */
    JComboBox[] comboBoxes = new JComboBox[4];
    JCheckBox[] checkBoxes = new JCheckBox[4];
    
    String[] value = new String[4];
    boolean[] active = new boolean[4];
    
    int activecount; //marks how many checkboxes are acitvated currently
    
    /**
     * The eight widgets are taken by row: comboBoxN and checkBoxN together form row N-1.
     */
    public FileStructureDefinition(JComboBox comboBox1, JComboBox comboBox2, JComboBox comboBox3, JComboBox comboBox4, JCheckBox checkBox1, JCheckBox checkBox2, JCheckBox checkBox3, JCheckBox checkBox4) {
        System.out.println("creating FileStructureDefinition");
        comboBoxes[0] = comboBox1;
        comboBoxes[1] = comboBox2;
        comboBoxes[2] = comboBox3;
        comboBoxes[3] = comboBox4;
        checkBoxes[0] = checkBox1;
        active[0] = checkBoxes[0].isSelected();
        checkBoxes[1] = checkBox2;
        active[1] = checkBoxes[1].isSelected();
        checkBoxes[2] = checkBox3;
        active[2] = checkBoxes[2].isSelected();
        checkBoxes[3] = checkBox4;
        active[3] = checkBoxes[3].isSelected();
        System.out.println("successfully assigned values of FileStructureDefinition");
        countActive();
        System.out.println("successfully counted active of FileStructureDefinition");
        defineValues();
        System.out.println("successfully defined Values of FileStructureDefinition");
    }
    
    private void defineValues(){
        System.out.println("started defining values");
        if(comboBoxes[0] == null){
            System.out.println("var 0 is null");
        }
        
        // Index 0 to 3 maps to year, genre, artist and album in that order; any other index, such
        // as -1 with nothing selected, leaves value[0] null.
        switch(comboBoxes[0].getSelectedIndex()){
            case 0:
                value[0] = "year";
                break;
            case 1:
                value[0] = "genre";
                break;
            case 2:
                value[0] = "artist";
                break;
            case 3:
                value[0] = "album";
                break;
            default:
                //check nicht erfolgreich!
                break;
        }
        System.out.println("defined Value 0");
        // Row 1 uses the same index-to-name mapping, as do rows 2 and 3 below.
        switch(comboBoxes[1].getSelectedIndex()){
            case 0:
                value[1] = "year";
                break;
            case 1:
                value[1] = "genre";
                break;
            case 2:
                value[1] = "artist";
                break;
            case 3:
                value[1] = "album";
                break;
            default:
                //check nicht erfolgreich!
                break;
        }
        System.out.println("defined Value 1");
        switch(comboBoxes[2].getSelectedIndex()){
            case 0:
                value[2] = "year";
                break;
            case 1:
                value[2] = "genre";
                break;
            case 2:
                value[2] = "artist";
                break;
            case 3:
                value[2] = "album";
                break;
            default:
                //check nicht erfolgreich!
                break;
        }
        System.out.println("defined Value 2");
        if(comboBoxes[3] == null){
            System.out.println(" var 3 is null");
        }
        switch(comboBoxes[3].getSelectedIndex()){
            case 0:
                value[3] = "year";
                break;
            case 1:
                value[3] = "genre";
                break;
            case 2:
                value[3] = "artist";
                break;
            case 3:
                value[3] = "album";
                break;
            default:
                break;
                //check nicht erfolgreich!
        }
        System.out.println("defined Value 3");
    }
    
    /**
     * Returns false when names repeat among the first activecount rows, or when no check box is
     * ticked right now. Rows are taken by index, not by which boxes are ticked, so with rows 1 and
     * 3 ticked the check compares value[0] with value[1].
     */
    public boolean verify(){
        //check nur das nicht doppelt vorkommt
        
        if (   
               (activecount == 4)) 
            if (!(value[0].equals(value[1]) || value[0].equals(value[2]) || value[0].equals(value[3]) ||
                                        value[1].equals(value[2]) || value[1].equals(value[3]) || value[2].equals(value[3])))
                {
                }
                else 
                {
                    // With four rows active all six pairs are compared; for example year, genre,
                    // year, album fails because value[0] equals value[2].
                    return false;
                }
        else if(activecount == 3)
        {
            // Three active rows check only the three pairs among value[0] to value[2]; a count of
            // 0 or 1 skips the duplicate check entirely.
            if ((value[0].equals(value[1]) || value[0].equals(value[2]) || value[1].equals(value[2])))
                return false;
        }
        else if (activecount == 2)
        {
            
            if (value[0].equals(value[1]))
                return false;
            
        }
        
        // refreshes the active flags until the first selected checkbox is found
        if (!(active[0] = checkBoxes[0].isSelected()) && !(active[1] = checkBoxes[1].isSelected())
                && !(active[2] = checkBoxes[2].isSelected()) && !(active[3] = checkBoxes[3].isSelected()))
            return false;
        else
            return true;
    }
    
    /**
     * Returns the live array; an entry stays null if its combo index was outside 0 to 3.
     */
    public String[] getVals(){
        return value;
    }
    
    public boolean[] getActive(){
        return active;
    }
    
    /**
     * Recounts the ticked rows from active; for example true, false, true, true gives 3. It runs
     * only from the constructor, so the flag refresh in verify does not change activecount.
     */
    private void countActive(){
        activecount = 0;
        for(int i = 0; i < active.length; i++){
            if(active[i])
                activecount++;
        }
    }
    
    public int getActiveCount(){
        return activecount;
    }
    
}
