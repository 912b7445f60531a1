/*
 * Holds the active language and hands out translated text. setLanguage swaps the Language object
 * and then starts a ChangeLangThread on the shared ComponentContainer, while getWord reads from
 * whichever object is current at that moment.
 */
package mediamanager.Language;

import mediamanager.Threads.ChangeLangThread;
import mediamanager.utils.ComponentContainer;

public class MainLang {
    Language currentlang;
    ComponentContainer comps;
    
    public MainLang(String lang,ComponentContainer c){
        this.comps=c;
        this.setLanguage(lang);
    }
    
    public MainLang(){
    }
    
    public void setLanguage(String lang){
        // Codes other than "DE" and "EN" keep the previous Language object, but the GUI update
        // below still starts.
        if(lang.equals("DE")){
            this.currentlang = new DE();
        }else if(lang.equals("EN")){
            this.currentlang = new EN();
        }
        this.updateGUI();
    }
      
    public String getWord(langfields field){
        return this.currentlang.getLangField(field);
    }
    
    private void updateGUI(){
        Thread changelang = new ChangeLangThread(this,comps);
        changelang.start();
    }
}
