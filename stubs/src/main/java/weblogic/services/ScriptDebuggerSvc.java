// Stand-in for the host server's script debugger service: it keeps the script languages that can
// be debugged and tells its listeners when a language is added or removed or a script pauses.
package weblogic.services;

import java.util.ArrayList;
import java.util.List;

import weblogic.debugging.comm.IScriptController;

public class ScriptDebuggerSvc {

    /** Told of languages coming and going and of scripts pausing. */
    public interface ILanguageListener {
        void LanguageAdded(IScriptController.LanguageInfo lang);

        void LanguageRemoved(IScriptController.LanguageInfo lang);

        void ScriptPaused(int pauseLevel);
    }

    private static final ScriptDebuggerSvc INSTANCE = new ScriptDebuggerSvc();

    private final List languages = new ArrayList();
    private final List listeners = new ArrayList();

    public static ScriptDebuggerSvc get() {
        return INSTANCE;
    }

    public IScriptController getScriptController() {
        return new IScriptController() {
            public LanguageInfo[] getLanguages() {
                synchronized (languages) {
                    return (LanguageInfo[]) languages.toArray(new LanguageInfo[languages.size()]);
                }
            }
        };
    }

    public void addLanguageListener(ILanguageListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    private List listeners() {
        synchronized (listeners) {
            return new ArrayList(listeners);
        }
    }

    public void addLanguage(IScriptController.LanguageInfo lang) {
        synchronized (languages) {
            languages.add(lang);
        }
        for (Object l : listeners()) {
            ((ILanguageListener) l).LanguageAdded(lang);
        }
    }

    public void removeLanguage(IScriptController.LanguageInfo lang) {
        synchronized (languages) {
            languages.remove(lang);
        }
        for (Object l : listeners()) {
            ((ILanguageListener) l).LanguageRemoved(lang);
        }
    }

    public void scriptPaused(int pauseLevel) {
        for (Object l : listeners()) {
            ((ILanguageListener) l).ScriptPaused(pauseLevel);
        }
    }
}
