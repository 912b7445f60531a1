/*
 * Switches the language from the DE and EN buttons. The clicked button's own text is used as the
 * language code for MainLang.setLanguage.
 */
package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import mediamanager.Language.MainLang;

public class LanguageButtonListener implements ActionListener {

    JButton DE,EN;
    MainLang language;

    public LanguageButtonListener(JButton de, JButton en, MainLang lang) {
        this.DE = de;
        this.EN = en;
        this.language = lang;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JButton but = (JButton)e.getSource();
        String sourcetext = but.getText();
        
        this.language.setLanguage(sourcetext);
        
        // After a click, the button for the chosen language is disabled and the other one is
        // enabled again. Any text other than "DE" counts as EN here.
        if(sourcetext.equals("DE")){
            if(this.DE.isEnabled()){
                this.DE.setEnabled(false);
            }
            this.EN.setEnabled(true);
        }else{
            if(this.EN.isEnabled()){
                this.EN.setEnabled(false);
            }
            this.DE.setEnabled(true);
        }
      
    }
}
