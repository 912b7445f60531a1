/*
 * Keeps four import checkboxes in a nested order, where a box may be checked only together with
 * every box before it (artist, then album, then CD, then the last box). After each click the whole
 * selection is checked against that rule. If the rule is broken, the other boxes are adjusted to
 * match the clicked one rather than undoing the click.
 */
package mediamanager.Listener.Checkbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class CheckBoxValidationListenFileStructureImport implements ActionListener {

    /**
     * Index order is the nesting order: box i counts as valid only when boxes 0 to i-1 are also
     * checked.
     */
    private JCheckBox boxes[] = new JCheckBox[4];
    /**
     * Written by valid() on each call; nothing else reads it.
     */
    private int activated;

    public CheckBoxValidationListenFileStructureImport( JCheckBox box0, JCheckBox box1, JCheckBox box2, JCheckBox box3 ) {

        boxes[0] = box0;
        boxes[1] = box1;
        boxes[2] = box2;
        boxes[3] = box3;
    }

    @Override
    public void actionPerformed( ActionEvent e ) {

        JCheckBox source = ( JCheckBox ) e.getSource();

        if ( !valid() ) {

            correctSelection( source );

        }
    }

    /**
     * True when the checked boxes form a prefix of the array, including none and all four. For
     * example, artist and CD checked gives a count of 2, but box 1 is unchecked, so the result is
     * false.
     */
    private boolean valid() {

        activated = countActivated();

        if ( activated > 0 ) {

            if ( activated == 1 ) {

                // Artist ausgewählt?
                if ( !boxes[0].isSelected() ) {

                    return false;

                }

            } else if ( activated == 2 ) {  // Artist + Album

                // Artist + Album ausgewählt?
                if ( !boxes[0].isSelected() || !boxes[1].isSelected() ) {

                    return false;

                }

            } else if ( activated == 3 ) {  // Artist + Album + ( CD )

               
                // Artist + Album + ( CD ) ausgewählt?
                if ( !boxes[0].isSelected() || !boxes[1].isSelected() || !boxes[2].isSelected() ) {

                    return false;

                }

            }

        }

        return true;

    }

    private int countActivated() {

        int ret = 0;

        for ( int i = 0; i < boxes.length; i++ ) {

            if ( boxes[i].isSelected() ) {

                ret++;

            }

        }

        return ret;

    }

    /**
     * Pulls the other boxes in line with the clicked one: unchecking a box clears every box after
     * it, and checking one checks every box before it. For example, checking box 2 alone also sets
     * boxes 0 and 1, giving a count of 3 that passes valid(). setSelected fires no action events,
     * so these changes do not re-enter actionPerformed.
     */
    private void correctSelection( JCheckBox box ) {

        if ( box.equals( boxes[0] ) ) {

            if ( !box.isSelected() ) {

                boxes[1].setSelected( false );
                boxes[2].setSelected( false );
                boxes[3].setSelected( false );

            }

        } else if ( box.equals( boxes[1] ) ) {

            if ( !box.isSelected() ) {

                boxes[2].setSelected( false );
                boxes[3].setSelected( false );

            } else {

                boxes[0].setSelected( true );

            }

        } else if ( box.equals( boxes[2] ) ) {

            if ( !box.isSelected() ) {

                boxes[3].setSelected( false );

            } else {

                boxes[0].setSelected( true );
                boxes[1].setSelected( true );

            }

        } else if ( box.equals( boxes[3] ) ) {

            // Unchecking the last box cannot leave a gap, so only the checked case needs a
            // correction.
            if ( box.isSelected() ) {

                boxes[0].setSelected( true );
                boxes[1].setSelected( true );
                boxes[2].setSelected( true );

            }

        }

    }
    
}
