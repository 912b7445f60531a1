/*
 * Polls a shared ProgressContainer every half second and mirrors its count onto a progress bar,
 * with the TransferEstimater's remaining time shown in a label. Once the count reaches the
 * maximum, the bar is set full and the label switches to the elapsed worked time. The thread keeps
 * polling for as long as the count stays below the maximum.
 */
package mediamanager.Threads;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import mediamanager.Import.ProgressContainer;
import mediamanager.Import.TransferEstimater;

public class ProgressThread extends Thread {

    private int MaxVal;
    private ProgressContainer PrC;
    private JProgressBar PrB;
    private JLabel Estimationlbl;
    private TransferEstimater Estimation;

    /**
     * Constructor
     *
     * @param prb ProgressBar to work with
     * @param max maximum Value
     */
    public ProgressThread(JProgressBar prb, ProgressContainer prc, int max, JLabel Time,
            TransferEstimater Esti) {
        MaxVal = max;
        PrC = prc;
        PrB = prb;
        Estimationlbl = Time;
        Estimation = Esti;
    }
    
    @Override
    public void run() {
        int progress = PrC.getProgress();
        // Progress is read once before the loop and again after each redraw, so the bar shows the
        // value from the previous poll; an interrupt during the sleep is printed and polling
        // continues.
        while (progress < MaxVal) {
            PrB.setValue(progress);
            PrB.setString(progress + "\\" + MaxVal);
            // Divided by 1000 because buildTime treats its argument as whole seconds.
            long remaining = Estimation.getEstimatedTime() / 1000;
            Estimationlbl.setText(buildTime(remaining) + " verbleibend");
            progress = PrC.getProgress();
            try {
                sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        PrB.setValue(MaxVal);
        PrB.setString(progress + "\\" + MaxVal);
        long workedtime = Estimation.getWorkedTime() / 1000;
        System.out.println("workedtime: "+workedtime);
        Estimationlbl.setText(buildTime(workedtime) + " vergangen");
    }
    
    /**
     * Splits seconds into days, hours, minutes and seconds, leaving out zero units except seconds;
     * 3725 gives 1 h 2 m 5 s, and 3600 gives 1 h 0 s.
     */
    private String buildTime(long time) {
        String remainingStr = "";
        int remdays = (int) (time / 86400);
        time -= remdays * 86400;
        int remhours = (int) (time / 3600);
        time -= remhours * 3600;
        int remminutes = (int) (time / 60);
        time -= remminutes * 60;
        int remseconds = (int) time;
        if (remdays > 0) {
            remainingStr += remdays + " d ";
        }
        if (remhours > 0) {
            remainingStr += remhours + " h ";
        }
        if (remminutes > 0) {
            remainingStr += remminutes + " m ";
        }
        if (remseconds > 0) {
            remainingStr += remseconds + " s ";
        } else {
            remainingStr += 0 + " s ";
        }
        return remainingStr;
    }
}
