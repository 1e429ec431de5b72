/*
 * Loads rules from fetched app settings into SettingsRules, unless an app info flag says
 * otherwise. The whole run is skipped when V7.a_2.b reports SettingsHolder. A failure is reported
 * to V7.a_2.a and not thrown.
 */
package app.ui.tasks;

import B7.y_2;

import Q7.a_2;
import Q7.p_2;
import Q7.r_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsFetchTask implements Runnable {

    @Override // java.lang.Runnable
    public final void run() {
        if (V7.a_2.b(SettingsHolder.class)) {
            return;
        }
        try {
            a_2 info = a_2.a_3.a(y_2.a());
            // Rules are loaded, and initialized is set, only when there is no info or its e flag
            // is false.
            if (info == null || !info.e) {
                SettingsHolder holder = SettingsHolder.INSTANCE;
                if (!V7.a_2.b(holder)) {
                    try {
                        r_2 settingsManager = r_2.a;
                        p_2 settings = r_2.f(y_2.b(), false);
                        if (settings != null) {
                            String rules = settings.k;
                            if (rules != null) {
                                try {
                                    // The old rules are cleared before parsing, so malformed JSON
                                    // leaves the rule set empty rather than stale.
                                    SettingsRules.getRules().clear();
                                    SettingsRules.Loader.load(new JSONObject(rules));
                                } catch (JSONException e) {
                                    // malformed rules are ignored
                                }
                            }
                        }
                    } catch (Throwable th) {
                        V7.a_2.a(holder, th);
                    }
                }
                // Set even when no settings or rules string was found or the inner block failed,
                // so initialized means an attempt was made, not that rules exist.
                SettingsHolder.initialized = true;
            }
        } catch (Throwable th) {
            V7.a_2.a(SettingsHolder.class, th);
        }
    }
}
